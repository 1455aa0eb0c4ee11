package com.telbenor.serviceindia.repo

import android.util.Log

import androidx.lifecycle.LiveData

import com.telbenor.serviceindia.base.ApiSuccessResponse
import com.telbenor.serviceindia.base.DataState2
import com.telbenor.serviceindia.base.GenericApiResponse
import com.telbenor.serviceindia.base.NetworkBoundResource
import com.telbenor.serviceindia.base.NullLiveData
import com.telbenor.serviceindia.repo.model.master.productCategory.ProductCategory

import kotlinx.coroutines.Job

import app.events.HomeViewState

/**
 * Fetches all product categories.
 */
class ProductCategoryResource(
    private val repository: HomeRepository,
    private val accessToken: String,
    isNetworkAvailable: Boolean,
    isNetworkRequest: Boolean,
    shouldCancelIfNoInternet: Boolean,
    shouldLoadFromCache: Boolean
) : NetworkBoundResource<ProductCategory, Any, HomeViewState>(
        isNetworkAvailable = isNetworkAvailable,
        isNetworkRequest = isNetworkRequest,
        shouldCancelIfNoInternet = shouldCancelIfNoInternet,
        shouldLoadFromCache = shouldLoadFromCache
) {
    /**
     * Categories are not cached, so this step does no work.
     */
    override suspend fun createCacheRequestAndReturn() {

    }

    override fun createCall(): LiveData<GenericApiResponse<ProductCategory>> {
        // serviceTypeCode is fixed to "ALL", so apart from the token this call takes no input from
        // the caller.
        return repository.api.getProductCategory(
                accessToken = "Bearer ${accessToken}",
                serviceTypeCode = "ALL"
        )
    }

    override suspend fun handleApiSuccessResponse(response: ApiSuccessResponse<ProductCategory>) {
        Log.d(repository.TAG, "handleApiSuccessResponse: ${response}")

        // Message codes 302, 202 and 201 count as success
        when (response.body.messageCode) {
            302, 202, 201 -> {

                    // The categories reach observers in a HomeViewState where only productCategory
                    // is set.
                    onCompleteJob(DataState2.errorWithData(
                            data = HomeViewState(
                                    productCategory = response.body.data
                            )
                    ))
            }

            else -> {
                // The toast carries an empty job string, while the running job is registered as
                // "attemptGetProductCategoryData".
                onErrorReturn(errorMessage = response.body.message, shouldUseDialog = false, shouldUseToast = true, job = "")
            }
        }
    }

    override suspend fun updateLocalDb(cacheObject: Any?) {

    }

    /**
     * There is no local copy, so an empty LiveData stands in for the cache source.
     */
    override fun loadFromCache(): LiveData<HomeViewState> {
        return NullLiveData.create()
    }

    override fun setJob(job: Job) {
        repository.addJob("attemptGetProductCategoryData", job)
    }
}
