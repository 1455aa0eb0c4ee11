/*
 * Raises a service request for a product through the API's submitServiceRequest call. It carries
 * the service type, symptom, warranty status, product details, preferred visit date and a
 * description. createCall builds SubmitServiceRequestData first and then sends it with the user's
 * bearer token. handleApiSuccessResponse maps messageCode 302, 202 or 201 to a completed job with
 * a dialog message and anything else to an error, setJob registers the job as
 * attemptSubmitServiceRequest, and the cache hooks do nothing.
 */
package com.telbenor.serviceindia.repo

import android.util.Log
import androidx.lifecycle.LiveData
import app.productview.ProductViewState
import com.telbenor.serviceindia.base.ApiSuccessResponse
import com.telbenor.serviceindia.base.DataState
import com.telbenor.serviceindia.base.GenericApiResponse
import com.telbenor.serviceindia.base.NetworkBoundResource
import com.telbenor.serviceindia.base.NullLiveData
import com.telbenor.serviceindia.base.ResponseMessage
import com.telbenor.serviceindia.base.ResponseType
import com.telbenor.serviceindia.repo.model.User
import com.telbenor.serviceindia.repo.model.request.submitServiceRequest.SubmitServiceRequest
import com.telbenor.serviceindia.repo.model.request.submitServiceRequest.SubmitServiceRequestData
import com.telbenor.serviceindia.repo.model.response.CommonResponse
import kotlinx.coroutines.Job

class ServiceRequestSubmit(
    val repository: ProductRepository,
    val serviceTypeId: Int?,
    val serviceTypeName: String?,
    val symptomId: Int?,
    val symptomDescription: String?,
    val symptomName: String?,
    val warrantyStatusId: Int?,
    val warrantyStatusName: String?,

    //Product details
    val myProductReffId: Int?,
    val productCategoryCode: String?,
    val productCategoryName: String?,
    val productModel: String?,
    val serialNo: String?,
    val purchaseDate: String?,

    val prefferVisitDate: String?,
    val requestDescription: String?,

    val user: User?,

    useCache: Boolean,
    saveResult: Boolean,
    showLoading: Boolean,
    showError: Boolean
) :
    NetworkBoundResource<CommonResponse, Any, ProductViewState>(
        useCache, saveResult,
        showLoading, showError
    ) {

    override suspend fun createCacheRequestAndReturn() {

    }

    override fun loadFromCache(): LiveData<ProductViewState> {
        return NullLiveData.empty()
    }

    override fun createCall(): LiveData<GenericApiResponse<CommonResponse>> {
        // userId and authority are read with ?. here, so a null user puts nulls into the data. The
        // user!! below still throws NullPointerException before any request is sent. Every
        // argument is positional after the leading 0, so the order has to track the
        // SubmitServiceRequestData constructor.
        val data = SubmitServiceRequestData(
            0,
            serviceTypeId,
            serviceTypeName,
            symptomId,
            symptomDescription,
            symptomName,
            warrantyStatusId,
            warrantyStatusName,

            myProductReffId,
            productCategoryCode,
            productCategoryName,
            productModel,
            serialNo,
            purchaseDate,

            prefferVisitDate,
            requestDescription,
            user?.userId,
            user?.authority
        )
        // Only the token needs user!!, because the data was already built above.
        return repository.api.submitServiceRequest(
            "Bearer ${user!!.accessToken}",
            SubmitServiceRequest(
                data,
                "",
                0
            )
        )
    }

    override suspend fun handleApiSuccessResponse(response: ApiSuccessResponse<CommonResponse>) {
        Log.d(repository.TAG, "handleApiSuccessResponse: $response")

        when (response.body.messageCode) {
            // Codes 302, 202 and 201 complete the job with no data and the server's message as a
            // Dialog tagged attemptSubmitServiceRequest.
            302, 202, 201 -> onCompleteJob(
                DataState.errorWithData(
                    null,
                    ResponseMessage(response.body.message, ResponseType.Dialog(), "attemptSubmitServiceRequest")
                )
            )
            else -> {
                // Any other code goes to onErrorReturn with the flags false then true and the key
                // that setJob uses.
                onErrorReturn(
                    response.body.message,
                    false,
                    true, "attemptSubmitServiceRequest"
                )
            }
        }


    }

    /**
     * Registers the running job under the same key used in both reply branches.
     */
    override fun setJob(job: Job) {
        repository.addJob("attemptSubmitServiceRequest", job)
    }

    override suspend fun updateLocalDb(cacheObject: Any?) {

    }
}
