package viewmodel

import androidx.lifecycle.ViewModel
import javax.inject.Provider

/**
 * The home screens' factory: the same lookup over the map of all home view models.
 */
class MultiViewModelFactory(
    creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
) : SingleViewModelFactory(creators)
