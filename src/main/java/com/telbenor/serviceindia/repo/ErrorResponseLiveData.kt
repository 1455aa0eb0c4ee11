package com.telbenor.serviceindia.repo

import androidx.lifecycle.LiveData

import app.auth.AuthViewState

import com.telbenor.serviceindia.base.DataState2
import com.telbenor.serviceindia.base.ResponseMessage
import com.telbenor.serviceindia.base.ResponseType

class ErrorResponseLiveData constructor(
    private val errorMessage: String?,
    private val responseType: ResponseType
) : LiveData<DataState2<AuthViewState>>() {

    override fun onActive() {
        super.onActive()
        value = DataState2.error(ResponseMessage(errorMessage, responseType, "Error"))
    }
}
