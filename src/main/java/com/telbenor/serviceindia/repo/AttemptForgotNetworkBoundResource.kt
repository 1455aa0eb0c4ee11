/*
 * Requests a forgot-password OTP for one username and maps the reply into AuthViewState.
 * createCall builds the request from username alone. handleApiSuccessResponse judges the returned
 * body by its messageCode: it either completes the job with the body stored in passwordSent, or
 * passes the server message to onErrorReturn. Nothing is cached, so the cache hooks are empty or
 * return NullLiveData.emptyLiveCache(). setJob files the running job with the repository under
 * "attemptForgot", the same string used as the message tag.
 */
package com.telbenor.serviceindia.repo

import android.util.Log
import androidx.lifecycle.LiveData
import app.auth.AuthViewState
import com.telbenor.serviceindia.base.ApiSuccessResponse
import com.telbenor.serviceindia.base.DataState
import com.telbenor.serviceindia.base.GenericApiResponse
import com.telbenor.serviceindia.base.NetworkBoundResource
import com.telbenor.serviceindia.base.NullLiveData
import com.telbenor.serviceindia.base.ResponseMessage
import com.telbenor.serviceindia.base.ResponseType
import com.telbenor.serviceindia.repo.model.request.forgotPassword.ForgotPasswordRequest
import com.telbenor.serviceindia.repo.model.request.forgotPassword.ForgotPasswordRequestData
import com.telbenor.serviceindia.repo.model.response.CommonOTPResponse
import kotlinx.coroutines.Job

/**
 * The constructor flags go unchanged to NetworkBoundResource. The type arguments tie
 * CommonOTPResponse to createCall and handleApiSuccessResponse, Any to updateLocalDb's parameter,
 * and AuthViewState to loadFromCache.
 */
class AttemptForgotNetworkBoundResource(
    private val repository: AuthRepository,
    private val username: String,
    shouldLoadFromCache: Boolean,
    shouldCancelIfNoInternet: Boolean,
    shouldDisplayProgressBar: Boolean,
    handleErrors: Boolean
) : NetworkBoundResource<CommonOTPResponse, Any, AuthViewState>(
    shouldLoadFromCache, shouldCancelIfNoInternet, shouldDisplayProgressBar, handleErrors) {
    override suspend fun createCacheRequestAndReturn() {

    }

    override suspend fun handleApiSuccessResponse(response: ApiSuccessResponse<CommonOTPResponse>) {
        // Logs the whole response under the tag "AuthRepository", not under this class name.
        Log.d("AuthRepository", "handleApiSuccessResponse: $response")
        // Only message codes 302, 202 and 201 take this branch; a reply with code 200, for
        // example, goes to onErrorReturn.
        if(response.body.messageCode==302 || response.body.messageCode==202 || response.body.messageCode==201){
            // Keeps the whole body in passwordSent and shows its message as a toast
            // tagged "attemptForgot", the same tag the error path uses.
            onCompleteJob(DataState.errorWithData(
                AuthViewState(
                    passwordSent = response.body
                ), ResponseMessage(response.body.message, ResponseType.Toast(), "attemptForgot")))
        }else{
            onErrorReturn(response.body.message, false, true, "attemptForgot")
        }
    }

    override fun createCall(): LiveData<GenericApiResponse<CommonOTPResponse>> {
        // Only username varies between calls; the wrapper's last two arguments are always an empty
        // string and 0.
        return repository.api.forgotPasswordRequest(ForgotPasswordRequest(ForgotPasswordRequestData(userName = username), "", 0))
    }

    override fun loadFromCache(): LiveData<AuthViewState> {
        return NullLiveData.emptyLiveCache()
    }

    override suspend fun updateLocalDb(cacheObject: Any?) {

    }

    override fun setJob(job: Job) {
        repository.addJob("attemptForgot", job)

    }
}
