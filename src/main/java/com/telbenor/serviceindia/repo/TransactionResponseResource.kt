/*
 * Fetches a transaction result from the payment URL and passes the body on to the view state.
 * createCall forwards each constructor value to getTransactionResponse, and
 * handleApiSuccessResponse wraps whatever body arrives. No code check is made on the body, and the
 * cache hooks are empty. The job is registered under "attemptGetServiceCharge", the same string
 * used as the result's message tag.
 */
package com.telbenor.serviceindia.repo

import android.util.Log
import app.common.AppConstants

import androidx.lifecycle.LiveData

import com.telbenor.serviceindia.base.ApiSuccessResponse
import com.telbenor.serviceindia.base.DataState
import com.telbenor.serviceindia.base.GenericApiResponse
import com.telbenor.serviceindia.base.NetworkBoundResource
import com.telbenor.serviceindia.base.NullLiveData
import com.telbenor.serviceindia.base.ResponseMessage
import com.telbenor.serviceindia.base.ResponseType
import com.telbenor.serviceindia.repo.model.response.TransactionResponse

import kotlinx.coroutines.Job

import app.productview.ProductViewState

/**
 * The constructor values go to getTransactionResponse in the order they are declared here, after
 * the URL, so that order must match the API method's parameters.
 */
class TransactionResponseResource(
        private val repository: ProductRepository,
        private val merchantId: Int,
        private val amount: Long,
        private val diasecrettype: String,
        private val diasecret: String,
        private val merchantAcesssCode: String,
        private val uniquemerchanttxnid: String,
        private val transactiontype: Int,
        shouldFetch: Boolean,
        shouldLoadCache: Boolean,
        shouldSaveResult: Boolean,
        shouldNotify: Boolean
) : NetworkBoundResource<TransactionResponse, Any, ProductViewState>(
        shouldFetch, shouldLoadCache, shouldSaveResult, shouldNotify
) {


    override suspend fun createCacheRequestAndReturn() {
    }

    // The request goes to the payment url.
    override fun createCall(): LiveData<GenericApiResponse<TransactionResponse>> {
        return repository.api.getTransactionResponse(
                AppConstants.paymentUrl,
                merchantId,
                amount,
                diasecrettype,
                diasecret,
                merchantAcesssCode,
                uniquemerchanttxnid,
                transactiontype
        )
    }

    override suspend fun handleApiSuccessResponse(
            response: ApiSuccessResponse<TransactionResponse>
    ) {
        // Unlike the other resources here, this one tests no messageCode. Every success response
        // is forwarded as shown below, whatever its body holds.
        Log.d(repository.TAG, "handleApiSuccessResponse: ${response}")

        // The body goes out inside DataState.errorWithData with a dialog message. That message's
        // code matches the key registered in setJob.
        onCompleteJob(
                DataState.errorWithData(
                        data = ProductViewState(
                                transactionResponse = response.body,
                        ),
                        message = ResponseMessage(
                                message = "Sucess",
                                responseType = ResponseType.Dialog(),
                                tag = "attemptGetServiceCharge"
                        )
                )
        )

    }


    /**
     * Nothing is persisted, so the cache side returns NullLiveData.empty(), and updateLocalDb does
     * nothing.
     */
    override fun loadFromCache(): LiveData<ProductViewState> {
        return NullLiveData.empty()
    }

    override suspend fun updateLocalDb(cacheObject: Any?) {

    }

    /**
     * The key must stay equal to the tag in the ResponseMessage above, since both name this job.
     */
    override fun setJob(job: Job) {
        repository.addJob("attemptGetServiceCharge", job)
    }
}
