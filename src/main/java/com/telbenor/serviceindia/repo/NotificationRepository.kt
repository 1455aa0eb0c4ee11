/*
 * Each method wraps one HomeAPI call in an anonymous NetworkBoundResource and returns its LiveData
 * straight away, while the request runs in the background. All four pass the same flags and
 * register their job with this repository under the method's own name. On success, each puts one
 * part of the response into a new NotificationViewState, delivered through
 * DataState.errorWithData.
 */
package com.telbenor.serviceindia.repo

import android.content.SharedPreferences
import android.util.Log
import androidx.lifecycle.LiveData
import com.telbenor.serviceindia.api.home.HomeAPI
import com.telbenor.serviceindia.base.ApiSuccessResponse
import com.telbenor.serviceindia.base.BaseRepository
import com.telbenor.serviceindia.base.DataState
import com.telbenor.serviceindia.base.GenericApiResponse
import com.telbenor.serviceindia.base.NetworkBoundResource
import com.telbenor.serviceindia.base.NullLiveData
import com.telbenor.serviceindia.base.SessionManager
import com.telbenor.serviceindia.repo.model.notification.NotificationResponse
import com.telbenor.serviceindia.repo.model.request.logout.LogoutRequest
import com.telbenor.serviceindia.repo.model.request.logout.LogoutRequestData
import com.telbenor.serviceindia.repo.model.response.CommonResponse
import com.telbenor.serviceindia.repo.model.response.loyalty.loyaltyPoints.LoyaltyPointsResponse
import com.telbenor.serviceindia.repo.model.response.loyalty.loyaltyPointsReport.LoyaltyPointsReportResponse
import kotlinx.coroutines.Job
import notificationstate.NotificationViewState

/**
 * The notification and loyalty screens' requests: notifications, current loyalty points, the points report, and
 * logout. Each is network-only; messageCode 302, 202 or 201 is a success.
 */
class NotificationRepository
constructor(
    val sessionManager: SessionManager,
    val api: HomeAPI,
    val preferences: SharedPreferences,
    val sharedPrefsEditor: SharedPreferences.Editor
) : BaseRepository("NotificationRepository") {

    // BaseRepository's TAG is private and holds the class name, so the logs in this class use this
    // one instead.
    private val TAG: String = "AppDebug"

    fun attemptGetNotification(userId: String, accessToken: String?): LiveData<DataState<NotificationViewState>> {
        // The flags, in order, are: connectivity at this moment, a network request, end with the
        // no-internet error when offline, and no cache. Connectivity is read only once here, so a
        // change after this call does not alter the path taken.
        return object : NetworkBoundResource<NotificationResponse, Any, NotificationViewState>(
            sessionManager.isConnectedToInternet(), true, true, false
        ) {
            override suspend fun handleApiSuccessResponse(response: ApiSuccessResponse<NotificationResponse>) {
                Log.d(TAG, "handleApiSuccessResponse: $response")
                // Any other messageCode ends with a toast error tagged with the method name. It
                // carries the server's message, or UNKNOWN_ERROR if that is null.
                when (response.body.messageCode) {
                    302, 202, 201 -> onCompleteJob(
                        DataState.errorWithData(NotificationViewState(notifications = response.body.data))
                    )
                    else -> onErrorReturn(response.body.message, false, true, "attemptGetNotification")
                }
            }

            override fun createCall(): LiveData<GenericApiResponse<NotificationResponse>> {
                // The token and user id go straight to the API. A null token is written into the
                // header as the text "Bearer null".
                return api.getNotification("Bearer $accessToken", userId)
            }

            /**
             * This is never called: loadFromCache runs only when shouldLoadFromCache is true, and
             * it is false here.
             */
            override fun loadFromCache(): LiveData<NotificationViewState> = NullLiveData.createNull()

            /**
             * This is unreachable with these flags. Online takes the network path and offline ends
             * with NO_INTERNET, so it can stay empty.
             */
            override suspend fun createCacheRequestAndReturn() {
            }

            override suspend fun updateLocalDb(cacheObject: Any?) {
            }

            override fun setJob(job: Job) {
                // The key matches the method name, and cancelActiveJobs cancels this job together
                // with the repository's other jobs.
                addJob("attemptGetNotification", job)
            }
        }.asLiveData()
    }

    fun attemptRedemptionPoints(userId: String, accessToken: String?): LiveData<DataState<NotificationViewState>> {
        return object : NetworkBoundResource<LoyaltyPointsResponse, Any, NotificationViewState>(
            sessionManager.isConnectedToInternet(), true, true, false
        ) {
            override suspend fun handleApiSuccessResponse(response: ApiSuccessResponse<LoyaltyPointsResponse>) {
                Log.d(TAG, "handleApiSuccessResponse: $response")
                // The success codes are the same as in the other methods. Only loyaltyPoints is
                // passed to the new view state, taken from loyaltyPointsResponseData.
                when (response.body.messageCode) {
                    302, 202, 201 -> onCompleteJob(
                        DataState.errorWithData(NotificationViewState(loyaltyPoints = response.body.loyaltyPointsResponseData))
                    )
                    else -> onErrorReturn(response.body.message, false, true, "attemptRedemptionPoints")
                }
            }

            override fun createCall(): LiveData<GenericApiResponse<LoyaltyPointsResponse>> {
                return api.getRedeemPoint("Bearer $accessToken", userId)
            }

            override fun loadFromCache(): LiveData<NotificationViewState> = NullLiveData.createNull()

            override suspend fun createCacheRequestAndReturn() {
            }

            override suspend fun updateLocalDb(cacheObject: Any?) {
            }

            override fun setJob(job: Job) {
                addJob("attemptRedemptionPoints", job)
            }
        }.asLiveData()
    }

    fun attemptRedemptionHistory(userId: String, accessToken: String?): LiveData<DataState<NotificationViewState>> {
        return object : NetworkBoundResource<LoyaltyPointsReportResponse, Any, NotificationViewState>(
            sessionManager.isConnectedToInternet(), true, true, false
        ) {
            override suspend fun handleApiSuccessResponse(response: ApiSuccessResponse<LoyaltyPointsReportResponse>) {
                Log.d(TAG, "handleApiSuccessResponse: $response")
                // On success only reportList is passed, filled from the report data. Other codes
                // give a toast tagged attemptRedemptionHistory.
                when (response.body.messageCode) {
                    302, 202, 201 -> onCompleteJob(
                        DataState.errorWithData(NotificationViewState(reportList = response.body.loyaltyPointsReportResponseData))
                    )
                    else -> onErrorReturn(response.body.message, false, true, "attemptRedemptionHistory")
                }
            }

            override fun createCall(): LiveData<GenericApiResponse<LoyaltyPointsReportResponse>> {
                return api.getRedemptionReport("Bearer $accessToken", userId)
            }

            override fun loadFromCache(): LiveData<NotificationViewState> = NullLiveData.createNull()

            override suspend fun createCacheRequestAndReturn() {
            }

            override suspend fun updateLocalDb(cacheObject: Any?) {
            }

            override fun setJob(job: Job) {
                addJob("attemptRedemptionHistory", job)
            }
        }.asLiveData()
    }

    // Unlike the other methods, no access token is sent. The user's authority goes in as userRole,
    // and loginId may be null.
    fun attemptLogout(userId: String, authority: String, loginId: String?): LiveData<DataState<NotificationViewState>> {
        return object : NetworkBoundResource<CommonResponse, Any, NotificationViewState>(
            sessionManager.isConnectedToInternet(), true, true, false
        ) {
            override suspend fun handleApiSuccessResponse(response: ApiSuccessResponse<CommonResponse>) {
                Log.d(TAG, "handleApiSuccessResponse: $response")
                when (response.body.messageCode) {
                    // The whole CommonResponse body, not one field of it, goes into
                    // logoutResponse.
                    302, 202, 201 -> onCompleteJob(
                        DataState.errorWithData(NotificationViewState(logoutResponse = response.body))
                    )
                    else -> onErrorReturn(response.body.message, false, true, "attemptLogout")
                }
            }

            override fun createCall(): LiveData<GenericApiResponse<CommonResponse>> {
                // The request pairs the logout data with "" and 0 as its other two arguments, as
                // the feedback request does.
                return api.logout(
                    LogoutRequest(LogoutRequestData(userId = userId, userRole = authority, loginId = loginId), "", 0)
                )
            }

            override fun loadFromCache(): LiveData<NotificationViewState> = NullLiveData.createNull()

            override suspend fun createCacheRequestAndReturn() {
            }

            override suspend fun updateLocalDb(cacheObject: Any?) {
            }

            override fun setJob(job: Job) {
                addJob("attemptLogout", job)
            }
        }.asLiveData()
    }
}
