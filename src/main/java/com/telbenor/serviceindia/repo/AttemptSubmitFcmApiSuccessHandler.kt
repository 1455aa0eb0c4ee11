package com.telbenor.serviceindia.repo

import app.auth.AuthViewState
import auth.UserState
import com.telbenor.serviceindia.base.DataState2

/**
 * Completes the owner's job with the owner's user, hasData false and isFCMToken true.
 */
class AttemptSubmitFcmApiSuccessHandler(
    private val owner: AttemptSubmitFcmNetworkBoundResource
) {
    operator fun invoke() {

        owner.onCompleteJob(DataState2.errorWithData(AuthViewState(
            userState = UserState(
                user = owner.user,
                hasData =  false,
                isFCMToken = true
            ))))
    }
}
