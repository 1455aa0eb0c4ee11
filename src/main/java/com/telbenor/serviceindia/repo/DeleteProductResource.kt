/*
 * Asks the server to delete one product for a user and reports the result back as a message.
 * createCall sends the product reference and user id with a bearer token, and the cache hooks do
 * nothing. handleApiSuccessResponse chooses between a completion message and an error. setJob
 * files the job under attemptDeleteProduct, the same tag that both branches put on their message.
 */
package com.telbenor.serviceindia.repo

import androidx.lifecycle.LiveData

import com.telbenor.serviceindia.base.ApiSuccessResponse
import com.telbenor.serviceindia.base.DataState
import com.telbenor.serviceindia.base.GenericApiResponse
import com.telbenor.serviceindia.base.NetworkBoundResource
import com.telbenor.serviceindia.base.NullLiveData
import com.telbenor.serviceindia.base.ResponseMessage
import com.telbenor.serviceindia.base.ResponseType
import com.telbenor.serviceindia.repo.model.request.ProductDeleteData
import com.telbenor.serviceindia.repo.model.request.ProductDeleteRequest
import com.telbenor.serviceindia.repo.model.response.CommonResponse

import kotlinx.coroutines.Job

import app.events.HomeViewState

class DeleteProductResource(
    private val repository: HomeRepository,
    private val productReffId:String,
    private val userId:String,
    private val accessToken:String?,
    shouldFetch: Boolean,
    showLoading: Boolean,
    forceRefresh: Boolean,
    retryOnError: Boolean
) : NetworkBoundResource<CommonResponse, Any, HomeViewState>(shouldFetch, showLoading, forceRefresh, retryOnError) {

    override fun createCall(): LiveData<GenericApiResponse<CommonResponse>> {
        return repository.api.deleteProduct(
            "Bearer $accessToken",
            ProductDeleteRequest(ProductDeleteData(productReffId,userId))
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
        when(response.body.messageCode){
            302, 202, 201->{
                // A successful delete on 302, 202 or 201 is delivered through errorWithData, with
                // an empty HomeViewState and the server message under ResponseType.None. Unlike
                // the service-request check, 404 is not in this set and goes to the toast error.
                onCompleteJob(
                    DataState.errorWithData(HomeViewState(), message = ResponseMessage(
                        message = response.body.message,
                        responseType = ResponseType.None(),
                        tag = "attemptDeleteProduct"
                    ))
                )
            }
            else->{
                onErrorReturn(response.body.message, shouldUseDialog = false, shouldUseToast = true, "attemptDeleteProduct" )
            }
        }

    }

    override fun setJob(job: Job) {
        repository.addJob("attemptDeleteProduct", job)
    }
}
