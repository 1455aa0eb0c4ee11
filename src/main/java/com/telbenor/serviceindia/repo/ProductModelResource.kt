/*
 * Holds two resources that fetch the product models of one category code. One publishes to
 * HomeViewState via HomeRepository, and the other to ProductViewState via ProductRepository. In
 * each, createCall sends the bearer token and categoryCode, and handleApiSuccessResponse accepts
 * codes 302, 202 and 201 and passes the models to onCompleteJob wrapped in
 * DataState.errorWithData. Other codes go to onErrorReturn as a toast. Both register their jobs
 * under "attemptGetProductModelData" and skip local caching.
 */
package com.telbenor.serviceindia.repo

import android.util.Log

import androidx.lifecycle.LiveData

import com.telbenor.serviceindia.base.ApiSuccessResponse
import com.telbenor.serviceindia.base.DataState
import com.telbenor.serviceindia.base.GenericApiResponse
import com.telbenor.serviceindia.base.NetworkBoundResource
import com.telbenor.serviceindia.base.NullLiveData
import com.telbenor.serviceindia.repo.model.master.model.Model

import kotlinx.coroutines.Job

import app.events.HomeViewState
import app.productview.ProductViewState

/**
 * Fetches the product models of [categoryCode].
 */
class GetProductModelDataResource(
        private val repository: HomeRepository,
        private val accessToken: String,
        private val categoryCode: String,
        isNetworkAvailable: Boolean,
        isNetworkRequest: Boolean,
        shouldCancelIfNoInternet: Boolean,
        shouldLoadFromCache: Boolean
) : NetworkBoundResource<Model, Any, HomeViewState>(
        isNetworkAvailable = isNetworkAvailable,
        isNetworkRequest = isNetworkRequest,
        shouldCancelIfNoInternet = shouldCancelIfNoInternet,
        shouldLoadFromCache = shouldLoadFromCache
) {
    override suspend fun createCacheRequestAndReturn() {

    }

    override fun createCall(): LiveData<GenericApiResponse<Model>> {
        // categoryCode is the only request input besides the token.
        return repository.api.getProductModel(
                "Bearer ${accessToken}",
                categoryCode
        )
    }

    override suspend fun handleApiSuccessResponse(response: ApiSuccessResponse<Model>) {
        Log.d(repository.TAG, "handleApiSuccessResponse: ${response}")

        // Message codes 302, 202 and 201 count as success
        when (response.body.messageCode) {
            302, 202, 201 -> {

                // The models reach observers in a HomeViewState where only productModelList is set.
                onCompleteJob(DataState.errorWithData(
                        data = HomeViewState(
                                productModelList = response.body.data
                        )
                ))
            }

            else -> {
                // Any other code, say 404, ends here with the server message in a toast.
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
     * ProductModelResource below uses this same key with ProductRepository.
     */
    override fun setJob(job: Job) {
        repository.addJob("attemptGetProductModelData", job)
    }
}

// CASE : Normal Authenticated Request
class ProductModelResource(
    private val repository: ProductRepository,
    private val accessToken: String,
    private val categoryCode: String,
    isNetworkAvailable: Boolean, // is their a network connection?
    isNetworkRequest: Boolean, // is this a network request?
    shouldLoadFromCache: Boolean, // should the cached data be loaded?
    shouldCancelIfNoInternet: Boolean // should this job be cancelled if there is no network?
): NetworkBoundResource<Model, Any, ProductViewState>(
    isNetworkAvailable,
    isNetworkRequest,
    shouldLoadFromCache,
    shouldCancelIfNoInternet
) {

    /**
     * The super-constructor call above passes its flags by position, so they bind in
     * NetworkBoundResource's parameter order rather than by the names in this class.
     */
    override suspend fun createCacheRequestAndReturn() {
        return
    }

    override suspend fun handleApiSuccessResponse(response: ApiSuccessResponse<Model>){

        Log.d(repository.TAG, "handleApiSuccessResponse: ${response}")

        // Same success codes as the class above, tested with || instead of when; the return after
        // onCompleteJob keeps a success from also reaching onErrorReturn.
        if(response.body.messageCode == 302 || response.body.messageCode == 202 || response.body.messageCode == 201){
            // The models fill the fourth positional parameter of ProductViewState, and the first
            // three are null.
            onCompleteJob(DataState.errorWithData(ProductViewState(
                null,
                null,
                null,
                response.body.data
            )))
            return
        }
        // E.g. messageCode 400 skips the if and lands here, tagged with the setJob key.
        onErrorReturn(response.body.message, shouldUseDialog = false, shouldUseToast = true, "attemptGetProductModelData")
    }

    override fun createCall(): LiveData<GenericApiResponse<Model>> {
        return repository.api.getProductModel("Bearer $accessToken", categoryCode)
    }

    /**
     * Uses NullLiveData.empty(), not the create() used by GetProductModelDataResource.
     */
    override fun loadFromCache(): LiveData<ProductViewState> {
        return NullLiveData.empty()
    }

    override suspend fun updateLocalDb(cacheObject: Any?) {
    }

    override fun setJob(job: Job) {
        repository.addJob("attemptGetProductModelData", job)
    }
}
