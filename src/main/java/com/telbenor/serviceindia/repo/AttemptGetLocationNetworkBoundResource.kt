/*
 * Loads the locations for a city within a state and stores them in AuthViewState.locationList.
 * createCall sends cityName and stateCode, in that order, to getAllLocationsByCity.
 * handleApiSuccessResponse logs the reply and keeps body.data when messageCode is accepted;
 * otherwise it forwards the server message with an empty tag. No cache is kept, and the job goes
 * to the repository under "attemptGetLocationData".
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
import com.telbenor.serviceindia.repo.model.master.location.Location
import kotlinx.coroutines.Job

/**
 * cityName is declared before stateCode, matching the argument order of getAllLocationsByCity, and
 * callers pass both by position.
 */
class AttemptGetLocationNetworkBoundResource(
    private val repository: AuthRepository,
    private val cityName: String,
    private val stateCode: String,
    shouldLoadFromCache: Boolean,
    shouldCancelIfNoInternet: Boolean,
    shouldDisplayProgressBar: Boolean,
    handleErrors: Boolean
) : NetworkBoundResource<Location, Any, AuthViewState>(
    shouldLoadFromCache, shouldCancelIfNoInternet, shouldDisplayProgressBar, handleErrors) {
    override suspend fun createCacheRequestAndReturn() {

    }

    override suspend fun handleApiSuccessResponse(response: ApiSuccessResponse<Location>) {
        // Logs the full response under the "AuthRepository" tag.
        Log.d("AuthRepository", "handleApiSuccessResponse: $response")
        // On 302, 202 or 201 only body.data is kept, as locationList. Any other code reports the
        // server message.
        if(response.body.messageCode==302 || response.body.messageCode==202 || response.body.messageCode==201){
            // The completed state holds only locationList, and no ResponseMessage goes with it.
            onCompleteJob(DataState.errorWithData(
                AuthViewState(
                    locationList = response.body.data
                )))
        }else{
            onErrorReturn(response.body.message, false, true, "")
        }
    }

    override fun createCall(): LiveData<GenericApiResponse<Location>> {
        return repository.api.getAllLocationsByCity(cityName, stateCode)
    }

    override fun loadFromCache(): LiveData<AuthViewState> {
        return NullLiveData.emptyLiveCache()
    }

    override suspend fun updateLocalDb(cacheObject: Any?) {

    }

    override fun setJob(job: Job) {
        repository.addJob("attemptGetLocationData", job)

    }
}
