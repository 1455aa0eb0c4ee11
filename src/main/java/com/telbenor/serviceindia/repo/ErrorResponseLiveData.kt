/*
 * Emits no network work: each time it becomes active it sets a DataState.error holding the given
 * message and ResponseType, tagged "Error", for AuthViewState observers.
 */
package com.telbenor.serviceindia.repo

import androidx.lifecycle.LiveData

import app.auth.AuthViewState

import com.telbenor.serviceindia.base.DataState
import com.telbenor.serviceindia.base.ResponseMessage
import com.telbenor.serviceindia.base.ResponseType

class ErrorResponseLiveData constructor(
    private val errorMessage: String?,
    private val responseType: ResponseType
) : LiveData<DataState<AuthViewState>>() {

    override fun onActive() {
        super.onActive()
        value = DataState.error(ResponseMessage(errorMessage, responseType, "Error"))
    }
}
