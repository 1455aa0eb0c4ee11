/*
 * Registers a new customer from username, password and confirmPassword, and maps the reply into
 * AuthViewState. createCall sends the three strings to signUpCustomer. When messageCode is 302,
 * 202 or 201, handleApiSuccessResponse completes the job with the body in passwordSentSignUp and a
 * toast message. Otherwise it passes the server message to onErrorReturn with an empty tag.
 * Nothing is cached, and the job is registered under "attemptSignUpRequest".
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
import com.telbenor.serviceindia.repo.model.request.signUp.SignUpRequest
import com.telbenor.serviceindia.repo.model.request.signUp.SignUpRequestData
import com.telbenor.serviceindia.repo.model.response.CommonOTPResponse
import kotlinx.coroutines.Job

/**
 * password and confirmPassword are both sent as given, and this class never compares them, so any
 * mismatch reaches the request unchanged.
 */
class AttemptSignUpRequestNetworkBoundResource(
    private val repository: AuthRepository,
    private val username: String,
    private val password: String,
    private val confirmPassword: String,
    shouldLoadFromCache: Boolean,
    shouldCancelIfNoInternet: Boolean,
    shouldDisplayProgressBar: Boolean,
    handleErrors: Boolean
) : NetworkBoundResource<CommonOTPResponse, Any, AuthViewState>(
    shouldLoadFromCache, shouldCancelIfNoInternet, shouldDisplayProgressBar, handleErrors) {
    override suspend fun createCacheRequestAndReturn() {

    }

    override suspend fun handleApiSuccessResponse(response: ApiSuccessResponse<CommonOTPResponse>) {
        if(response.body.messageCode==302 || response.body.messageCode==202 || response.body.messageCode==201){
            // The body is stored as passwordSentSignUp, and its message is shown as a toast.
            onCompleteJob(DataState.errorWithData(
                AuthViewState(
                    passwordSentSignUp = response.body
                ), ResponseMessage(response.body.message, ResponseType.Toast(), "attemptResendOtp")))
        }else{
            // Unlike the success path, the error carries an empty tag.
            onErrorReturn(response.body.message, false, true, "")
        }
    }

    override fun createCall(): LiveData<GenericApiResponse<CommonOTPResponse>> {
        // Each call wraps the data in SignUpRequest with an empty string and 0 as its fixed
        // trailing arguments.
        return repository.api.signUpCustomer(SignUpRequest(SignUpRequestData(username, password, confirmPassword), "", 0))
    }

    override fun loadFromCache(): LiveData<AuthViewState> {
        return NullLiveData.emptyLiveCache()
    }

    override suspend fun updateLocalDb(cacheObject: Any?) {

    }

    override fun setJob(job: Job) {
        repository.addJob("attemptSignUpRequest", job)

    }
}
