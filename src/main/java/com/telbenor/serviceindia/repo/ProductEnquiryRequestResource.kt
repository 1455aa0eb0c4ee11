/*
 * Sends a product enquiry for the signed-in user and maps the server's reply onto a HomeViewState
 * result. The constructor keeps the enquiry fields. createCall packs them, with the user's id and
 * authority, into a request posted with a bearer token, and handleApiSuccessResponse routes the
 * reply by its messageCode. No cache is used: the cache hooks are empty and loadFromCache returns
 * NullLiveData.create().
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
import com.telbenor.serviceindia.repo.model.User
import com.telbenor.serviceindia.repo.model.request.submitProductEnquiry.SubmitProductEnquiryData
import com.telbenor.serviceindia.repo.model.request.submitProductEnquiry.SubmitProductEnquiryRequest
import com.telbenor.serviceindia.repo.model.response.submitProductEnquiry.SubmitProductEnquiryResponse
import kotlinx.coroutines.Job
import app.events.HomeViewState

/**
 * The four trailing Booleans are not stored as fields; they are only passed to the
 * NetworkBoundResource constructor.
 */
class ProductEnquiryRequestResource(
    private val repository:HomeRepository,
    private val user: User?,
    private val productCategoryCode: String?,
    private val productCategoryName: String?,
    private val productSubCategoryCode: String?,
    private val productSubCategoryName: String?,
    private val stateCode: String?,
    private val stateName: String?,
    private val moreInformation: String?,
    private val isCallback: Boolean,

    isNetworkAvailable:Boolean,
    shouldLoadFromCache:Boolean,
    shouldCancelIfNoInternet:Boolean,
    shouldLoadFromCacheOnError:Boolean
) : NetworkBoundResource<SubmitProductEnquiryResponse, Any, HomeViewState>(
    isNetworkAvailable,
    shouldLoadFromCache,
    shouldCancelIfNoInternet,
    shouldLoadFromCacheOnError
) {


    override suspend fun createCacheRequestAndReturn() {
    }

    override fun createCall(): LiveData<GenericApiResponse<SubmitProductEnquiryResponse>> {
        // user?. lets these two fields be null, but the user!! below throws on a null user, so a
        // non-null user is required for the call to go out.
        val submitProductEnquiryData = SubmitProductEnquiryData(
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
        val api = repository.api
        // The header is "Bearer " plus the access token, so a token abc gives "Bearer abc". The
        // request wrapper gets an empty message and a messageCode of 0.
        return  api.submitProductEnquiry(
            "Bearer " + user!!.accessToken,
            SubmitProductEnquiryRequest(submitProductEnquiryData, "", 0)
        )
    }

    override suspend fun handleApiSuccessResponse(response: ApiSuccessResponse<SubmitProductEnquiryResponse>) {
        Log.d(repository.TAG, "handleApiSuccessResponse: $response")
        // Codes 302, 202 and 201 reach onCompleteJob with only a ResponseMessage of type None and
        // no data. Any other code, such as 500, sends the server message to onErrorReturn under
        // the same "attemptProductEnquiryRequest" tag.
        if(response.body.messageCode == 302 || response.body.messageCode==202 || response.body.messageCode==201  ) {
            onCompleteJob(
                    DataState.errorWithData(
                        message = ResponseMessage(response.body.message,ResponseType.None(),"attemptProductEnquiryRequest")

                    )
            )
        }else{
            onErrorReturn(response.body.message,false,true,"attemptProductEnquiryRequest")
        }
    }



    override fun loadFromCache(): LiveData<HomeViewState> {
        return NullLiveData.create()
    }

    override fun setJob(job: Job) {
        repository.addJob("attemptProductEnquiryRequest",job)
    }

    override suspend fun updateLocalDb(cacheObject: Any?) {

    }


}
