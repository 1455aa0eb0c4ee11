/*
 * Checks a social-provider identity with the server. On success it builds a ProviderLoginState
 * that merges the caller's provider details with identifiers returned by the server. createCall
 * sends the name, user name, provider and provider id. handleApiSuccessResponse logs the
 * messageCode and then branches on it: unaccepted codes become an error, and accepted ones emit
 * loginSocialFields. No local cache is used.
 */
package com.telbenor.serviceindia.repo

import android.util.Log
import androidx.lifecycle.LiveData
import com.telbenor.serviceindia.base.ApiSuccessResponse
import com.telbenor.serviceindia.base.DataState
import com.telbenor.serviceindia.base.GenericApiResponse
import com.telbenor.serviceindia.base.NetworkBoundResource
import com.telbenor.serviceindia.base.NullLiveData
import com.telbenor.serviceindia.repo.model.request.validateCustomerBySocial.ValidateBySocialRequest
import com.telbenor.serviceindia.repo.model.request.validateCustomerBySocial.ValidateBySocialRequestData
import com.telbenor.serviceindia.repo.model.response.validateBySocial.ValidateBySocialResponse
import app.auth.AuthViewState
import app.auth.ProviderLoginState
import kotlinx.coroutines.Job

class AttemptValidateBySocialNetworkResource(
    private val repository: AuthRepository,
    private val fullName: String?,
    private val userName: String,
    private val provider: String,
    private val providerId: String,
    loadCache: Boolean,
    fetchNetwork: Boolean,
    saveNetwork: Boolean,
    showLoading: Boolean
) : NetworkBoundResource<ValidateBySocialResponse, Any, AuthViewState>(
    loadCache,
    fetchNetwork,
    saveNetwork,
    showLoading
) {


    override suspend fun createCacheRequestAndReturn() {}


    /**
     * The request data starts with a literal 0, followed by fullName, userName, provider and
     * providerId. It is wrapped with an empty string and 0.
     */
    override fun createCall(): LiveData<GenericApiResponse<ValidateBySocialResponse>>
            = repository.api.validateUser(
        ValidateBySocialRequest(ValidateBySocialRequestData(0, fullName, userName, provider, providerId), "", 0)

    )


    override suspend fun handleApiSuccessResponse(response: ApiSuccessResponse<ValidateBySocialResponse>) {
        // The log line uses the tag "AuthRepository" even though it comes from this class.
        Log.d("AuthRepository", "handleApiSuccessResponse: " + response.body.messageCode)
        // 302, 202 and 201 are the success codes
        if (response.body.messageCode != 302 && response.body.messageCode != 202 && response.body.messageCode != 201)
            onErrorReturn(
                response.body.message,
                false,
                true,
                ""
            )
        else{

            // On an accepted code, data and each of these four fields are unwrapped with !!. If
            // any one is null, a NullPointerException is thrown and nothing is emitted.
            var userId=response.body.data!!.userId!!
            var socialToken=response.body.data!!.socialLoginToken!!
            var email=response.body.data!!.email!!
            var phoneNo=response.body.data!!.phoneNo!!
            // The first four values come from this resource's constructor, and the last four come
            // from the server response.
            val providerFields = ProviderLoginState(
                fullName,
                userName,
                provider,
                providerId,userId,socialToken,email,phoneNo
            )
            // Only loginSocialFields is set, so the other AuthViewState fields keep their
            // defaults.
            onCompleteJob(
                DataState.ignored(
                    AuthViewState(
                        loginSocialFields=providerFields

                    )
                )
            )
        }
    }

    override suspend fun updateLocalDb(cacheObject: Any?) {


    }

    override fun loadFromCache() =
        NullLiveData.empty<AuthViewState>()

    override fun setJob(job: Job) {
        // Job key "attemptValidateBySocial".
        repository.addJob("attemptValidateBySocial", job)
    }
}
