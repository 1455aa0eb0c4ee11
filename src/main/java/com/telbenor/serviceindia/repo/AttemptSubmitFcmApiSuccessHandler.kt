package com.telbenor.serviceindia.repo

import app.auth.AuthViewState
import app.auth.LoginState
import com.telbenor.serviceindia.base.DataState

/**
 * Completes the owner's job with the owner's user, isRemember false and isAutoLogin true.
 */
class AttemptSubmitFcmApiSuccessHandler(
    private val owner: AttemptSubmitFcmNetworkResource
) {
    operator fun invoke() {

        owner.onCompleteJob(DataState.errorWithData(AuthViewState(
            loginFields = LoginState(
                user = owner.user,
                isRemember =  false,
                isAutoLogin = true
            ))))
    }
}
