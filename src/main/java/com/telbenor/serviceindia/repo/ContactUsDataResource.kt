/*
 * Fetches the contact-us details from the server and hands the whole response body to the UI
 * inside a new HomeViewState. The cache and local-storage hooks return at once, so the work runs
 * from createCall to handleApiSuccessResponse. That method completes the job on codes 302, 202 or
 * 201 and reports an error for any other code.
 */
package com.telbenor.serviceindia.repo

import android.util.Log

import androidx.lifecycle.LiveData

import com.telbenor.serviceindia.base.ApiSuccessResponse
import com.telbenor.serviceindia.base.DataState
import com.telbenor.serviceindia.base.GenericApiResponse
import com.telbenor.serviceindia.base.NetworkBoundResource
import com.telbenor.serviceindia.base.NullLiveData
import com.telbenor.serviceindia.repo.model.master.contactUsDetails.ContactUsDetails

import kotlinx.coroutines.Job

import app.events.HomeViewState

class ContactUsDataResource(
    private val repository: HomeRepository,
    private val accessToken: String,
    shouldFetch: Boolean,
    showLoading: Boolean,
    forceRefresh: Boolean,
    retryOnError: Boolean
) : NetworkBoundResource<ContactUsDetails, Any, HomeViewState>(shouldFetch, showLoading, forceRefresh, retryOnError) {
    override fun createCall(): LiveData<GenericApiResponse<ContactUsDetails>> {
        return repository.api.getAllContactUsDetail(
            "Bearer $accessToken"
        )
    }

    override fun loadFromCache(): LiveData<HomeViewState> {
        return NullLiveData.empty()
    }

    override suspend fun updateLocalDb(storeData:Any?){
        return
    }

    override suspend fun createCacheRequestAndReturn() {
        return
    }

    override suspend fun handleApiSuccessResponse(response: ApiSuccessResponse<ContactUsDetails>) {
        Log.d(repository.TAG, "handleApiSuccessResponse: $response")
        when(response.body.messageCode){
            302, 202, 201->{
                // Only contactUsDetails is set on the new HomeViewState; its other fields keep
                // their defaults.
                onCompleteJob(
                    DataState.ignored(
                        data = HomeViewState(
                            contactUsDetails = response.body
                        )
                    )
                )
            }
            else->{
                // Failures are shown as a toast with an empty tag instead of a named one.
                onErrorReturn(response.body.message, shouldUseDialog = false, shouldUseToast = true, "" )
            }
        }
    }

    override fun setJob(job: Job) {
        // attemptGetFAQData is also the key that FeedbackQuesDataResource passes to addJob in its
        // own setJob.
        repository.addJob("attemptGetFAQData", job)
    }
}
