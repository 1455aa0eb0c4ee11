/*
 * Fetches the tracking records of a user's service requests through an authenticated request keyed
 * by that user's id. For codes 302, 202 and 201, handleApiSuccessResponse returns the body's data
 * in a ProductViewState. Any other code raises a toast. setJob files the job under the same key as
 * that toast, and no cache is used.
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

import kotlinx.coroutines.Job

import app.productview.ProductViewState

// CASE : Normal Authenticated Request
class TrackServiceRequestResource(
    private val repository: ProductRepository,
    private val user: User?,
    isNetworkAvailable: Boolean, // is their a network connection?
    isNetworkRequest: Boolean, // is this a network request?
    shouldLoadFromCache: Boolean, // should the cached data be loaded?
    shouldCancelIfNoInternet: Boolean // should this job be cancelled if there is no network?
): NetworkBoundResource<TrackServiceModel, Any, ProductViewState>(
    isNetworkAvailable,
    isNetworkRequest,
    shouldLoadFromCache,
    shouldCancelIfNoInternet
) {

    override suspend fun createCacheRequestAndReturn() {
        return
    }

    override suspend fun handleApiSuccessResponse(response: ApiSuccessResponse<TrackServiceModel>){

        Log.d(repository.TAG, "handleApiSuccessResponse: ${response}")

        if(response.body.messageCode == 302 || response.body.messageCode == 202 || response.body.messageCode == 201){
            // Here the data is the first positional argument, unlike the other lookups, which pad
            // earlier slots with nulls.
            onCompleteJob(DataState.errorWithData(ProductViewState(
                response.body.data
            )))
            return
        }
        onErrorReturn(response.body.message, shouldUseDialog = false, shouldUseToast = true, "attemptGetTrackServiceRequestData")
    }

    override fun createCall(): LiveData<GenericApiResponse<TrackServiceModel>> {
        // Both user and its userId must be non-null when the call is built, because !! throws
        // otherwise. user!! also smart-casts user, so the next argument can read it without a
        // second check.
        return repository.api.getTrackServiceRequest("Bearer ${user!!.accessToken}", user.userId!!)
    }

    override fun loadFromCache(): LiveData<ProductViewState> {
        return NullLiveData.empty()
    }

    override suspend fun updateLocalDb(cacheObject: Any?) {
    }

    override fun setJob(job: Job) {
        repository.addJob("attemptGetTrackServiceRequestData", job)
    }
}
