/*
 * Fetches the symptoms for one product category and delivers them as the symptomsList of a
 * HomeViewState. createCall sends the bearer token together with categoryCode and categoryName,
 * and handleApiSuccessResponse sorts the reply by messageCode. setJob registers the coroutine Job
 * with HomeRepository under its own key. Nothing is read from or written to a local store.
 */
package com.telbenor.serviceindia.repo

import android.util.Log
import androidx.lifecycle.LiveData
import com.telbenor.serviceindia.base.ApiSuccessResponse
import com.telbenor.serviceindia.base.DataState
import com.telbenor.serviceindia.base.GenericApiResponse
import com.telbenor.serviceindia.base.NetworkBoundResource
import com.telbenor.serviceindia.base.NullLiveData
import com.telbenor.serviceindia.repo.model.master.activeSymptoms.ActiveSymptoms
import app.events.HomeViewState
import kotlinx.coroutines.Job

class AttemptGetSymptomsDataResource(
    private val repository: HomeRepository,
    private val accessToken: String,
    private val categoryCode: String,
    private val categoryName: String,
    useCache: Boolean,
    useNetwork: Boolean,
    useDb: Boolean,
    useLoading: Boolean
) : NetworkBoundResource<ActiveSymptoms, Any, HomeViewState>(
    useCache,
    useNetwork,
    useDb,
    useLoading
) {
    override suspend fun createCacheRequestAndReturn() {
    }

    override fun createCall(): LiveData<GenericApiResponse<ActiveSymptoms>> {
        // The token gets its "Bearer " prefix here, and the category code and name go out
        // unchanged.
        return repository.api.getSymptoms("Bearer $accessToken", categoryCode, categoryName)
    }

    override suspend fun handleApiSuccessResponse(response: ApiSuccessResponse<ActiveSymptoms>) {
        Log.d(repository.TAG, "handleApiSuccessResponse: ${response}")

        // 302, 202 and 201 mark a successful response
        when (response.body.messageCode) {
            // A code of 202, say, stores response.body.data as symptomsList. Any other code, even
            // 200, reports response.body.message instead.
            302, 202, 201 -> {
                onCompleteJob(
                    DataState.errorWithData(
                        HomeViewState(symptomsList = response.body.data)
                    )
                )
            }
            else -> {
                onErrorReturn(response.body.message, false, true, "")
            }
        }
    }

    override suspend fun updateLocalDb(cacheObject: Any?) {

    }

    override fun loadFromCache(): LiveData<HomeViewState> {
        return NullLiveData.emptyLiveCache()
    }

    override fun setJob(job: Job) {
        repository.addJob("attemptGetSymptomsData", job)
    }

}
