/*
 * Turns auth events into LiveData of DataState by handing each AuthEvent to one AuthRepository
 * call, and holds the AuthViewState the auth screens read: the user, the state, city, locality and
 * pin code lists, and the sign-up fields. Each setter takes the current or a new view state,
 * changes one field and publishes it again with setViewState, so the other fields keep their
 * values. Static data lives in the SessionManager rather than in the view state, and saved timing
 * values are read and written through the repository. Cancelling pushes a non-loading state before
 * the repository's jobs are stopped.
 */
package com.telbenor.serviceindia.ui.auth

import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import app.auth.AuthEvent
import app.auth.AuthViewState
import app.auth.SignUpFields
import com.telbenor.serviceindia.base.BaseViewModel
import com.telbenor.serviceindia.base.DataState
import com.telbenor.serviceindia.base.LoadingState
import com.telbenor.serviceindia.base.SessionManager
import com.telbenor.serviceindia.repo.AuthRepository
import com.telbenor.serviceindia.repo.model.User
import com.telbenor.serviceindia.repo.model.master.city.CityData
import com.telbenor.serviceindia.repo.model.master.location.LocationData
import com.telbenor.serviceindia.repo.model.master.pincode.PinCodeData
import com.telbenor.serviceindia.repo.model.master.state.StateData
import com.telbenor.serviceindia.repo.model.request.staticData.StaticData
import biometric.CryptoHelperFactory

/**
 * The context is used only to read and clear the biometric preferences in setAuthToken.
 */
class AuthViewModel constructor(
    val sessionManager: SessionManager,
    private val authRepository: AuthRepository,
    val context: Context
) : BaseViewModel<AuthEvent, AuthViewState>() {

    // emits a state that is not loading
    private fun handlePendingData() {
        setStateEvent(AuthEvent.Clear())
    }

    fun cancelActiveJobs() {
        // The Clear event goes first so the screens stop showing a loading state before the
        // repository's running jobs are cancelled.
        handlePendingData()
        authRepository.cancelActiveJobs()
    }

    fun checkIsMobile(userInput: String): Boolean {
        return authRepository.checkIsMobile(userInput)
    }

    fun flashfirstlogin() {
        sessionManager.clearFirstLogin();
    }

    /**
     * Each event type maps to exactly one repository call whose LiveData is returned unchanged;
     * Clear is the only branch that builds its own result.
     */
    override fun handleStateEvent(stateEvent: AuthEvent): LiveData<DataState<AuthViewState>> {
        when (stateEvent) {
            is AuthEvent.Login -> {
                return authRepository.getToken(stateEvent.email, stateEvent.password)
            }
            is AuthEvent.SocialLogin -> {
                // The !! operators throw NullPointerException if any of the six social fields is
                // null, so the sender must fill all of them.
                return authRepository.getSocialLoginToken(
                    stateEvent.userId!!, stateEvent.socialLoginToken!!,
                    stateEvent.email!!, stateEvent.mobileNo!!, stateEvent.providerId!!, stateEvent.provider!!
                )
            }

            is AuthEvent.SocialValidate -> {

                return authRepository.attemptValidateBySocial(
                    stateEvent.fullName,
                    stateEvent.userName,
                    stateEvent.provider,
                    stateEvent.providerId
                )
            }
            is AuthEvent.FcmAttempt -> {
                return authRepository.attemptSubmitFcm(
                    stateEvent.user,
                    stateEvent.deviceId,
                    stateEvent.fcmTokenRequest,
                    stateEvent.platform
                )
            }
            is AuthEvent.ForgotAttempt -> {
                return authRepository.attemptForgot(stateEvent.userName)
            }
            is AuthEvent.SignUpAttempt -> {
                return authRepository.attemptSignUpRequest(stateEvent.userName, stateEvent.password,stateEvent.confirmPassword)
            }
            is AuthEvent.ResendOtp -> {
                return authRepository.attemptResendOtp(stateEvent.userName, stateEvent.userId, stateEvent.oldTransactionReffId)
            }
            is AuthEvent.ValidateOtp -> {
                return authRepository.attemptValidateOtp(stateEvent.userName,stateEvent.userId, stateEvent.otpTransactionReffId, stateEvent.otp)
            }
            is AuthEvent.ForgotPasswordSubmit -> {
                return authRepository.attemptForgotPasswordSubmit(stateEvent.userName,stateEvent.userId, stateEvent.otpTransactionId, stateEvent.newPassword, stateEvent.confirmPassword)
            }
            is AuthEvent.UpdateProfile -> {
                return authRepository.attemptUpdateProfileSubmit(stateEvent.userId,
                    stateEvent.userRole,
                    stateEvent.cityName,
                    stateEvent.mobileNo,
                    stateEvent.country,
                    stateEvent.email,
                    stateEvent.isEmail,
                    stateEvent.firstName,
                    stateEvent.lastName,
                    stateEvent.addressLineFirst,
                    stateEvent.pinCode,
                    stateEvent.postalCodeId,
                    stateEvent.state,
                    stateEvent.locality,
                    stateEvent.stateId,
                    stateEvent.localityId,
                    stateEvent.terms,
                    stateEvent.referCode )
            }

            is AuthEvent.UpdateSocialProfile -> {
                return authRepository.attemptUpdateSocialProfileSubmit(stateEvent.address,
                    stateEvent.userRole,
                    stateEvent.cityCode,
                    stateEvent.contryCode,
                    stateEvent.email,
                    stateEvent.isLocalUser,
                    stateEvent.firstName,
                    stateEvent.lastName,
                    stateEvent.mobileNo,
                    stateEvent.pinCode,
                    stateEvent.postOfficeCode,
                    stateEvent.regionCode,
                    stateEvent.socialloginToken,
                    stateEvent.stateCode,
                    stateEvent.subscription,
                    stateEvent.referCode)
            }


            is AuthEvent.CheckEmailExistence -> {
                return authRepository.attemptCheckCustomerEmailExistence(stateEvent.email)
            }
            is AuthEvent.CheckMobileExistence -> {
                return authRepository.attemptCheckCustomerMobileExistence(stateEvent.phone)
            }

            is AuthEvent.Reset -> {
                // Reset fetches the state list, the first level of the chain below: GetCity
                // filters by state code, GetLocation by state code and city, and GetPinCode by
                // those plus the locality name.
                return authRepository.attemptGetStateData()
            }
            is AuthEvent.GetCity -> {
                return authRepository.attemptGetCityData(stateEvent.stateCode)
            }
            is AuthEvent.GetLocation -> {
                return authRepository.attemptGetLocationData(
                    stateEvent.stateCode,
                    stateEvent.city
                )
            }
            is AuthEvent.GetPinCode -> {
                return authRepository.attemptGetPinCodeData(
                    stateEvent.stateCode,
                    stateEvent.city,
                    stateEvent.localityName
                )
            }
            // Empty is matched as a single object, without is, and loads the static data.
            AuthEvent.Empty -> {
                return authRepository.getStaticData()
            }
            is AuthEvent.Clear -> {
                // Built here without the repository: a LiveData that emits one DataState with
                // loading set to false and the other two fields null, as used by
                // handlePendingData.
                return liveData {
                    emit(
                        DataState<AuthViewState>(
                            null,
                            LoadingState(false),
                            null
                        )
                    )
                }
            }
        }
    }

    override fun initNewViewState(): AuthViewState {
        return AuthViewState()
    }

    override fun onCleared() {
        super.onCleared()
        // Runs after the base cleanup so repository work started for this view model is cancelled
        // once it is discarded.
        cancelActiveJobs()
    }

    fun setAuthToken(authToken: User) {
        val update = getCurrentViewStateOrNew()
        // Setting the same user again does nothing, which also skips the biometric check below.
        if (update.user == authToken) {
            return
        }
        val cryptoHelper = CryptoHelperFactory.create()
        cryptoHelper.getStoredValue(context, "biometric_prefs", 0, "ciphertext_username_wrapper")?.let {
            if (authToken.email != it) {
                cryptoHelper.clear(context, "biometric_prefs", 0)
            }
        }
        update.user = authToken
        setViewState(update)
    }

    /**
     * Each of the four list setters replaces only its own list; the user and the other lists in
     * the view state are kept.
     */
    fun setStateList(it: List<StateData>) {
        Log.e(TAG, "setStateList: ${it.size}")
        val update = getCurrentViewStateOrNew()
        update.stateList = it
        setViewState(update)
    }

    fun setCityList(it: List<CityData>) {
        Log.e(TAG, "setCityList: ${it.size}")
        val update = getCurrentViewStateOrNew()
        update.cityList = it
        setViewState(update)
    }

    fun setLocationList(it: List<LocationData>) {
        Log.e(TAG, "setLocationList: ${it.size}")
        val update = getCurrentViewStateOrNew()
        update.locationList = it
        setViewState(update)
    }

    fun setPinCodeList(it: List<PinCodeData>) {
        Log.e(TAG, "setPinCodeList: ${it.size}")
        val update = getCurrentViewStateOrNew()
        update.pinCodeList = it
        setViewState(update)
    }

    /**
     * Keeps the entered email or phone number and the password in the view state, wrapped in
     * SignUpFields, so later sign-up steps can read them.
     */
    fun setSignUpState(emailOrPhoneNo:String,password:String)
    {
        Log.e(TAG, "setLocationList: ${emailOrPhoneNo}")
        val update = getCurrentViewStateOrNew()
        update.signUpFields = SignUpFields(emailOrPhoneNo,password)
        setViewState(update)

    }

    val previousUser: User?
        get() = authRepository.getPreviousUser()
    fun getLastSystemTimeFromPrefs():Long
    {
        // Passes straight to the repository; with saveLastDateTimeToResendToPrefs below, the
        // argument order is remaining time first, then date time.
        return authRepository.getLastSystemTimeFromPrefs()
    }
    fun getLastRemainingTimeFromPrefs(): Long
    {
        return authRepository.getLastRemainingTimeFromPrefs()
    }
    fun saveLastDateTimeToResendToPrefs(rimainingTime:Long,dateTime:Long)
    {
        authRepository.saveLastDateTimeToResendToPrefs(rimainingTime, dateTime);
    }

    val staticData: StaticData
        get() = sessionManager.getStaticDataLiveData().value as StaticData

    fun setStaticData(staticData: StaticData) {
        Log.e(TAG, "setLocationList: ${staticData}")
        // Stored in the session manager, not the view state, which is where the staticData getter
        // reads from.
        sessionManager.setStaticDataValue(staticData)
    }
}
