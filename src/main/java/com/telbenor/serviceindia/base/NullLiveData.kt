package com.telbenor.serviceindia.base

import androidx.lifecycle.LiveData

/**
 * A LiveData that holds null. postValue delivers null on the main thread later, not at once.
 */
class NullLiveData<T> : LiveData<T>() {

    init {
        // Starts out holding a null value.
        postValue(null)
    }

    companion object {
        fun <T> createNull(): LiveData<T> {
            @Suppress("UNCHECKED_CAST")
            return NullLiveData<T>() as LiveData<T>
        }

        // Other names the repositories use for the same thing.
        fun <T> create(): LiveData<T> = createNull()
        fun <T> empty(): LiveData<T> = createNull()
        fun <T> emptyCache(): LiveData<T> = createNull()
        fun <T> emptyLiveCache(): LiveData<T> = createNull()
        fun <T> emptyLiveData(): LiveData<T> = createNull()
    }

    object EmptyLiveCache {
        fun <T> get(): LiveData<T> = createNull()
    }

}
