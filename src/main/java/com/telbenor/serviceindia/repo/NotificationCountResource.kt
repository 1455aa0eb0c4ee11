/*
 * Requests the notification count for one user with a bearer token and publishes it in a
 * HomeViewState. As a NetworkBoundResource, createCall issues the request, and
 * handleApiSuccessResponse checks messageCode and either completes the job with the count or
 * reports the server message. setJob registers the job with HomeRepository under the same key the
 * error path uses as its tag. Caching is not used: the cache hooks are empty and loadFromCache
 * returns NullLiveData.create().
 */
package com.telbenor.serviceindia.repo

import android.util.Log

import androidx.lifecycle.LiveData

import com.telbenor.serviceindia.base.ApiSuccessResponse
import com.telbenor.serviceindia.base.DataState
import com.telbenor.serviceindia.base.GenericApiResponse
import com.telbenor.serviceindia.base.NetworkBoundResource
import com.telbenor.serviceindia.base.NullLiveData
import com.telbenor.serviceindia.repo.model.notification.NotificationCountResponse

import kotlinx.coroutines.Job

import app.events.HomeViewState

/**
 * Fetches the notification count of [userId].
 */
class NotificationCountResource(
        private val repository: HomeRepository,
        private val accessToken: String?,
        private val userId: String,
        isNetworkAvailable: Boolean,
        isNetworkRequest: Boolean,
        shouldCancelIfNoInternet: Boolean,
        shouldLoadFromCache: Boolean
) : NetworkBoundResource<NotificationCountResponse, Any, HomeViewState>(
        isNetworkAvailable = isNetworkAvailable,
        isNetworkRequest = isNetworkRequest,
        shouldCancelIfNoInternet = shouldCancelIfNoInternet,
        shouldLoadFromCache = shouldLoadFromCache
) {
    override suspend fun createCacheRequestAndReturn() {

    }

    override fun createCall(): LiveData<GenericApiResponse<NotificationCountResponse>> {
        // accessToken is nullable, and a string template writes null as the text null, so a
        // missing token gives the header "Bearer null".
        return repository.api.getNotificationCount(
                "Bearer ${accessToken}",
                userId
        )
    }

    override suspend fun handleApiSuccessResponse(response: ApiSuccessResponse<NotificationCountResponse>) {
        Log.d(repository.TAG, "handleApiSuccessResponse: ${response}")

        // Message codes 302, 202 and 201 count as success
        when (response.body.messageCode) {
            302, 202, 201 -> {

                    // The count goes out wrapped in DataState.errorWithData, with only
                    // notificationCount set in the HomeViewState; the other fields keep their
                    // default values.
                    onCompleteJob(DataState.errorWithData(
                            data = HomeViewState(
                                    notificationCount = response.body.notificationCountData
                            )
                    ))
            }

            else -> {
                // For example, messageCode 500 matches none of the three codes and lands here as a
                // toast.
                onErrorReturn(errorMessage = response.body.message, shouldUseDialog = false, shouldUseToast = true, "attemptGetNotificationCount")
            }
        }
    }

    override suspend fun updateLocalDb(cacheObject: Any?) {

    }

    override fun loadFromCache(): LiveData<HomeViewState> {
        return NullLiveData.create()
    }

    override fun setJob(job: Job) {
        repository.addJob("attemptGetNotificationCount", job)
    }
}
