package com.telbenor.serviceindia.jobs

import com.telbenor.serviceindia.R
import com.telbenor.serviceindia.ui.auth.fragment.login.LoginFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class AuthJobsTest : JobTest() {

    @Test
    fun startOpensLoginWithoutSavedUser() {
        val auth = startApp()
        waitForScreen<LoginFragment>(auth)
        assertTrue(auth.findViewById<android.view.View>(R.id.loginBtn).isShown)
    }

    @Test
    fun loginOpensHomeAndWrongPasswordShowsError() {
        val user = customer()
        val auth = startApp()
        waitForScreen<LoginFragment>(auth)
        type(auth, R.id.mobileEmailEdt, user.email)
        type(auth, R.id.passwordEdt, "Wrong@123")
        tap(auth, R.id.loginBtn)
        waitFor("error") { latestToast()?.takeIf { it.contains("Invalid") } ?: latestDialog() }
        type(auth, R.id.passwordEdt, user.password)
        tap(auth, R.id.loginBtn)
        val home = follow<com.telbenor.serviceindia.ui.home.HomeActivity>(auth)
        assertTrue(server.store.fcmRegistrations.containsKey(user.userId))
        assertEquals(home.javaClass.simpleName, "HomeActivity")
    }
}
