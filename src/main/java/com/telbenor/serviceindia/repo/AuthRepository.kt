/*
 * Runs the app's sign-in, sign-up, OTP, password-reset, profile, push-token and location lookup
 * requests, and hands each back to the caller as LiveData<DataState<AuthViewState>>. Most public
 * methods first run a local field validator. When the validator reports anything other than its
 * no-error value, the method returns a LiveData that carries only that error and makes no request.
 * Otherwise it builds a NetworkBoundResource, either inline or through a private helper and a
 * named resource class, with a connectivity snapshot taken from sessionManager at call time.
 * SharedPreferences holds the last user, the static data and the OTP resend timing; reads go
 * through preferences and writes through the one shared sharedPrefsEditor.
 */
package com.telbenor.serviceindia.repo

import android.content.SharedPreferences
import android.util.Log
import android.util.Patterns
import androidx.lifecycle.LiveData
import com.google.gson.Gson
import com.telbenor.serviceindia.api.auth.AuthAPI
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
import com.telbenor.serviceindia.repo.model.master.state.State
import com.telbenor.serviceindia.repo.model.request.staticData.StaticCommonData
import com.telbenor.serviceindia.repo.model.request.staticData.StaticData
import com.telbenor.serviceindia.repo.model.response.CommonResponse
import kotlinx.coroutines.Job
import app.auth.AuthViewState
import app.auth.EmailFields
import app.auth.ForgotPasswordSubmitFields
import app.auth.ForgotPasswordFields
import app.auth.LoginState
import app.auth.MobileFields
import app.auth.OtpFields
import app.auth.SignUpFields
import app.auth.UpdateProfileFields
import app.auth.SocialProfileValidator
import app.auth.ProviderLoginState

/**
 * Extends BaseRepository. Each inline resource below uses its addJob to register its coroutine Job
 * under the calling method's name, and the companion TAG repeats the same tag string for logging.
 */
class AuthRepository
/**
 * sessionManager only supplies the connectivity flag here, and api supplies the LiveData calls.
 * The two preference handles split reads (preferences) from writes (sharedPrefsEditor). Because
 * one Editor instance is shared, every apply() in this class commits whatever is pending on it,
 * not only the keys that method put.
 */
constructor(
    val sessionManager: SessionManager,
    val api: AuthAPI,
    val preferences: SharedPreferences,
    val sharedPrefsEditor: SharedPreferences.Editor
) : BaseRepository("AuthRepository") {


    // Builds a LiveData for a validation failure without touching the network or adding a Job. The
    // value is set in onActive, so nothing is emitted until an observer is active. It is set again
    // whenever the LiveData goes from no active observers back to one, for example when a stopped
    // screen is started again.
    private fun returnErrorResponse(errorMessage: String, responseType: ResponseType): LiveData<DataState<AuthViewState>> {
        Log.d(TAG, "returnErrorResponse: $errorMessage")
        return object : LiveData<DataState<AuthViewState>>() {
            override fun onActive() {
                super.onActive()
                value = DataState.error(ResponseMessage(errorMessage, responseType, null))
            }
        }
    }

    // Checks whether an email is already registered; an invalid address never reaches
    // api.checkEmail. Like the mobile check, its validation message comes back as a Toast-type
    // error, while the other validating methods in this class use Dialog.
    fun attemptCheckCustomerEmailExistence(email: String): LiveData<DataState<AuthViewState>> {
        val error = EmailFields(email).validate()
        // Equality with EmailFields.EmailMessages.noError() is the only success test, and any
        // other string returned by validate() is shown to the user as the error text.
        if (error != EmailFields.EmailMessages.noError()) {
            return returnErrorResponse(error, ResponseType.Toast())
        }
        // The four constructor values match, in the same order, the ones the other methods pass by
        // name as isNetworkAvailable, shouldLoadFromCache, shouldCancelIfNoInternet and
        // shouldCancelCacheIfNoInternet. isConnectedToInternet() is read once here, so the
        // resource keeps that snapshot even if connectivity changes while it runs.
        return object : NetworkBoundResource<CommonResponse, Any, AuthViewState>(
            sessionManager.isConnectedToInternet(),
            true,
            true,
            false
        ) {
            /**
             * No cache request is made here. Together with the empty updateLocalDb and
             * loadFromCache returning NullLiveData.EmptyLiveCache.get(), this means results come
             * from handleApiSuccessResponse through onCompleteJob or onErrorReturn rather than
             * from a stored copy.
             */
            override suspend fun createCacheRequestAndReturn() {
            }

            /**
             * Each accepted branch wraps the whole CommonResponse in a fresh AuthViewState with
             * only validEmailResponse set, so the other AuthViewState fields take their defaults
             * in this emission.
             */
            override suspend fun handleApiSuccessResponse(response: ApiSuccessResponse<CommonResponse>) {
                Log.d(TAG, "handleApiSuccessResponse: $response")
                // The server's messageCode decides the outcome, not the HTTP status. 302, 202, 404
                // and 201 all reach the caller as data carrying the whole body, so a 404 here is a
                // normal answer the UI reads from validEmailResponse. Any other code goes to
                // onErrorReturn with the server's message.
                when (response.body.messageCode) {
                    302 -> {
                        onCompleteJob(
                            DataState.data(
                                AuthViewState(validEmailResponse = response.body)
                            )
                        )
                    }
                    202 -> {
                        onCompleteJob(
                            DataState.data(
                                AuthViewState(validEmailResponse = response.body)
                            )
                        )
                    }
                    404 -> {
                        onCompleteJob(
                            DataState.data(
                                AuthViewState(validEmailResponse = response.body)
                            )
                        )
                    }
                    201 -> {
                        onCompleteJob(
                            DataState.data(
                                AuthViewState(validEmailResponse = response.body)
                            )
                        )
                    }
                    else -> {
                        // The last argument names the failing operation and is the same string
                        // used as the Job key in setJob.
                        onErrorReturn(response.body.message, false, true, "attemptCheckCustomerEmailExistence")
                    }
                }
            }

            /**
             * Sends the validated email to api.checkEmail exactly as passed in; this method does
             * no trimming or case change.
             */
            override fun createCall(): LiveData<GenericApiResponse<CommonResponse>> {
                return api.checkEmail(email)
            }

            override fun loadFromCache(): LiveData<AuthViewState> {
                return NullLiveData.EmptyLiveCache.get()
            }

            override suspend fun updateLocalDb(cacheObject: Any?) {
            }

            /**
             * Registers the running Job with BaseRepository under
             * "attemptCheckCustomerEmailExistence", the same name passed to onErrorReturn above.
             */
            override fun setJob(job: Job) {
                addJob("attemptCheckCustomerEmailExistence", job)
            }
        }.asLiveData()
    }

    // Mobile counterpart of the email check. MobileFields validates the number and a failure is a
    // Toast-type error; a valid number goes to api.checkMobile, and the result is placed in
    // validMobileResponse.
    fun attemptCheckCustomerMobileExistence(mobileNo: String): LiveData<DataState<AuthViewState>> {
        val error = MobileFields(mobileNo).validate()
        // Success is equality with MobileFields.MobileErrors.none(). This validator names its
        // sentinel none() where the email one uses noError(), so each check must compare with its
        // own class's value.
        if (error != MobileFields.MobileErrors.none()) {
            return returnErrorResponse(error, ResponseType.Toast())
        }
        // Uses the same four values and the same one-time connectivity snapshot as the email
        // check; only the API call and the AuthViewState field differ.
        return object : NetworkBoundResource<CommonResponse, Any, AuthViewState>(
            sessionManager.isConnectedToInternet(),
            true,
            true,
            false
        ) {
            override suspend fun createCacheRequestAndReturn() {
            }

            override suspend fun handleApiSuccessResponse(response: ApiSuccessResponse<CommonResponse>) {
                Log.d(TAG, "handleApiSuccessResponse: $response")
                // Same accepted set as the email check: 302, 202, 404 and 201 come back as data in
                // validMobileResponse, and every other code becomes an error with the server's
                // message.
                when (response.body.messageCode) {
                    302 -> {
                        onCompleteJob(
                            DataState.data(
                                AuthViewState(validMobileResponse = response.body)
                            )
                        )
                    }
                    202 -> {
                        onCompleteJob(
                            DataState.data(
                                AuthViewState(validMobileResponse = response.body)
                            )
                        )
                    }
                    404 -> {
                        onCompleteJob(
                            DataState.data(
                                AuthViewState(validMobileResponse = response.body)
                            )
                        )
                    }
                    201 -> {
                        onCompleteJob(
                            DataState.data(
                                AuthViewState(validMobileResponse = response.body)
                            )
                        )
                    }
                    else -> {
                        onErrorReturn(response.body.message, false, true, "attemptCheckCustomerMobileExistence")
                    }
                }
            }

            override fun createCall(): LiveData<GenericApiResponse<CommonResponse>> {
                // Sends mobileNo unchanged. checkIsMobile is not called here, so the only local
                // check is MobileFields.validate().
                return api.checkMobile(mobileNo)
            }

            override fun loadFromCache(): LiveData<AuthViewState> {
                return NullLiveData.EmptyLiveCache.get()
            }

            override suspend fun updateLocalDb(cacheObject: Any?) {
            }

            override fun setJob(job: Job) {
                addJob("attemptCheckCustomerMobileExistence", job)
            }
        }.asLiveData()
    }

    // No inline resource here: the request runs in AttemptForgotNetworkBoundResource via
    // attemptForgotRequest, and a validation failure is a Dialog-type error.
    fun attemptForgot(username: String): LiveData<DataState<AuthViewState>> {
        // The username goes into the email slot of ForgotPasswordFields even when it is a mobile
        // number, because validateMobileOrEmail is the check that accepts both forms.
        val error = ForgotPasswordFields(email = username).validateMobileOrEmail()
        if (error != ForgotPasswordFields.ForgotMessages.noError()) {
            return returnErrorResponse(error, ResponseType.Dialog())
        }
        return attemptForgotRequest(
            username,
            sessionManager.isConnectedToInternet(),
            true,
            true,
            false
        )
    }

    // Only the two passwords are checked locally. username, userId and otpTransactionId go to the
    // request unchecked, so blank ids still reach it.
    fun attemptForgotPasswordSubmit(
        username: String,
        userId: String,
        otpTransactionId: String,
        newPassword: String,
        confirmPassword: String
    ): LiveData<DataState<AuthViewState>> {
        val error = ForgotPasswordSubmitFields(
            newPassword = newPassword,
            confirmPassword = confirmPassword
        ).validatePasswords()
        if (error != ForgotPasswordSubmitFields.ForgotPasswordMessages.noError()) {
            return returnErrorResponse(error, ResponseType.Dialog())
        }
        // Argument order changes here. This method receives userId and otpTransactionId before the
        // passwords, but the helper takes (username, newPassword, confirmPassword, userId,
        // otpTransactionId). The call is positional with all Strings, so reordering either
        // signature would still compile and silently mix the values.
        return attemptForgotPasswordSubmitRequest(
            username,
            newPassword,
            confirmPassword,
            userId,
            otpTransactionId,
            sessionManager.isConnectedToInternet(),
            true,
            true,
            false
        )
    }

    // The city, location and pin-code lookups do no local validation, so whatever stateCode,
    // cityName and region the caller gives is forwarded.
    fun attemptGetCityData(stateCode: String): LiveData<DataState<AuthViewState>> {
        return attemptGetCityDataRequest(
            stateCode,
            sessionManager.isConnectedToInternet(),
            true,
            true,
            false
        )
    }

    fun attemptGetLocationData(stateCode: String, cityName: String): LiveData<DataState<AuthViewState>> {
        // cityName is passed before stateCode here, although the public method takes stateCode
        // first. Both are Strings, so a positional mix-up would compile.
        return attemptGetLocationDataRequest(
            cityName,
            stateCode,
            sessionManager.isConnectedToInternet(),
            true,
            true,
            false
        )
    }

    fun attemptGetPinCodeData(stateCode: String, cityName: String, region: String): LiveData<DataState<AuthViewState>> {
        // The arguments run in reverse of the public signature (region, cityName, stateCode) to
        // match attemptGetPinCodeDataRequest's parameter order.
        return attemptGetPinCodeDataRequest(
            region,
            cityName,
            stateCode,
            sessionManager.isConnectedToInternet(),
            true,
            true,
            false
        )
    }

    // Loads the list of states with no input and no validation, and emits the result as stateList,
    // taken from response.body.data.
    fun attemptGetStateData(): LiveData<DataState<AuthViewState>> {
        return object : NetworkBoundResource<State, Any, AuthViewState>(
            sessionManager.isConnectedToInternet(),
            true,
            true,
            false
        ) {
            override suspend fun createCacheRequestAndReturn() {
            }

            override suspend fun handleApiSuccessResponse(response: ApiSuccessResponse<State>) {
                Log.d(TAG, "handleApiSuccessResponse: $response")
                // Only 302, 202 and 201 are accepted here. Unlike the email and mobile checks, 404
                // is not in the list, so a body with messageCode 404 falls to the else branch and
                // reaches the caller as an error carrying the server's message.
                when (response.body.messageCode) {
                    302 -> {
                        onCompleteJob(
                            DataState.data(
                                AuthViewState(stateList = response.body.data)
                            )
                        )
                    }
                    202 -> {
                        onCompleteJob(
                            DataState.data(
                                AuthViewState(stateList = response.body.data)
                            )
                        )
                    }
                    201 -> {
                        onCompleteJob(
                            DataState.data(
                                AuthViewState(stateList = response.body.data)
                            )
                        )
                    }
                    else -> {
                        onErrorReturn(response.body.message, false, true, "")
                    }
                }
            }

            override fun createCall(): LiveData<GenericApiResponse<State>> {
                return api.getAllStates()
            }

            override fun loadFromCache(): LiveData<AuthViewState> {
                return NullLiveData.EmptyLiveCache.get()
            }

            override suspend fun updateLocalDb(cacheObject: Any?) {
            }

            override fun setJob(job: Job) {
                addJob("attemptGetStateData", job)
            }
        }.asLiveData()
    }

    // Asks for a new OTP tied to the earlier transaction id. There is no local check, so all three
    // strings are forwarded as given.
    fun attemptResendOtp(
        username: String,
        userId: String,
        oldTransactionReffId: String
    ): LiveData<DataState<AuthViewState>> {
        return attemptResendOtpRequest(
            username,
            userId,
            oldTransactionReffId,
            sessionManager.isConnectedToInternet(),
            true,
            true,
            false
        )
    }

    // Validates username, password and confirmation together with SignUpFields before building the
    // sign-up resource. On failure, the validator's message is shown as a Dialog-type error.
    fun attemptSignUpRequest(
        username: String,
        password: String,
        confirmPassword: String
    ): LiveData<DataState<AuthViewState>> {
        val error = SignUpFields(username, password, confirmPassword).validate()
        if (error != SignUpFields.SignUpErrors.none()) {
            return returnErrorResponse(error, ResponseType.Dialog())
        }
        return attemptSignUpRequestRequest(
            username,
            password,
            confirmPassword,
            sessionManager.isConnectedToInternet(),
            true,
            true,
            false
        )
    }

    // Sends the device's push token along with the device id and platform. user may be null and is
    // passed on as is, and nothing is validated locally.
    fun attemptSubmitFcm(
        user: User?,
        deviceId: String,
        fcmToken: String,
        platform: String
    ): LiveData<DataState<AuthViewState>> {
        // Named arguments make this call independent of order. As in every request method of this
        // class, shouldLoadFromCache and shouldCancelIfNoInternet are true and
        // shouldCancelCacheIfNoInternet is false.
        return attemptSubmitFcmRequest(
            repository = this,
            user = user,
            deviceId = deviceId,
            fcmToken = fcmToken,
            platform = platform,
            isNetworkAvailable = sessionManager.isConnectedToInternet(),
            shouldLoadFromCache = true,
            shouldCancelIfNoInternet = true,
            shouldCancelCacheIfNoInternet = false
        )
    }

    // landmark, country and inviteCode are not given to UpdateProfileFields, so they reach the
    // request without local checks. The other fields are validated together with the terms flag.
    fun attemptUpdateProfileSubmit(
        userId: String?,
        customerId: String?,
        middleName: String?,
        lastName: String?,
        username: String?,
        emailId: String?,
        genderGender: Boolean?,
        pinCode: String?,
        address1: String?,
        address2: String?,
        city: String?,
        locationId: String?,
        district: String?,
        stateProvinceRegion: String?,
        landmark: String?,
        country: String?,
        isTermsAndConditionAccepted: Boolean,
        inviteCode: String?
    ): LiveData<DataState<AuthViewState>> {
        // The validator takes its fifteen arguments positionally in this order, so adding or
        // moving a field means matching UpdateProfileFields' constructor order exactly.
        val error = UpdateProfileFields(
            userId,
            customerId,
            middleName,
            lastName,
            username,
            emailId,
            genderGender,
            pinCode,
            address1,
            address2,
            city,
            locationId,
            district,
            stateProvinceRegion,
            isTermsAndConditionAccepted
        ).validate()
        if (error != UpdateProfileFields.UpdateProfileErrors.none()) {
            return returnErrorResponse(error, ResponseType.Dialog())
        }

        // Named arguments are used here, so the alignment that matters is the helper's positional
        // forwarding to the resource constructor below.
        return attemptUpdateProfileSubmitRequest(
            repository = this,
            name = userId,
            customerId = customerId,
            middleName = middleName,
            lastName = lastName,
            username = username,
            emailId = emailId,
            genderGender = genderGender,
            pinCode = pinCode,
            address1 = address1,
            address2 = address2,
            city = city,
            locationId = locationId,
            district = district,
            stateProvinceRegion = stateProvinceRegion,
            landmark = landmark,
            country = country,
            termsAndConditionsAcpt = isTermsAndConditionAccepted,
            inviteCode = inviteCode,
            isNetworkAvailable = sessionManager.isConnectedToInternet(),
            shouldLoadFromCache = true,
            shouldCancelIfNoInternet = true,
            shouldCancelCacheIfNoInternet = false
        )
    }

    // Social-profile counterpart of the profile update. SocialProfileValidator gets every field
    // except inviteCode, and a failure is reported as a Dialog-type error before any request is
    // made.
    fun attemptUpdateSocialProfileSubmit(
        name: String?,
        email: String?,
        mobileNo: String?,
        firstName: String?,
        middleName: String?,
        genderGender: Boolean?,
        lastName: String?,
        username: String?,
        address1: String?,
        address2: String?,
        city: String?,
        locationId: String?,
        district: String?,
        stateProvinceRegion: String?,
        termsAndConditionsAcpt: Boolean,
        inviteCode: String?
    ): LiveData<DataState<AuthViewState>> {
        val error = SocialProfileValidator(
            name,
            email,
            mobileNo,
            firstName,
            middleName,
            genderGender,
            lastName,
            username,
            address1,
            address2,
            city,
            locationId,
            district,
            stateProvinceRegion,
            termsAndConditionsAcpt
        ).validate()
        if (error != SocialProfileValidator.SocialErrors.none()) {
            return returnErrorResponse(error, ResponseType.Dialog())
        }

        // The helper's parameter is spelled termsAndConditionAcpt, without the s in this method's
        // termsAndConditionsAcpt, so a rename must follow each name separately.
        return attemptUpdateSocialProfileSubmitRequest(
            repository = this,
            name = name,
            email = email,
            mobileNo = mobileNo,
            firstName = firstName,
            middleName = middleName,
            genderGender = genderGender,
            lastName = lastName,
            username = username,
            address1 = address1,
            address2 = address2,
            city = city,
            locationId = locationId,
            district = district,
            stateProvinceRegion = stateProvinceRegion,
            termsAndConditionAcpt = termsAndConditionsAcpt,
            inviteCode = inviteCode,
            isNetworkAvailable = sessionManager.isConnectedToInternet(),
            shouldLoadFromCache = true,
            shouldCancelIfNoInternet = true,
            shouldCancelCacheIfNoInternet = false
        )
    }

    // Validates the provider data with ProviderLoginState, then hands email, userName, provider
    // and providerId to AttemptValidateBySocialNetworkResource. email may be null and is forwarded
    // as null.
    fun attemptValidateBySocial(
        email: String?,
        userName: String,
        provider: String,
        providerId: String
    ): LiveData<DataState<AuthViewState>> {
        val error = ProviderLoginState(
            accessToken = email,
            userName = userName,
            provider = provider,
            providerId = providerId
        ).validate()
        if (error != LoginState.LoginMessages.noError()) {
            return returnErrorResponse(error, ResponseType.Dialog())
        }
        // userName reaches the helper through its name parameter.
        return attemptValidateBySocialRequest(
            repository = this,
            email = email,
            name = userName,
            provider = provider,
            providerId = providerId,
            isNetworkAvailable = sessionManager.isConnectedToInternet(),
            shouldLoadFromCache = true,
            shouldCancelIfNoInternet = true,
            shouldCancelCacheIfNoInternet = false
        )
    }

    // Only the OTP itself is validated; username, userId and the earlier transaction id are
    // forwarded unchecked.
    fun attemptValidateOtp(
        username: String,
        userId: String,
        oldTransactionReffId: String,
        otp: String
    ): LiveData<DataState<AuthViewState>> {
        val error = OtpFields(otp).validate()
        if (error != OtpFields.OtpErrors.none()) {
            return returnErrorResponse(error, ResponseType.Dialog())
        }
        return attemptValidateOtpRequest(
            repository = this,
            username = username,
            userId = userId,
            oldTransactionReffId = oldTransactionReffId,
            otp = otp,
            isNetworkAvailable = sessionManager.isConnectedToInternet(),
            shouldLoadFromCache = true,
            shouldCancelIfNoInternet = true,
            shouldCancelCacheIfNoInternet = false
        )
    }


    // Uses Android's Patterns.PHONE regular expression. matches() requires the whole input to fit
    // the pattern, not just part of it, so trailing letters make the result false. No method in
    // this class calls it.
    fun checkIsMobile(userInput: String): Boolean {
        return Patterns.PHONE.matcher(userInput).matches()
    }

    // Stores the user as Gson JSON under "previous_auth_user", the key getPreviousUser reads. A
    // null user is serialized too, so a later read yields null rather than an older user.
    internal fun saveAuthenticatedUserToPrefs(user: User?) {
        val json = Gson().toJson(user)
        sharedPrefsEditor.putString("previous_auth_user", json)
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so getPreviousUser sees the new value immediately even before the write finishes.
        sharedPrefsEditor.apply()
    }

    // Saves the static data as JSON under "static_data". It is private and called only from
    // getStaticData, after an accepted response.
    private fun saveStaticDataToPrefs(data: StaticData) {
        val json = Gson().toJson(data)
        sharedPrefsEditor.putString("static_data", json)
        sharedPrefsEditor.apply()
    }

    // Exchanges a provider token for the app's login token. Nothing is validated locally, so empty
    // strings are sent as they are.
    fun getSocialLoginToken(
        userId: String,
        socialLoginToken: String,
        email: String,
        phoneNo: String,
        providerId: String,
        provider: String
    ): LiveData<DataState<AuthViewState>> {
        // All six strings are passed by name, so their order here does not matter; the positional
        // step is inside getSocialLoginTokenRequest.
        return getSocialLoginTokenRequest(
            repository = this,
            providerId = providerId,
            provider = provider,
            userId = userId,
            socialLoginToken = socialLoginToken,
            email = email,
            phoneNo = phoneNo,
            isNetworkAvailable = sessionManager.isConnectedToInternet(),
            shouldLoadFromCache = true,
            shouldCancelIfNoInternet = true,
            shouldCancelCacheIfNoInternet = false
        )
    }


    // Returns 0 when nothing has been saved yet, the same default that
    // getLastRemainingTimeFromPrefs uses.
    fun getLastSystemTimeFromPrefs(): Long {
        return preferences.getLong("previous_system_time", 0)
    }

    fun getLastRemainingTimeFromPrefs(): Long {
        return preferences.getLong("previous_remaining_time", 0)
    }

    // Both values are put on the shared editor and committed by one apply(), so a reader sees a
    // pair from the same save. For example, after saving (5000, 30000), the two getters return
    // 5000 and 30000; before any save, both return 0.
    fun saveLastDateTimeToResendToPrefs(
        systemCurrentTime: Long,
        remainingTime: Long
    ) {
        sharedPrefsEditor.putLong("previous_system_time", systemCurrentTime)
        sharedPrefsEditor.putLong("previous_remaining_time", remainingTime)
        sharedPrefsEditor.apply()
    }

    // Delegates to CheckPreviousAuthUserLiveData, and this class adds no validation or
    // connectivity check on this path.
    fun checkPreviousAuthUser(): LiveData<DataState<AuthViewState>> {
        return checkPreviousAuthUserRequest()
    }

    // Reads the JSON stored by saveAuthenticatedUserToPrefs. A missing key falls back to the
    // default, and any parse exception is swallowed. The caller therefore gets null both when no
    // user was saved and when the stored text cannot be read as a User.
    fun getPreviousUser(): User? {
        val json = preferences.getString("previous_auth_user", "")
        var user: User? = null
        try {
            user = Gson().fromJson(json, User::class.java)
        } catch (e: Exception) {
        }
        return user
    }

    // Fetches the app's static data, stores it under "static_data" and emits it inside a
    // LoginState as loginFields; no other AuthViewState field is set.
    fun getStaticData(): LiveData<DataState<AuthViewState>> {
        return object : NetworkBoundResource<StaticCommonData, Any, AuthViewState>(
            sessionManager.isConnectedToInternet(),
            true,
            true,
            false,
        ) {
            override suspend fun createCacheRequestAndReturn() {

            }

            override suspend fun handleApiSuccessResponse(response: ApiSuccessResponse<StaticCommonData>) {
                Log.d(TAG, "handleApiSuccessResponse: $response")
                // Accepted codes are 302, 200, 202 and 201, and this is the only inline resource
                // here that accepts 200. Each accepted branch saves before emitting, so by the
                // time an observer gets the data, it is already in the preferences' memory copy.
                when (response.body.messageCode) {
                    302 -> {
                        // staticData is required for these codes. If it is null, !! throws a
                        // NullPointerException before anything is saved or emitted.
                        saveStaticDataToPrefs(response.body.staticData!!)
                        onCompleteJob(
                            DataState.data(
                                AuthViewState(
                                    loginFields = LoginState(staticData = response.body.staticData)
                                )
                            )
                        )
                    }
                    200 -> {
                        saveStaticDataToPrefs(response.body.staticData!!)
                        onCompleteJob(
                            DataState.data(
                                AuthViewState(
                                    loginFields = LoginState(staticData = response.body.staticData)
                                )
                            )
                        )
                    }
                    202 -> {
                        saveStaticDataToPrefs(response.body.staticData!!)
                        onCompleteJob(
                            DataState.data(
                                AuthViewState(
                                    loginFields = LoginState(staticData = response.body.staticData)
                                )
                            )
                        )
                    }
                    201 -> {
                        saveStaticDataToPrefs(response.body.staticData!!)
                        onCompleteJob(
                            DataState.data(
                                AuthViewState(
                                    loginFields = LoginState(staticData = response.body.staticData)
                                )
                            )
                        )
                    }
                    else -> {
                        onErrorReturn(response.body.message, false, true, "getStaticData")
                    }
                }
            }

            /**
             * api.getStaticCommonData takes no arguments, and each accepted response overwrites
             * the previous "static_data" entry.
             */
            override fun createCall(): LiveData<GenericApiResponse<StaticCommonData>> {
                return api.getStaticCommonData()
            }

            override suspend fun updateLocalDb(
                cacheObject: Any?
            ) {
                // we don't cache anything, do nothing here
            }

            override fun loadFromCache(): LiveData<AuthViewState> {
                return NullLiveData.EmptyLiveCache.get()
            }

            override fun setJob(job: Job) {
                addJob("getStaticData", job)
            }
        }.asLiveData()
    }

    // Password login: LoginState validates userName (in its email slot) and password, and only a
    // passing pair reaches TokenResource.
    fun getToken(userName: String, password: String): LiveData<DataState<AuthViewState>> {
        val error = LoginState(
            email = userName,
            password = password
        ).validate()
        if (error != LoginState.LoginMessages.noError()) {
            return returnErrorResponse(error, ResponseType.Dialog())
        }
        return getTokenRequest(
            repository = this,
            password = password,
            username = userName,
            isNetworkAvailable = sessionManager.isConnectedToInternet(),
            shouldLoadFromCache = true,
            shouldCancelIfNoInternet = true,
            shouldCancelCacheIfNoInternet = false
        )
    }

    // The requests the methods above hand on: each runs one resource and returns its LiveData. The four flags go
    // to NetworkBoundResource in its order (network available, network request, cancel if offline, load cache).
    private fun getTokenRequest(repository: AuthRepository, password: String, username: String, isNetworkAvailable: Boolean, shouldLoadFromCache: Boolean, shouldCancelIfNoInternet: Boolean, shouldCancelCacheIfNoInternet: Boolean) =
        TokenResource(repository, password, username, isNetworkAvailable, shouldLoadFromCache, shouldCancelIfNoInternet, shouldCancelCacheIfNoInternet).asLiveData()

    // The order of provider and providerId flips here: the helper receives providerId first, but
    // it constructs GetSocialLoginTokenNetworkResource with provider first. Both are Strings, so
    // this order must match the resource's constructor.
    private fun getSocialLoginTokenRequest(
        repository: AuthRepository, providerId: String, provider: String, userId: String, socialLoginToken: String,
        email: String, phoneNo: String, isNetworkAvailable: Boolean, shouldLoadFromCache: Boolean, shouldCancelIfNoInternet: Boolean, shouldCancelCacheIfNoInternet: Boolean
    ) = GetSocialLoginTokenNetworkResource(repository, provider, providerId, userId, socialLoginToken, email, phoneNo, isNetworkAvailable, shouldLoadFromCache, shouldCancelIfNoInternet, shouldCancelCacheIfNoInternet).asLiveData()

    private fun attemptValidateBySocialRequest(
        repository: AuthRepository, email: String?, name: String, provider: String, providerId: String, isNetworkAvailable: Boolean, shouldLoadFromCache: Boolean, shouldCancelIfNoInternet: Boolean, shouldCancelCacheIfNoInternet: Boolean
    ) = AttemptValidateBySocialNetworkResource(repository, email, name, provider, providerId, isNetworkAvailable, shouldLoadFromCache, shouldCancelIfNoInternet, shouldCancelCacheIfNoInternet).asLiveData()

    private fun attemptSubmitFcmRequest(
        repository: AuthRepository, user: User?, deviceId: String, fcmToken: String, platform: String, isNetworkAvailable: Boolean, shouldLoadFromCache: Boolean, shouldCancelIfNoInternet: Boolean, shouldCancelCacheIfNoInternet: Boolean
    ) = AttemptSubmitFcmNetworkResource(repository, user, deviceId, fcmToken, platform, isNetworkAvailable, shouldLoadFromCache, shouldCancelIfNoInternet, shouldCancelCacheIfNoInternet).asLiveData()

    // From here on, helpers pass this directly instead of taking a repository parameter, so the
    // resource receives the same instance either way.
    private fun attemptForgotRequest(username: String, isNetworkAvailable: Boolean, shouldLoadFromCache: Boolean, shouldCancelIfNoInternet: Boolean, shouldCancelCacheIfNoInternet: Boolean) =
        AttemptForgotNetworkBoundResource(this, username, isNetworkAvailable, shouldLoadFromCache, shouldCancelIfNoInternet, shouldCancelCacheIfNoInternet).asLiveData()

    // The resource gets (username, newPassword, confirmPassword, userId, otpTransactionId) in the
    // helper's own order, which differs from the public method's parameter order.
    private fun attemptForgotPasswordSubmitRequest(
        username: String, newPassword: String, confirmPassword: String, userId: String, otpTransactionId: String, isNetworkAvailable: Boolean, shouldLoadFromCache: Boolean, shouldCancelIfNoInternet: Boolean, shouldCancelCacheIfNoInternet: Boolean
    ) = AttemptForgotPasswordSubmitNetworkBoundResource(this, username, newPassword, confirmPassword, userId, otpTransactionId, isNetworkAvailable, shouldLoadFromCache, shouldCancelIfNoInternet, shouldCancelCacheIfNoInternet)
        .asLiveData()

    private fun attemptGetCityDataRequest(stateCode: String, isNetworkAvailable: Boolean, shouldLoadFromCache: Boolean, shouldCancelIfNoInternet: Boolean, shouldCancelCacheIfNoInternet: Boolean) =
        AttemptGetCityNetworkBoundResource(this, stateCode, isNetworkAvailable, shouldLoadFromCache, shouldCancelIfNoInternet, shouldCancelCacheIfNoInternet).asLiveData()

    private fun attemptGetLocationDataRequest(cityName: String, stateCode: String, isNetworkAvailable: Boolean, shouldLoadFromCache: Boolean, shouldCancelIfNoInternet: Boolean, shouldCancelCacheIfNoInternet: Boolean) =
        AttemptGetLocationNetworkBoundResource(this, cityName, stateCode, isNetworkAvailable, shouldLoadFromCache, shouldCancelIfNoInternet, shouldCancelCacheIfNoInternet).asLiveData()

    private fun attemptGetPinCodeDataRequest(region: String, cityName: String, stateCode: String, isNetworkAvailable: Boolean, shouldLoadFromCache: Boolean, shouldCancelIfNoInternet: Boolean, shouldCancelCacheIfNoInternet: Boolean) =
        AttemptGetPinCodeNetworkBoundResource(this, region, cityName, stateCode, isNetworkAvailable, shouldLoadFromCache, shouldCancelIfNoInternet, shouldCancelCacheIfNoInternet).asLiveData()

    private fun attemptResendOtpRequest(username: String, userId: String, oldTransactionReffId: String, isNetworkAvailable: Boolean, shouldLoadFromCache: Boolean, shouldCancelIfNoInternet: Boolean, shouldCancelCacheIfNoInternet: Boolean) =
        AttemptResendOtpNetworkBoundResource(this, username, userId, oldTransactionReffId, isNetworkAvailable, shouldLoadFromCache, shouldCancelIfNoInternet, shouldCancelCacheIfNoInternet).asLiveData()

    private fun attemptSignUpRequestRequest(username: String, password: String, confirmPassword: String, isNetworkAvailable: Boolean, shouldLoadFromCache: Boolean, shouldCancelIfNoInternet: Boolean, shouldCancelCacheIfNoInternet: Boolean) =
        AttemptSignUpRequestNetworkBoundResource(this, username, password, confirmPassword, isNetworkAvailable, shouldLoadFromCache, shouldCancelIfNoInternet, shouldCancelCacheIfNoInternet).asLiveData()

    private fun attemptValidateOtpRequest(
        repository: AuthRepository, username: String, userId: String, oldTransactionReffId: String, otp: String, isNetworkAvailable: Boolean, shouldLoadFromCache: Boolean, shouldCancelIfNoInternet: Boolean, shouldCancelCacheIfNoInternet: Boolean
    ) = AttemptValidateOtpNetworkResource(repository, username, userId, oldTransactionReffId, otp, isNetworkAvailable, shouldLoadFromCache, shouldCancelIfNoInternet, shouldCancelCacheIfNoInternet).asLiveData()

    // The arguments keep the order of UpdateProfileRequestData (userId, authority, city, phoneNo, ...).
    private fun attemptUpdateProfileSubmitRequest(
        repository: AuthRepository, name: String?, customerId: String?, middleName: String?, lastName: String?,
        username: String?, emailId: String?, genderGender: Boolean?, pinCode: String?, address1: String?, address2: String?,
        city: String?, locationId: String?, district: String?, stateProvinceRegion: String?, landmark: String?,
        country: String?, termsAndConditionsAcpt: Boolean, inviteCode: String?, isNetworkAvailable: Boolean, shouldLoadFromCache: Boolean, shouldCancelIfNoInternet: Boolean, shouldCancelCacheIfNoInternet: Boolean
    ) = AttemptUpdateProfileSubmitNetworkResource(
        repository, name, customerId, middleName, lastName, username, emailId, genderGender, pinCode, address1, address2,
        city, locationId, district, stateProvinceRegion, landmark, country, termsAndConditionsAcpt, inviteCode, isNetworkAvailable, shouldLoadFromCache, shouldCancelIfNoInternet, shouldCancelCacheIfNoInternet
    ).asLiveData()

    // The arguments keep the order of UpdateSocialProfileData (address, authority, city, countryCode, ...).
    private fun attemptUpdateSocialProfileSubmitRequest(
        repository: AuthRepository, name: String?, email: String?, mobileNo: String?, firstName: String?,
        middleName: String?, genderGender: Boolean?, lastName: String?, username: String?, address1: String?,
        address2: String?, city: String?, locationId: String?, district: String?, stateProvinceRegion: String?,
        termsAndConditionAcpt: Boolean, inviteCode: String?, isNetworkAvailable: Boolean, shouldLoadFromCache: Boolean, shouldCancelIfNoInternet: Boolean, shouldCancelCacheIfNoInternet: Boolean
    ) = AttemptUpdateSocialProfileSubmitNetworkResource(
        repository, name, email, mobileNo, firstName, middleName, genderGender, lastName, username, address1, address2,
        city, locationId, district, stateProvinceRegion, termsAndConditionAcpt, inviteCode, isNetworkAvailable, shouldLoadFromCache, shouldCancelIfNoInternet, shouldCancelCacheIfNoInternet
    ).asLiveData()

    // Each call creates a new CheckPreviousAuthUserLiveData, so separate callers never share one
    // instance.
    private fun checkPreviousAuthUserRequest(): LiveData<DataState<AuthViewState>> = CheckPreviousAuthUserLiveData()

    // TAG labels every Log.d line in this class, including the one in returnErrorResponse that
    // logs the validation message.
    companion object {
        private const val TAG = "AuthRepository"
    }
}
