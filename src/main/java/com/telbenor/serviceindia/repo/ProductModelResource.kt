package com.telbenor.serviceindia.repo

import android.util.Log

import androidx.lifecycle.LiveData

import com.telbenor.serviceindia.base.ApiSuccessResponse
import com.telbenor.serviceindia.base.DataState2
import com.telbenor.serviceindia.base.GenericApiResponse
import com.telbenor.serviceindia.base.NetworkBoundResource
import com.telbenor.serviceindia.base.NullLiveData
import com.telbenor.serviceindia.repo.model.master.model.Model

import kotlinx.coroutines.Job

import app.events.HomeViewState

/**
 * Fetches the product models of [categoryCode].
 */
class ProductModelResource(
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
    /**
     * Models are not cached, so this step does no work.
     */
    override suspend fun createCacheRequestAndReturn() {

    }

    override fun createCall(): LiveData<GenericApiResponse<Model>> {
        // categoryCode limits the models returned. The token gets the "Bearer " prefix, so "abc"
        // is sent as "Bearer abc".
        return repository.api.getProductModel(
                accessToken = "Bearer ${accessToken}",
                categoryCode = categoryCode
        )
    }

    override suspend fun handleApiSuccessResponse(response: ApiSuccessResponse<Model>) {
        Log.d(repository.TAG, "handleApiSuccessResponse: ${response}")

        // Message codes 302, 202 and 201 count as success
        when (response.body.messageCode) {
            302, 202, 201 -> {

                // The models reach observers in a HomeViewState where only model is set.
                onCompleteJob(DataState2.errorWithData(
                        data = HomeViewState(
                                model = response.body.data
                        )
                ))
            }

            else -> {
                // The toast carries an empty job string, while the running job is registered as
                // "attemptGetProductModelData".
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
        repository.addJob("attemptGetProductModelData", job)
    }
}
