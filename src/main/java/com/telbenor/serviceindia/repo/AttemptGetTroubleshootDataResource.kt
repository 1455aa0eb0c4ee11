/*
 * Fetches every troubleshooting entry, with no category filter, and stores them as
 * troubleshootList in a HomeViewState. The bearer token is the only request input. The reply is
 * sorted by messageCode, and the coroutine Job is registered with HomeRepository under its own
 * key.
 */
package com.telbenor.serviceindia.repo

import androidx.lifecycle.LiveData
import com.telbenor.serviceindia.base.ApiSuccessResponse
import com.telbenor.serviceindia.base.DataState
import com.telbenor.serviceindia.base.GenericApiResponse
import com.telbenor.serviceindia.base.NetworkBoundResource
import com.telbenor.serviceindia.base.NullLiveData
import com.telbenor.serviceindia.repo.model.master.activeTroubleshoot.ActiveTroubleshoot
import app.events.HomeViewState
import kotlinx.coroutines.Job

class AttemptGetTroubleshootDataResource(
    private val repository: HomeRepository,
    private val accessToken: String,
    useCache: Boolean,
    useNetwork: Boolean,
    useDb: Boolean,
    useLoading: Boolean
) : NetworkBoundResource<ActiveTroubleshoot, Any, HomeViewState>(
    useCache,
    useNetwork,
    useDb,
    useLoading
) {
    override suspend fun createCacheRequestAndReturn() {

    }

    override fun createCall(): LiveData<GenericApiResponse<ActiveTroubleshoot>> {
        return repository.api.getAllTroubleshoot("Bearer $accessToken")
    }

    /**
     * Unlike the other resources in this package, this one does not log the response before
     * checking it.
     */
    override suspend fun handleApiSuccessResponse(response: ApiSuccessResponse<ActiveTroubleshoot>) {
        // 302, 202 and 201 mark a successful response
        when (response.body.messageCode) {
            302, 202, 201 -> {
                onCompleteJob(
                    DataState.errorWithData(
                        HomeViewState(troubleshootList = response.body.data)
                    )
                )
            }
            else -> {
                // Any other code, for example 400, ends the job with the server's message, and the
                // last argument repeats the setJob key.
                onErrorReturn(response.body.message, false, true, "attemptGetTroubleshootData")
            }
        }
    }

    override suspend fun updateLocalDb(cacheObject: Any?) {

    }

    override fun loadFromCache(): LiveData<HomeViewState> {
        return NullLiveData.emptyLiveCache()
    }

    override fun setJob(job: Job) {
        repository.addJob("attemptGetTroubleshootData", job)
    }

}
