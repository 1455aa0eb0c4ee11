/*
 * Requests the warranty statuses through the ProductRepository's API with a Bearer token and
 * registers its job there under attemptWarrantyStatusData. The result is a ProductViewState, and
 * its errors carry the request name as tag.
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
import com.telbenor.serviceindia.repo.model.master.warrantyStatus.WarrantyStatus
import kotlinx.coroutines.Job

/**
 * Fetches the active warranty statuses for the product screens; they reach the screen as warrantyStatusList.
 */
class WarrantyStatusResource(
    private val repository: ProductRepository,
    private val accessToken: String,
    isNetworkAvailable: Boolean,
    isNetworkRequest: Boolean,
    shouldCancelIfNoInternet: Boolean,
    shouldLoadFromCache: Boolean
) : NetworkBoundResource<WarrantyStatus, Any, ProductViewState>(
    isNetworkAvailable, isNetworkRequest, shouldCancelIfNoInternet, shouldLoadFromCache
) {

    override suspend fun createCacheRequestAndReturn() {
    }

    override suspend fun handleApiSuccessResponse(response: ApiSuccessResponse<WarrantyStatus>) {
        Log.d(repository.TAG, "handleApiSuccessResponse: $response")
        // Each of the three success codes is compared in turn. The return keeps a success from
        // falling through to onErrorReturn.
        if (response.body.messageCode == 302 || response.body.messageCode == 202 || response.body.messageCode == 201) {
            onCompleteJob(DataState.errorWithData(ProductViewState(warrantyStatusList = response.body.data)))
            return
        }
        // This is a toast because shouldUseToast is true, tagged attemptWarrantyStatusData. A null
        // server message becomes UNKNOWN_ERROR.
        onErrorReturn(response.body.message, shouldUseDialog = false, shouldUseToast = true, "attemptWarrantyStatusData")
    }

    override fun createCall(): LiveData<GenericApiResponse<WarrantyStatus>> {
        return repository.api.getWarrantyStatus("Bearer $accessToken")
    }

    override fun loadFromCache(): LiveData<ProductViewState> {
        // This is only read when the caller sets shouldLoadFromCache, and its first value would
        // then show as loading data.
        return NullLiveData.empty()
    }

    override suspend fun updateLocalDb(cacheObject: Any?) {
    }

    override fun setJob(job: Job) {
        repository.addJob("attemptWarrantyStatusData", job)
    }
}
