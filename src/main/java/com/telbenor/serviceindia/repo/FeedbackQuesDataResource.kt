/*
 * Loads the list of feedback questions from the server and passes the response body to the UI as
 * feedbackQuesResponse in a new HomeViewState. Only createCall and handleApiSuccessResponse do any
 * work; the cache and local-storage hooks return at once.
 */
package com.telbenor.serviceindia.repo

import android.util.Log

import androidx.lifecycle.LiveData

import com.telbenor.serviceindia.base.ApiSuccessResponse
import com.telbenor.serviceindia.base.DataState
import com.telbenor.serviceindia.base.GenericApiResponse
import com.telbenor.serviceindia.base.NetworkBoundResource
import com.telbenor.serviceindia.base.NullLiveData
import com.telbenor.serviceindia.repo.model.master.feedbackQues.FeedbackQues

import kotlinx.coroutines.Job

import app.events.HomeViewState

class FeedbackQuesDataResource(
    private val repository: HomeRepository,
    private val accessToken: String?,
    shouldFetch: Boolean,
    showLoading: Boolean,
    forceRefresh: Boolean,
    retryOnError: Boolean
) : NetworkBoundResource<FeedbackQues, Any, HomeViewState>(shouldFetch, showLoading, forceRefresh, retryOnError) {
    override fun createCall(): LiveData<GenericApiResponse<FeedbackQues>> {
        // A null accessToken is not rejected; string interpolation turns it into the header value
        // Bearer null.
        return repository.api.getAllFeedbackQues(
            "Bearer $accessToken"
        )
    }

    override fun loadFromCache(): LiveData<HomeViewState> {
        return NullLiveData.empty()
    }

    override suspend fun updateLocalDb(storeData:Any?){
        return
    }

    override suspend fun createCacheRequestAndReturn(){
        return
    }

    override suspend fun handleApiSuccessResponse(response: ApiSuccessResponse<FeedbackQues>) {
        Log.d(repository.TAG, "handleApiSuccessResponse: $response")
        when(response.body.messageCode){

            // Codes 302, 202 and 201 count as success. Any other code, 404 included, is shown as a
            // toast with an empty tag.
            302, 202, 201->{
                onCompleteJob(
                    DataState.ignored(
                        data = HomeViewState(
                            feedbackQuesResponse = response.body
                        )
                    )
                )
            }
            else-> {

                onErrorReturn(response.body.message, shouldUseDialog = false, shouldUseToast = true, "")

            }

        }
    }

    override fun setJob(job: Job) {
        // The key attemptGetFAQData is shared with ContactUsDataResource, so both resources hand
        // their jobs to addJob under one name.
        repository.addJob("attemptGetFAQData", job)
    }
}
