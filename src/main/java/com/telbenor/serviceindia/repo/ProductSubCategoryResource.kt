package com.telbenor.serviceindia.repo

import android.util.Log

import androidx.lifecycle.LiveData

import com.telbenor.serviceindia.base.ApiSuccessResponse
import com.telbenor.serviceindia.base.DataState2
import com.telbenor.serviceindia.base.GenericApiResponse
import com.telbenor.serviceindia.base.NetworkBoundResource
import com.telbenor.serviceindia.base.NullLiveData
import com.telbenor.serviceindia.repo.model.master.productSubCategory.ProductSubCategory

import kotlinx.coroutines.Job

import app.events.HomeViewState

/**
 * Fetches the product sub-categories of a category.
 */
class ProductSubCategoryResource(
        private val repository: HomeRepository,
        private val accessToken: String,
        private val categoryCode: String,
        private val categoryName: String,
        isNetworkAvailable: Boolean,
        isNetworkRequest: Boolean,
        shouldCancelIfNoInternet: Boolean,
        shouldLoadFromCache: Boolean
) : NetworkBoundResource<ProductSubCategory, Any, HomeViewState>(
        isNetworkAvailable = isNetworkAvailable,
        isNetworkRequest = isNetworkRequest,
        shouldCancelIfNoInternet = shouldCancelIfNoInternet,
        shouldLoadFromCache = shouldLoadFromCache
) {
    /**
     * Sub-categories are not cached, so this step does no work.
     */
    override suspend fun createCacheRequestAndReturn() {

    }

    override fun createCall(): LiveData<GenericApiResponse<ProductSubCategory>> {
        // Both the code and the name of the category are sent. The token gets the "Bearer "
        // prefix, so "abc" is sent as "Bearer abc".
        return repository.api.getProductSubCategory(
                accessToken = "Bearer ${accessToken}",
                categoryCode = categoryCode,
                categoryName = categoryName
        )
    }

    override suspend fun handleApiSuccessResponse(response: ApiSuccessResponse<ProductSubCategory>) {
        Log.d(repository.TAG, "handleApiSuccessResponse: ${response}")

        // Message codes 302, 202 and 201 count as success
        when (response.body.messageCode) {
            302, 202, 201 -> {

                // The sub-categories reach observers in a HomeViewState where only
                // productSubCategory is set.
                onCompleteJob(DataState2.errorWithData(
                        data = HomeViewState(
                                productSubCategory = response.body.data
                        )
                ))
            }

            else -> {
                // The toast carries an empty job string, while the running job is registered as
                // "attemptGetProductSubCategoryData".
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
        repository.addJob("attemptGetProductSubCategoryData", job)
    }
}
