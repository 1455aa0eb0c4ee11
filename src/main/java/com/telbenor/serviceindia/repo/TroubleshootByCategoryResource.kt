/*
 * Loads the troubleshooting entries for one category with a bearer token. It hands the body's data
 * list to the view state as troubleshootList. handleApiSuccessResponse accepts codes 302, 202 and
 * 201 and sends every other code to onErrorReturn. Nothing is cached, and
 * "attemptGetTroubleshootByCategoryData" is both the job key and the error tag.
 */
package com.telbenor.serviceindia.repo

import android.util.Log

import androidx.lifecycle.LiveData

import com.telbenor.serviceindia.base.ApiSuccessResponse
import com.telbenor.serviceindia.base.DataState
import com.telbenor.serviceindia.base.GenericApiResponse
import com.telbenor.serviceindia.base.NetworkBoundResource
import com.telbenor.serviceindia.base.NullLiveData
import com.telbenor.serviceindia.repo.model.master.activeTroubleshoot.ActiveTroubleshoot

import kotlinx.coroutines.Job

import app.productview.ProductViewState

class TroubleshootByCategoryResource(
        private val repository: ProductRepository,
        private val accessToken: String,
        private val categoryCode: String,
        shouldFetch: Boolean,
        shouldLoadCache: Boolean,
        shouldSaveResult: Boolean,
        shouldNotify: Boolean
) : NetworkBoundResource<ActiveTroubleshoot, Any, ProductViewState>(
        shouldFetch, shouldLoadCache, shouldSaveResult, shouldNotify
) {


    override suspend fun createCacheRequestAndReturn() {
    }

    override fun createCall(): LiveData<GenericApiResponse<ActiveTroubleshoot>> {
        // The "Bearer " prefix is added here, so accessToken must be the raw token. categoryCode
        // is passed through unchanged.
        return repository.api.getAllTroubleshootByCategory("Bearer ${accessToken}", categoryCode)
    }

    override suspend fun handleApiSuccessResponse(
            response: ApiSuccessResponse<ActiveTroubleshoot>
    ) {
        Log.d(repository.TAG, "handleApiSuccessResponse: ${response}")

        // With && binding first, only 302, 202 or 201 succeed, and a null code takes the error
        // branch.
        if (response.body.messageCode != null && response.body.messageCode == 302 || response.body.messageCode == 202 || response.body.messageCode == 201) {
            // Only body.data reaches the view state, and the body's message and code are dropped
            // on success.
            onCompleteJob(
                    DataState.ignored(
                            data = ProductViewState(
                                    troubleshootList = response.body.data,
                            )
                    )
            )
        } else {
            onErrorReturn(response.body.message, false, true, "attemptGetTroubleshootByCategoryData")
        }

    }


    override fun loadFromCache(): LiveData<ProductViewState> {
        return NullLiveData.empty()
    }

    override suspend fun updateLocalDb(cacheObject: Any?) {

    }

    /**
     * This key matches the onErrorReturn tag, so the job and its error share one name.
     */
    override fun setJob(job: Job) {
        repository.addJob("attemptGetTroubleshootByCategoryData", job)
    }
}
