// Stand-in for facebook-login 15.2.0 (signing in needs the Facebook app or servers, which can't be had
// here; facebook-core, which the app also uses, is the served jar):
// the login manager. logIn starts the provider's sign-in screen (the stand-in
// signin.ProviderSignInActivity, which answers with the identity in signin.facebook.*) for a result
// under facebook-core's default login request code (0xface = 64206); the fragment hands that result to its
// CallbackManager, which reports it here and on to the registered FacebookCallback: onSuccess with
// an access token for that user, onCancel when the user cancelled. A successful login also lets
// facebook-core's Graph "me" request be answered with that identity (signin.FacebookGraphStandIn).
package com.facebook.login

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.facebook.AccessToken
import com.facebook.AccessTokenSource
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.internal.CallbackManagerImpl
import signin.FacebookGraphStandIn
import signin.ProviderSignIn

class LoginManager private constructor() {

    private var permissions: Collection<String> = emptyList()
    private var fragmentContext: Context? = null

    fun logIn(fragment: Fragment, permissions: Collection<String>) {
        this.permissions = permissions
        fragmentContext = fragment.requireContext().applicationContext
        fragment.startActivityForResult(
            ProviderSignIn.intent(fragment.requireContext(), "facebook"),
            LOGIN_REQUEST_CODE
        )
    }

    fun registerCallback(callbackManager: CallbackManager, callback: FacebookCallback<LoginResult>) {
        (callbackManager as CallbackManagerImpl).registerCallback(
            LOGIN_REQUEST_CODE,
            object : CallbackManagerImpl.Callback {
                override fun onActivityResult(resultCode: Int, data: Intent?): Boolean {
                    val who = ProviderSignIn.identity(resultCode, data)
                    if (who == null) {
                        callback.onCancel()
                    } else {
                        FacebookGraphStandIn.install(fragmentContext!!)
                        callback.onSuccess(LoginResult(AccessToken(
                            "stand-in-access-token", FacebookGraphStandIn.APP_ID, who.id,
                            permissions, null, null, AccessTokenSource.WEB_VIEW, null, null, null
                        )))
                    }
                    return true
                }
            })
    }

    fun logOut() {
        permissions = emptyList()
    }

    companion object {
        // facebook-core's RequestCodeOffset.Login.toRequestCode() with the default offset (it needs an
        // initialised FacebookSdk to read the offset)
        private const val LOGIN_REQUEST_CODE = 0xface

        private val instance = LoginManager()

        @JvmStatic
        fun getInstance(): LoginManager = instance
    }
}
