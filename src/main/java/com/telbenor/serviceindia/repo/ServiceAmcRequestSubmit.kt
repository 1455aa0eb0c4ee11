/*
 * Sends a service AMC request for one product, with its warranty extension and warranty status
 * choices, to the API's submitServiceAMCRequest call. createCall copies twelve nullable
 * constructor values into ExtendedWarrentyModelData and adds the bearer token from user.
 * handleApiSuccessResponse turns messageCode 302, 202 or 201 into a completed job with a dialog
 * message and any other code into an error. setJob registers the job under
 * attemptSubmitServiceAMCRequest, and nothing is cached locally.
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
import com.telbenor.serviceindia.repo.model.request.extendedWrranty.ExtendedWarrentyModel
import com.telbenor.serviceindia.repo.model.request.extendedWrranty.ExtendedWarrentyModelData
import com.telbenor.serviceindia.repo.model.response.CommonResponse
import kotlinx.coroutines.Job

/**
 * userId and userRole come in as their own parameters, while user supplies only the token, so the
 * two sources are not checked against each other.
 */
class ServiceAmcRequestSubmit(
    val repository: ProductRepository,
    val myProductReffId: Int?,
    val productCategoryCode: String?,
    val productCategoryName: String?,
    val productModel: String?,
    val purchaseDate: String?,
    val serialNo: String?,
    val userId: String?,
    val userRole: String?,
    val warrantyExtensionId: Int?,
    val warrantyExtensionName: String?,
    val warrantyStatusId: Int?,
    val warrantyStatusName: String?,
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
        // user!! throws NullPointerException when user is null, before the call. The twelve values
        // follow a leading 0 and are passed positionally, so their order has to match the
        // ExtendedWarrentyModelData constructor.
        return repository.api.submitServiceAMCRequest(
            "Bearer ${user!!.accessToken}",
            ExtendedWarrentyModel(
                ExtendedWarrentyModelData(
                    0,
                    myProductReffId,
                    productCategoryCode,
                    productCategoryName,
                    productModel,
                    purchaseDate,
                    serialNo,
                    userId,
                    userRole,
                    warrantyExtensionId,
                    warrantyExtensionName,
                    warrantyStatusId,
                    warrantyStatusName
                ),
                "",
                0
            )
        )
    }

    override suspend fun handleApiSuccessResponse(response: ApiSuccessResponse<CommonResponse>) {
        Log.d(repository.TAG, "handleApiSuccessResponse: $response")

        when (response.body.messageCode) {
            // Codes 302, 202 and 201 complete the job with no data and the server's message as a
            // Dialog tagged attemptSubmitServiceAMCRequest.
            302, 202, 201 -> onCompleteJob(
                DataState.errorWithData(
                    null,
                    ResponseMessage(response.body.message, ResponseType.Dialog(), "attemptSubmitServiceAMCRequest")
                )
            )
            else -> {
                // Every other code, 200 included, passes the server's message with flags false
                // then true and the job's key.
                onErrorReturn(
                    response.body.message,
                    false,
                    true, "attemptSubmitServiceAMCRequest"
                )
            }
        }


    }

    /**
     * The key matches the one both reply branches pass, so the job and its messages share one
     * name.
     */
    override fun setJob(job: Job) {
        repository.addJob("attemptSubmitServiceAMCRequest", job)
    }

    override suspend fun updateLocalDb(cacheObject: Any?) {

    }
}
