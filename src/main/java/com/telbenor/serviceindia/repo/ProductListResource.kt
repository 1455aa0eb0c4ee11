/*
 * Fetches the product list of a signed-in User and delivers it in a HomeViewState. createCall
 * reads both the token and the id from the User object. handleApiSuccessResponse passes the list
 * to onCompleteJob for the success codes and sends anything else to onErrorReturn as a toast.
 * setJob registers the job with HomeRepository, and the cache hooks are empty.
 */
package com.telbenor.serviceindia.repo

import android.util.Log

import androidx.lifecycle.LiveData

import com.telbenor.serviceindia.base.ApiSuccessResponse
import com.telbenor.serviceindia.base.DataState
import com.telbenor.serviceindia.base.GenericApiResponse
import com.telbenor.serviceindia.base.NetworkBoundResource
import com.telbenor.serviceindia.base.NullLiveData
import com.telbenor.serviceindia.repo.model.User
import com.telbenor.serviceindia.repo.model.response.myProduct.MyProductList

import kotlinx.coroutines.Job

import app.events.HomeViewState

/**
 * Fetches the product list of [user].
 */
class ProductListResource(
        private val repository: HomeRepository,
        private val user: User?,
        isNetworkAvailable: Boolean,
        isNetworkRequest: Boolean,
        shouldCancelIfNoInternet: Boolean,
        shouldLoadFromCache: Boolean
) : NetworkBoundResource<MyProductList, Any, HomeViewState>(
        isNetworkAvailable = isNetworkAvailable,
        isNetworkRequest = isNetworkRequest,
        shouldCancelIfNoInternet = shouldCancelIfNoInternet,
        shouldLoadFromCache = shouldLoadFromCache
) {
    override suspend fun createCacheRequestAndReturn() {

    }

    override fun createCall(): LiveData<GenericApiResponse<MyProductList>> {
        // user must be non-null and must carry a userId, or a !! throws NullPointerException.
        // After user!!, Kotlin smart-casts the private val user, so user.userId needs no second
        // check.
        return repository.api.getProductList(
                "Bearer ${user!!.accessToken}",
                user.userId!!
        )
    }

    override suspend fun handleApiSuccessResponse(response: ApiSuccessResponse<MyProductList>) {
        Log.d(repository.TAG, "handleApiSuccessResponse: ${response}")

        // Message codes 302, 202 and 201 count as success
        when (response.body.messageCode) {
            302, 202, 201 -> {

                // Only myProductList is set in the HomeViewState that is passed on.
                onCompleteJob(DataState.errorWithData(
                        data = HomeViewState(
                                myProductList = response.body.data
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
     * Key under which this resource's job is kept in HomeRepository.
     */
    override fun setJob(job: Job) {
        repository.addJob("attemptGetProductListData", job)
    }
}
