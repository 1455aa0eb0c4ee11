/*
 * Submits a user's like or dislike for a module, with remarks, and reports the server message back
 * to the UI. createCall wraps the data in a UserFeedbackImpressionRequest together with an empty
 * string and 0, and the cache hooks do nothing. handleApiSuccessResponse decides between a tagged
 * message and a dialog error. setJob registers the job under attemptFeedbackImpression, the same
 * tag used on both outcome messages.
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
import com.telbenor.serviceindia.repo.model.request.userFeedbackImpression.FeedbackImpressionData
import com.telbenor.serviceindia.repo.model.request.userFeedbackImpression.UserFeedbackImpressionRequest
import com.telbenor.serviceindia.repo.model.response.CommonResponse

import kotlinx.coroutines.Job

import app.events.HomeViewState

class FeedbackImpressionResource(
    private val repository: HomeRepository,
    private val accessToken:String,
    private val isLiked:String,
    private val module:String,
    private val userId:String,
    private val remarks:String,
    shouldFetch: Boolean,
    showLoading: Boolean,
    forceRefresh: Boolean,
    retryOnError: Boolean
) : NetworkBoundResource<CommonResponse, Any, HomeViewState>(shouldFetch, showLoading, forceRefresh, retryOnError) {

    override fun createCall(): LiveData<GenericApiResponse<CommonResponse>> {
        return repository.api.submitUserFeedbackImpression(
            "Bearer $accessToken",
            UserFeedbackImpressionRequest(
                FeedbackImpressionData(
                    isLiked,
                    module,
                    userId,
                    remarks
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
            302, 202, 201->{
                // On 302, 202 or 201 the job completes through errorWithData with null data, so
                // only the server message and its attemptFeedbackImpression tag reach the
                // observer.
                onCompleteJob(
                    DataState.errorWithData(null, message = ResponseMessage(
                        message = response.body.message,
                        responseType = ResponseType.None(),
                        tag = "attemptFeedbackImpression"
                    ))
                )
            }
            else->{
                // Other codes show the server message in a dialog rather than a toast, unlike the
                // delete and contact-us resources.
                onErrorReturn(response.body.message, shouldUseDialog = true, shouldUseToast = false, "attemptFeedbackImpression" )
            }
        }

    }

    override fun setJob(job: Job) {
        repository.addJob("attemptFeedbackImpression", job)
    }
}
