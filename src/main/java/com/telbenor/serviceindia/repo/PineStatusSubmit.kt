/*
 * Posts a transaction result to the API's amcPineStatusUpdate call as one network request and
 * turns the reply into a state for the caller. As a NetworkBoundResource subclass it fills in the
 * base class's hooks: createCall builds the request from the constructor values,
 * handleApiSuccessResponse sorts the reply by its messageCode, and setJob registers the running
 * job with the repository under attemptSubmitPineStatus. The cache hooks read and write nothing,
 * so the outcome comes only from the network reply. Unlike the other submit classes in this
 * package, the token arrives as a plain accessToken string and not through a User.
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
import com.telbenor.serviceindia.repo.model.request.extendedWrranty.amcStatusUpdate.PineStatusUpdate
import com.telbenor.serviceindia.repo.model.request.extendedWrranty.amcStatusUpdate.PineStatusUpdateData
import com.telbenor.serviceindia.repo.model.response.CommonResponse
import kotlinx.coroutines.Job

/**
 * Holds twenty-one transaction values, passed positionally into PineStatusUpdateData in the same
 * order they are declared here, so adding or moving one means changing both lists together; the
 * four trailing flags only go to the base constructor.
 */
class PineStatusSubmit(
    val repository: ProductRepository,
    val acquirerName: String,
    val amount: Double,
    val authCode: String,
    val capturedAmount: Double,
    val createdBy: String,
    val diaSecret: String,
    val diaSecretType: String,
    val merchantAccessCode: String,
    val merchantId: Int,
    val parentTxnResponseCode: Int,
    val parentTxnResponseMessage: String,
    val parentTxnStatus: Int,
    val paymentMode: Int,
    val pinepgTransactionId: Int,
    val pinepgTxnStatus: Int,
    val refundedAmount: Double,
    val rrn: String,
    val transCompDatetime: String,
    val txnResponseCode: Int,
    val txnResponseMessage: String,
    val uniqueMerchantTxnId: String,
    val accessToken: String,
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

    /**
     * Hands back NullLiveData.empty() and not a stored state, since nothing about this request is
     * kept locally.
     */
    override fun loadFromCache(): LiveData<ProductViewState> {
        return NullLiveData.empty()
    }

    override fun createCall(): LiveData<GenericApiResponse<CommonResponse>> {
        // The header is the token after the prefix "Bearer ", so an accessToken of "abc" gives
        // "Bearer abc"; the data is wrapped in PineStatusUpdate together with two fixed trailing
        // arguments.
        return repository.api.amcPineStatusUpdate(
            "Bearer ${accessToken}",
            PineStatusUpdate(
                PineStatusUpdateData(
                    acquirerName,
                    amount,
                    authCode,
                    capturedAmount,
                    createdBy,
                    diaSecret,
                    diaSecretType,
                    merchantAccessCode,
                    merchantId,
                    parentTxnResponseCode,
                    parentTxnResponseMessage,
                    parentTxnStatus,
                    paymentMode,
                    pinepgTransactionId,
                    pinepgTxnStatus,
                    refundedAmount,
                    rrn,
                    transCompDatetime,
                    txnResponseCode,
                    txnResponseMessage,
                    uniqueMerchantTxnId
                ),
                "",
                0
            )
        )
    }

    override suspend fun handleApiSuccessResponse(response: ApiSuccessResponse<CommonResponse>) {
        Log.d(repository.TAG, "handleApiSuccessResponse: $response")

        // The branch is chosen by the body's messageCode, not by the HTTP status. As in the
        // sibling submit classes, 404 is not in this list.
        when (response.body.messageCode) {
            // Codes 302, 202 and 201 all take the accepted branch; any other code, 200 included,
            // goes to onErrorReturn.
            302, 202 , 201 ->
            {
                // The accepted reply completes the job with DataState.errorWithData, which carries
                // no data and the server's message. ResponseType.None() is used here where the
                // other submit classes use Dialog(), and the message is tagged pine_status_update,
                // not the job key.
                onCompleteJob(
                    DataState.errorWithData(
                        null,
                        ResponseMessage(
                            response.body.message,
                            ResponseType.None(),
                            "pine_status_update"
                        )
                    )
                )
            }
            else -> {
                // Passes the server's message with the flags false then true, and the same key
                // that setJob registers.
                onErrorReturn(
                    response.body.message,
                    false,
                    true, "attemptSubmitPineStatus"
                )
            }
        }
    }

    /**
     * Uses the key also given to onErrorReturn above; if one of the two is renamed and the other
     * is not, they no longer match.
     */
    override fun setJob(job: Job) {
        repository.addJob("attemptSubmitPineStatus", job)
    }

    override suspend fun updateLocalDb(cacheObject: Any?) {

    }
}
