/*
 * Submits a new password for a user who holds an OTP transaction id, and maps the reply into
 * AuthViewState. createCall packs the five constructor strings into one request.
 * handleApiSuccessResponse checks messageCode and either completes the job with the body in
 * forgotPasswordSubmitResponse, or passes the server message to onErrorReturn with an empty tag.
 * No local cache is kept. The job is registered with the repository under
 * "attemptForgotPasswordSubmit".
 */
package com.telbenor.serviceindia.repo

import androidx.lifecycle.LiveData
import app.auth.AuthViewState
import com.telbenor.serviceindia.base.ApiSuccessResponse
import com.telbenor.serviceindia.base.DataState
import com.telbenor.serviceindia.base.GenericApiResponse
import com.telbenor.serviceindia.base.NetworkBoundResource
import com.telbenor.serviceindia.base.NullLiveData
import com.telbenor.serviceindia.repo.model.request.forgotPasswordSubmit.ForgotPasswordSubmitRequest
import com.telbenor.serviceindia.repo.model.request.forgotPasswordSubmit.ForgotPasswordSubmitRequestData
import com.telbenor.serviceindia.repo.model.response.CommonResponse
import kotlinx.coroutines.Job

class AttemptForgotPasswordSubmitNetworkBoundResource(
    private val repository: AuthRepository,
    private val username: String,
    private val newPassword: String,
    private val confirmPassword: String,
    private val userId: String,
    private val otpTransactionId: String,
    shouldLoadFromCache: Boolean,
    shouldCancelIfNoInternet: Boolean,
    shouldDisplayProgressBar: Boolean,
    handleErrors: Boolean
) : NetworkBoundResource<CommonResponse, Any, AuthViewState>(
    shouldLoadFromCache, shouldCancelIfNoInternet, shouldDisplayProgressBar, handleErrors) {
    override suspend fun createCacheRequestAndReturn() {

    }

    override suspend fun handleApiSuccessResponse(response: ApiSuccessResponse<CommonResponse>) {
        // Success needs messageCode 302, 202 or 201; any other value, such as 400, sends the
        // message to onErrorReturn.
        if(response.body.messageCode==302 || response.body.messageCode==202 || response.body.messageCode==201){
            // Unlike the OTP resources, no ResponseMessage is passed here, so only the state
            // carries the result.
            onCompleteJob(DataState.errorWithData(
                AuthViewState(
                    forgotPasswordSubmitResponse = response.body
            )))
        }else{
            onErrorReturn(response.body.message, false, true, "")
        }
    }

    override fun createCall(): LiveData<GenericApiResponse<CommonResponse>> {
        // ForgotPasswordSubmitRequestData takes username, newPassword, confirmPassword, userId and
        // otpTransactionId by position, so swapping two of these strings would still compile.
        return repository.api.forgotPasswordSubmit(ForgotPasswordSubmitRequest(ForgotPasswordSubmitRequestData(username, newPassword, confirmPassword, userId, otpTransactionId), "", 0))
    }

    override fun loadFromCache(): LiveData<AuthViewState> {
        return NullLiveData.emptyLiveCache()
    }

    override suspend fun updateLocalDb(cacheObject: Any?) {

    }

    override fun setJob(job: Job) {
        repository.addJob("attemptForgotPasswordSubmit", job)

    }
}
