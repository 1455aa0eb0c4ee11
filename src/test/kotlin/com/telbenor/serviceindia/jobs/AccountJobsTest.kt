package com.telbenor.serviceindia.jobs

import android.content.Context
import android.content.Intent
import android.hardware.biometrics.BiometricManager
import android.view.View
import android.widget.CompoundButton
import biometric.BiometricPrefsStore
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telbenor.serviceindia.R
import com.telbenor.serviceindia.ui.auth.AuthActivity
import com.telbenor.serviceindia.ui.auth.fragment.login.LoginFragment
import com.telbenor.serviceindia.ui.home.ChangePasswordFragment
import com.telbenor.serviceindia.ui.home.ContactUsFragment
import com.telbenor.serviceindia.ui.home.ReferToFriendFragment
import com.telbenor.serviceindia.ui.home.HomeActivity
import com.telbenor.serviceindia.ui.home.settings.SettingsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.Shadows.shadowOf

class AccountJobsTest : JobTest() {

    /** Taps the drawer row labelled [label]. */
    private fun menu(home: HomeActivity, label: String) {
        home.openDrawer()
        val list: RecyclerView = home.binding.leftMenuList
        val row = waitFor("menu row $label") {
            (0 until list.childCount).map { list.getChildAt(it) }
                .firstOrNull { it.findViewById<TextView>(R.id.textViewLeftMenuText)?.text == label }
        }
        row.performClick()
        waitFor("drawer action") { true }
    }

    private fun dialogText(): String? =
        latestDialog()?.takeIf { it.isShowing }?.findViewById<TextView>(R.id.message)?.text?.toString()

    /** Taps the first button of the app's message dialog. */
    private fun confirmDialog() {
        latestDialog()!!.findViewById<View>(R.id.positiveBtn).performClick()
        waitFor("dialog action") { true }
    }

    /** Logs out through the drawer and returns the login screen's activity. */
    private fun logout(home: HomeActivity): AuthActivity {
        menu(home, "Logout")
        confirmDialog()
        val intent = waitFor("logout") {
            shadowOf(home).nextStartedActivity?.takeIf { it.action == "com.telbenor.serviceindia.LOGOUT_ACTION" }
        }
        val auth = launch(AuthActivity::class.java, intent)
        waitForScreen<LoginFragment>(auth)
        return auth
    }

    @Test
    fun changePasswordThenLogInWithTheNewOne() {
        val user = customer()
        val home = loginToHome(user)
        menu(home, "Settings")
        waitForScreen<SettingsFragment>(home)
        tap(home, R.id.rel)
        waitForScreen<ChangePasswordFragment>(home)
        type(home, R.id.edtOldPassword, user.password)
        type(home, R.id.edtNewPassword, "Fresh@456")
        type(home, R.id.edtConfirmPassword, "Fresh@457")
        tap(home, R.id.submitBtn)
        waitFor("mismatch message") { latestToast()?.contains("does not match") }
        assertEquals("Secret@123", server.store.users[user.userId]!!.password)
        type(home, R.id.edtConfirmPassword, "Fresh@456")
        tap(home, R.id.submitBtn)
        waitFor("changed") { dialogText()?.contains("Password changed") }
        assertEquals("Fresh@456", server.store.users[user.userId]!!.password)
        confirmDialog()
        waitForScreen<SettingsFragment>(home)

        val auth = logout(home)
        type(auth, R.id.mobileEmailEdt, user.email)
        type(auth, R.id.passwordEdt, "Fresh@456")
        tap(auth, R.id.loginBtn)
        follow<HomeActivity>(auth)
    }

    private fun stored(key: String): String? = BiometricPrefsStore().getStoredValue(
        RuntimeEnvironment.getApplication(), "biometric_prefs", Context.MODE_PRIVATE, key
    )

    @Test
    fun fingerprintToggleStoresTheCredentialsAndOffDisablesThem() {
        val user = customer()
        val home = loginToHome(user)
        Shadow.extract<ShadowBiometricManager>(home.getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)
        menu(home, "Settings")
        waitForScreen<SettingsFragment>(home)
        val switch = view(home, R.id.switchBtn) as CompoundButton
        assertFalse(switch.isChecked)

        tap(home, R.id.rel1)
        waitFor("fingerprint prompt") { ShadowBiometricPrompt.getCurrentPrompt() }
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        waitFor("switch on") { switch.isChecked }
        assertEquals(user.email, stored("ciphertext_username_wrapper"))
        assertEquals(user.password, stored("ciphertext_password_wrapper"))
        assertEquals("true", stored("ciphertext_fingerprint__wrapper"))

        tap(home, R.id.rel1)
        waitFor("disable question") { dialogText()?.contains("disable fingerprint") }
        confirmDialog()
        assertFalse(switch.isChecked)
        assertEquals("false", stored("ciphertext_fingerprint__wrapper"))
    }

    @Test
    fun contactUsShowsTheNumbersAndSendsARemark() {
        val user = customer()
        val home = loginToHome(user)
        menu(home, "Contact Us")
        waitForScreen<ContactUsFragment>(home)
        waitFor("numbers") { textOf(home, R.id.materialTextView10).takeIf { it.isNotEmpty() } }
        assertEquals("18001234567", textOf(home, R.id.materialTextView10))
        assertEquals("9000000001", textOf(home, R.id.materialTextView11))
        assertEquals(View.GONE, view(home, R.id.constraintLayout3).visibility)
        tap(home, R.id.constraintLayout)
        assertEquals("tel:18001234567", shadowOf(home).nextStartedActivity.data.toString())
        tap(home, R.id.constraintLayout2)
        assertEquals("https://wa.me/9000000001?text=", shadowOf(home).nextStartedActivity.data.toString())

        tap(home, R.id.submitBtn)
        waitFor("empty remark handled") { true }
        assertTrue(server.store.contactRequests.isEmpty())

        type(home, R.id.remarksEdt, "  The washer leaks after the repair  ")
        tap(home, R.id.submitBtn)
        waitFor("registered") { dialogText()?.contains("registered") }
        assertEquals("The washer leaks after the repair", server.store.contactRequests.single().esclationMessage())
        assertEquals(user.userId, server.store.contactRequests.single().userId())
        confirmDialog()
        waitFor("back home") { screen(home) !is ContactUsFragment }
    }

    @Test
    fun referAFriendSharesTheServersCode() {
        val user = customer()
        val home = loginToHome(user)
        menu(home, "Refer to friend")
        waitForScreen<ReferToFriendFragment>(home)
        waitFor("referral code") { textOf(home, R.id.refercodeTxv).contains("Referral code : ${user.shareCode}") }
        tap(home, R.id.shareBtn)
        val chooser = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("Referral code : ${user.shareCode}"))
    }
}
