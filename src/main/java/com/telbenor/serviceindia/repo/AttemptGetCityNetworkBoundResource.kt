/*
 * Fetches the city list for one state code and stores it in AuthViewState.cityList. createCall
 * passes stateCode to getAllCities. handleApiSuccessResponse logs the reply, then checks
 * messageCode and either completes the job with body.data or forwards the server message to
 * onErrorReturn. Nothing is cached, and the job is registered under "attemptGetCityData".
 */
package com.telbenor.serviceindia.repo

import android.util.Log
import androidx.lifecycle.LiveData
import app.auth.AuthViewState
import com.telbenor.serviceindia.base.ApiSuccessResponse
import com.telbenor.serviceindia.base.DataState
import com.telbenor.serviceindia.base.GenericApiResponse
import com.telbenor.serviceindia.base.NetworkBoundResource
import com.telbenor.serviceindia.base.NullLiveData
import com.telbenor.serviceindia.repo.model.master.city.City
import kotlinx.coroutines.Job

/**
 * The constructor flags pass straight to the base class. City is the response type, and its data
 * field becomes cityList.
 */
class AttemptGetCityNetworkBoundResource(
    private val repository: AuthRepository,
    private val stateCode: String,
    shouldLoadFromCache: Boolean,
    shouldCancelIfNoInternet: Boolean,
    shouldDisplayProgressBar: Boolean,
    handleErrors: Boolean
) : NetworkBoundResource<City, Any, AuthViewState>(
    shouldLoadFromCache, shouldCancelIfNoInternet, shouldDisplayProgressBar, handleErrors) {
    override suspend fun createCacheRequestAndReturn() {

    }

    override suspend fun handleApiSuccessResponse(response: ApiSuccessResponse<City>) {
        Log.d("AuthRepository", "handleApiSuccessResponse: $response")
        // On 302, 202 or 201 only body.data is kept, as cityList. The server message is used only
        // on the error path.
        if(response.body.messageCode==302 || response.body.messageCode==202 || response.body.messageCode==201){
            // No ResponseMessage is attached, so the DataState carries only the new state.
            onCompleteJob(DataState.errorWithData(
                AuthViewState(
                    cityList = response.body.data
                    )))
        }else{
            // The error carries an empty tag, unlike the forgot-password and resend-OTP resources.
            onErrorReturn(response.body.message, false, true, "")
        }
    }

    override fun createCall(): LiveData<GenericApiResponse<City>> {
    return repository.api.getAllCities(stateCode)
    }

    override fun loadFromCache(): LiveData<AuthViewState> {
        return NullLiveData.emptyLiveCache()
    }

    override suspend fun updateLocalDb(cacheObject: Any?) {

    }

    override fun setJob(job: Job) {
        repository.addJob("attemptGetCityData", job)

    }
}
