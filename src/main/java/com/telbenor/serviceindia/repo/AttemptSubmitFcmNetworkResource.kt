/*
 * Sends the signed-in user's device id, FCM token and platform to the server, with the user's
 * access token as a Bearer header. createCall builds the request. handleApiSuccessResponse then
 * checks messageCode. Codes outside the success set become an error through onErrorReturn.
 * Accepted codes are handed to the success handler on the IO dispatcher. The cache hooks are all
 * no-ops, and the running job is registered with the repository under a fixed key.
 */
package com.telbenor.serviceindia.repo

import androidx.lifecycle.LiveData
import com.telbenor.serviceindia.base.ApiSuccessResponse
import com.telbenor.serviceindia.base.GenericApiResponse
import com.telbenor.serviceindia.base.NetworkBoundResource
import com.telbenor.serviceindia.base.NullLiveData
import com.telbenor.serviceindia.repo.model.User
import com.telbenor.serviceindia.repo.model.request.submitFcm.SUbmitFCMData
import com.telbenor.serviceindia.repo.model.request.submitFcm.SubmitFcm
import com.telbenor.serviceindia.repo.model.response.CommonResponse
import app.auth.AuthViewState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

/**
 * Sends this device's FCM token for the signed-in user. Nothing is cached, and success handling is
 * passed on to AttemptSubmitFcmApiSuccessHandler.
 */
class AttemptSubmitFcmNetworkResource(
    private val repository: AuthRepository,
    val user: User?,
    private val deviceId: String,
    private val fcmToken: String,
    private val platform: String,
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
     * Throws NullPointerException before any request is made if user is null. After the !! check,
     * Kotlin's smart cast lets user.userId be read without a second check. deviceId is passed in
     * two positions of SUbmitFCMData.
     */
    override fun createCall(): LiveData<GenericApiResponse<CommonResponse>> =
        repository.api.submitUserFCM(
            "Bearer " + user!!.accessToken,
            SubmitFcm(
                SUbmitFCMData(
                    deviceId,
                    fcmToken,
                    0,
                    platform,
                    user.userId,
                    deviceId
                ), "", 0
            )
        )


    /**
     * For example, a body with messageCode 200 is treated as an error here, and its server message
     * is passed on unchanged. Codes 302, 202 and 201 reach the handler instead.
     */
    override suspend fun handleApiSuccessResponse(response: ApiSuccessResponse<CommonResponse>) {
        // 302, 202 and 201 are the success codes
        if (response.body.messageCode != 302 && response.body.messageCode != 202 && response.body.messageCode != 201)
            onErrorReturn(
                response.body.message,
                false,
                true,
                ""
            )
        else
            withContext(Dispatchers.IO) {
                // The handler is built around this resource and invoked at once through its invoke
                // operator. withContext suspends this method until the handler returns.
                AttemptSubmitFcmApiSuccessHandler(this@AttemptSubmitFcmNetworkResource)()
            }
    }

    override suspend fun updateLocalDb(cacheObject: Any?) {}

    /**
     * The key "attemptSubmitFcm" identifies this job among others the repository holds.
     */
    override fun setJob(job: Job) {
        repository.addJob("attemptSubmitFcm", job)
    }

    /**
     * Returns empty LiveData, so only the network result ever reaches the view state.
     */
    override fun loadFromCache() =
        NullLiveData.empty<AuthViewState>()
}
