/*
 * Loads the notification list for one user and publishes it through HomeViewState. The class fills
 * in NetworkBoundResource's hooks: createCall sends the bearer token and userId, and
 * handleApiSuccessResponse chooses by messageCode between completing the job and reporting an
 * error. setJob files the job in HomeRepository. No local cache is written or read.
 */
package com.telbenor.serviceindia.repo

import android.util.Log

import androidx.lifecycle.LiveData

import com.telbenor.serviceindia.base.ApiSuccessResponse
import com.telbenor.serviceindia.base.DataState
import com.telbenor.serviceindia.base.GenericApiResponse
import com.telbenor.serviceindia.base.NetworkBoundResource
import com.telbenor.serviceindia.base.NullLiveData
import com.telbenor.serviceindia.repo.model.notification.NotificationResponse

import kotlinx.coroutines.Job

import app.events.HomeViewState

/**
 * Fetches the notifications of [userId].
 */
class NotificationResource(
    private val repository: HomeRepository,
    private val accessToken: String?,
    private val userId: String,
    isNetworkAvailable: Boolean,
    isNetworkRequest: Boolean,
    shouldCancelIfNoInternet: Boolean,
    shouldLoadFromCache: Boolean
) : NetworkBoundResource<NotificationResponse, Any, HomeViewState>(
        isNetworkAvailable = isNetworkAvailable,
        isNetworkRequest = isNetworkRequest,
        shouldCancelIfNoInternet = shouldCancelIfNoInternet,
        shouldLoadFromCache = shouldLoadFromCache
) {
    override suspend fun createCacheRequestAndReturn() {

    }

    override fun createCall(): LiveData<GenericApiResponse<NotificationResponse>> {
        // The request has the same shape as the count call but goes to getNotification; a null
        // accessToken becomes the literal text null in the header.
        return repository.api.getNotification(
                "Bearer ${accessToken}",
                userId
        )
    }

    /**
     * Logs the response at debug level before branching, whatever its messageCode.
     */
    override suspend fun handleApiSuccessResponse(response: ApiSuccessResponse<NotificationResponse>) {
        Log.d(repository.TAG, "handleApiSuccessResponse: ${response}")

        // Message codes 302, 202 and 201 count as success
        when (response.body.messageCode) {
            302, 202, 201 -> {

                    // The list reaches observers inside a HomeViewState where only notifications is
                    // set. onCompleteJob hands the state on.
                    onCompleteJob(DataState.errorWithData(
                            data = HomeViewState(
                                    notifications = response.body.data
                            )
                    ))
            }

            else -> {
                // Any other code, such as 400, shows the server's message as a toast, tagged with
                // the job key from setJob.
                onErrorReturn(errorMessage = response.body.message, shouldUseDialog = false, shouldUseToast = true, "attemptGetNotification")
            }
        }
    }

    /**
     * Left empty, so the successful list is not stored locally.
     */
    override suspend fun updateLocalDb(cacheObject: Any?) {

    }

    override fun loadFromCache(): LiveData<HomeViewState> {
        return NullLiveData.create()
    }

    override fun setJob(job: Job) {
        repository.addJob("attemptGetNotification", job)
    }
}
