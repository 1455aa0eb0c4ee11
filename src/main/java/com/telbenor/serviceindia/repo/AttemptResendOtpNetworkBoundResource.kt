/*
 * Asks the server to resend an OTP for a user, quoting the earlier transaction id, and maps the
 * reply into AuthViewState. createCall builds the request from username, userId and
 * oldTransactionReffId. handleApiSuccessResponse checks messageCode and either completes the job
 * with the body in passwordSent plus a toast message, or forwards the server message to
 * onErrorReturn. Both paths, and the job key given to repository.addJob, use "attemptResendOtp".
 * Nothing is cached locally.
 */
package com.telbenor.serviceindia.repo

import androidx.lifecycle.LiveData
import app.auth.AuthViewState
import com.telbenor.serviceindia.base.ApiSuccessResponse
import com.telbenor.serviceindia.base.DataState
import com.telbenor.serviceindia.base.GenericApiResponse
import com.telbenor.serviceindia.base.NetworkBoundResource
import com.telbenor.serviceindia.base.NullLiveData
import com.telbenor.serviceindia.base.ResponseMessage
import com.telbenor.serviceindia.base.ResponseType
import com.telbenor.serviceindia.repo.model.request.resendOtp.ResendOTPRequest
import com.telbenor.serviceindia.repo.model.request.resendOtp.ResendOTPRequestData
import com.telbenor.serviceindia.repo.model.response.CommonOTPResponse
import kotlinx.coroutines.Job

/**
 * All three strings are sent as given, and the flags go unchanged to NetworkBoundResource.
 */
class AttemptResendOtpNetworkBoundResource(
    private val repository: AuthRepository,
    private val username: String,
    private val userId: String,
    private val oldTransactionReffId: String,
    shouldLoadFromCache: Boolean,
    shouldCancelIfNoInternet: Boolean,
    shouldDisplayProgressBar: Boolean,
    handleErrors: Boolean
) : NetworkBoundResource<CommonOTPResponse, Any, AuthViewState>(
    shouldLoadFromCache, shouldCancelIfNoInternet, shouldDisplayProgressBar, handleErrors) {
    override suspend fun createCacheRequestAndReturn() {

    }

    override suspend fun handleApiSuccessResponse(response: ApiSuccessResponse<CommonOTPResponse>) {
        // Any code outside 302, 202 and 201, such as 500, takes the else branch.
        if(response.body.messageCode==302 || response.body.messageCode==202 || response.body.messageCode==201){
            // Replaces passwordSent with the new body, so the state holds the new response
            // and not the previous one. The server message is shown as a toast.
            onCompleteJob(DataState.errorWithData(
                AuthViewState(
                    passwordSent = response.body
                ), ResponseMessage(response.body.message, ResponseType.Toast(), "attemptResendOtp")))
        }else{
            onErrorReturn(response.body.message, false, true, "attemptResendOtp")
        }
    }

    override fun createCall(): LiveData<GenericApiResponse<CommonOTPResponse>> {
        // The ResendOTPRequest wrapper always gets an empty string and 0 as its last two
        // arguments; only the data object varies.
        return repository.api.resendOTP(ResendOTPRequest(ResendOTPRequestData(username, userId, oldTransactionReffId), "", 0))
    }

    override fun loadFromCache(): LiveData<AuthViewState> {
        return NullLiveData.emptyLiveCache()
    }

    override suspend fun updateLocalDb(cacheObject: Any?) {

    }

    override fun setJob(job: Job) {
        repository.addJob("attemptResendOtp", job)

    }
}
