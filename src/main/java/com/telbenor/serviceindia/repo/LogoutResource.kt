/*
 * Logs a user out through the logout endpoint as a network-only resource, with nothing cached.
 * createCall builds the request from the three constructor strings, and handleApiSuccessResponse
 * receives the reply. A reply whose messageCode is 302, 202 or 201 completes the job with the body
 * in ProductViewState.logoutResponse, and any other code goes to onErrorReturn. The string
 * "attemptLogout" is both the job key in setJob and the error tag.
 */
package com.telbenor.serviceindia.repo

import android.util.Log

import androidx.lifecycle.LiveData

import com.telbenor.serviceindia.base.ApiSuccessResponse
import com.telbenor.serviceindia.base.DataState
import com.telbenor.serviceindia.base.GenericApiResponse
import com.telbenor.serviceindia.base.NetworkBoundResource
import com.telbenor.serviceindia.base.NullLiveData
import com.telbenor.serviceindia.repo.model.request.logout.LogoutRequest
import com.telbenor.serviceindia.repo.model.request.logout.LogoutRequestData
import com.telbenor.serviceindia.repo.model.response.CommonResponse

import kotlinx.coroutines.Job

import app.productview.ProductViewState

class LogoutResource(
        private val repository: ProductRepository,
        private val userId: String,
        private val authority: String,
        private val loginId: String,
        shouldFetch: Boolean,
        shouldLoadCache: Boolean,
        shouldSaveResult: Boolean,
        shouldNotify: Boolean
) : NetworkBoundResource<CommonResponse, Any, ProductViewState>(
        shouldFetch, shouldLoadCache, shouldSaveResult, shouldNotify
) {


    override suspend fun createCacheRequestAndReturn() {
    }

    /**
     * No bearer header is sent on this call, unlike the enquiry and troubleshoot calls, and
     * authority travels as userRole.
     */
    override fun createCall(): LiveData<GenericApiResponse<CommonResponse>> {
        return repository.api.logout(
                LogoutRequest(
                        LogoutRequestData(
                                userId = userId,
                                userRole = authority,
                                loginId = loginId
                        ),
                        "",
                        0
                )
        )
    }

    override suspend fun handleApiSuccessResponse(
            response: ApiSuccessResponse<CommonResponse>
    ) {
        Log.d(repository.TAG, "handleApiSuccessResponse: ${response}")

        // Because && binds tighter than ||, this reads (non-null and 302) or 202 or 201, so
        // exactly 302, 202 and 201 count as success. A null code fails all three tests and takes
        // the error branch, and so does a code of 500, which passes the server's message to
        // onErrorReturn.
        if (response.body.messageCode != null && response.body.messageCode == 302 || response.body.messageCode == 202 || response.body.messageCode == 201) {
            onCompleteJob(
                    DataState.ignored(
                            data = ProductViewState(
                                    logoutResponse = response.body
                            )
                    )
            )
        } else {
            onErrorReturn(response.body.message, false, true, "attemptLogout")
        }

    }


    /**
     * Nothing is stored, so the cache side returns NullLiveData.empty(), and
     * createCacheRequestAndReturn and updateLocalDb have empty bodies.
     */
    override fun loadFromCache(): LiveData<ProductViewState> {
        return NullLiveData.empty()
    }

    override suspend fun updateLocalDb(cacheObject: Any?) {

    }

    /**
     * The key is the same string used as the onErrorReturn tag, so the job and its error report
     * share "attemptLogout".
     */
    override fun setJob(job: Job) {
        repository.addJob("attemptLogout", job)
    }
}
