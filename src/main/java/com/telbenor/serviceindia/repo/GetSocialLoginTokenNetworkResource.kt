/*
 * Exchanges a social login's userId and token for an access token. From the reply it builds a
 * User, saves that User to preferences and emits it as the login state. createCall sends the token
 * request. handleApiSuccessResponse accepts 302, 200, 202 or 201, and any other code becomes an
 * error. Preferences are written before the LoginState is emitted. No local cache is read.
 */
package com.telbenor.serviceindia.repo

import android.util.Log
import androidx.lifecycle.LiveData
import com.telbenor.serviceindia.base.ApiSuccessResponse
import com.telbenor.serviceindia.base.DataState
import com.telbenor.serviceindia.base.GenericApiResponse
import com.telbenor.serviceindia.base.NetworkBoundResource
import com.telbenor.serviceindia.base.NullLiveData
import com.telbenor.serviceindia.repo.model.User
import com.telbenor.serviceindia.repo.model.response.TokenResponse
import app.auth.AuthViewState
import app.auth.LoginState
import kotlinx.coroutines.Job
import java.util.Date

class GetSocialLoginTokenNetworkResource(
    private val repository: AuthRepository,

    private val provider: String,

    private val providerId: String,

    private val userId: String,

    private val socialLoginToken: String,
    private val email: String,

    private val phoneNo: String,


    loadCache: Boolean,
    fetchNetwork: Boolean,
    saveNetwork: Boolean,
    showLoading: Boolean
) : NetworkBoundResource<TokenResponse, Any, AuthViewState>(
    loadCache,
    fetchNetwork,
    saveNetwork,
    showLoading
) {

    override suspend fun createCacheRequestAndReturn() {

    }

    /**
     * The first three arguments are the fixed values "password", "mobile" and true. They are
     * followed by the caller's userId, socialLoginToken, email and phoneNo.
     */
    override fun createCall(): LiveData<GenericApiResponse<TokenResponse>> = repository.api
        .getTokenForSocialLogin(
            "password",
            "mobile",
            true,
            userId,
            socialLoginToken,
            email,
            phoneNo
        )

    /**
     * Unlike the other resources in this package, 200 also counts as success here.
     */
    override suspend fun handleApiSuccessResponse(response: ApiSuccessResponse<TokenResponse>) {
        Log.d("AuthRepository", "handleApiSuccessResponse: " + response.body.messageCode)

        // 302, 200, 202 and 201 are the success codes
        if (response.body.messageCode != 302
            && response.body.messageCode != 200
            && response.body.messageCode != 202
            && response.body.messageCode != 201
        )
            onErrorReturn(
                response.body.message,
                false,
                true,
                ""
            )
        else {


            // Most fields are copied from the response. The two constructor values, provider and
            // providerId, are added, and the remaining positions get fixed values: both true
            // flags, five empty strings and the current Date() taken at the moment of login.
            val user =
                User(
                    response.body.userId,
                    response.body.authority,
                    response.body.city,
                    response.body.phoneNo,
                    response.body.countryCode,
                    response.body.email,
                    true,
                    response.body.firstName,
                    response.body.lastName,
                    response.body.address,
                    response.body.pincode,
                    response.body.postalCode,
                    response.body.state,
                    response.body.region,
                    "",
                    "",
                    "",
                    "",
                    response.body.regionCode,
                    response.body.stateCode,
                    response.body.loginId,
                    response.body.versionCode,
                    "",
                    response.body.accessToken,
                    response.body.tokenType,
                    Date(),
                    true,
                    provider,
                    providerId,
                    response.body.isFeedbackReminder
                )


            // Preferences receive the same User object that is placed in the emitted LoginState.
            repository.saveAuthenticatedUserToPrefs(user)
            // isRemember is always true and isAutoLogin always false for a login that comes
            // through this path.
            onCompleteJob(
                DataState.ignored(
                    AuthViewState(
                        loginFields =
                        LoginState(
                            user = user,
                            isRemember = true,
                            isAutoLogin = false
                        )
                    )
                )
            )
        }
    }

    override suspend fun updateLocalDb(cacheObject: Any?) {


    }

    override fun loadFromCache() = NullLiveData.empty<AuthViewState>()

    override fun setJob(job: Job) {
        // The job is registered under "attemptFcm", not a key named after this class.
        repository.addJob("attemptFcm", job)
    }

}
