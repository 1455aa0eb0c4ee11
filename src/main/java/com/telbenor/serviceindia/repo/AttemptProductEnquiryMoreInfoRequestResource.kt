/*
 * Submits a product enquiry asking for more information and hands the server's whole reply back as
 * submitProductEnquiryMoreInfoResponse in a HomeViewState. The constructor collects the enquiry
 * fields and the User. createCall packs them into SubmitProductEnquiryData, wraps that in
 * SubmitProductEnquiryRequest and posts it with the user's bearer token. The reply is sorted by
 * messageCode, and the coroutine Job is registered with HomeRepository under its own key.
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
import com.telbenor.serviceindia.repo.model.request.submitProductEnquiry.SubmitProductEnquiryData
import com.telbenor.serviceindia.repo.model.request.submitProductEnquiry.SubmitProductEnquiryRequest
import com.telbenor.serviceindia.repo.model.response.submitProductEnquiry.SubmitProductEnquiryResponse
import app.events.HomeViewState
import kotlinx.coroutines.Job

class AttemptProductEnquiryMoreInfoRequestResource(
    private val repository: HomeRepository,
    private val user: User?,
    private val productCategoryCode: String?,
    private val productCategoryName: String?,
    private val productSubCategoryCode: String?,
    private val productSubCategoryName: String?,
    private val stateCode: String?,
    private val stateName: String?,
    private val moreInformation: String?,
    private val isCallback: Boolean,
    useCache: Boolean,
    useNetwork: Boolean,
    useDb: Boolean,
    useLoading: Boolean
) : NetworkBoundResource<SubmitProductEnquiryResponse, Any, HomeViewState>(
    useCache,
    useNetwork,
    useDb,
    useLoading
) {
    override suspend fun createCacheRequestAndReturn() {
    }

    override fun createCall(): LiveData<GenericApiResponse<SubmitProductEnquiryResponse>> {
        // The arguments are positional, so their order must follow the SubmitProductEnquiryData
        // constructor. userId and authority come from user, and each category, state and
        // information field goes through as given, nulls included.
        val requestData = SubmitProductEnquiryData(
            user?.userId,
            user?.authority,
            0,
            productCategoryCode,
            productCategoryName,
            productSubCategoryCode,
            productSubCategoryName,
            stateCode,
            stateName,
            moreInformation,
            isCallback
        )
        // Throws a NullPointerException when user is null, so no request is sent for a missing
        // user.
        return repository.api.submitProductEnquiryForMoreInfo(
            "Bearer ${user!!.accessToken}",
            SubmitProductEnquiryRequest(
                requestData, "", 0
            )
        )
    }

    override suspend fun handleApiSuccessResponse(response: ApiSuccessResponse<SubmitProductEnquiryResponse>) {
        Log.d(repository.TAG, "handleApiSuccessResponse: ${response}")

        // 302, 202 and 201 mark a successful response
        when (response.body.messageCode) {
            // The whole SubmitProductEnquiryResponse becomes submitProductEnquiryMoreInfoResponse, not
            // only a data field.
            302, 202, 201 -> {
                onCompleteJob(
                    DataState.errorWithData(
                        HomeViewState(submitProductEnquiryMoreInfoResponse = response.body)
                    )
                )
            }
            else -> {
                // A code such as 400 ends the job with the server's message, tagged with the same
                // name that setJob uses.
                onErrorReturn(response.body.message, false, true, "attemptProductEnquiryMoreInfoRequest")
            }
        }
    }

    override suspend fun updateLocalDb(cacheObject: Any?) {

    }

    override fun loadFromCache(): LiveData<HomeViewState> {
        return NullLiveData.emptyLiveCache()
    }

    override fun setJob(job: Job) {
        repository.addJob("attemptProductEnquiryMoreInfoRequest", job)
    }

}
