/*
 * Loads the contact-us details and publishes the whole response body as
 * ProductViewState.contactUsDetailsResponse. createCall sends only the bearer token, with no
 * request body. handleApiSuccessResponse reports any messageCode other than 302, 202 or 201 as an
 * error and otherwise passes the body on. The job and its errors are keyed attemptGetFAQData, the
 * same key the feedback questions resource uses. The cache hooks are empty.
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
import com.telbenor.serviceindia.repo.model.master.contactUsDetails.ContactUsDetails
import kotlinx.coroutines.Job

class ContactUsDetailsNetworkBoundResource(
                                   private val repository: ProductRepository,
                                   val accessToken: String,
                                   isNetworkAvailable: Boolean,
                                   isNetworkRequest: Boolean,
                                   apiDelay: Boolean,
                                   cancelJobWhenTimeout: Boolean
) : NetworkBoundResource<ContactUsDetails, Any, ProductViewState>(
    isNetworkAvailable,
    isNetworkRequest,
    apiDelay,
    cancelJobWhenTimeout
) {


    override suspend fun createCacheRequestAndReturn() {

    }

    override suspend fun handleApiSuccessResponse(
        response: ApiSuccessResponse<ContactUsDetails>
    ) {
        Log.d(repository.TAG, "handleApiSuccessResponse: $response")

        // Only these message codes mean success; anything else is reported as an error.
        when {

            // An empty branch lets the code fall through to publishing. Only 302, 202 and 201 take
            // that path, and 404 is an error here.
            response.body.messageCode == 302 -> {
            }
            response.body.messageCode == 202 -> {
            }
            response.body.messageCode == 201 -> {
            }
            else -> {
                // The return keeps a failed reply, for example code 500, from also being published
                // as contact details.
                onErrorReturn(response.body.message, false, true, "attemptGetFAQData")
                return
            }
        }
        // The whole response body is published as contactUsDetailsResponse, not a nested field.
        onCompleteJob(DataState.errorWithData(
            ProductViewState(contactUsDetailsResponse = response.body)))
    }

    override suspend fun updateLocalDb(cacheObject: Any?) {

    }

    override fun createCall(): LiveData<GenericApiResponse<ContactUsDetails>> {
        // The call has no request body or parameters, only the token prefixed by Bearer.
        return repository.api.getAllContactUsDetail(
            "Bearer $accessToken")
    }

    override fun loadFromCache(): LiveData<ProductViewState> {
        return NullLiveData.emptyLiveData()
    }

    override fun setJob(job: Job) {
        // This job key is shared with FeedbackQuesNetworkBoundResource and matches the key passed
        // to onErrorReturn above.
        repository.addJob("attemptGetFAQData", job)
    }
}
