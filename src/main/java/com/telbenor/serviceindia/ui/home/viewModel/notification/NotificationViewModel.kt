/*
 * Maps notification-screen events to LiveData streams of DataState. A pending-data event emits one
 * state that is not loading. Every other event reads the current user from the session manager and
 * hands that user's fields to a repository call for logout, notifications, redemption points or
 * redemption history. When the view model is cleared, it sets the pending-data event before asking
 * the repository to cancel its jobs.
 */
package com.telbenor.serviceindia.ui.home.viewModel.notification

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.telbenor.serviceindia.base.BaseViewModel
import com.telbenor.serviceindia.base.DataState
import com.telbenor.serviceindia.base.LoadingState
import com.telbenor.serviceindia.base.SessionManager
import com.telbenor.serviceindia.repo.NotificationRepository
import com.telbenor.serviceindia.repo.model.request.staticData.StaticData
import notificationstate.NotificationEvent
import notificationstate.NotificationViewState

class NotificationViewModel(
    val sessionManager: SessionManager,
    private val notificationRepository: NotificationRepository
) : BaseViewModel<NotificationEvent, NotificationViewState>() {

    override fun handleStateEvent(
        stateEvent: NotificationEvent
    ): LiveData<DataState<NotificationViewState>> {

        return when (stateEvent) {
            is NotificationEvent.PendingData -> {
                liveData {
                    // Emits exactly one value, carrying only LoadingState(false) with the other
                    // two fields null, so observers stop showing progress.
                    emit(DataState<NotificationViewState>(null, LoadingState(false), null))
                }
            }

            is NotificationEvent.SessionExpired -> {
                val user = sessionManager.userLiveData.value
                // user?.userId!! throws a NullPointerException if the session has no user or the
                // user has no id; after that, user is non-null, and authority and loginId are also
                // asserted with !!.
                notificationRepository.attemptLogout(
                    user?.userId!!,
                    user.authority!!,
                    user.loginId!!
                )
            }
            is NotificationEvent.Initial -> {
                val user = sessionManager.userLiveData.value
                val userId = user?.userId!!
                // Only userId is asserted; accessToken is passed to the repository unchecked.
                val accessToken = user.accessToken
                notificationRepository.attemptGetNotification(
                    userId,
                    accessToken
                )
            }

            // This branch has no `is`, so the event is matched by equality against that single
            // value rather than by type.
            NotificationEvent.LoyaltyPoints -> {
                val user = sessionManager.userLiveData.value
                val userId = user?.userId!!
                val accessToken = user.accessToken
                notificationRepository.attemptRedemptionPoints(
                    userId,
                    accessToken
                )
            }

            NotificationEvent.RedemptionHistory -> {
                val user = sessionManager.userLiveData.value
                val userId = user?.userId!!
                val accessToken = user.accessToken
                notificationRepository.attemptRedemptionHistory(
                    userId,
                    accessToken
                )
            }
        }
    }

    override fun initNewViewState(): NotificationViewState {
        return NotificationViewState()
    }

    override fun onCleared() {
        super.onCleared()
        cancelActiveJobs()
    }

    private fun handlePendingData() {
        setStateEvent(NotificationEvent.PendingData)
    }

    fun cancelActiveJobs() {
        // The pending-data event is set before the repository jobs are cancelled, so the last
        // emitted state reports loading as false.
        handlePendingData()
        notificationRepository.cancelActiveJobs()
    }

    fun logout() {
        sessionManager.logout()
    }

    fun getStaticData(): StaticData? {
        // Returns null until the session's static-data LiveData has been given a value.
        return sessionManager.staticDataLiveData.value
    }

}
