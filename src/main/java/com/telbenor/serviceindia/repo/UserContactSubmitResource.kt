/*
 * Sends the signed-in user's escalation message to the server and reports the outcome as a
 * HomeViewState result. createCall wraps the message, with the user's id and authority, in a
 * SubmitUserContactRequest sent with a bearer token. handleApiSuccessResponse then routes the
 * reply by messageCode. The cache hooks are empty and loadFromCache returns NullLiveData.create(),
 * so nothing is cached.
 */
package com.telbenor.serviceindia.repo

import android.util.Log
import androidx.lifecycle.LiveData
import com.telbenor.serviceindia.base.ApiSuccessResponse
import com.telbenor.serviceindia.base.DataState
import com.telbenor.serviceindia.base.GenericApiResponse
import com.telbenor.serviceindia.base.NetworkBoundResource
import com.telbenor.serviceindia.base.NullLiveData
import com.telbenor.serviceindia.base.ResponseMessage
import com.telbenor.serviceindia.base.ResponseType
import com.telbenor.serviceindia.repo.model.User
import com.telbenor.serviceindia.repo.model.request.userContact.SubmitUserContactData
import com.telbenor.serviceindia.repo.model.request.userContact.SubmitUserContactRequest
import com.telbenor.serviceindia.repo.model.response.CommonResponse
import kotlinx.coroutines.Job
import app.events.HomeViewState

class UserContactSubmitResource(private val repository: HomeRepository,
                                private val user: User?,
                                private val escalationMessage: String?,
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


    override suspend fun createCacheRequestAndReturn() {    }

    override fun createCall(): LiveData<GenericApiResponse<CommonResponse>> {
        val api = repository.api
        // user!! in the header argument is evaluated first and throws on a null user before the
        // request is built. After it, user is smart-cast, so user.userId needs no null check.
        // escalationMessage may be null and is passed as is.
        return  api.submitUserContactRequest("Bearer " + user!!.accessToken,
                SubmitUserContactRequest(submitUserContactData = SubmitUserContactData(
                        escalationMessage,
                        0,
                        user.userId,
                        user.authority),
                        messageCode = 0,
                        message = ""))
    }

    override suspend fun handleApiSuccessResponse(response: ApiSuccessResponse<CommonResponse>) {
        Log.d(repository.TAG, "handleApiSuccessResponse: $response")
        // Accepted codes complete with a None-type message tagged "attemptSubmitUserContact" and
        // no data.
        if(response.body.messageCode == 302 || response.body.messageCode==202 || response.body.messageCode==201  ) {
            onCompleteJob(
                    DataState.errorWithData(
                        message = ResponseMessage(response.body.message,ResponseType.None(),"attemptSubmitUserContact")

                    )
            )
        }else{
            // Here onErrorReturn gets true, false, the reverse of the false, true passed by the
            // other submit resources in this package.
            onErrorReturn(response.body.message,true,false,"attemptSubmitUserContact")
        }
    }



    override fun loadFromCache(): LiveData<HomeViewState> {
        return NullLiveData.create()
    }

    override fun setJob(job: Job) {
        repository.addJob("attemptSubmitUserContact",job)
    }

    override suspend fun updateLocalDb(cacheObject: Any?) {

    }
}
