/*
 * Holds two resources that fetch product categories over the network. One feeds HomeViewState
 * through HomeRepository, and the other feeds ProductViewState through ProductRepository. Both
 * override the same NetworkBoundResource hooks: createCall builds the authenticated request, and
 * handleApiSuccessResponse treats message codes 302, 202 and 201 as success and hands the
 * categories to onCompleteJob inside DataState.errorWithData. Both register their jobs under
 * "attemptGetProductCategoryData", and neither uses a local cache.
 */
package com.telbenor.serviceindia.repo

import android.util.Log

import androidx.lifecycle.LiveData

import com.telbenor.serviceindia.base.ApiSuccessResponse
import com.telbenor.serviceindia.base.DataState
import com.telbenor.serviceindia.base.GenericApiResponse
import com.telbenor.serviceindia.base.NetworkBoundResource
import com.telbenor.serviceindia.base.NullLiveData
import com.telbenor.serviceindia.repo.model.master.productCategory.ProductCategory

import kotlinx.coroutines.Job

import app.events.HomeViewState
import app.productview.ProductViewState

/**
 * Fetches all product categories.
 */
class GetProductCategoryDataResource(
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
    override suspend fun createCacheRequestAndReturn() {

    }

    override fun createCall(): LiveData<GenericApiResponse<ProductCategory>> {
        // categoryFor is fixed to "ALL", so apart from the token this call takes no input from
        // the caller.
        return repository.api.getProductCategory(
                "Bearer ${accessToken}",
                "ALL"
        )
    }

    /**
     * A code such as 401 is outside the success list and falls to the else branch.
     */
    override suspend fun handleApiSuccessResponse(response: ApiSuccessResponse<ProductCategory>) {
        Log.d(repository.TAG, "handleApiSuccessResponse: ${response}")

        // Message codes 302, 202 and 201 count as success
        when (response.body.messageCode) {
            302, 202, 201 -> {

                    // The categories reach observers in a HomeViewState where only productCategoryList
                    // is set.
                    onCompleteJob(DataState.errorWithData(
                            data = HomeViewState(
                                    productCategoryList = response.body.data
                            )
                    ))
            }

            else -> {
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
     * ProductCategoryResource below uses the same job key, with ProductRepository instead of
     * HomeRepository.
     */
    override fun setJob(job: Job) {
        repository.addJob("attemptGetProductCategoryData", job)
    }
}

// CASE : Normal Authenticated Request
class ProductCategoryResource(
    private val repository: ProductRepository,
    private val accessToken: String,
    private val categoryFor: String,
    isNetworkAvailable: Boolean, // is their a network connection?
    isNetworkRequest: Boolean, // is this a network request?
    shouldLoadFromCache: Boolean, // should the cached data be loaded?
    shouldCancelIfNoInternet: Boolean // should this job be cancelled if there is no network?
): NetworkBoundResource<ProductCategory, Any, ProductViewState>(
    isNetworkAvailable,
    isNetworkRequest,
    shouldLoadFromCache,
    shouldCancelIfNoInternet
) {

    /**
     * The super-constructor call above passes its four flags by position, so they bind in the
     * order of NetworkBoundResource's constructor parameters, not by the names in this class.
     */
    override suspend fun createCacheRequestAndReturn() {
        return
    }

    override suspend fun handleApiSuccessResponse(response: ApiSuccessResponse<ProductCategory>){

        Log.d(repository.TAG, "handleApiSuccessResponse: ${response}")

        // Checks the same three codes as the when in the class above; on a match the job
        // completes, and the early return keeps onErrorReturn from also running.
        if(response.body.messageCode == 302 || response.body.messageCode == 202 || response.body.messageCode == 201){
            // The categories go into the second positional parameter of ProductViewState, with
            // null in the first.
            onCompleteJob(DataState.errorWithData(ProductViewState(
                null,
                response.body.data
            )))
            return
        }
        // Reached for any other code, e.g. 500, with the message shown as a toast and tagged with
        // the setJob key.
        onErrorReturn(response.body.message, shouldUseDialog = false, shouldUseToast = true, "attemptGetProductCategoryData")
    }

    /**
     * categoryFor comes from the caller, unlike the fixed "ALL" used by
     * GetProductCategoryDataResource.
     */
    override fun createCall(): LiveData<GenericApiResponse<ProductCategory>> {
        return repository.api.getProductCategory("Bearer $accessToken", categoryFor)
    }

    /**
     * Returns NullLiveData.empty(), where the HomeViewState classes use NullLiveData.create().
     */
    override fun loadFromCache(): LiveData<ProductViewState> {
        return NullLiveData.empty()
    }

    override suspend fun updateLocalDb(cacheObject: Any?) {
    }

    override fun setJob(job: Job) {
        repository.addJob("attemptGetProductCategoryData", job)
    }
}
