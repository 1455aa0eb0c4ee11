/*
 * Obtains an access token by sending the user name and password through AuthRepository's api. An
 * accepted reply is turned into a User, which is saved to preferences and then emitted inside an
 * AuthViewState. As a NetworkBoundResource with no cache or local storage, it issues the request
 * in createCall, chooses success or error by messageCode in handleApiSuccessResponse, and
 * registers its job on the repository in setJob.
 */
package com.telbenor.serviceindia.repo

import android.util.Log

import androidx.lifecycle.LiveData

import app.auth.AuthViewState
import app.auth.LoginState

import com.telbenor.serviceindia.base.ApiSuccessResponse
import com.telbenor.serviceindia.base.DataState
import com.telbenor.serviceindia.base.GenericApiResponse
import com.telbenor.serviceindia.base.NetworkBoundResource
import com.telbenor.serviceindia.base.NullLiveData
import com.telbenor.serviceindia.repo.model.User
import com.telbenor.serviceindia.repo.model.response.TokenResponse

import kotlinx.coroutines.Job

import java.util.Date

class TokenResource
constructor (
        private val repository: AuthRepository,
        private val password : String?,
        private val userName : String?,
        useNetwork : Boolean,
        useCache : Boolean,
        useLocal : Boolean,
        showErrorDialog : Boolean
) : NetworkBoundResource<TokenResponse, Any, AuthViewState>(
        useNetwork, useCache, useLocal, showErrorDialog
) {
    override suspend fun handleApiSuccessResponse(response: ApiSuccessResponse<TokenResponse>) {
        Log.d("AuthRepository", "handleApiSuccessResponse: "+response.body.messageCode)
        // Codes 302, 200, 202 and 201 are accepted. For example, 200 builds and saves the User,
        // while any other code reports body.message through onErrorReturn.
        when (response.body.messageCode) {
            302, 200, 202, 201 -> {

            // The User is built positionally from the server fields plus the supplied password and
            // a fresh Date(). Several slots are fixed to "", true, false or null.
            val loginInfo = User(
                    response.body.userId,response.body.authority, response.body.city,  response.body.phoneNo,
                    response.body.countryCode, response.body.email, true, response.body.firstName,
                    response.body.lastName, response.body.address,
                    response.body.pincode, response.body.postalCode, response.body.state, response.body.region, "", "", "",
                    "", response.body.regionCode,  response.body.stateCode, response.body.loginId,
                    response.body.versionCode, password, response.body.accessToken, response.body.tokenType,
                    Date(), false, null,null,response.body.isFeedbackReminder
                )
                // The user is saved before onCompleteJob runs, so preferences already hold it when
                // observers receive the login state.
                repository.saveAuthenticatedUserToPrefs(loginInfo)
                onCompleteJob(DataState.errorWithData(AuthViewState(loginFields = LoginState(
                    isRemember = true,
                    user = loginInfo
                ))))

            }else ->{
                onErrorReturn(response.body.message,false,true,"")
            }
        }


    }

    override fun createCall(): LiveData<GenericApiResponse<TokenResponse>> {
        // The first argument is the literal "password". A null userName or password is passed on
        // unchanged.
        return repository.api.getToken(
            "password",
            userName,
            password
        )
    }

    override fun loadFromCache(): LiveData<AuthViewState> {
        return NullLiveData()
    }

    override suspend fun createCacheRequestAndReturn() {

    }

    override suspend fun updateLocalDb(data: Any?) {

    }

    override fun setJob(job: Job) {
        // The job is registered on the repository, not on this resource, under the key
        // "attemptFcm".
        repository.addJob("attemptFcm", job)
    }

}
