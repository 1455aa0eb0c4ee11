/*
 * Loads the feedback questions and publishes their data list as ProductViewState.feedbackQues.
 * createCall sends only a bearer token, and handleApiSuccessResponse reports any messageCode
 * outside 302, 202 and 201 as an error. setJob and the error report both use attemptGetFAQData,
 * the key shared with the contact-us resource. No local cache is read or written.
 */
package com.telbenor.serviceindia.repo

import android.util.Log
import androidx.lifecycle.LiveData
import app.productview.ProductViewState
import com.telbenor.serviceindia.base.ApiSuccessResponse
import com.telbenor.serviceindia.base.DataState
import com.telbenor.serviceindia.base.GenericApiResponse
import com.telbenor.serviceindia.base.NetworkBoundResource
import com.telbenor.serviceindia.base.NullLiveData
import com.telbenor.serviceindia.repo.model.master.feedbackQues.FeedbackQues
import kotlinx.coroutines.Job

/**
 * accessToken is nullable here, unlike in the contact-us resource.
 */
class FeedbackQuesNetworkBoundResource(
                                   private val repository: ProductRepository,
                                   val accessToken: String?,
                                   isNetworkAvailable: Boolean,
                                   isNetworkRequest: Boolean,
                                   apiDelay: Boolean,
                                   cancelJobWhenTimeout: Boolean
) : NetworkBoundResource<FeedbackQues, Any, ProductViewState>(
    isNetworkAvailable,
    isNetworkRequest,
    apiDelay,
    cancelJobWhenTimeout
) {


    override suspend fun createCacheRequestAndReturn() {

    }

    override suspend fun handleApiSuccessResponse(
        response: ApiSuccessResponse<FeedbackQues>
    ) {
        Log.d(repository.TAG, "handleApiSuccessResponse: $response")

        // Only these message codes mean success; anything else is reported as an error.
        when {

            response.body.messageCode == 302 -> {
            }
            response.body.messageCode == 202 -> {
            }
            response.body.messageCode == 201 -> {
            }
            else -> {
                // Any other code, for example 404, is reported with the server's message, and the
                // return skips publishing the questions.
                onErrorReturn(response.body.message, false, true, "attemptGetFAQData")
                return
            }
        }
        // Only body.data is published, not the whole response as the contact-us resource does.
        onCompleteJob(DataState.errorWithData(
                ProductViewState(feedbackQues = response.body.data)))
    }

    override suspend fun updateLocalDb(cacheObject: Any?) {

    }

    override fun createCall(): LiveData<GenericApiResponse<FeedbackQues>> {
        // In Kotlin, a null accessToken is interpolated as the text null, giving the header Bearer
        // null.
        return repository.api.getAllFeedbackQues(
            "Bearer $accessToken")
    }

    override fun loadFromCache(): LiveData<ProductViewState> {
        return NullLiveData.emptyLiveData()
    }

    override fun setJob(job: Job) {
        // This is the same key as in onErrorReturn above and in the contact-us resource.
        repository.addJob("attemptGetFAQData", job)
    }


}
