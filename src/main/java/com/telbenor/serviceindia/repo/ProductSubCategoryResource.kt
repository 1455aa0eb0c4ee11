/*
 * Holds two resources that fetch the sub-categories of a product category, identified by both a
 * code and a name. GetProductSubCategoryDataResource publishes through HomeRepository into
 * HomeViewState, and ProductSubCategoryResource publishes through ProductRepository into
 * ProductViewState. In both, createCall sends the bearer token, categoryCode and categoryName.
 * handleApiSuccessResponse passes the list to onCompleteJob for codes 302, 202 and 201 and calls
 * onErrorReturn for any other code. Both register under "attemptGetProductSubCategoryData" and
 * leave the cache hooks empty.
 */
package com.telbenor.serviceindia.repo

import android.util.Log

import androidx.lifecycle.LiveData

import com.telbenor.serviceindia.base.ApiSuccessResponse
import com.telbenor.serviceindia.base.DataState
import com.telbenor.serviceindia.base.GenericApiResponse
import com.telbenor.serviceindia.base.NetworkBoundResource
import com.telbenor.serviceindia.base.NullLiveData
import com.telbenor.serviceindia.repo.model.master.productSubCategory.ProductSubCategory

import kotlinx.coroutines.Job

import app.events.HomeViewState
import app.productview.ProductViewState

/**
 * Fetches the product sub-categories of a category.
 */
class GetProductSubCategoryDataResource(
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
    override suspend fun createCacheRequestAndReturn() {

    }

    override fun createCall(): LiveData<GenericApiResponse<ProductSubCategory>> {
        // categoryCode and categoryName are passed by position after the header, so swapping them
        // would send each value in the other's place.
        return repository.api.getProductSubCategory(
                "Bearer ${accessToken}",
                categoryCode,
                categoryName
        )
    }

    override suspend fun handleApiSuccessResponse(response: ApiSuccessResponse<ProductSubCategory>) {
        Log.d(repository.TAG, "handleApiSuccessResponse: ${response}")

        // Message codes 302, 202 and 201 count as success
        when (response.body.messageCode) {
            302, 202, 201 -> {

                // The sub-categories reach observers in a HomeViewState where only
                // productSubCategoryList is set.
                onCompleteJob(DataState.errorWithData(
                        data = HomeViewState(
                                productSubCategoryList = response.body.data
                        )
                ))
            }

            else -> {
                // For instance, messageCode 500 lands here and the server's message is shown as a
                // toast, not a dialog.
                onErrorReturn(errorMessage = response.body.message, shouldUseDialog = false, shouldUseToast = true, "")
            }
        }
    }

    override suspend fun updateLocalDb(cacheObject: Any?) {

    }

    override fun loadFromCache(): LiveData<HomeViewState> {
        return NullLiveData.create()
    }

    /**
     * Shared with ProductSubCategoryResource below, which registers with ProductRepository
     * instead.
     */
    override fun setJob(job: Job) {
        repository.addJob("attemptGetProductSubCategoryData", job)
    }
}

// CASE : Normal Authenticated Request
class ProductSubCategoryResource(
    private val repository: ProductRepository,
    private val accessToken: String,
    private val categoryCode: String,
    private val categoryName: String,
    isNetworkAvailable: Boolean, // is their a network connection?
    isNetworkRequest: Boolean, // is this a network request?
    shouldLoadFromCache: Boolean, // should the cached data be loaded?
    shouldCancelIfNoInternet: Boolean // should this job be cancelled if there is no network?
): NetworkBoundResource<ProductSubCategory, Any, ProductViewState>(
    isNetworkAvailable,
    isNetworkRequest,
    shouldLoadFromCache,
    shouldCancelIfNoInternet
) {

    /**
     * The flags in the super-constructor call above are positional, so they bind in
     * NetworkBoundResource's parameter order regardless of the names used here.
     */
    override suspend fun createCacheRequestAndReturn() {
        return
    }

    /**
     * Logs the response at debug level under ProductRepository's TAG before checking the code.
     */
    override suspend fun handleApiSuccessResponse(response: ApiSuccessResponse<ProductSubCategory>){

        Log.d(repository.TAG, "handleApiSuccessResponse: ${response}")

        // A match completes the job and returns early; without the return, a success would fall
        // through to onErrorReturn as well.
        if(response.body.messageCode == 302 || response.body.messageCode == 202 || response.body.messageCode == 201){
            // The sub-categories fill the third positional parameter of ProductViewState, after
            // two nulls.
            onCompleteJob(DataState.errorWithData(ProductViewState(
                null,
                null,
                response.body.data
            )))
            return
        }
        // Runs for any code outside the three, e.g. 400, tagged with the same key as setJob.
        onErrorReturn(response.body.message, shouldUseDialog = false, shouldUseToast = true, "attemptGetProductSubCategoryData")
    }

    override fun createCall(): LiveData<GenericApiResponse<ProductSubCategory>> {
        return repository.api.getProductSubCategory("Bearer $accessToken", categoryCode,categoryName)
    }

    /**
     * Calls NullLiveData.empty() here, where the HomeViewState class calls create().
     */
    override fun loadFromCache(): LiveData<ProductViewState> {
        return NullLiveData.empty()
    }

    override suspend fun updateLocalDb(cacheObject: Any?) {
    }

    override fun setJob(job: Job) {
        repository.addJob("attemptGetProductSubCategoryData", job)
    }
}
