/*
 * Fetches the pin codes for a region within a city and state, storing body.data in
 * AuthViewState.pinCodeList. createCall sends region, cityName and stateCode to
 * getAllPinCodesByLocation. handleApiSuccessResponse logs the reply. On one of the three accepted
 * message codes it completes the job with the list; on any other code it forwards the server
 * message to onErrorReturn with an empty tag. Nothing is cached, and the job is registered under
 * "attemptGetPinCodeData".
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
import com.telbenor.serviceindia.repo.model.master.pincode.PinCode
import kotlinx.coroutines.Job

/**
 * The three location strings are kept in the order the API call takes them, with region first and
 * stateCode last.
 */
class AttemptGetPinCodeNetworkBoundResource(

    private val repository: AuthRepository,
    private val region: String,
    private val cityName: String,
    private val stateCode: String,
    shouldLoadFromCache: Boolean,
    shouldCancelIfNoInternet: Boolean,
    shouldDisplayProgressBar: Boolean,
    handleErrors: Boolean
) : NetworkBoundResource<PinCode, Any, AuthViewState>(
    shouldLoadFromCache, shouldCancelIfNoInternet, shouldDisplayProgressBar, handleErrors) {
    override suspend fun createCacheRequestAndReturn() {

    }

    override suspend fun handleApiSuccessResponse(response: ApiSuccessResponse<PinCode>) {
        Log.d("AuthRepository", "handleApiSuccessResponse: $response")
        // On 302, 202 or 201 only body.data is kept, as pinCodeList. Any other code reports the
        // server message.
        if(response.body.messageCode==302 || response.body.messageCode==202 || response.body.messageCode==201){
            // Only pinCodeList is set in the new AuthViewState, and no ResponseMessage is
            // attached.
            onCompleteJob(DataState.errorWithData(
                AuthViewState(
                    pinCodeList = response.body.data
                )))
        }else{
            onErrorReturn(response.body.message, false, true, "")
        }
    }

    override fun createCall(): LiveData<GenericApiResponse<PinCode>> {
        return repository.api.getAllPinCodesByLocation(region, cityName, stateCode)
    }

    override fun loadFromCache(): LiveData<AuthViewState> {
        return NullLiveData.emptyLiveCache()
    }

    override suspend fun updateLocalDb(cacheObject: Any?) {

    }

    override fun setJob(job: Job) {
        repository.addJob("attemptGetPinCodeData", job)

    }
}
