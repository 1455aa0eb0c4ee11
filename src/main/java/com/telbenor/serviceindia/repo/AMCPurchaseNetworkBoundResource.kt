/*
 * Submits an AMC purchase for one product and reports the server's outcome as a message. The
 * constructor takes every price, tax and product figure already worked out by the caller; this
 * class does no arithmetic. createCall copies those values field for field into an
 * AMCPurchaseRequestData and sends it with a bearer token. handleApiSuccessResponse turns any code
 * other than 302, 202 or 201 into an error. On success it publishes only the server's message
 * tagged amc_purchase, with no view state data. Errors and the job share the key
 * attemptWarrantyExtensionData, the same key the AMC price requests use.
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
import com.telbenor.serviceindia.repo.model.request.extendedWrranty.amcPurchase.AMCPurchaseRequest
import com.telbenor.serviceindia.repo.model.request.extendedWrranty.amcPurchase.AMCPurchaseRequestData
import com.telbenor.serviceindia.repo.model.response.amcPurchase.AMCPurchaseResponse
import kotlinx.coroutines.Job

/**
 * Amounts such as amcPrice, taxAmt, cessAmt and finalPayAmount are sent exactly as given, so they
 * must already agree with each other. requestId is the only nullable value and is passed through
 * as null when absent. The four trailing flags go to NetworkBoundResource.
 */
class AMCPurchaseNetworkBoundResource(
                                      private val repository: ProductRepository,
                                      val amcDiscount: Double,
                                      val amcEndDate: String,
                                      val amcGroupId: String,
                                      val amcPrice: Double,
                                      val amcStartDate: String,
                                      val amcType: String,
                                      val baseAmt: Double,
                                      val baseAmtWithTax: Double,
                                      val cessAmt: Double,
                                      val cessRate: Double,
                                      val countLine: Double,
                                      val userId: String,
                                      val discountPercentage: Double,
                                      val finalPayAmount: Double,
                                      val lgTransactionId: String,
                                      val mfgDate: String,
                                      val modelCode: String,
                                      val productCode: String,
                                      val productReffId: Int,
                                      val purchaseDate: String,
                                      val requestId: String?,
                                      val serialNo: String,
                                      val state: String,
                                      val taxAmt: Double,
                                      val taxRate: Double,
                                      val technicalGrade: String,
                                      val userRole: String,
                                      val accessToken: String,
                                      isNetworkAvailable: Boolean,
                                      isNetworkRequest: Boolean,
                                      apiDelay: Boolean,
                                      cancelJobWhenTimeout: Boolean
) : NetworkBoundResource<AMCPurchaseResponse, Any, ProductViewState>(
    isNetworkAvailable,
    isNetworkRequest,
    apiDelay,
    cancelJobWhenTimeout
) {


    override suspend fun createCacheRequestAndReturn() {

    }

    override suspend fun handleApiSuccessResponse(
        response: ApiSuccessResponse<AMCPurchaseResponse>
    ) {
        Log.d(repository.TAG, "handleApiSuccessResponse: $response")

        // Only these message codes mean success; anything else is reported as an error.
        when {

            // 404 is not on this allow list, unlike in the price request. A 404 here is treated as
            // an error rather than as an empty result.
            response.body.messageCode == 302 -> {
            }
            response.body.messageCode == 202 -> {
            }
            response.body.messageCode == 201 -> {
            }
            else -> {
                // For example, code 404 or 500 lands here. The server's message is reported under
                // the job key, and the return stops the success message below from also being
                // sent.
                onErrorReturn(response.body.message, false, true, "attemptWarrantyExtensionData")
                return
            }
        }
        // Success carries only a ResponseMessage built from the server text, ResponseType.None()
        // and the tag amc_purchase. The caller can pick out this outcome by that tag, since no
        // ProductViewState is attached.
        onCompleteJob(DataState.errorWithData(message = ResponseMessage(response.body.message, ResponseType.None(), "amc_purchase")))
    }

    override suspend fun updateLocalDb(cacheObject: Any?) {

    }

    // Named arguments map each constructor value to the request field of the same name, so
    // reordering AMCPurchaseRequestData's parameters does not swap values.
    override fun createCall(): LiveData<GenericApiResponse<AMCPurchaseResponse>> {
        // userId fills both customerCode and userId.
        val requestData = AMCPurchaseRequestData(
            amcDiscount = amcDiscount,
            amcEndDate = amcEndDate,
            amcGroupId = amcGroupId,
            amcPrice = amcPrice,
            amcStartDate = amcStartDate,
            amcType = amcType,
            baseAmt = baseAmt,
            baseAmtWithTax = baseAmtWithTax,
            cessAmt = cessAmt,
            cessRate = cessRate,
            countLine = countLine,
            customerCode = userId,
            discountPercentage = discountPercentage,
            finalPayAmount = finalPayAmount,
            lgTransactionId = lgTransactionId,
            mfgDate = mfgDate,
            modelCode = modelCode,
            productCode = productCode,
            productReffId = productReffId,
            purchaseDate = purchaseDate,
            requestId = requestId,
            serialNo = serialNo,
            state = state,
            taxAmt = taxAmt,
            taxRate = taxRate,
            technicalGrade = technicalGrade,
            userId = userId,
            userRole = userRole
        )

        // The data is wrapped in AMCPurchaseRequest with an empty string and 0, in the same form
        // the price request uses. It is sent with the token prefixed by Bearer.
        return repository.api.amcPurchaseRequest(
            "Bearer $accessToken", AMCPurchaseRequest(requestData,"",0))
    }

    override fun loadFromCache(): LiveData<ProductViewState> {
        return NullLiveData.emptyLiveData()
    }

    override fun setJob(job: Job) {
        // This is the same key used in onErrorReturn above, so the job and its errors are tracked
        // together.
        repository.addJob("attemptWarrantyExtensionData", job)
    }



}
