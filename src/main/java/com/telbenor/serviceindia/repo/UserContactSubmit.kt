/*
 * Sends a free-text escalation message from the logged-in user to the API's
 * submitUserContactRequest call. createCall wraps the message with the user's id and authority.
 * handleApiSuccessResponse maps messageCode 302, 202 or 201 to a completed job with a dialog
 * message and anything else to an error, and setJob registers the job as attemptSubmitUserContact.
 * Nothing is read from or stored in a cache.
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
import com.telbenor.serviceindia.repo.model.request.userContact.SubmitUserContactData
import com.telbenor.serviceindia.repo.model.request.userContact.SubmitUserContactRequest
import com.telbenor.serviceindia.repo.model.response.CommonResponse
import kotlinx.coroutines.Job

class UserContactSubmit(
    val repository: ProductRepository,
    val user: User?,
    val escalationMessage: String,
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

    override suspend fun updateLocalDb(cacheObject: Any?) {

    }

    override fun loadFromCache(): LiveData<ProductViewState> {
        return NullLiveData.empty()
    }

    override fun createCall(): LiveData<GenericApiResponse<CommonResponse>> {
        // user!! throws NullPointerException when user is null, before the request. In
        // SubmitUserContactData, escalationMessage comes first and a 0 second, ahead of userId and
        // authority.
        return repository.api.submitUserContactRequest(
            "Bearer ${user!!.accessToken}",
            SubmitUserContactRequest(
                SubmitUserContactData(
                    escalationMessage,
                    0,
                    user.userId,
                    user.authority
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
            // Dialog tagged attemptSubmitUserContact.
            302, 202, 201 -> onCompleteJob(
                DataState.errorWithData(
                    null,
                    ResponseMessage(response.body.message, ResponseType.Dialog(), "attemptSubmitUserContact")
                )
            )
            else -> {
                // The two flags are passed as true then false, the reverse of the false then true
                // passed by the other submit classes in this package, so onErrorReturn gets a
                // different combination for this request.
                onErrorReturn(
                    response.body.message,
                    true,
                    false, "attemptSubmitUserContact"
                )
            }
        }


    }

    /**
     * Registers the job under the same key that both reply branches pass.
     */
    override fun setJob(job: Job) {
        repository.addJob("attemptSubmitUserContact", job)
    }

}
