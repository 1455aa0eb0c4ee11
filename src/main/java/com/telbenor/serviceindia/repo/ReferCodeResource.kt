/*
 * Requests the share code of one user and hands it to observers as a message rather than as
 * view-state data. createCall sends the bearer token and userId. For the accepted codes,
 * handleApiSuccessResponse puts userShareCode into a ResponseMessage tagged "refer_code"; for
 * other codes it reports the server message in a dialog. setJob registers the job with
 * HomeRepository under "attemptCheckServiceRequest", the tag the error path also uses, and no
 * local cache is involved.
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
import com.telbenor.serviceindia.repo.model.response.refer.ReferCodeResponse

import kotlinx.coroutines.Job

import app.events.HomeViewState

/**
 * Fetches the share code of [userId] and reports it as a "refer_code" message.
 */
class ReferCodeResource(
        private val repository: HomeRepository,
        private val accessToken: String?,
        private val userId: String?,
        isNetworkAvailable: Boolean,
        isNetworkRequest: Boolean,
        shouldCancelIfNoInternet: Boolean,
        shouldLoadFromCache: Boolean
) : NetworkBoundResource<ReferCodeResponse, Any, HomeViewState>(
        isNetworkAvailable = isNetworkAvailable,
        isNetworkRequest = isNetworkRequest,
        shouldCancelIfNoInternet = shouldCancelIfNoInternet,
        shouldLoadFromCache = shouldLoadFromCache
) {
    override suspend fun createCacheRequestAndReturn() {

    }

    override fun createCall(): LiveData<GenericApiResponse<ReferCodeResponse>> {
        // userId is nullable but must be set by now; the !! throws NullPointerException if it is
        // null.
        return repository.api.getReferCode(
                "Bearer ${accessToken}",
                userId!!
        )
    }

    override suspend fun handleApiSuccessResponse(response: ApiSuccessResponse<ReferCodeResponse>) {
        Log.d(repository.TAG, "handleApiSuccessResponse: ${response}")

        // Message codes 302, 202, 404 and 201 count as success
        when (response.body.messageCode) {
            302, 202, 404, 201 -> {

                // No HomeViewState is built: the code travels as the ResponseMessage text, with
                // ResponseType.None() and tag "refer_code". referCodeResponseData must be
                // non-null, or !! throws.
                onCompleteJob(DataState.errorWithData(
                        message = ResponseMessage(
                                message = response.body.referCodeResponseData!!.userShareCode,
                                responseType = ResponseType.None(),
                                tag = "refer_code"
                        )
                ))
            }

            else -> {
                // Unlike the other resources, failures here use a dialog instead of a toast.
                onErrorReturn(errorMessage = response.body.message, shouldUseDialog = true, shouldUseToast = false, "attemptCheckServiceRequest")
            }
        }
    }

    override suspend fun updateLocalDb(cacheObject: Any?) {

    }

    override fun loadFromCache(): LiveData<HomeViewState> {
        return NullLiveData.create()
    }

    override fun setJob(job: Job) {
        repository.addJob("attemptCheckServiceRequest", job)
    }
}
