// Stand-in for facebook-login 15.2.0 (signing in needs the Facebook app or servers, which can't be had
// here; facebook-core, which the app also uses, is the served jar): the login callback, which
// facebook-login takes from facebook-common.
package com.facebook

interface FacebookCallback<RESULT> {
    fun onSuccess(result: RESULT)

    fun onCancel()

    fun onError(error: FacebookException)
}
