/*
 * Fetches a customer profile over the network for one user and passes replies with an accepted
 * message code on to handleCustomerProfileResponse. The class fills in the hooks of
 * NetworkBoundResource: createCall starts the request, handleApiSuccessResponse sorts the reply by
 * messageCode, and setJob registers the running job with HomeRepository. The cache hooks do
 * nothing, so no data is stored or read locally.
 */
package com.telbenor.serviceindia.repo

import android.util.Log

import androidx.lifecycle.LiveData

import com.telbenor.serviceindia.base.ApiSuccessResponse
import com.telbenor.serviceindia.base.GenericApiResponse
import com.telbenor.serviceindia.base.NetworkBoundResource
import com.telbenor.serviceindia.base.NullLiveData
import com.telbenor.serviceindia.repo.model.response.profile.GetCustomerProfileResponse

import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.Job

import app.events.HomeViewState

import kotlinx.coroutines.withContext

/**
 * Fetches the customer profile of [userId].
 */
class CustomerProfileResource(
    private val repository: HomeRepository,
    private val userId : String,
    isNetworkAvailable: Boolean,
    isNetworkRequest: Boolean,
    shouldCancelIfNoInternet: Boolean,
    shouldLoadFromCache: Boolean
) : NetworkBoundResource<GetCustomerProfileResponse, Any, HomeViewState>(
        isNetworkAvailable = isNetworkAvailable,
        isNetworkRequest = isNetworkRequest,
        shouldCancelIfNoInternet = shouldCancelIfNoInternet,
        shouldLoadFromCache = shouldLoadFromCache
) {
    override suspend fun createCacheRequestAndReturn() {

    }

    /**
     * Sends only userId through the repository's api, with no bearer header.
     */
    override fun createCall(): LiveData<GenericApiResponse<GetCustomerProfileResponse>> {
        return repository.api.getCustomerProfile(
                userId
        )
    }

    override suspend fun handleApiSuccessResponse(response: ApiSuccessResponse<GetCustomerProfileResponse>) {
        Log.d(repository.TAG, "handleApiSuccessResponse: ${response}")

        // Message codes 302, 202 and 201 count as success
        when (response.body.messageCode) {
            302, 202, 201 -> {

                // Switches to the IO dispatcher and suspends until handleCustomerProfileResponse
                // returns; that function receives this resource together with the response.
                withContext(IO) {
                    handleCustomerProfileResponse(this@CustomerProfileResource, response)
                }
            }

            else -> {
                // A code of 200 is not in the list above, so it ends here: the server's message is
                // shown as a toast, not a dialog.
                onErrorReturn(errorMessage = response.body.message, shouldUseDialog = false, shouldUseToast = true, "attemptFetCustomerProfileData")
            }
        }
    }

    override suspend fun updateLocalDb(cacheObject: Any?) {

    }

    override fun loadFromCache(): LiveData<HomeViewState> {
        return NullLiveData.create()
    }

    /**
     * Uses the same key as the tag passed to onErrorReturn above.
     */
    override fun setJob(job: Job) {
        repository.addJob("attemptFetCustomerProfileData", job)
    }
}
