/*
 * Sends a user's OTP, with their username, userId and an earlier transaction reference, for server
 * validation. It maps the reply's messageCode to either an error message or a validateOtpResponse
 * view state. Only createCall and handleApiSuccessResponse do real work, and the cache hooks are
 * empty.
 */
package com.telbenor.serviceindia.repo

import androidx.lifecycle.LiveData
import com.telbenor.serviceindia.base.ApiSuccessResponse
import com.telbenor.serviceindia.base.DataState
import com.telbenor.serviceindia.base.GenericApiResponse
import com.telbenor.serviceindia.base.NetworkBoundResource
import com.telbenor.serviceindia.base.NullLiveData
import com.telbenor.serviceindia.repo.model.request.validateOTP.ValidateOTPRequest
import com.telbenor.serviceindia.repo.model.request.validateOTP.ValidateOTPRequestData
import com.telbenor.serviceindia.repo.model.response.CommonOTPResponse
import app.auth.AuthViewState
import kotlinx.coroutines.Job

/**
 * Sends an OTP for validation. The response goes to the view as validateOtpResponse, and nothing is
 * stored.
 */
class AttemptValidateOtpNetworkResource(
    private val repository: AuthRepository,
    private val username: String,
    private val userId: String,
    private val oldTransactionReffId: String,
    private val otp: String,
    loadCache: Boolean,
    fetchNetwork: Boolean,
    saveNetwork: Boolean,
    showLoading: Boolean
) : NetworkBoundResource<CommonOTPResponse, Any, AuthViewState>(
    loadCache,
    fetchNetwork,
    saveNetwork,
    showLoading
) {


    override suspend fun createCacheRequestAndReturn() {}


    /**
     * All four values are non-null Strings, passed positionally in constructor order. They are
     * wrapped with an empty string and 0.
     */
    override fun createCall(): LiveData<GenericApiResponse<CommonOTPResponse>> =

        repository.api
            .validateOTP(
                ValidateOTPRequest(
                    ValidateOTPRequestData(
                        username,
                        userId,
                        oldTransactionReffId,
                        otp
                    ), "", 0
                )
            )


    override suspend fun handleApiSuccessResponse(response: ApiSuccessResponse<CommonOTPResponse>) {
        // 302, 202 and 201 are the success codes
        if (response.body.messageCode != 302 && response.body.messageCode != 202 && response.body.messageCode != 201)
            // Any code other than 302, 202 or 201 shows the server's message as an error.
            onErrorReturn(
                response.body.message,
                false,
                true,
                ""
            )
        else
            onCompleteJob(
                DataState.ignored(
                    AuthViewState(
                        validateOtpResponse = response.body
                    )
                )
            )

    }

    override suspend fun updateLocalDb(cacheObject: Any?) {


    }

    override fun loadFromCache() =
        NullLiveData.empty<AuthViewState>()

    /**
     * Job key "attemptValidateOtp".
     */
    override fun setJob(job: Job) {
        repository.addJob("attemptValidateOtp", job)
    }
}
