/*
 * Supplies the edit-profile screen with cascading address lists and sends profile updates,
 * returning each result as LiveData of DataState that wraps an EditProfileViewState. The four list
 * loaders narrow step by step: states first, then cities for a state code, locations for a state
 * code and city name, and pin codes for those plus a region, so a caller needs the earlier
 * selections before asking for the next list. Each request is an anonymous NetworkBoundResource
 * that reads only from HomeAPI, with the cache and local-database hooks left empty. Each one also
 * registers its coroutine job with BaseRepository under its own method name. Profile submission
 * checks its fields locally before any network call is built.
 */
package com.telbenor.serviceindia.repo

import android.content.SharedPreferences
import android.util.Log

import androidx.lifecycle.LiveData

import com.google.gson.Gson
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
import com.telbenor.serviceindia.repo.model.User
import com.telbenor.serviceindia.repo.model.master.city.City
import com.telbenor.serviceindia.repo.model.master.location.Location
import com.telbenor.serviceindia.repo.model.master.pincode.PinCode
import com.telbenor.serviceindia.repo.model.master.state.State
import com.telbenor.serviceindia.repo.model.request.updateProfile.UpdateProfileRequest
import com.telbenor.serviceindia.repo.model.request.updateProfile.UpdateProfileRequestData
import com.telbenor.serviceindia.repo.model.response.CommonResponse

import editprofile.EditProfileViewState
import editprofile.EditProfileViewState.UpdateProfileFields

import kotlinx.coroutines.Job

/**
 * Every dependency comes in through the constructor, and the same SessionManager answers the
 * connectivity check for every request built here.
 */
class EditProfileRepository
constructor(
    val sessionManager: SessionManager,
    val api: HomeAPI,
    val preferences: SharedPreferences,
    val sharedPrefsEditor: SharedPreferences.Editor
) : BaseRepository("EditProfileRepository") {
    // Log tag used by returnErrorResponse and by the success logging in the state loader.
    private val TAG: String = "AppDebug"

    // Builds an error result without touching the network. The value is set in onActive, not at
    // construction, so it is emitted only once an observer becomes active. It is emitted again
    // each time the LiveData goes from no active observers to one, so an observer that detaches
    // and reattaches sees the same error a second time.
    private fun returnErrorResponse(
        errorMessage: String,
        type: ResponseType
    ): LiveData<DataState<EditProfileViewState>> {
        Log.d(TAG, "returnErrorResponse: ${errorMessage}")
        return object : LiveData<DataState<EditProfileViewState>>() {
            override fun onActive() {
                super.onActive()
                value = DataState.error(
                    ResponseMessage(
                        errorMessage,
                        type,
                        "Error"
                    )
                )
            }
        }
    }

    // Serialises the user with Gson and stores the JSON under the key previous_auth_user through
    // the shared editor. apply() updates the in-memory preferences at once, writes to disk in the
    // background and reports no failure.
    private fun saveAuthenticatedUserToPrefs(user: User) {
        val jsonString: String = Gson().toJson(user)
        sharedPrefsEditor.putString("previous_auth_user", jsonString)
        sharedPrefsEditor.apply()
    }

    // Loads the full state list and needs no input. Connectivity is sampled once, when this method
    // runs, and passed in as isNetworkAvailable; a later change in network state does not reach
    // this resource.
    fun attemptGetStateData(): LiveData<DataState<EditProfileViewState>> {
        return object : NetworkBoundResource<State, Any, EditProfileViewState>(
            isNetworkAvailable = sessionManager.isConnectedToInternet(),
            isNetworkRequest = true,
            shouldCancelIfNoInternet = true,
            shouldLoadFromCache = false
        ) {
            // Ignore
            override suspend fun createCacheRequestAndReturn() {}

            override suspend fun handleApiSuccessResponse(
                response: ApiSuccessResponse<State>
            ) {
                // Logs the whole response object, body included.
                Log.d(TAG, "handleApiSuccessResponse: ${response}")
                // Message codes 302, 202 and 201 all count as success; any other code, such as
                // 400, falls to onErrorReturn with the server's message and the method name as its
                // tag.
                when (response.body.messageCode) {
                    302,
                    202,
                    201 -> {
                        // The list reaches the observer inside a new EditProfileViewState where
                        // only stateList is set, and the other lists keep their defaults. Because
                        // of the !!, a success code that comes with null data throws instead of
                        // emitting.
                        onCompleteJob(
                            DataState.errorWithData(
                                EditProfileViewState(
                                    stateList = response.body.data!!
                                )
                            )
                        )
                    }
                    else -> {
                        // API Specific error
                        onErrorReturn(response.body.message, false, true, "attemptGetStateData")
                    }
                }
            }

            /**
             * Requests every state from the API with no filter, so the list depends on nothing the
             * user has chosen.
             */
            override fun createCall(): LiveData<GenericApiResponse<State>> {
                return api.getAllStates()
            }

            // Ignore
            override fun loadFromCache(): LiveData<EditProfileViewState> {
                return NullLiveData.emptyLiveCache()
            }

            /**
             * Registers the running job under the key attemptGetStateData, which is the same
             * string passed to onErrorReturn above.
             */
            override fun setJob(job: Job) {
                addJob("attemptGetStateData", job)
            }

            // Ignore
            override suspend fun updateLocalDb(cacheObject: Any?) {}
        }.asLiveData()
    }

    // Second step of the cascade: the state code from the chosen state is passed unchanged to the
    // API.
    fun attemptGetCityData(stateCode: String): LiveData<DataState<EditProfileViewState>> {
        return object : NetworkBoundResource<City, Any, EditProfileViewState>(
            isNetworkAvailable = sessionManager.isConnectedToInternet(),
            isNetworkRequest = true,
            shouldCancelIfNoInternet = true,
            shouldLoadFromCache = false
        ) {
            // Ignore
            override suspend fun createCacheRequestAndReturn() {}

            override suspend fun handleApiSuccessResponse(
                response: ApiSuccessResponse<City>
            ) {
                // Uses the same three success codes as the state loader, but only cityList is
                // filled in the view state it sends.
                when (response.body.messageCode) {
                    302,
                    202,
                    201 -> {
                        onCompleteJob(
                            DataState.errorWithData(
                                EditProfileViewState(
                                    cityList = response.body.data!!
                                )
                            )
                        )
                    }
                    else -> {
                        // API Specific error
                        onErrorReturn(response.body.message, false, true, "attemptGetCityData")
                    }
                }
            }

            override fun createCall(): LiveData<GenericApiResponse<City>> {
                // Cities are fetched by state code alone, so two states that share a code would
                // get the same list.
                return api.getAllCities(stateCode)
            }

            // Ignore
            override fun loadFromCache(): LiveData<EditProfileViewState> {
                return NullLiveData.emptyLiveCache()
            }

            override fun setJob(job: Job) {
                // Uses its own key, so this job is registered separately from the state loader's
                // job.
                addJob("attemptGetCityData", job)
            }

            // Ignore
            override suspend fun updateLocalDb(cacheObject: Any?) {}
        }.asLiveData()
    }

    // Third step: it needs both the state code and the city name picked in the two earlier steps.
    fun attemptGetLocationData(
        stateCode: String,
        cityName: String
    ): LiveData<DataState<EditProfileViewState>> {
        return object : NetworkBoundResource<Location, Any, EditProfileViewState>(
            isNetworkAvailable = sessionManager.isConnectedToInternet(),
            isNetworkRequest = true,
            shouldCancelIfNoInternet = true,
            shouldLoadFromCache = false
        ) {
            // Ignore
            override suspend fun createCacheRequestAndReturn() {}

            override suspend fun handleApiSuccessResponse(
                response: ApiSuccessResponse<Location>
            ) {
                // On success only locationList is set; a null data field throws through the !! as
                // in the other loaders.
                when (response.body.messageCode) {
                    302,
                    202,
                    201 -> {
                        onCompleteJob(
                            DataState.errorWithData(
                                EditProfileViewState(
                                    locationList = response.body.data!!
                                )
                            )
                        )
                    }
                    else -> {
                        // API Specific error
                        onErrorReturn(response.body.message, false, true, "attemptGetLocationData")
                    }
                }
            }

            override fun createCall(): LiveData<GenericApiResponse<Location>> {
                // The API takes the city name before the state code, the reverse of this method's
                // parameter order.
                return api.getAllLocationsByCity(cityName, stateCode)
            }

            // Ignore
            override fun loadFromCache(): LiveData<EditProfileViewState> {
                return NullLiveData.emptyLiveCache()
            }

            override fun setJob(job: Job) {
                addJob("attemptGetLocationData", job)
            }

            // Ignore
            override suspend fun updateLocalDb(cacheObject: Any?) {}
        }.asLiveData()
    }

    // Last step of the cascade: the region chosen from the location list is added to the state
    // code and city name.
    fun attemptGetPinCodeData(
        stateCode: String,
        cityName: String,
        region: String
    ): LiveData<DataState<EditProfileViewState>> {
        return object : NetworkBoundResource<PinCode, Any, EditProfileViewState>(
            isNetworkAvailable = sessionManager.isConnectedToInternet(),
            isNetworkRequest = true,
            shouldCancelIfNoInternet = true,
            shouldLoadFromCache = false
        ) {
            // Ignore
            override suspend fun createCacheRequestAndReturn() {}

            override suspend fun handleApiSuccessResponse(
                response: ApiSuccessResponse<PinCode>
            ) {
                // On success only pinCodeList is set; every other code goes to onErrorReturn with
                // the method name as its tag.
                when (response.body.messageCode) {
                    302,
                    202,
                    201 -> {
                        onCompleteJob(
                            DataState.errorWithData(
                                EditProfileViewState(
                                    pinCodeList = response.body.data!!
                                )
                            )
                        )
                    }
                    else -> {
                        // API Specific error
                        onErrorReturn(response.body.message, false, true, "attemptGetPinCodeData")
                    }
                }
            }

            override fun createCall(): LiveData<GenericApiResponse<PinCode>> {
                // Arguments go in the order region, city name, state code, which reverses this
                // method's parameter order.
                return api.getAllPinCodesByLocation(region, cityName, stateCode)
            }

            // Ignore
            override fun loadFromCache(): LiveData<EditProfileViewState> {
                return NullLiveData.emptyLiveCache()
            }

            override fun setJob(job: Job) {
                // Uses its own key, so this job is registered separately from the three list
                // loaders' jobs.
                addJob("attemptGetPinCodeData", job)
            }

            // Ignore
            override suspend fun updateLocalDb(cacheObject: Any?) {}
        }.asLiveData()
    }

    // Every field is nullable and is passed on as given. The fields are captured by the anonymous
    // resource below, so they are read again each time createCall runs.
    fun attemptUpdateProfileSubmit(
        userId: String?,
        authority: String?,
        city: String?,
        phoneNo: String?,
        countryCode: String?,
        email: String?,
        enabled: Boolean?,
        firstName: String?,
        lastName: String?,
        address: String?,
        pincode: String?,
        postalCode: String?,
        state: String?,
        region: String?,
        stateCode: String?,
        regionCode: String?
    ): LiveData<DataState<EditProfileViewState>> {
        // Only the first fourteen fields are given to the validator. stateCode and regionCode are
        // not checked, but they are still placed in the request.
        val validationMessage = UpdateProfileFields(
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
            region
        ).validate()
        // validate() returns a message string. Any value other than "None" is shown to the user
        // as a dialog.
        if (validationMessage != UpdateProfileFields.ValidationMessages.getNoneMessage()) {
            // When validation fails, the returned LiveData never reaches the API, and the message
            // is shown as a dialog.
            return returnErrorResponse(validationMessage, ResponseType.Dialog())
        }
        // Built only after validation passes, with the same network-only settings as the list
        // loaders.
        return object : NetworkBoundResource<CommonResponse, Any, EditProfileViewState>(
            isNetworkAvailable = sessionManager.isConnectedToInternet(),
            isNetworkRequest = true,
            shouldCancelIfNoInternet = true,
            shouldLoadFromCache = false
        ) {
            // Ignore
            override suspend fun createCacheRequestAndReturn() {}

            override suspend fun handleApiSuccessResponse(
                response: ApiSuccessResponse<CommonResponse>
            ) {
                // On a 302, 202 or 201 no view state is sent: data is null, and the server's
                // message is wrapped as a Dialog response tagged attemptUpdateProfileSubmit, so
                // the screen reports the outcome only through that message.
                when (response.body.messageCode) {
                    302,
                    202,
                    201 -> {
                        onCompleteJob(
                            DataState.errorWithData(
                                null,
                                ResponseMessage(
                                    response.body.message,
                                    ResponseType.Dialog(),
                                    "attemptUpdateProfileSubmit"
                                )
                            )
                        )
                    }
                    else -> {
                        // API Specific error
                        onErrorReturn(response.body.message, false, true, "attemptUpdateProfileSubmit")
                    }
                }
            }

            override fun createCall(): LiveData<GenericApiResponse<CommonResponse>> {
                // The request is built from the captured fields in the order the method declares
                // them. After the sixteen fields come fixed values: true, an empty string, another
                // empty string and 0, the same on every submission.
                val request = UpdateProfileRequest(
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
                        true,
                        ""
                    ),
                    "",
                    0
                )
                // Returns the API's LiveData directly and sends the request at most once per call
                // of createCall.
                return api.updateCustomerProfile(request)
            }

            // Ignore
            override fun loadFromCache(): LiveData<EditProfileViewState> {
                return NullLiveData.emptyLiveCache()
            }

            override fun setJob(job: Job) {
                // Registers the submission job under its own key, so it is tracked separately from
                // the four list loaders.
                addJob("attemptUpdateProfileSubmit", job)
            }

            // Ignore
            override suspend fun updateLocalDb(cacheObject: Any?) {}
        }.asLiveData()
    }
}
