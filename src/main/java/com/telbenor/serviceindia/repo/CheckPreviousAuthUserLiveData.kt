/*
 * A LiveData that sets its value to an error DataState each time it becomes active. The error has
 * the message "errorMessage", ResponseType.None and the title "Error". No stored user is checked.
 */
package com.telbenor.serviceindia.repo

import androidx.lifecycle.LiveData
import com.telbenor.serviceindia.base.DataState
import com.telbenor.serviceindia.base.ResponseMessage
import com.telbenor.serviceindia.base.ResponseType
import app.auth.AuthViewState

class CheckPreviousAuthUserLiveData : LiveData<DataState<AuthViewState>>() {

    override fun onActive() {
        super.onActive()

        value = DataState.error(
           ResponseMessage(

                "errorMessage",
                ResponseType.None(),
                "Error"
            )
        )

    }
}
