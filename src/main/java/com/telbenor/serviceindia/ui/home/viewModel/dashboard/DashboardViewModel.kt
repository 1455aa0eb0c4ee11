/*
 * Dashboard view model that turns each DashboardStateEvent into a LiveData of DataState. It reads
 * the signed-in user from SessionManager and passes the user's fields to DashboardRepository,
 * either to fetch the notification count or to submit a feedback reminder status. PendingData
 * yields one idle, empty DataState. cancelActiveJobs raises that event before cancelling the
 * repository's jobs, and onCleared calls cancelActiveJobs. The remaining members read or write
 * session values such as first-login flags, static strings and the user's feedback-reminder flag.
 */
package com.telbenor.serviceindia.ui.home.viewModel.dashboard

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.telbenor.serviceindia.base.BaseViewModel
import com.telbenor.serviceindia.base.DataState
import com.telbenor.serviceindia.base.LoadingState
import com.telbenor.serviceindia.base.SessionManager
import com.telbenor.serviceindia.repo.DashboardRepository
import com.telbenor.serviceindia.repo.model.request.staticData.StaticData
import dashboard.DashboardStateEvent
import dashboard.DashboardViewState

class DashboardViewModel(
    private val sessionManager: SessionManager,
    private val homeRepository: DashboardRepository
) : BaseViewModel<DashboardStateEvent, DashboardViewState>() {

    override fun handleStateEvent(stateEvent: DashboardStateEvent): LiveData<DataState<DashboardViewState>> {
        when (stateEvent) {
            is DashboardStateEvent.Initial -> {
                val user = sessionManager.userLiveData.value
                // The !! throws a NullPointerException when no user is in the session or userId is
                // null. After that check, user is smart-cast to non-null, so accessToken is passed
                // as-is, possibly null.
                return homeRepository.attemptGetNotificationCount(
                    user?.userId!!,
                    user.accessToken
                )
            }

            is DashboardStateEvent.SendEvent -> {
                val user = sessionManager.userLiveData.value
                // Here userId, accessToken and authority must all be non-null, or the event throws
                // before any repository call.
                return homeRepository.attemptSubmitFeedbackReminder(
                    user?.userId!!,
                    user.accessToken!!,
                    user.authority!!,
                    stateEvent.feedbackStatus
                )
            }

            is DashboardStateEvent.PendingData -> {
                return liveData {
                    // The emitted value has loading false, no data and no error.
                    emit(DataState(error = null, loading = LoadingState(false), data = null))
                }
            }
        }
    }

    override fun initNewViewState(): DashboardViewState {
        return DashboardViewState()
    }


    private fun handlePendingData() {
        setStateEvent(
            DashboardStateEvent.PendingData
        )
    }

    fun cancelActiveJobs() {
        // The pending event is set first, and only then are the repository's jobs cancelled.
        handlePendingData()
        homeRepository.cancelActiveJobs()
    }

    fun afterlogin(): String? {
        return sessionManager.getAfterLogin();
    }

    fun logout() {
        sessionManager.logout()
    }

    fun firstlogin() {
        sessionManager.setFirstLoginDone()
    }

    fun checkfirstlogin(): String? {
        return sessionManager.getFirstLogin();
    }

    override fun onCleared() {
        super.onCleared()
        cancelActiveJobs()
    }

    fun getSessionManager(): SessionManager {
        return sessionManager;
    }

    /**
     * This is read from the session on every access and is null until static data has been loaded.
     */
    val staticData: StaticData?
        get() = sessionManager.staticDataLiveData.value


    /**
     * fetch feedback reminder message from static data (common static string resources)
     */
    fun feedBackReminderMessage(): String {
        // Returns an empty string when static data or any nested field along the chain is missing.
        return sessionManager.staticDataLiveData.value?.commonStaticData?.staticString?.feedbackReminderDailogMsg ?: ""
    }

    /**
     * check user is feedback reminder closed or not
     */
    fun isFeedbackReminder(): Boolean {
        // Returns false when no user is in the session.
        return sessionManager.userLiveData.value?.isFeedbackReminder ?: false
    }

    fun setIsFeedbackReminder(isFeedbackReminderClosed: Boolean) {
        // Mutates the user object held by the LiveData in place. Observers are not notified, and
        // nothing happens when no user is present.
        sessionManager.userLiveData.value?.isFeedbackReminder = isFeedbackReminderClosed
    }

}
