/*
 * Factory that builds a new MultiViewModelFactory on each get call. It asks its provider for the
 * view-model map only at that moment, and create is a static way to build the creator.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import dagger.internal.Factory
import javax.inject.Provider

/** Dagger factory of MultiViewModelFactory. */
class MultiViewModelFactoryCreator(
    private val creators: Provider<Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>>
) : Factory<MultiViewModelFactory> {

    override fun get(): MultiViewModelFactory = MultiViewModelFactory(creators.get())

    companion object {
        @JvmStatic
        fun create(creators: Provider<Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>>) =
            MultiViewModelFactoryCreator(creators)
    }
}
