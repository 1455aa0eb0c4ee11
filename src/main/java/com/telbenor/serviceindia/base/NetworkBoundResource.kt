/*
 * Runs one request and ends it with a single DataState on result, which callers observe through
 * asLiveData. The init block publishes loading first. Then, on the main thread, it hands job to
 * setJob, may show cached data, and takes one of three paths: the network call, an immediate
 * no-internet error, or the subclass's cache path on the IO scope. Both onCompleteJob and
 * onErrorReturn finish the request by setting result on the main thread and completing job.
 */
package com.telbenor.serviceindia.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * One request: asks the network (or the cache), hands a success to the subclass and turns
 * errors, an empty answer or an unauthorised answer into a DataState for the screen.
 */
abstract class NetworkBoundResource<ResponseObject, CacheObject, ViewStateType>(
    isNetworkAvailable: Boolean,
    isNetworkRequest: Boolean,
    shouldCancelIfNoInternet: Boolean,
    shouldLoadFromCache: Boolean
) {
    protected val result = MediatorLiveData<DataState<ViewStateType>>()
    protected val job: CompletableJob = Job()
    /**
     * This scope is a child of job, so cancelling the job that setJob handed out also cancels
     * handleNetworkCall and the cache path started here.
     */
    protected val coroutineScope = CoroutineScope(Dispatchers.IO + job)

    init {
        result.value = DataState.dataLoading(true, null)
        // Runs after the subclass is constructed: its members are set only then.
        CoroutineScope(Dispatchers.Main).launch {
            setJob(job)
            if (shouldLoadFromCache) {
                val cache = loadFromCache()
                // Removing the source on its first value means only one cached value is shown, and
                // it is still marked as loading.
                result.addSource(cache) {
                    result.removeSource(cache)
                    result.value = DataState.dataLoading(true, it)
                }
            }
            if (isNetworkRequest && isNetworkAvailable) {
                val apiResponse = createCall()
                result.addSource(apiResponse) { response ->
                    result.removeSource(apiResponse)
                    // The observer runs on the main thread and cannot suspend, so handling moves
                    // into the IO scope. Removing the source first limits it to one response.
                    coroutineScope.launch { handleNetworkCall(response) }
                }
            } else if (isNetworkRequest && shouldCancelIfNoInternet) {
                onErrorReturn(NO_INTERNET, true, false, "")
            } else {
                // This path sets no final state itself. The result leaves loading only if
                // createCacheRequestAndReturn calls onCompleteJob or onErrorReturn.
                coroutineScope.launch { createCacheRequestAndReturn() }
            }
        }
    }

    private suspend fun handleNetworkCall(response: GenericApiResponse<ResponseObject>?) {
        // A null response or an unknown subtype becomes EMPTY_RESPONSE. Unauthorised answers skip
        // onErrorReturn, so they carry ResponseType.None.
        when (response) {
            is ApiSuccessResponse -> handleApiSuccessResponse(response)
            is ApiErrorResponse -> onErrorReturn(response.errorMessage, true, false, "")
            is ApiUnAuthorisedResponse ->
                onCompleteJob(DataState.unAuthorised(ResponseMessage(response.errorMessage, ResponseType.None(), "")))
            else -> onErrorReturn(EMPTY_RESPONSE, true, false, "")
        }
    }

    fun onCompleteJob(dataState: DataState<ViewStateType>) {
        // LiveData.value may be set only on the main thread, and handleApiSuccessResponse reaches
        // here from IO.
        CoroutineScope(Dispatchers.Main).launch {
            result.value = dataState
            job.complete()
        }
    }

    fun onErrorReturn(errorMessage: String?, shouldUseDialog: Boolean, shouldUseToast: Boolean, tag: String?) {
        // Toast wins when both flags are true, and neither flag gives None. A null message becomes
        // UNKNOWN_ERROR.
        val responseType = when {
            shouldUseToast -> ResponseType.Toast()
            shouldUseDialog -> ResponseType.Dialog()
            else -> ResponseType.None()
        }
        onCompleteJob(DataState.error(ResponseMessage(errorMessage ?: UNKNOWN_ERROR, responseType, tag)))
    }

    fun asLiveData(): LiveData<DataState<ViewStateType>> = result

    abstract suspend fun createCacheRequestAndReturn()

    abstract suspend fun handleApiSuccessResponse(response: ApiSuccessResponse<ResponseObject>)

    abstract fun createCall(): LiveData<GenericApiResponse<ResponseObject>>

    abstract fun loadFromCache(): LiveData<ViewStateType>

    abstract suspend fun updateLocalDb(cacheObject: CacheObject?)

    abstract fun setJob(job: Job)

    companion object {
        const val NO_INTERNET = "No internet connection. Please check your network and try again."
        const val EMPTY_RESPONSE = "The server sent no answer."
        const val UNKNOWN_ERROR = "unknown error"
    }
}
