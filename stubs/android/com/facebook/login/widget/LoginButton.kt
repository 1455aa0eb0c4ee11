// Stand-in for facebook-login 15.2.0 (signing in needs the Facebook app or servers, which can't be had
// here; facebook-core, which the app also uses, is the served jar):
// the login button. A click logs in through LoginManager from the fragment it was given.
package com.facebook.login.widget

import android.content.Context
import android.util.AttributeSet
import androidx.fragment.app.Fragment
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult

open class LoginButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.buttonStyle
) : android.widget.Button(context, attrs, defStyleAttr) {

    private var permissions: List<String> = emptyList()
    private var fragment: Fragment? = null

    init {
        setOnClickListener { fragment?.let { LoginManager.getInstance().logIn(it, permissions) } }
    }

    fun setReadPermissions(permissions: List<String>) {
        this.permissions = permissions
    }

    fun setFragment(fragment: Fragment) {
        this.fragment = fragment
    }

    fun registerCallback(callbackManager: CallbackManager, callback: FacebookCallback<LoginResult>) {
        LoginManager.getInstance().registerCallback(callbackManager, callback)
    }
}
