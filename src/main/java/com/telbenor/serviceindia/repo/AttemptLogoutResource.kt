/*
 * Sends a logout request for one user and passes the server's reply back as logoutResponse in a
 * HomeViewState. createCall builds a LogoutRequest around the user id, role and optional login id.
 * handleApiSuccessResponse checks its messageCode, and setJob registers the coroutine Job with
 * HomeRepository. No local store is touched.
 */
package com.telbenor.serviceindia.repo

import android.util.Log
import androidx.lifecycle.LiveData
import com.telbenor.serviceindia.base.ApiSuccessResponse
import com.telbenor.serviceindia.base.DataState
import com.telbenor.serviceindia.base.GenericApiResponse
import com.telbenor.serviceindia.base.NetworkBoundResource
import com.telbenor.serviceindia.base.NullLiveData
import com.telbenor.serviceindia.repo.model.request.logout.LogoutRequest
import com.telbenor.serviceindia.repo.model.request.logout.LogoutRequestData
import com.telbenor.serviceindia.repo.model.response.CommonResponse
import app.events.HomeViewState
import kotlinx.coroutines.Job

class AttemptLogoutResource(
    private val repository: HomeRepository,
    private val userId: String,
    private val authority: String,
    private val loginId: String?,
    useCache: Boolean,
    useNetwork: Boolean,
    useDb: Boolean,
    useLoading: Boolean
) : NetworkBoundResource<CommonResponse, Any, HomeViewState>(
    useCache,
    useNetwork,
    useDb,
    useLoading
) {
    override suspend fun createCacheRequestAndReturn() {
    }

    override fun createCall(): LiveData<GenericApiResponse<CommonResponse>> {
        // No Authorization header is attached, unlike the fetch resources, so the user is
        // identified only inside the request body. authority travels as userRole.
        return repository.api.logout(
            LogoutRequest(
                LogoutRequestData(
                    userId = userId, userRole = authority, loginId = loginId
                ), "", 0
            )
        )
    }

    override suspend fun handleApiSuccessResponse(response: ApiSuccessResponse<CommonResponse>) {
        Log.d(repository.TAG, "handleApiSuccessResponse: ${response}")

        // 302, 202 and 201 mark a successful response
        when (response.body.messageCode) {
            302, 202, 201 -> {
                // Here the whole CommonResponse is kept, not a data field, so callers read
                // messageCode and message from logoutResponse.
                onCompleteJob(
                    DataState.errorWithData(
                        HomeViewState(logoutResponse = response.body)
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
        repository.addJob("attemptLogout", job)
    }

}
