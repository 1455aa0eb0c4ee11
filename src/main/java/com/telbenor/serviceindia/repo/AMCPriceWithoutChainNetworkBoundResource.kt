/*
 * Fetches the AMC price for one product the same way as the chained price request, but publishes
 * it as ProductViewState.amcPriceDataWithoutChain. The price and the without-chain price therefore
 * land in separate fields of the view state. createCall posts the product details with a bearer
 * token, and handleApiSuccessResponse routes the reply by messageCode. A reply becomes an error
 * report, a zero-priced placeholder built from the requested type and plan, or the server's price
 * data. setJob files the running job under attemptWarrantyExtensionData, the key the errors use.
 * No cache is read or written.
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
import com.telbenor.serviceindia.repo.model.request.extendedWrranty.amcPrice.GetAMCPriceData
import com.telbenor.serviceindia.repo.model.request.extendedWrranty.amcPrice.GetAMCPriceRequest
import com.telbenor.serviceindia.repo.model.response.amcPriceResponse.AMCPriceData
import com.telbenor.serviceindia.repo.model.response.amcPriceResponse.AMCPriceResponse
import kotlinx.coroutines.Job

/**
 * amcPlan is not part of the outgoing request; it is only copied onto the result so the caller
 * sees the plan it asked about.
 */
class AMCPriceWithoutChainNetworkBoundResource(
                                                   private val repository: ProductRepository,
                                                   val amcType: String,
                                                   val amcPlan: String,
                                                   val modelCode: String,
                                                   val productReffId: Int,
                                                   val purchaseDate: String,
                                                   val serialNo: String,
                                                   val userId: String,
                                                   val accessToken: String,
                                                   isNetworkAvailable: Boolean,
                                                   isNetworkRequest: Boolean,
                                                   apiDelay: Boolean,
                                                   cancelJobWhenTimeout: Boolean
) : NetworkBoundResource<AMCPriceResponse, Any, ProductViewState>(
    isNetworkAvailable,
    isNetworkRequest,
    apiDelay,
    cancelJobWhenTimeout
) {


    override suspend fun createCacheRequestAndReturn() {

    }

    override suspend fun handleApiSuccessResponse(
        response: ApiSuccessResponse<AMCPriceResponse>
    ) {
        Log.d(repository.TAG, "handleApiSuccessResponse: $response")

        // Only these message codes carry a usable result; anything else is reported as an error.
        when {

            // An empty branch means accept and continue, so only 302, 404, 202 and 201 get past
            // this when.
            response.body.messageCode == 302 -> {
            }
            response.body.messageCode == 404 -> {
            }
            response.body.messageCode == 202 -> {
            }
            response.body.messageCode == 201 -> {
            }
            else -> {
                // Any other code, for example 200 or 500, is reported with the server's message,
                // and the return skips publishing any price.
                onErrorReturn(response.body.message, false, true, "attemptWarrantyExtensionData")
                return
            }
        }
        if(response.body.messageCode == 404)
        {
            // No AMC found: publish a zero-priced placeholder for the requested type and plan.
            onCompleteJob(DataState.errorWithData(
                ProductViewState(amcPriceDataWithoutChain = AMCPriceData(0.0, null, null, null, 0.0, null, amcType,
                    null, 0.0, 0.0, 0.0, null, null, 0.0, null, null, null, null, null, 0.0, null, 0, null, null,
                    null, null, 0.0, 0.0, null, null, amcPlan))))
        }else {
            // When amcPriceData is present, amcType and warrantyExtension are replaced with the
            // requested values before publishing. When it is null, the safe calls do nothing and
            // the field is published as null.
            response.body.amcPriceData?.amcType = amcType
            response.body.amcPriceData?.warrantyExtension = amcPlan
            onCompleteJob(
                DataState.errorWithData(
                    ProductViewState(amcPriceDataWithoutChain = response.body.amcPriceData)))
        }
    }

    override suspend fun updateLocalDb(cacheObject: Any?) {

    }

    override fun createCall(): LiveData<GenericApiResponse<AMCPriceResponse>> {
        // The six product fields form the request body. The trailing empty string and 0 are the
        // request's other two arguments, and the token goes in the Authorization-style Bearer
        // string.
        return repository.api.getAMCDatePrice(
            "Bearer $accessToken", GetAMCPriceRequest(
                GetAMCPriceData(
                    amcType,
                    modelCode,
                    productReffId,
                    purchaseDate,
                    serialNo,
                    userId
                ), "", 0
            )
        )
    }

    override fun loadFromCache(): LiveData<ProductViewState> {
        return NullLiveData.emptyLiveData()
    }

    override fun setJob(job: Job) {
        // This is the same job key as the chained price and purchase resources and as the error
        // reports in this class.
        repository.addJob("attemptWarrantyExtensionData", job)
    }



}
