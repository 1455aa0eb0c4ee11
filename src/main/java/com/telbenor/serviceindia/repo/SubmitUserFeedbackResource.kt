/*
 * Posts the answers for one ticket through the ProductRepository's API and registers its job with
 * that repository. The caller picks the path with the four flags. Only createCall and
 * handleApiSuccessResponse do any work; the cache hooks are empty.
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
import com.telbenor.serviceindia.base.ResponseMessage
import com.telbenor.serviceindia.base.ResponseType
import com.telbenor.serviceindia.repo.model.User
import com.telbenor.serviceindia.repo.model.request.feedback.ServiceFeedback
import com.telbenor.serviceindia.repo.model.request.feedback.ServiceFeedbackData
import com.telbenor.serviceindia.repo.model.request.feedback.SubmitFeedbackModel
import com.telbenor.serviceindia.repo.model.response.CommonResponse
import kotlinx.coroutines.Job

/**
 * Submits the answers to a service ticket's feedback questions. The user gives the token, id and role; success
 * comes back as a dialog tagged "attemptSubmitUserFeedback".
 */
class SubmitUserFeedbackResource(
    val repository: ProductRepository,
    val user: User?,
    val list: List<ServiceFeedback>,
    val serviceTicketNo: String,
    isNetworkAvailable: Boolean,
    isNetworkRequest: Boolean,
    shouldCancelIfNoInternet: Boolean,
    shouldLoadFromCache: Boolean
) : NetworkBoundResource<CommonResponse, Any, ProductViewState>(
    isNetworkAvailable, isNetworkRequest, shouldCancelIfNoInternet, shouldLoadFromCache
) {

    override suspend fun createCacheRequestAndReturn() {
    }

    override fun loadFromCache(): LiveData<ProductViewState> {
        // This is read only when the caller sets shouldLoadFromCache, and its first value would be
        // shown as loading data.
        return NullLiveData.empty()
    }

    override fun createCall(): LiveData<GenericApiResponse<CommonResponse>> {
        // user must not be null here, or !! throws a NullPointerException. After that check user
        // is smart-cast, so the body reads userId and authority directly, next to the list and
        // ticket number.
        return repository.api.submitUserFeedback(
            "Bearer ${user!!.accessToken}",
            SubmitFeedbackModel(ServiceFeedbackData(list, user.userId, user.authority, serviceTicketNo), "", 0)
        )
    }

    override suspend fun handleApiSuccessResponse(response: ApiSuccessResponse<CommonResponse>) {
        Log.d(repository.TAG, "handleApiSuccessResponse: $response")
        when (response.body.messageCode) {
            // Success passes a null view state, so the screen receives only the server's message
            // and the tag.
            302, 202, 201 -> onCompleteJob(
                DataState.errorWithData(
                    null,
                    ResponseMessage(response.body.message, ResponseType.Dialog(), "attemptSubmitUserFeedback")
                )
            )
            else -> onErrorReturn(response.body.message, false, true, "attemptSubmitUserFeedback")
        }
    }

    override fun setJob(job: Job) {
        repository.addJob("attemptSubmitUserFeedback", job)
    }

    override suspend fun updateLocalDb(cacheObject: Any?) {
    }
}
