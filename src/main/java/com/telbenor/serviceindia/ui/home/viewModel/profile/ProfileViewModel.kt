/*
 * Turns profile-screen events into LiveData streams of DataState. A pending-data event emits a
 * single not-loading state, and a profile-load event fetches customer profile data for the id of
 * the user held in the session. setUser writes a user into the current view state's profile fields
 * and publishes that state again. On clearing, the view model sets the pending-data event before
 * cancelling repository jobs.
 */
package com.telbenor.serviceindia.ui.home.viewModel.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.telbenor.serviceindia.base.BaseViewModel
import com.telbenor.serviceindia.base.DataState
import com.telbenor.serviceindia.base.LoadingState
import com.telbenor.serviceindia.base.SessionManager
import com.telbenor.serviceindia.repo.ProfileRepository
import com.telbenor.serviceindia.repo.model.User
import profilestate.ProfileEvent
import profilestate.ProfileViewState

class ProfileViewModel(
    val sessionManager: SessionManager,
    private val profileRepository: ProfileRepository
) : BaseViewModel<ProfileEvent, ProfileViewState>() {

    override fun handleStateEvent(
        stateEvent: ProfileEvent
    ): LiveData<DataState<ProfileViewState>> {

        return when (stateEvent) {
            is ProfileEvent.PendingData -> {
                liveData {
                    emit(DataState<ProfileViewState>(null, LoadingState(false), null))
                }
            }

            is ProfileEvent.ProfileLoadEvent -> {
                // Both !! throw if the session holds no user or the user has no id.
                val userId = sessionManager.userLiveData.value!!.userId!!
                profileRepository.attemptFetCustomerProfileData(
                    userId
                )
            }

        }
    }

    override fun initNewViewState(): ProfileViewState {
        return ProfileViewState()
    }

    override fun onCleared() {
        super.onCleared()
        cancelActiveJobs()
    }

    private fun handlePendingData() {
        // PendingData is created fresh on each call here, not used as a single shared value.
        setStateEvent(ProfileEvent.PendingData())
    }

    fun cancelActiveJobs() {
        handlePendingData()
        profileRepository.cancelActiveJobs()
    }

    fun setUser(it: User) {
        // The profile fields of the returned state are changed in place, then that same state
        // object is set as the view state.
        val update = getCurrentViewStateOrNew()
        val profile = update.profileFields
        profile.user = it
        setViewState(update)
    }

}
