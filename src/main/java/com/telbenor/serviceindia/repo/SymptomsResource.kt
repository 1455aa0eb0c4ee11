/*
 * Fetches the active symptoms for one product category, identified by both its code and its name,
 * through an authenticated request. The reply's messageCode decides between returning the data
 * inside a ProductViewState and raising the message as a toast. setJob registers the job under the
 * same key as that message. The cache hooks return at once or give an empty LiveData.
 */
package com.telbenor.serviceindia.repo

import android.util.Log

import androidx.lifecycle.LiveData

import com.telbenor.serviceindia.base.ApiSuccessResponse
import com.telbenor.serviceindia.base.DataState
import com.telbenor.serviceindia.base.GenericApiResponse
import com.telbenor.serviceindia.base.NetworkBoundResource
import com.telbenor.serviceindia.base.NullLiveData
import com.telbenor.serviceindia.repo.model.master.activeSymptoms.ActiveSymptoms

import kotlinx.coroutines.Job

import app.productview.ProductViewState

// CASE : Normal Authenticated Request
class SymptomsResource(
    private val repository: ProductRepository,
    private val accessToken: String,
    private val categoryCode: String,
    private val categoryName: String,
    isNetworkAvailable: Boolean, // is their a network connection?
    isNetworkRequest: Boolean, // is this a network request?
    shouldLoadFromCache: Boolean, // should the cached data be loaded?
    shouldCancelIfNoInternet: Boolean // should this job be cancelled if there is no network?
): NetworkBoundResource<ActiveSymptoms, Any, ProductViewState>(
    isNetworkAvailable,
    isNetworkRequest,
    shouldLoadFromCache,
    shouldCancelIfNoInternet
) {

    override suspend fun createCacheRequestAndReturn() {
        return
    }

    override suspend fun handleApiSuccessResponse(response: ApiSuccessResponse<ActiveSymptoms>){

        Log.d(repository.TAG, "handleApiSuccessResponse: ${response}")

        // Unlike the service-type lookup, 404 is also in the accepted set here, so a 404 reply
        // still delivers its data instead of a toast. For example, codes 201 and 404 both reach
        // onCompleteJob.
        if(response.body.messageCode == 302 || response.body.messageCode == 202 || response.body.messageCode == 404 || response.body.messageCode == 201){
            // The data sits in the twelfth positional argument, after eleven nulls, so it must
            // keep matching ProductViewState's parameter order.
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
                null,
                response.body.data
            )))
            return
        }
        onErrorReturn(response.body.message, shouldUseDialog = false, shouldUseToast = true, "attemptGetSymptomsData")
    }

    override fun createCall(): LiveData<GenericApiResponse<ActiveSymptoms>> {
        return repository.api.getSymptoms("Bearer $accessToken", categoryCode, categoryName)
    }

    override fun loadFromCache(): LiveData<ProductViewState> {
        return NullLiveData.empty()
    }

    override suspend fun updateLocalDb(cacheObject: Any?) {
    }

    override fun setJob(job: Job) {
        repository.addJob("attemptGetSymptomsData", job)
    }
}
