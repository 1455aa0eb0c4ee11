/*
 * Submits a product enquiry with the user's bearer token. On success it reports only the server's
 * message, not the response body. createCall builds the same payload as
 * ProductEnquiryMoreInfoResource but posts it through submitProductEnquiry.
 * handleApiSuccessResponse treats codes 302, 202 and 201 as success and sends every other code to
 * onErrorReturn. Nothing is cached, and "attemptProductEnquiryRequest" is the job key, the success
 * message tag and the error tag.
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
import com.telbenor.serviceindia.repo.model.User
import com.telbenor.serviceindia.repo.model.request.submitProductEnquiry.SubmitProductEnquiryData
import com.telbenor.serviceindia.repo.model.request.submitProductEnquiry.SubmitProductEnquiryRequest
import com.telbenor.serviceindia.repo.model.response.submitProductEnquiry.SubmitProductEnquiryResponse

import kotlinx.coroutines.Job

import app.productview.ProductViewState

class ProductEnquiryResource(
        private val repository: ProductRepository,
        private val user: User?,
        private val productCategoryCode: String?,
        private val productCategoryName: String?,
        private val productSubCategoryCode: String?,
        private val productSubCategoryName: String?,
        private val stateCode: String?,
        private val stateName: String?,
        private val moreInformation: String?,
        private val isCallback: Boolean,
        shouldFetch: Boolean,
        shouldLoadCache: Boolean,
        shouldSaveResult: Boolean,
        shouldNotify: Boolean
) : NetworkBoundResource<SubmitProductEnquiryResponse, Any, ProductViewState>(
        shouldFetch, shouldLoadCache, shouldSaveResult, shouldNotify
) {


    override suspend fun createCacheRequestAndReturn() {
    }

    /**
     * A null user gets past the safe calls for userId and userRole but throws at user!! in the
     * header. The caller must therefore supply a non-null user. id is fixed at 0.
     */
    override fun createCall(): LiveData<GenericApiResponse<SubmitProductEnquiryResponse>> {
        val submitProductEnquiryData = SubmitProductEnquiryData(
                userId = user?.userId,
                userRole = user?.authority,
                id = 0,
                productCategoryCode = productCategoryCode,
                productCategoryName = productCategoryName,
                productSubCategoryCode = productSubCategoryCode,
                productSubCategoryName = productSubCategoryName,
                stateCode = stateCode,
                stateName = stateName,
                moreInformation = moreInformation,
                isCallback = isCallback,
        )
        return repository.api.submitProductEnquiry(
                "Bearer ${user!!.accessToken}",
                SubmitProductEnquiryRequest(submitProductEnquiryData, "", 0)
        )
    }

    override suspend fun handleApiSuccessResponse(
            response: ApiSuccessResponse<SubmitProductEnquiryResponse>
    ) {
        Log.d(repository.TAG, "handleApiSuccessResponse: ${response}")

        // Operator precedence makes this (non-null and 302) or 202 or 201, so only those three
        // codes succeed. For example, 400 or a null code leads to onErrorReturn.
        if (response.body.messageCode != null && response.body.messageCode == 302 || response.body.messageCode == 202 || response.body.messageCode == 201) {
            // No data is set on this DataState. The response body is dropped, and only its message
            // goes out, with ResponseType.None and the shared "attemptProductEnquiryRequest" tag.
            onCompleteJob(
                    DataState.ignored(
                            messageResponse = ResponseMessage(message = response.body.message, responseType = ResponseType.None(),tag = "attemptProductEnquiryRequest")
                    )
            )
        } else {
            onErrorReturn(response.body.message, false, true, "attemptProductEnquiryRequest")
        }

    }


    /**
     * Caching is unused, so this returns NullLiveData.empty(), and updateLocalDb ignores its
     * argument.
     */
    override fun loadFromCache(): LiveData<ProductViewState> {
        return NullLiveData.empty()
    }

    override suspend fun updateLocalDb(cacheObject: Any?) {

    }

    /**
     * The key is the same string as both tags used in handleApiSuccessResponse.
     */
    override fun setJob(job: Job) {
        repository.addJob("attemptProductEnquiryRequest", job)
    }
}
