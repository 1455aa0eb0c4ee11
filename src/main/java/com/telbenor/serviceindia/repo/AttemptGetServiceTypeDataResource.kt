/*
 * Fetches the service-type list over the network and turns it into a HomeViewState. createCall
 * sends the stored access token as a Bearer header, and handleApiSuccessResponse sorts the reply
 * by its messageCode. setJob files the running coroutine Job with the HomeRepository. Nothing is
 * read from a cache, since loadFromCache hands back an empty LiveData.
 */
package com.telbenor.serviceindia.repo

import android.util.Log
import androidx.lifecycle.LiveData
import com.telbenor.serviceindia.base.ApiSuccessResponse
import com.telbenor.serviceindia.base.DataState
import com.telbenor.serviceindia.base.GenericApiResponse
import com.telbenor.serviceindia.base.NetworkBoundResource
import com.telbenor.serviceindia.base.NullLiveData
import com.telbenor.serviceindia.repo.model.master.serviceTypes.ServiceTypes
import app.events.HomeViewState
import kotlinx.coroutines.Job

class AttemptGetServiceTypeDataResource(
    private val repository: HomeRepository,
    private val accessToken: String,
    useCache: Boolean,
    useNetwork: Boolean,
    useDb: Boolean,
    useLoading: Boolean

) : NetworkBoundResource<ServiceTypes, Any, HomeViewState>(
    useCache,
    useNetwork,
    useDb,
    useLoading
) {
    override suspend fun createCacheRequestAndReturn() {
    }

    override fun createCall(): LiveData<GenericApiResponse<ServiceTypes>> {
        // The token gets its "Bearer " prefix here, so callers pass the bare token.
        return repository.api.getServiceType("Bearer $accessToken")
    }

    override suspend fun handleApiSuccessResponse(response: ApiSuccessResponse<ServiceTypes>) {
        Log.d(repository.TAG, "handleApiSuccessResponse: ${response}")

        // 302, 202 and 201 mark a successful response
        when (response.body.messageCode) {
            // A messageCode of 201, for example, puts response.body.data into serviceTypeList,
            // while 200 or 404 fall to the else branch.
            302, 202, 201 -> {
                onCompleteJob(
                    DataState.errorWithData(
                        HomeViewState(serviceTypeList = response.body.data)
                    )
                )
            }
            else -> {
                // Passes the server's message on. The last argument is empty here, while some
                // sibling resources pass their job name.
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
        repository.addJob("attemptGetServiceTypeData", job)
    }

}
