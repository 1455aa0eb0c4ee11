/*
 * Fetches the troubleshooting entries for one category and stores them as troubleshootList in a
 * HomeViewState. createCall sends the bearer token with categoryCode, handleApiSuccessResponse
 * checks messageCode, and setJob registers the coroutine Job with HomeRepository. It fills the
 * same troubleshootList field as AttemptGetTroubleshootDataResource, which fetches without a
 * category.
 */
package com.telbenor.serviceindia.repo

import android.util.Log
import androidx.lifecycle.LiveData
import com.telbenor.serviceindia.base.ApiSuccessResponse
import com.telbenor.serviceindia.base.DataState
import com.telbenor.serviceindia.base.GenericApiResponse
import com.telbenor.serviceindia.base.NetworkBoundResource
import com.telbenor.serviceindia.base.NullLiveData
import com.telbenor.serviceindia.repo.model.master.activeTroubleshoot.ActiveTroubleshoot
import app.events.HomeViewState
import kotlinx.coroutines.Job

class AttemptGetTroubleshootByCategoryDataResource(
    private val repository: HomeRepository,
    private val accessToken: String,
    private val categoryCode: String,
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
        // Only the category code is sent here, not its name as in the symptoms request.
        return repository.api.getAllTroubleshootByCategory("Bearer $accessToken", categoryCode)
    }

    override suspend fun handleApiSuccessResponse(response: ApiSuccessResponse<ActiveTroubleshoot>) {
        Log.d(repository.TAG, "handleApiSuccessResponse: ${response}")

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
                // Unlike most resources here, the last argument carries this resource's job name,
                // matching the key used in setJob.
                onErrorReturn(response.body.message, false, true, "attemptGetTroubleshootByCategoryData")
            }
        }
    }

    override suspend fun updateLocalDb(cacheObject: Any?) {

    }

    override fun loadFromCache(): LiveData<HomeViewState> {
        return NullLiveData.emptyLiveCache()
    }

    override fun setJob(job: Job) {
        repository.addJob("attemptGetTroubleshootByCategoryData", job)
    }

}
