/*
 * Submits a service AMC request built from a registered product's warranty details and maps the
 * reply onto HomeViewState. createCall wraps the constructor fields in ExtendedWarrentyModelData
 * and posts them with the user's bearer token. handleApiSuccessResponse then routes the reply by
 * messageCode. The cache hooks are empty and loadFromCache returns NullLiveData.create(), so only
 * the network result counts.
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
import com.telbenor.serviceindia.repo.model.request.extendedWrranty.ExtendedWarrentyModel
import com.telbenor.serviceindia.repo.model.request.extendedWrranty.ExtendedWarrentyModelData
import com.telbenor.serviceindia.repo.model.response.CommonResponse
import kotlinx.coroutines.Job
import app.events.HomeViewState

/**
 * userId and userRole arrive as separate parameters and are sent exactly as given. user is read
 * only for its access token.
 */
class ServiceAmcRequestResource(
    private val repository:HomeRepository,
    private val myProductReffId: Int?,
    private val productCategoryCode: String?,
    private val productCategoryName: String?,
    private val productModel: String?,
    private val purchaseDate: String?,
    private val serialNo: String?,
    private val userId: String?,
    private val userRole: String?,
    private val warrantyExtensionId: Int?,
    private val warrantyExtensionName: String?,
    private val warrantyStatusId: Int?,
    private val warrantyStatusName: String?,
    private val user: User?,
    isNetworkAvailable:Boolean,
    shouldLoadFromCache:Boolean,
    shouldCancelIfNoInternet:Boolean,
    shouldLoadFromCacheOnError:Boolean
) : NetworkBoundResource<CommonResponse, Any, HomeViewState>(
    isNetworkAvailable,
    shouldLoadFromCache,
    shouldCancelIfNoInternet,
    shouldLoadFromCacheOnError
) {


    override suspend fun createCacheRequestAndReturn() {
    }

    override fun createCall(): LiveData<GenericApiResponse<CommonResponse>> {
        // The arguments are positional: a leading 0, then the constructor fields in their declared
        // order. That order must match ExtendedWarrentyModelData, or values land in the wrong
        // slots without any compile error wherever neighbouring types agree.
        val extendedWarrentyModelData = ExtendedWarrentyModelData(
                0,
                    myProductReffId,
                    productCategoryCode,
                    productCategoryName,
                    productModel,
                    purchaseDate,
                    serialNo,
                    userId,
                    userRole,
                    warrantyExtensionId,
                    warrantyExtensionName,
                    warrantyStatusId,
                    warrantyStatusName
            )
        val api = repository.api
        // user!! throws if user is null, so a non-null user is a precondition of this call.
        return  api.submitServiceAMCRequest(
            "Bearer " + user!!.accessToken,
            ExtendedWarrentyModel(extendedWarrentyModelData, "", 0)
        )
    }

    override suspend fun handleApiSuccessResponse(response: ApiSuccessResponse<CommonResponse>) {
        Log.d(repository.TAG, "handleApiSuccessResponse: $response")
        // For 302, 202 or 201 the whole CommonResponse goes into HomeViewState.submitServiceAMC
        // with no message attached. Other codes pass the server message to onErrorReturn with an
        // empty tag.
        if(response.body.messageCode == 302 || response.body.messageCode==202 || response.body.messageCode==201  ) {
            onCompleteJob(
                    DataState.errorWithData(
                            data = HomeViewState(submitServiceAMC = response.body)

                    )
            )
        }else{
            onErrorReturn(response.body.message,false,true,"")
        }
    }



    override fun loadFromCache(): LiveData<HomeViewState> {
        return NullLiveData.create()
    }

    override fun setJob(job: Job) {
        repository.addJob("attemptSubmitProduct",job)
    }

    override suspend fun updateLocalDb(cacheObject: Any?) {

    }


}
