/*
 * Fetches the service charge for one product through an authenticated network call and reports the
 * outcome as a dialog message. createCall builds the request from the constructor's product fields
 * and the bearer token. handleApiSuccessResponse sorts the reply by messageCode. setJob registers
 * the running job with the repository. Nothing is cached: createCacheRequestAndReturn returns at
 * once and loadFromCache gives an empty LiveData.
 */
package com.telbenor.serviceindia.repo

import android.util.Log

import androidx.lifecycle.LiveData

import com.telbenor.serviceindia.base.ApiSuccessResponse
import com.telbenor.serviceindia.base.DataState
import com.telbenor.serviceindia.base.GenericApiResponse
import com.telbenor.serviceindia.base.NetworkBoundResource
import com.telbenor.serviceindia.base.NullLiveData
import com.telbenor.serviceindia.base.ResponseMessage
import com.telbenor.serviceindia.base.ResponseType
import com.telbenor.serviceindia.repo.model.request.getServiceCharge.GetServiceChargeReqData
import com.telbenor.serviceindia.repo.model.request.getServiceCharge.GetServiceChargeRequest
import com.telbenor.serviceindia.repo.model.response.getServiceCharge.GetServiceChargeResponse

import kotlinx.coroutines.Job

import app.productview.ProductViewState

// CASE : Normal Authenticated Request
class ServiceChargeResource(
    private val repository: ProductRepository,
    private val accessToken: String?,
    private val myProductReffId: Int?,
    private val productCategoryCode: String?,
    private val productCategoryName: String?,
    private val productModel: String?,
    private val serialNo: String?,
    private val userId: String?,
    isNetworkAvailable: Boolean, // is their a network connection?
    isNetworkRequest: Boolean, // is this a network request?
    shouldLoadFromCache: Boolean, // should the cached data be loaded?
    shouldCancelIfNoInternet: Boolean // should this job be cancelled if there is no network?
): NetworkBoundResource<GetServiceChargeResponse, Any, ProductViewState>(
    isNetworkAvailable,
    isNetworkRequest,
    shouldLoadFromCache,
    shouldCancelIfNoInternet
) {

    override suspend fun createCacheRequestAndReturn() {
        return
    }

    override suspend fun handleApiSuccessResponse(response: ApiSuccessResponse<GetServiceChargeResponse>){

        Log.d(repository.TAG, "handleApiSuccessResponse: ${response}")

        // Codes 302, 202 and 201 complete the job with errorWithData, which carries only a
        // ResponseMessage shown as a dialog. Any other code, for example 500, falls through to
        // onErrorReturn, which also uses a dialog and no toast.
        if(response.body.messageCode == 302 || response.body.messageCode == 202 || response.body.messageCode == 201){
            onCompleteJob(DataState.errorWithData(message = ResponseMessage(
                response.body.message,
                ResponseType.Dialog(),
                "attemptGetServiceCharge"
            )))
            // This return stops a matched code from also reaching onErrorReturn below.
            return
        } 
        onErrorReturn(response.body.message, shouldUseDialog = true, shouldUseToast = false, "attemptGetServiceCharge")
    }

    override fun createCall(): LiveData<GenericApiResponse<GetServiceChargeResponse>> {
        // myProductReffId must be non-null by the time the call is built, because !! throws a
        // NullPointerException otherwise. The other product fields are passed on as given and may
        // be null.
        return repository.api.submitGetServiceCharge(
            "Bearer $accessToken",
            GetServiceChargeRequest(
                GetServiceChargeReqData(
                    myProductReffId!!,
                    productCategoryCode,
                    productCategoryName,
                    productModel,
                    serialNo,
                    userId
                ),
                "",
                0
            )
        )
    }

    override fun loadFromCache(): LiveData<ProductViewState> {
        return NullLiveData.empty()
    }

    override suspend fun updateLocalDb(cacheObject: Any?) {
    }

    override fun setJob(job: Job) {
        // The key matches the tag passed with this resource's messages, so both refer to the same
        // operation.
        repository.addJob("attemptGetServiceCharge", job)
    }
}
