/*
 * Checks with the server whether a service request is available for one registered product and
 * turns the reply into a HomeViewState data state. As a NetworkBoundResource subclass, it supplies
 * the network call in createCall and returns NullLiveData.empty() from loadFromCache. Both cache
 * hooks do nothing, so only the API reply decides the outcome. handleApiSuccessResponse maps the
 * reply to one of two tagged messages or to an error. setJob files the running job with the
 * repository under attemptCheckServiceRequest, the same key used as the error tag.
 */
package com.telbenor.serviceindia.repo

import android.util.Log

import androidx.lifecycle.LiveData

import com.telbenor.serviceindia.base.ApiSuccessResponse
import com.telbenor.serviceindia.base.DataState
import com.telbenor.serviceindia.base.GenericApiResponse
import com.telbenor.serviceindia.base.NetworkBoundResource
import com.telbenor.serviceindia.base.NullLiveData
import com.telbenor.serviceindia.base.ResponseMessage
import com.telbenor.serviceindia.base.ResponseType
import com.telbenor.serviceindia.repo.model.request.getServiceCharge.GetServiceChargeReqData
import com.telbenor.serviceindia.repo.model.request.getServiceCharge.GetServiceChargeRequest
import com.telbenor.serviceindia.repo.model.response.CommonResponse

import kotlinx.coroutines.Job

import app.events.HomeViewState

class CheckServiceRequestResource(
    private val repository: HomeRepository,
    private val accessToken: String?,
    private val myProductReffId:Int?,
    private val productCategoryCode:String?,
    private val productCategoryName:String?,
    private val productModel:String?,
    private val serialNo:String?,
    private val userId:String?,
    shouldFetch: Boolean,
    showLoading: Boolean,
    forceRefresh: Boolean,
    retryOnError: Boolean
) : NetworkBoundResource<CommonResponse, Any, HomeViewState>(shouldFetch, showLoading, forceRefresh, retryOnError) {
    /**
     * Builds the request from the constructor fields. myProductReffId is unwrapped with !!, so a
     * null id throws NullPointerException here. A null accessToken is not rejected; interpolation
     * just yields the header text Bearer null.
     */
    override fun createCall(): LiveData<GenericApiResponse<CommonResponse>> {
        return repository.api.checkServiceRequest(
            "Bearer $accessToken",
            GetServiceChargeRequest(
                GetServiceChargeReqData(
                    myProductReffId=myProductReffId!!,
                    productCategoryCode=productCategoryCode,
                    productCategoryName=productCategoryName,
                    productModel=productModel,
                    serialNo=serialNo,
                    userId=userId
                ),
                "",
                0
            )
        )
    }

    override fun loadFromCache(): LiveData<HomeViewState> {
        return NullLiveData.empty()
    }

    override suspend fun updateLocalDb(data:Any?){
        return
    }

    override suspend fun createCacheRequestAndReturn() {
        return
    }

    override suspend fun handleApiSuccessResponse(response: ApiSuccessResponse<CommonResponse>) {
        Log.d(repository.TAG, "handleApiSuccessResponse: $response")
        when(response.body.messageCode){
            302, 202, 404, 201->{
                // Only a Boolean true in data counts as available; false, null or any other value
                // falls to the not-available tag. For example, messageCode 404 with data true
                // gives tag service_request_available, while 202 with data null gives
                // service_request_not_available.
                if(response.body.data==true){
                    onCompleteJob(
                        DataState.ignored(
                            message = ResponseMessage(
                                message = response.body.message,
                                responseType = ResponseType.None(),
                                tag = "service_request_available"
                            )
                        )
                    )
                }else{
                    onCompleteJob(
                        DataState.ignored(
                            message = ResponseMessage(
                                message = response.body.message,
                                responseType = ResponseType.None(),
                                tag = "service_request_not_available"
                            )
                        )
                    )
                }


            }
            else->{
                // Any code outside 302, 202, 404 and 201, such as 500, is reported as an error
                // shown in a dialog rather than a toast.
                onErrorReturn(response.body.message, shouldUseDialog = true, shouldUseToast = false, "attemptCheckServiceRequest" )
            }
        }
    }

    override fun setJob(job: Job) {
        repository.addJob("attemptCheckServiceRequest", job)
    }
}
