/*
 * Loads the service requests tracked for the signed-in user and exposes them as trackServiceList
 * in a HomeViewState. Unlike the token-only resources, it holds the whole User and reads its
 * accessToken and userId when the call is built. Replies are sorted by messageCode, and the
 * coroutine Job is handed to HomeRepository under its own name.
 */
package com.telbenor.serviceindia.repo

import android.util.Log
import androidx.lifecycle.LiveData
import com.telbenor.serviceindia.base.ApiSuccessResponse
import com.telbenor.serviceindia.base.DataState
import com.telbenor.serviceindia.base.GenericApiResponse
import com.telbenor.serviceindia.base.NetworkBoundResource
import com.telbenor.serviceindia.base.NullLiveData
import com.telbenor.serviceindia.repo.model.User
import com.telbenor.serviceindia.repo.model.response.trackService.TrackServiceModel
import app.events.HomeViewState
import kotlinx.coroutines.Job

class AttemptGetTrackServiceRequestDataResource(
    private val repository: HomeRepository,
    private val user: User?,
    useCache: Boolean,
    useNetwork: Boolean,
    useDb: Boolean,
    useLoading: Boolean
) : NetworkBoundResource<TrackServiceModel, Any, HomeViewState>(
    useCache,
    useNetwork,
    useDb,
    useLoading
) {
    override suspend fun createCacheRequestAndReturn() {
    }

    override fun createCall(): LiveData<GenericApiResponse<TrackServiceModel>> {
        // Throws a NullPointerException when user or user.userId is null, so this resource must
        // only be run for a signed-in user who has an id.
        return repository.api.getTrackServiceRequest("Bearer ${user!!.accessToken}", user.userId!!)
    }

    override suspend fun handleApiSuccessResponse(response: ApiSuccessResponse<TrackServiceModel>) {
        Log.d(repository.TAG, "handleApiSuccessResponse: ${response}")

        // 302, 202 and 201 mark a successful response
        when (response.body.messageCode) {
            302, 202, 201 -> {
                onCompleteJob(
                    DataState.errorWithData(
                        HomeViewState(trackServiceList = response.body.data)
                    )
                )
            }
            else -> {
                onErrorReturn(response.body.message, false, true, "")
            }
        }
    }

    override suspend fun updateLocalDb(cacheObject: Any?) {

    }

    override fun loadFromCache(): LiveData<HomeViewState> {
        return NullLiveData.emptyLiveCache()
    }

    override fun setJob(job: Job) {
        repository.addJob("attemptGetTrackServiceRequestData", job)
    }

}
