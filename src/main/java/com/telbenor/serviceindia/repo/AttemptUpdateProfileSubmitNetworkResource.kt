/*
 * Posts a customer's profile fields to the server as an update and reports the result to the auth
 * view state. createCall packs the constructor values into UpdateProfileRequestData.
 * handleApiSuccessResponse turns messageCode into either an error or a signUpSubmitResponse state.
 * No cache is read or written. The job is registered with the repository so it can be tracked by
 * name.
 */
package com.telbenor.serviceindia.repo

import androidx.lifecycle.LiveData
import com.telbenor.serviceindia.base.ApiSuccessResponse
import com.telbenor.serviceindia.base.DataState
import com.telbenor.serviceindia.base.GenericApiResponse
import com.telbenor.serviceindia.base.NetworkBoundResource
import com.telbenor.serviceindia.base.NullLiveData
import com.telbenor.serviceindia.repo.model.request.updateProfile.UpdateProfileRequest
import com.telbenor.serviceindia.repo.model.request.updateProfile.UpdateProfileRequestData
import com.telbenor.serviceindia.repo.model.response.CommonResponse
import app.auth.AuthViewState
import kotlinx.coroutines.Job

/**
 * Every profile value is nullable except isCheckTermCondition. Null values are forwarded into the
 * request as they are, with no defaulting here.
 */
class AttemptUpdateProfileSubmitNetworkResource(
    private val repository: AuthRepository,
    private val userId: String?,
    private val authority: String?,
    private val city: String?,
    private val phoneNo: String?,
    private val countryCode: String?,
    private val email: String?,
    private val enabled: Boolean?,
    private val firstName: String?,
    private val lastName: String?,
    private val address: String?,
    private val pincode: String?,
    private val postalCode: String?,
    private val state: String?,
    private val region: String?,
    private val stateCode: String?,
    private val regionCode: String?,
    private val isCheckTermCondition: Boolean,
    private val userShareCode: String?,
    loadCache: Boolean,
    fetchNetwork: Boolean,
    saveNetwork: Boolean,
    showLoading: Boolean
) : NetworkBoundResource<CommonResponse, Any, AuthViewState>(
    loadCache,
    fetchNetwork,
    saveNetwork,
    showLoading
) {


    override suspend fun createCacheRequestAndReturn() {}


    /**
     * Arguments go to UpdateProfileRequestData by position, in the same order as this constructor.
     * Most of them are String?, so swapping two of them still compiles but sends values in the
     * wrong fields. Unlike the FCM call, no Bearer header is sent. The data object is wrapped with
     * an empty string and 0.
     */
    override fun createCall(): LiveData<GenericApiResponse<CommonResponse>> =

        repository.api
            .updateCustomerProfile(
                UpdateProfileRequest(
                    UpdateProfileRequestData(
                        userId,
                        authority,
                        city,
                        phoneNo,
                        countryCode,
                        email,
                        enabled,
                        firstName,
                        lastName,
                        address,
                        pincode,
                        postalCode,
                        state,
                        region,
                        stateCode,
                        regionCode,
                        isCheckTermCondition,
                        userShareCode
                    ), "", 0
                )
            )


    override suspend fun handleApiSuccessResponse(response: ApiSuccessResponse<CommonResponse>) {
        // 302, 202 and 201 are the success codes
        if (response.body.messageCode != 302 && response.body.messageCode != 202 && response.body.messageCode != 201)
            // Any code other than 302, 202 or 201 returns the server message as an error. On
            // success the response body is emitted as signUpSubmitResponse.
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
                        signUpSubmitResponse = response.body
                    )
                )
            )

    }

    /**
     * Left empty because nothing from this call is persisted locally.
     */
    override suspend fun updateLocalDb(cacheObject: Any?) {


    }

    /**
     * Empty LiveData, since createCacheRequestAndReturn also does nothing.
     */
    override fun loadFromCache() =
        NullLiveData.empty<AuthViewState>()

    override fun setJob(job: Job) {
        // Registered as "attemptUpdateProfileSubmit", the key under which the repository holds
        // this job.
        repository.addJob("attemptUpdateProfileSubmit", job)
    }
}
