package com.telbenor.serviceindia.base

import androidx.lifecycle.LiveData

/**
 * Only createNull can build it. postValue delivers null on the main thread later, not at once.
 */
class NullLiveData<T> private constructor() : LiveData<T>() {

    init {
        // Starts out holding a null value.
        postValue(null)
    }

    companion object {
        fun <T> createNull(): LiveData<T> {
            @Suppress("UNCHECKED_CAST")
            return NullLiveData<T>() as LiveData<T>
        }
    }

}
