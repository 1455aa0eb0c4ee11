/*
 * Files a service request for one of the user's products and maps the reply onto HomeViewState.
 * The request carries service type, symptom, warranty, product and visit details. createCall
 * copies these fields into SubmitServiceRequestData, adds the user's id and authority, and posts
 * it with a bearer token; handleApiSuccessResponse routes the reply by messageCode. There is no
 * caching: the cache hooks are empty and loadFromCache returns NullLiveData.create().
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
import com.telbenor.serviceindia.repo.model.request.submitServiceRequest.SubmitServiceRequest
import com.telbenor.serviceindia.repo.model.request.submitServiceRequest.SubmitServiceRequestData
import com.telbenor.serviceindia.repo.model.response.CommonResponse
import kotlinx.coroutines.Job
import app.events.HomeViewState

/**
 * Every request field is nullable and is forwarded without checks. Only user has to be non-null,
 * because its access token is read with !!.
 */
class SubmitServiceRequestResource(
    private val repository: HomeRepository,
    private val serviceTypeId: Int?,
    private val serviceTypeName: String?,
    private val symptomId: Int?,
    private val symptomDescription: String?,
    private val symptomName: String?,
    private val warrantyStatusId: Int?,
    private val warrantyStatusName: String?,
    private val myProductReffId: Int?,
    private val productCategoryCode: String?,
    private val productCategoryName: String?,
    private val productModel: String?,
    private val serialNo: String?,
    private val purchaseDate: String?,
    private val prefferVisitDate: String?,
    private val requestDescription: String?,
    private val user: User?,
    isNetworkAvailable: Boolean,
    shouldLoadFromCache: Boolean,
    shouldCancelIfNoInternet: Boolean,
    shouldLoadFromCacheOnError: Boolean,
) : NetworkBoundResource<CommonResponse, Any, HomeViewState>(
    isNetworkAvailable,
    shouldLoadFromCache,
    shouldCancelIfNoInternet,
    shouldLoadFromCacheOnError
) {


    override suspend fun createCacheRequestAndReturn() {
    }

    override fun createCall(): LiveData<GenericApiResponse<CommonResponse>> {
        // The arguments are positional: a leading 0, the fifteen request fields in constructor
        // order, then the user's id and authority, so the order must match
        // SubmitServiceRequestData. With a null user this object is still built with null ids, but
        // user!! on the header then throws and nothing is sent.
        val submitServiceRequest = SubmitServiceRequestData(
            0,
            serviceTypeId,
            serviceTypeName,
            symptomId,
            symptomDescription,
            symptomName,
            warrantyStatusId,
            warrantyStatusName,
            myProductReffId,
            productCategoryCode,
            productCategoryName,
            productModel,
            serialNo,
            purchaseDate,
            prefferVisitDate,
            requestDescription,
            user?.userId,
            user?.authority
        )

        val api = repository.api
        return api.submitServiceRequest(
            "Bearer " + user!!.accessToken,
            SubmitServiceRequest(submitServiceRequest, "", 0)
        )
    }

    override suspend fun handleApiSuccessResponse(response: ApiSuccessResponse<CommonResponse>) {
        Log.d(repository.TAG, "handleApiSuccessResponse: $response")
        // Accepted codes store the whole response in HomeViewState.submitServiceRequest with no
        // message. Other codes go to onErrorReturn with the server message and an empty tag.
        if (response.body.messageCode == 302 || response.body.messageCode == 202 || response.body.messageCode == 201) {
            onCompleteJob(
                DataState.errorWithData(
                    data = HomeViewState(submitServiceRequest = response.body)

                )
            )
        } else {
            onErrorReturn(response.body.message, false, true, "")
        }
    }


    override fun loadFromCache(): LiveData<HomeViewState> {
        return NullLiveData.create()
    }

    override fun setJob(job: Job) {
        repository.addJob("attemptSubmitServiceRequest", job)
    }

    override suspend fun updateLocalDb(cacheObject: Any?) {

    }


}
