/*
 * Loads the list of service types with an authenticated request and hands the body's data back
 * inside a ProductViewState. createCall sends only the bearer token. handleApiSuccessResponse uses
 * messageCode to decide whether the data is delivered or an error message is raised as a toast.
 * The cache hooks do nothing, and setJob files the job under the same key used for the error
 * message.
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

import kotlinx.coroutines.Job

import app.productview.ProductViewState

// CASE : Normal Authenticated Request
class ServiceTypeResource(
    private val repository: ProductRepository,
    private val accessToken: String,
    isNetworkAvailable: Boolean, // is their a network connection?
    isNetworkRequest: Boolean, // is this a network request?
    shouldLoadFromCache: Boolean, // should the cached data be loaded?
    shouldCancelIfNoInternet: Boolean // should this job be cancelled if there is no network?
): NetworkBoundResource<ServiceTypes, Any, ProductViewState>(
    isNetworkAvailable,
    isNetworkRequest,
    shouldLoadFromCache,
    shouldCancelIfNoInternet
) {

    override suspend fun createCacheRequestAndReturn() {
        return
    }

    override suspend fun handleApiSuccessResponse(response: ApiSuccessResponse<ServiceTypes>){

        Log.d(repository.TAG, "handleApiSuccessResponse: ${response}")

        // For 302, 202 or 201 the data goes in the eleventh constructor argument of
        // ProductViewState, with the ten before it null. A change to that constructor's parameter
        // order would move the data to a different field.
        if(response.body.messageCode == 302 || response.body.messageCode == 202 || response.body.messageCode == 201){
            onCompleteJob(DataState.errorWithData(ProductViewState(
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                response.body.data
            )))
            return
        }
        // Any other code, 404 included, shows the body's message as a toast rather than a dialog.
        onErrorReturn(response.body.message, shouldUseDialog = false, shouldUseToast = true, "attemptGetServiceTypeData")
    }

    override fun createCall(): LiveData<GenericApiResponse<ServiceTypes>> {
        return repository.api.getServiceType("Bearer $accessToken")
    }

    override fun loadFromCache(): LiveData<ProductViewState> {
        return NullLiveData.empty()
    }

    override suspend fun updateLocalDb(cacheObject: Any?) {
    }

    override fun setJob(job: Job) {
        repository.addJob("attemptGetServiceTypeData", job)
    }
}
