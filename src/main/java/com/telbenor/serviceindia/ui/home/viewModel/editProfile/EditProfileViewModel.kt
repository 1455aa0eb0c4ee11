/*
 * Edit-profile view model that maps each EditProfileStateEvent to a repository LiveData. The
 * events cover a profile update and a cascading lookup: all states, cities of one state, locations
 * of a state and city, and pin codes for a state, city and location. The four set*List methods
 * write fetched lists into the view state one field at a time. Each gets the state from
 * getCurrentViewStateOrNew, assigns its own list and passes the state to setViewState. PendingData
 * and cancelActiveJobs follow the same idle-event-then-cancel order as the dashboard, and
 * onCleared triggers them.
 */
package com.telbenor.serviceindia.ui.home.viewModel.editProfile

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.telbenor.serviceindia.base.BaseViewModel
import com.telbenor.serviceindia.base.DataState
import com.telbenor.serviceindia.base.LoadingState
import com.telbenor.serviceindia.base.SessionManager
import com.telbenor.serviceindia.repo.EditProfileRepository
import com.telbenor.serviceindia.repo.model.master.city.CityData
import com.telbenor.serviceindia.repo.model.master.location.LocationData
import com.telbenor.serviceindia.repo.model.master.pincode.PinCodeData
import com.telbenor.serviceindia.repo.model.master.state.StateData
import editprofile.EditProfileStateEvent
import editprofile.EditProfileViewState

class EditProfileViewModel(
    private val sessionManager: SessionManager,
    private val profileRepository: EditProfileRepository
) : BaseViewModel<EditProfileStateEvent, EditProfileViewState>() {

    override fun handleStateEvent(stateEvent: EditProfileStateEvent): LiveData<DataState<EditProfileViewState>> {
        when (stateEvent) {
            is EditProfileStateEvent.UpdateProfile -> {
                // All sixteen event fields are passed positionally. The order must match the
                // repository's parameter order, because swapping two arguments of the same type
                // would still compile.
                return profileRepository.attemptUpdateProfileSubmit(
                        stateEvent.userId, stateEvent.authority, stateEvent.cityId, stateEvent.clientMobNo,
                        stateEvent.country, stateEvent.email, stateEvent.fFreezed, stateEvent.fName,
                        stateEvent.lName, stateEvent.clientAddress, stateEvent.pincodeString, stateEvent.pincode,
                        stateEvent.stateCityString, stateEvent.regionCodeString, stateEvent.stateRegionId, stateEvent.regionId
                )
            }

            is EditProfileStateEvent.RequestStates -> {
                return profileRepository.attemptGetStateData()
            }

            is EditProfileStateEvent.RequestState -> {
                // RequestState (singular) fetches the cities of the given stateId.
                return profileRepository.attemptGetCityData(stateEvent.stateId)
            }

            is EditProfileStateEvent.RequestByStateAndCity -> {
                return profileRepository.attemptGetLocationData(stateEvent.stateId, stateEvent.cityId)
            }

            is EditProfileStateEvent.RequestPinCodes -> {
                // The pin code list is narrowed by state, city and location together.
                return profileRepository.attemptGetPinCodeData(stateEvent.stateId, stateEvent.cityId, stateEvent.locationId)
            }

            is EditProfileStateEvent.PendingData -> {
                return liveData {
                    // Emits a single non-loading DataState with no error and no data.
                    emit(DataState(error = null, loading = LoadingState(false), data = null))
                }
            }

        }
    }

    override fun initNewViewState(): EditProfileViewState {
        return EditProfileViewState()
    }


    private fun handlePendingData() {
        // PendingData is constructed anew on each call.
        setStateEvent(
                EditProfileStateEvent.PendingData()
        )
    }

    fun cancelActiveJobs() {
        // The pending event is set before the repository's jobs are cancelled.
        handlePendingData()
        profileRepository.cancelActiveJobs()
    }

    override fun onCleared() {
        super.onCleared()
        cancelActiveJobs()
    }


    fun getSessionManager(): SessionManager {
        return sessionManager;
    }


    fun setStateList(it: List<StateData>) {
        // Logs the list size at error level under TAG.
        Log.e(TAG, "setStateList: ${it.size}")
        // Only stateList is assigned here. The other lists stay as returned by
        // getCurrentViewStateOrNew, so calling setStateList and then setCityList keeps the state
        // list.
        val update = getCurrentViewStateOrNew()
        update.stateList = it
        setViewState(update)
    }

    fun setCityList(it: List<CityData>) {
        Log.e(TAG, "setCityList: ${it.size}")
        val update = getCurrentViewStateOrNew()
        // Only cityList is replaced. The other lists are kept as they were.
        update.cityList = it
        setViewState(update)
    }

    fun setLocationList(it: List<LocationData>) {
        Log.e(TAG, "setLocationList: ${it.size}")
        val update = getCurrentViewStateOrNew()
        // Only locationList is replaced before the state is pushed back.
        update.locationList = it
        setViewState(update)
    }

    fun setPinCodeList(it: List<PinCodeData>) {
        Log.e(TAG, "setPinCodeList: ${it.size}")
        val update = getCurrentViewStateOrNew()
        // Only pinCodeList changes. An empty list is stored as-is and is logged with size 0.
        update.pinCodeList = it
        setViewState(update)
    }

}
