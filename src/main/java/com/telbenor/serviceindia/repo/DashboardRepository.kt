/*
 * Sends one-shot dashboard requests: logout, the notification list, the notification count and a
 * feedback-reminder submission. Each public method returns the LiveData of a new anonymous
 * NetworkBoundResource. Its createCall sends the HomeAPI request. Its handleApiSuccessResponse
 * passes the reply's messageCode either to onCompleteJob, with a DashboardViewState or a message,
 * or to onErrorReturn. Its cache and local-database hooks do nothing. Connectivity is read from
 * SessionManager when each resource is built, and each job is registered through addJob under a
 * fixed string key.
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
import com.telbenor.serviceindia.base.ResponseMessage
import com.telbenor.serviceindia.base.ResponseType
import com.telbenor.serviceindia.base.SessionManager
import com.telbenor.serviceindia.repo.model.notification.NotificationCountResponse
import com.telbenor.serviceindia.repo.model.notification.NotificationResponse
import com.telbenor.serviceindia.repo.model.request.feedbackReminder.FeedbackReminderData
import com.telbenor.serviceindia.repo.model.request.feedbackReminder.FeedbackReminderRequest
import com.telbenor.serviceindia.repo.model.request.logout.LogoutRequest
import com.telbenor.serviceindia.repo.model.request.logout.LogoutRequestData
import com.telbenor.serviceindia.repo.model.response.CommonResponse

import dashboard.DashboardViewState

import kotlinx.coroutines.Job

/**
 * Each method builds a fresh resource per call, so calls share nothing but the constructor's
 * handles and whatever addJob keeps.
 */
class DashboardRepository
constructor(
    val sessionManager: SessionManager,
    val api: HomeAPI,
    val preferences: SharedPreferences,
    val sharedPrefsEditor: SharedPreferences.Editor,
) : BaseRepository("DashboardRepository") {

    private val TAG: String = "AppDebug"

    // Sends a logout for the given user, role and optional loginId, and returns the stream the
    // caller observes for the outcome.
    fun attemptLogout(
        userId: String,
        authority: String,
        loginId: String?
    ): LiveData<DataState<DashboardViewState>> {
        // isConnectedToInternet() is evaluated once, here, while the resource is being
        // constructed, not again later.
        return object :
            NetworkBoundResource<CommonResponse, Any, DashboardViewState>(
                sessionManager.isConnectedToInternet(),
                true,
                true, false
            ) {
            override suspend fun handleApiSuccessResponse(response: ApiSuccessResponse<CommonResponse>) {
                Log.d(TAG, "handleApiSuccessResponse: " + response)

                // Codes 302, 202 and 201 are accepted, and the whole CommonResponse becomes
                // commonResponse with the other three fields null. For example, a reply with
                // messageCode 202 ends the job carrying that body, while any other code, such as
                // 500, goes to onErrorReturn with the server's message.
                when (response.body.messageCode) {
                    302, 202, 201 -> {
                    onCompleteJob(
                        DataState.errorWithData(
                            DashboardViewState(
                                commonResponse = response.body,
                                notificationResponse = null,
                                notificationCountData = null,
                                detailsResponse = null
                            )
                        )
                    )

                }else ->{
                        // The tag argument is empty here, whereas the notification calls pass
                        // their own method names.
                        onErrorReturn(response.body.message, false, true, "")
                    }
                }


            }

            override fun createCall(): LiveData<GenericApiResponse<CommonResponse>> {
                // The request carries the user data with message "" and messageCode 0, and no
                // bearer header is sent for logout.
                return api.logout(
                    LogoutRequest(
                        data = LogoutRequestData(
                            userId = userId, userRole = authority, loginId = loginId
                        ),
                        message = "",
                        messageCode = 0
                    )
                )
            }

            /**
             * NullLiveData here, together with the empty createCacheRequestAndReturn and
             * updateLocalDb below, means the result depends on the network reply alone.
             */
            override fun loadFromCache(): LiveData<DashboardViewState> {
                return NullLiveData()
            }


            override suspend fun createCacheRequestAndReturn() {
            }

            override suspend fun updateLocalDb(data: Any?) {

            }

            override fun setJob(job: Job) {
                // The logout job is keyed "attemptLogout".
                addJob("attemptLogout", job)
            }

        }.asLiveData()
    }

    // Fetches the notification list for userId, authorised with a bearer header.
    fun attemptGetNotification(
        userId: String, accessToken: String?
    ): LiveData<DataState<DashboardViewState>> {
        return object :
            NetworkBoundResource<NotificationResponse, Any, DashboardViewState>(
                sessionManager.isConnectedToInternet(),
                true,
                true, false
            ) {
            override suspend fun handleApiSuccessResponse(response: ApiSuccessResponse<NotificationResponse>) {
                Log.d(TAG, "handleApiSuccessResponse: " + response)
                // On 302, 202 or 201 only body.data is kept, as notificationResponse. Other codes
                // reach onErrorReturn tagged with this method's name.
                when (response.body.messageCode) {
                    302, 202, 201 -> {
                    onCompleteJob(
                        DataState.errorWithData(
                            DashboardViewState(
                                commonResponse = null,
                                notificationResponse = response.body.data,
                                notificationCountData = null,
                                detailsResponse = null
                            )
                        )
                    )

                }else ->{
                        onErrorReturn(response.body.message, false, true, "attemptGetNotification")
                    }
                }


            }

            override fun createCall(): LiveData<GenericApiResponse<NotificationResponse>> {
                // The header is built by string interpolation, so a null accessToken is sent as
                // the text "Bearer null".
                return api.getNotification(
                    "Bearer $accessToken",
                    userId
                )
            }

            override fun loadFromCache(): LiveData<DashboardViewState> {
                return NullLiveData()
            }


            override suspend fun createCacheRequestAndReturn() {
            }

            override suspend fun updateLocalDb(data: Any?) {

            }

            override fun setJob(job: Job) {
                // The notification-list job is keyed "attemptGetNotification".
                addJob("attemptGetNotification", job)
            }

        }.asLiveData()
    }

    // Follows the same flow as attemptGetNotification, but the reply's notificationCountData fills
    // the notificationCountData field instead.
    fun attemptGetNotificationCount(
        userId: String, accessToken: String?
    ): LiveData<DataState<DashboardViewState>> {
        return object :
            NetworkBoundResource<NotificationCountResponse, Any, DashboardViewState>(
                sessionManager.isConnectedToInternet(),
                true,
                true, false
            ) {
            override suspend fun handleApiSuccessResponse(response: ApiSuccessResponse<NotificationCountResponse>) {
                Log.d(TAG, "handleApiSuccessResponse: " + response)
                when (response.body.messageCode) {
                    302, 202, 201 -> {
                    onCompleteJob(
                        DataState.errorWithData(
                            DashboardViewState(
                                commonResponse = null,
                                notificationResponse = null,
                                notificationCountData = response.body.notificationCountData,
                                detailsResponse = null
                            )
                        )
                    )

                }else ->{
                        onErrorReturn(
                            response.body.message,
                            false,
                            true,
                            "attemptGetNotificationCount"
                        )
                    }
                }


            }

            override fun createCall(): LiveData<GenericApiResponse<NotificationCountResponse>> {
                return api.getNotificationCount(
                    "Bearer $accessToken",
                    userId
                )
            }

            override fun loadFromCache(): LiveData<DashboardViewState> {
                return NullLiveData()
            }


            override suspend fun createCacheRequestAndReturn() {

            }

            override suspend fun updateLocalDb(data: Any?) {
            }

            override fun setJob(job: Job) {
                // The count job is keyed "attemptGetNotificationCount".
                addJob("attemptGetNotificationCount", job)
            }

        }.asLiveData()
    }

    // Submits a feedback-reminder operation for the user. All four inputs are nullable and are
    // passed through unchanged.
    fun attemptSubmitFeedbackReminder(
        userId: String?,
        accessToken: String?,
        userRole: String?,
        reminderOperation: String?
    ): LiveData<DataState<DashboardViewState>> {
        return object :
            NetworkBoundResource<CommonResponse, Any, DashboardViewState>(
                sessionManager.isConnectedToInternet(),
                true,
                true, false
            ) {
            override suspend fun handleApiSuccessResponse(response: ApiSuccessResponse<CommonResponse>) {
                Log.d(TAG, "handleApiSuccessResponse: " + response)

                // This call accepts 404 as well as 302, 202 and 201, and it also requires
                // body.data == true. Example: code 404 with data true completes with a null view
                // state and a ResponseMessage of type None tagged "feedback_reminder". Code 201
                // with data false, or code 500, goes to onErrorReturn instead.
                when (response.body.messageCode) {
                    302, 202, 404, 201 -> {
                    // The == true check is also false when data is null or is not a Boolean.
                    if (response.body.data == true) {
                        onCompleteJob(
                            DataState.errorWithData(
                                null,
                                ResponseMessage(
                                    response.body.message,
                                    ResponseType.None(),
                                    "feedback_reminder"
                                )
                            )
                        )


                    } else {
                        // Both error branches pass "attemptCheckServiceRequest", which is the same
                        // string setJob uses as its key below.
                        onErrorReturn(
                            response.body.message,
                            true,
                            false,
                            "attemptCheckServiceRequest"
                        )
                    }
                }else ->{
                        onErrorReturn(
                            response.body.message,
                            true,
                            false,
                            "attemptCheckServiceRequest"
                        )
                    }
                }
            }

            override fun createCall(): LiveData<GenericApiResponse<CommonResponse>> {
                // The token goes in the header and the operation, user and role go in the body,
                // with message "" and messageCode 0.
                return api.feedbackReminderRequest(
                    "Bearer $accessToken",
                    FeedbackReminderRequest(
                    feedbackReminderData = FeedbackReminderData(reminderOperation = reminderOperation, userId = userId, userRole = userRole),
                    message = "",
                    messageCode = 0
                )
                )
            }

            override fun loadFromCache(): LiveData<DashboardViewState> {
                return NullLiveData()
            }

            override suspend fun createCacheRequestAndReturn() {

            }

            override suspend fun updateLocalDb(data: Any?) {
            }

            override fun setJob(job: Job) {
                // This job is keyed "attemptCheckServiceRequest", not by this method's name.
                addJob("attemptCheckServiceRequest", job)
            }

        }.asLiveData()
    }

}
