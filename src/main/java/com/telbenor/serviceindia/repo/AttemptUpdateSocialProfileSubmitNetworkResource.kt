/*
 * Submits a social-login user's profile, including the social token, to the server. It then
 * reports the parsed UpdateSocialProfileResponse to the auth view state. createCall builds the
 * request from the constructor values. handleApiSuccessResponse accepts messageCode 302, 202 or
 * 201 as success. Any other code becomes an error through onErrorReturn. Local caching is
 * disabled, and the job is tracked by the repository under its own key.
 */
package com.telbenor.serviceindia.repo

import androidx.lifecycle.LiveData
import com.telbenor.serviceindia.base.ApiSuccessResponse
import com.telbenor.serviceindia.base.DataState
import com.telbenor.serviceindia.base.GenericApiResponse
import com.telbenor.serviceindia.base.NetworkBoundResource
import com.telbenor.serviceindia.base.NullLiveData
import com.telbenor.serviceindia.repo.model.request.updateSocialProfile.UpdateSocialProfile
import com.telbenor.serviceindia.repo.model.request.updateSocialProfile.UpdateSocialProfileData
import com.telbenor.serviceindia.repo.model.response.updateSocialProfile.UpdateSocialProfileResponse
import app.auth.AuthViewState
import kotlinx.coroutines.Job

/**
 * Unlike the plain profile update, this carries socialToken and no userId, stateCode or
 * regionCode.
 */
class AttemptUpdateSocialProfileSubmitNetworkResource(
    private val repository: AuthRepository,
    private val address: String?,
    private val authority: String?,
    private val city: String?,
    private val countryCode: String?,
    private val email: String?,
    private val enabled: Boolean?,
    private val firstName: String?,
    private val lastName: String?,
    private val phoneNo: String?,
    private val pincode: String?,
    private val postalCode: String?,
    private val region: String?,
    private val socialToken: String?,
    private val state: String?,
    private val isCheckTermCondition: Boolean,
    private val userShareCode: String?,
    loadCache: Boolean,
    fetchNetwork: Boolean,
    saveNetwork: Boolean,
    showLoading: Boolean
) : NetworkBoundResource<UpdateSocialProfileResponse, Any, AuthViewState>(
    loadCache,
    fetchNetwork,
    saveNetwork,
    showLoading
) {


    override suspend fun createCacheRequestAndReturn() {}


    /**
     * The data object is given by name. Its sixteen fields are still positional and follow this
     * constructor's order, so reordering either side silently mixes up same-typed values. It is
     * wrapped with an empty string and 0.
     */
    override fun createCall(): LiveData<GenericApiResponse<UpdateSocialProfileResponse>> =

        repository.api
            .updateSocialCustomerProfile(
                UpdateSocialProfile(
                    updateSocialProfileData = UpdateSocialProfileData(
                        address,
                        authority,
                        city,
                        countryCode,
                        email,
                        enabled,
                        firstName,
                        lastName,
                        phoneNo,
                        pincode,
                        postalCode,
                        region,
                        socialToken,
                        state,
                        isCheckTermCondition,
                        userShareCode
                    ),
                    "",
                    0
                )
            )


    /**
     * On success the whole response body is exposed as updateSocialProfileResponse.
     */
    override suspend fun handleApiSuccessResponse(response: ApiSuccessResponse<UpdateSocialProfileResponse>) {
        // 302, 202 and 201 are the success codes
        if (response.body.messageCode != 302 && response.body.messageCode != 202 && response.body.messageCode != 201)
            // The fourth argument here is "attemptUpdateSocialProfileSubmit", the same string as
            // the job key, while the other resources pass an empty string.
            onErrorReturn(
                response.body.message,
                false,
                true,
                "attemptUpdateSocialProfileSubmit"
            )
        else
            onCompleteJob(
                DataState.ignored(
                    AuthViewState(
                        updateSocialProfileResponse = response.body
                    )
                )
            )

    }

    /**
     * Nothing is stored locally after this call.
     */
    override suspend fun updateLocalDb(cacheObject: Any?) {


    }

    /**
     * Returns empty LiveData, so no cached state is shown before or instead of the network result.
     */
    override fun loadFromCache() =
        NullLiveData.empty<AuthViewState>()

    override fun setJob(job: Job) {
        // Job key "attemptUpdateSocialProfileSubmit".
        repository.addJob("attemptUpdateSocialProfileSubmit", job)
    }
}
