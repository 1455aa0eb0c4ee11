/*
 * Requests the warranty statuses through the HomeRepository's API with a Bearer token and
 * registers its job with that repository under attemptWarrantyStatusData. The caller's four flags
 * decide which path runs, and the cache hooks here do nothing.
 */
package com.telbenor.serviceindia.repo

import android.util.Log
import androidx.lifecycle.LiveData
import app.events.HomeViewState
import com.telbenor.serviceindia.base.ApiSuccessResponse
import com.telbenor.serviceindia.base.DataState
import com.telbenor.serviceindia.base.GenericApiResponse
import com.telbenor.serviceindia.base.NetworkBoundResource
import com.telbenor.serviceindia.base.NullLiveData
import com.telbenor.serviceindia.repo.model.master.warrantyStatus.WarrantyStatus
import kotlinx.coroutines.Job

/**
 * Fetches the active warranty statuses for the home screens; they reach the screen as warrantyStatusList.
 */
class WarrantyStatusDataResource(
    private val repository: HomeRepository,
    private val accessToken: String,
    isNetworkAvailable: Boolean,
    isNetworkRequest: Boolean,
    shouldCancelIfNoInternet: Boolean,
    shouldLoadFromCache: Boolean
) : NetworkBoundResource<WarrantyStatus, Any, HomeViewState>(
    isNetworkAvailable, isNetworkRequest, shouldCancelIfNoInternet, shouldLoadFromCache
) {
    override suspend fun createCacheRequestAndReturn() {
    }

    override fun createCall(): LiveData<GenericApiResponse<WarrantyStatus>> {
        return repository.api.getWarrantyStatus("Bearer $accessToken")
    }

    override suspend fun handleApiSuccessResponse(response: ApiSuccessResponse<WarrantyStatus>) {
        Log.d(repository.TAG, "handleApiSuccessResponse: ${response}")
        // Success wraps the data in a new HomeViewState. Any other code gives a toast error with
        // an empty tag, so the error names no request.
        when (response.body.messageCode) {
            302, 202, 201 -> {
                onCompleteJob(DataState.errorWithData(HomeViewState(warrantyStatusList = response.body.data)))
            }
            else -> {
                onErrorReturn(response.body.message, false, true, "")
            }
        }
    }

    override suspend fun updateLocalDb(cacheObject: Any?) {
    }

    override fun loadFromCache(): LiveData<HomeViewState> {
        // This is used only if the caller sets shouldLoadFromCache, and its first value would
        // appear as loading data.
        return NullLiveData.emptyLiveCache()
    }

    override fun setJob(job: Job) {
        // Keeping the job in the HomeRepository lets cancelActiveJobs stop this request.
        repository.addJob("attemptWarrantyStatusData", job)
    }
}
