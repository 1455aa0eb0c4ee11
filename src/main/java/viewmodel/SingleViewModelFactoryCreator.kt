/*
 * Factory for SingleViewModelFactory: each get call takes the current provider map from its map
 * provider and wraps it in a new factory. The static create builds the creator itself.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import dagger.internal.Factory
import javax.inject.Provider

/** Dagger factory of SingleViewModelFactory. */
class SingleViewModelFactoryCreator(
    private val creators: Provider<Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>>
) : Factory<SingleViewModelFactory> {

    override fun get(): SingleViewModelFactory = SingleViewModelFactory(creators.get())

    companion object {
        @JvmStatic
        fun create(creators: Provider<Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>>) =
            SingleViewModelFactoryCreator(creators)
    }
}
