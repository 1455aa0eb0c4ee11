/*
 * Runs the sign-in journeys end to end under Robolectric: each test starts the app through the
 * shared JobTest base, drives real views by id, and checks both the screen and what the in-process
 * server's store recorded (users, tokens, OTP transactions, push registrations, social
 * identities). Provider sign-in is completed by launching ProviderSignInActivity with the intent
 * the app started and handing its result back, after the identity it should report is set in
 * signin.<provider>.* system properties. Countdowns are advanced by idling the main looper for
 * virtual time, so a two-minute or fifteen-minute wait costs no real time. The private helpers at
 * the end wrap the multi-step gestures every test repeats: dialogs, picker lists, links, the
 * drawer and the biometric prompt.
 */
package com.telbenor.serviceindia.jobs

import android.content.Context
import android.hardware.biometrics.BiometricManager
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.R as MaterialR
import com.google.gson.Gson
import com.telbenor.serviceindia.R
import com.telbenor.serviceindia.repo.model.User
import com.telbenor.serviceindia.ui.auth.AuthActivity
import com.telbenor.serviceindia.ui.auth.WebViewSFragment
import com.telbenor.serviceindia.ui.auth.fragment.OTPVerificationFragment
import com.telbenor.serviceindia.ui.auth.fragment.forgotPassword.ForgotPasswordFragment
import com.telbenor.serviceindia.ui.auth.fragment.forgotPassword.ForgotPasswordSubmitFragment
import com.telbenor.serviceindia.ui.auth.fragment.login.LoginFragment
import com.telbenor.serviceindia.ui.auth.fragment.signUp.SignUpFragment
import com.telbenor.serviceindia.ui.auth.fragment.signUp.SignUpSubmitFragment
import com.telbenor.serviceindia.ui.auth.fragment.signUp.SocialSignUpSubmitFragment
import com.telbenor.serviceindia.ui.home.HomeActivity
import com.telbenor.serviceindia.ui.home.settings.SettingsFragment
import com.telbenor.serviceindia.utils.smartsearch.SmartSearchFragment
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowWebView
import search.SearchItem
import signin.ProviderSignInActivity
import stubserver.Store

/**
 * Every test begins from startApp() or loginToHome(), and its assertions read server.store
 * directly, so the server side of each flow is checked without relying on the app's own screens.
 */
class AuthJobsTest : JobTest() {

    // Job 1
    @Test
    fun startOpensLoginWithoutSavedUser() {
        val auth = startApp()
        waitForScreen<LoginFragment>(auth)
        // isShown is true only when the button and every ancestor are visible, so this also proves
        // the login form itself is on screen and not merely inflated.
        assertTrue(auth.findViewById<View>(R.id.loginBtn).isShown)
    }

    // Job 3
    @Test
    fun loginOpensHomeAndWrongPasswordShowsError() {
        // The wrong password is tried on the same form that later takes the right one, so the test
        // also shows that a refused login leaves the form usable.
        val user = customer()
        val auth = startApp()
        waitForScreen<LoginFragment>(auth)
        type(auth, R.id.mobileEmailEdt, user.email)
        type(auth, R.id.passwordEdt, "Wrong@123")
        tap(auth, R.id.loginBtn)
        // The refusal may appear as a toast containing "Invalid" or as a dialog; takeIf turns any
        // other toast into null, so the elvis falls through to the dialog check and the wait ends
        // on whichever appears.
        waitFor("error") { latestToast()?.takeIf { it.contains("Invalid") } ?: latestDialog() }
        type(auth, R.id.passwordEdt, user.password)
        tap(auth, R.id.loginBtn)
        // follow yields the HomeActivity started from the login screen, so the checks after it run
        // once the session exists.
        val home = follow<HomeActivity>(auth)
        // Push registrations are keyed by user id, so this passes only if the app registered for
        // this exact user as part of the login.
        assertTrue(server.store.fcmRegistrations.containsKey(user.userId))
        assertEquals(home.javaClass.simpleName, "HomeActivity")
    }

    // Job 2: a user saved by an earlier password login is signed in again by the splash.
    @Test
    fun splashLogsSavedPasswordUserIn() {
        val user = customer()
        // The saved record carries only a first name and a password, yet the drawer is expected to
        // show a two-word full name, so the drawer is filled from the login the splash performs
        // rather than from this record alone.
        saveUser(User(userId = user.userId, email = user.email, password = user.password, firstName = "Asha"))
        val auth = startApp()
        val home = follow<HomeActivity>(auth)
        assertEquals("Asha Rao", waitFor("name in drawer") { textOf(home, R.id.nameTv).takeIf { it.isNotBlank() } })
        // Tokens are stored with the user id as value, so a matching value proves the server
        // issued a session during the splash.
        assertTrue(server.store.tokens.containsValue(user.userId))
        assertTrue(server.store.fcmRegistrations.containsKey(user.userId))
    }

    // Job 2: a user saved by an earlier social login is signed in again through the provider check.
    @Test
    fun splashLogsSavedSocialUserIn() {
        val user = customer()
        // The server-side identity has to exist before startApp, because the splash checks the
        // saved provider and provider id against the server.
        socialAccount("Google", "g-4711", user)
        // No password is saved; socialLogin with provider and providerID is what sends the splash
        // down the provider route.
        saveUser(User(userId = user.userId, email = user.email, firstName = "Asha", lastName = "Rao",
            socialLogin = true, provider = "Google", providerID = "g-4711"))
        val auth = startApp()
        val home = follow<HomeActivity>(auth)
        assertEquals(user.email, waitFor("e-mail in drawer") { textOf(home, R.id.emailTv).takeIf { it.isNotBlank() } })
        // The stored fullName is the saved first and last names joined without a space, which
        // shows that on this route the name is built from the saved record; the interactive
        // provider test below gets the provider's spaced display name instead.
        assertEquals("AshaRao", server.store.socialIdentities["Google:g-4711"]!!.fullName)
        assertTrue(server.store.tokens.containsValue(user.userId))
    }

    // Jobs 4, 5 and 6: sign-up, the OTP (with a resend) and the profile form, then home.
    @Test
    fun signUpWithOtpAndProfileOpensHome() {
        val auth = startApp()
        waitForScreen<LoginFragment>(auth)
        tap(auth, R.id.signUpTv)
        waitForScreen<SignUpFragment>(auth)
        type(auth, R.id.mobileEmailEdt, "neha@example.in")
        tap(auth, R.id.submitBtn)
        // Both password fields are still empty at this submit, so the form's own check has to stop
        // it with this exact toast.
        waitFor("empty-password message") { latestToast() == "Please fill all fields" }
        type(auth, R.id.passwordEdt, "Neha@2024")
        type(auth, R.id.confirmPasswordEdt, "Neha@2024")
        tap(auth, R.id.submitBtn)
        answerDialog("OTP sent")
        waitForScreen<OTPVerificationFragment>(auth)
        // single() fails if sign-up created no user for this login id or more than one, and
        // PENDING shows the account stays inactive until the profile step (compare the ACTIVE
        // check at the end).
        val pending = server.store.users.values.single { it.loginId == "neha@example.in" }
        assertEquals("PENDING", pending.status)

        tap(auth, R.id.submitBtn)
        // An empty OTP submit is refused at once: the toast is read directly, without waiting.
        assertEquals("Please enter Otp", latestToast())

        // resend: allowed once the two-minute countdown has run out; a new transaction starts a new countdown
        val firstTxn = server.store.otpTransactions.values.single { it.userId == pending.userId }.txnId
        assertTrue(view(auth, R.id.timeTv).isShown)
        assertFalse(view(auth, R.id.resendOtp).isEnabled)
        // idleFor advances Robolectric's virtual clock and runs every task due within it; 121
        // seconds is one second past the two-minute countdown, so the resend link has to be
        // enabled afterwards.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(121))
        assertTrue(view(auth, R.id.resendOtp).isEnabled)
        tap(auth, R.id.resendOtp)
        answerDialog("OTP sent again")
        // After the resend, the old transaction is flagged superseded and exactly one live
        // transaction remains for the user, under a different id.
        assertTrue(server.store.otpTransactions[firstTxn]!!.superseded)
        assertNotEquals(firstTxn, server.store.otpTransactions.values.single { it.userId == pending.userId && !it.superseded }.txnId)
        // One more virtual second lets the restarted countdown tick, so its label again ends in
        // "Sec" and the link is disabled for the new two minutes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(textOf(auth, R.id.timeTv).endsWith("Sec"))
        assertFalse(view(auth, R.id.resendOtp).isEnabled)
        // typeOtp spreads the code over the four single-digit boxes before the submit.
        typeOtp(auth, lastOtp("neha@example.in"))
        tap(auth, R.id.submitBtn)
        answerDialog("OTP verified")

        waitForScreen<SignUpSubmitFragment>(auth)
        // tapLink invokes the span's onClick directly, which is where a real tap routed through
        // LinkMovementMethod ends.
        tapLink(auth, R.id.termsConditionTxt)
        waitForScreen<WebViewSFragment>(auth)
        assertEquals(staticUrl("TermCondition"), loadedUrl(auth))
        // In the auth web view the hamburger control leads back; the form must still hold the
        // e-mail carried over from the sign-up step.
        tap(auth, R.id.hamburger)
        waitForScreen<SignUpSubmitFragment>(auth)
        assertEquals("neha@example.in", textOf(auth, R.id.emailEdt))
        type(auth, R.id.firstNameEdt, "Neha")
        type(auth, R.id.lastNameEdt, "Kulkarni")
        type(auth, R.id.mobileNoEdt, "9811122233")
        type(auth, R.id.addressEdt, "4 Lake View")
        // State is picked first, then city, locality and PIN; pick reopens a field until its
        // wanted entry is listed, so lists that only fill after the previous choice are waited for
        // instead of read early.
        pick(auth, R.id.stateEdt, "Maharashtra")
        pick(auth, R.id.cityEdt, "Mumbai")
        pick(auth, R.id.localityEdt, "Andheri")
        pick(auth, R.id.pinCodeEdt, "400053")
        tap(auth, R.id.submitBtn)
        // Every field is filled but the terms box is unticked, so the terms toast is the only
        // refusal left.
        waitFor("terms message") { latestToast() == "Please Accept Terms and Conditions to register" }
        tap(auth, R.id.termsConditionCb)
        tap(auth, R.id.submitBtn)
        follow<HomeActivity>(auth)

        val user = server.store.users[pending.userId]!!
        assertEquals("ACTIVE", user.status)
        // The state is picked by its display name but stored by code, e.g. "Maharashtra" becomes
        // "MH", and the chosen locality lands in the region field.
        assertEquals(listOf("Neha", "9811122233", "MH", "Mumbai", "Andheri", "400053"),
            listOf(user.firstName, user.phoneNo, user.stateCode, user.city, user.region, user.pincode))
        assertTrue(server.store.fcmRegistrations.containsKey(user.userId))
    }

    // Job 7: forgot password, OTP, new password; the login screen then takes the new password.
    @Test
    fun forgotPasswordSetsNewPasswordThatLogsIn() {
        val user = customer()
        val auth = startApp()
        waitForScreen<LoginFragment>(auth)
        tap(auth, R.id.forgotPasswordTv)
        waitForScreen<ForgotPasswordFragment>(auth)
        type(auth, R.id.mobileEmailEdt, user.email)
        tap(auth, R.id.sendOtpBtn)
        answerDialog("OTP sent")
        waitForScreen<OTPVerificationFragment>(auth)
        typeOtp(auth, lastOtp(user.email))
        tap(auth, R.id.submitBtn)
        answerDialog("OTP verified")
        waitForScreen<ForgotPasswordSubmitFragment>(auth)
        // The reset form starts with the login id that was just verified by OTP.
        assertEquals(user.email, textOf(auth, R.id.mobileEmailEdt))
        type(auth, R.id.newPasswordEdt, "Fresh@2024")
        // The confirmation differs from the new password by one digit, which triggers the mismatch
        // check.
        type(auth, R.id.confirmPasswordEdt, "Fresh@2025")
        tap(auth, R.id.submitBtn)
        waitFor("mismatch message") { latestToast() == "New password and confirm password does not match." }
        // user is the store's own object, so its password shows the live server value: unchanged
        // after the refused submit, replaced after the accepted one.
        assertEquals("Secret@123", user.password)
        type(auth, R.id.confirmPasswordEdt, "Fresh@2024")
        tap(auth, R.id.submitBtn)
        waitForScreen<LoginFragment>(auth)
        assertEquals("Fresh@2024", user.password)

        // The login form is filled from scratch, so only the new password can have produced this
        // session.
        type(auth, R.id.mobileEmailEdt, user.email)
        type(auth, R.id.passwordEdt, "Fresh@2024")
        tap(auth, R.id.loginBtn)
        follow<HomeActivity>(auth)
        assertTrue(server.store.tokens.containsValue(user.userId))
    }

    // Job 10: the login screen's terms and privacy links open the auth web view on the static URLs.
    @Test
    fun termsAndPrivacyOpenInAuthWebView() {
        val auth = startApp()
        waitForScreen<LoginFragment>(auth)
        tap(auth, R.id.termsConditionTv)
        waitForScreen<WebViewSFragment>(auth)
        // WebViewSFragment serves both links, so its title and loaded URL show which page it was
        // asked for; staticUrl takes the expected URL from the server's master data.
        assertEquals("Terms & Conditions", textOf(auth, R.id.titleTv))
        assertEquals(staticUrl("TermCondition"), loadedUrl(auth))
        // hamburger returns from the web view to the login form, so the second link is tested from
        // the same start.
        tap(auth, R.id.hamburger)
        waitForScreen<LoginFragment>(auth)
        tap(auth, R.id.privacyPolicyTv)
        waitForScreen<WebViewSFragment>(auth)
        assertEquals("Privacy Policy", textOf(auth, R.id.titleTv))
        assertEquals(staticUrl("PrivacyPolicy"), loadedUrl(auth))
    }


    // Job 8: a Google user the server knows goes straight home.
    @Test
    fun googleSignInOfKnownUserOpensHome() {
        val user = customer()
        socialAccount("Google", "g-4711", user)
        // Property keys use the lower-case provider name, while store keys use the app's spelling,
        // e.g. "google" for the properties but "Google:g-4711" in the store.
        signInIdentity("google", "g-4711", user.email, "Asha Rao")
        val auth = startApp()
        waitForScreen<LoginFragment>(auth)
        tap(auth, R.id.googleIv)
        answerProviderSignIn(auth)
        follow<HomeActivity>(auth)
        // Here the fullName has a space: on the interactive route the name comes from the display
        // name the provider reported, not from saved first and last names.
        assertEquals("Asha Rao", server.store.socialIdentities["Google:g-4711"]!!.fullName)
        assertTrue(server.store.tokens.containsValue(user.userId))
        assertTrue(server.store.fcmRegistrations.containsKey(user.userId))
    }

    // Job 8: a Twitter user the server knows goes straight home.
    @Test
    fun twitterSignInOfKnownUserOpensHome() {
        val user = customer()
        socialAccount("Twitter", "2001", user)
        signInIdentity("twitter", "2001", user.email, "asharao")
        val auth = startApp()
        waitForScreen<LoginFragment>(auth)
        tap(auth, R.id.twitterIv)
        answerProviderSignIn(auth)
        follow<HomeActivity>(auth)
        // The stored name is exactly the name the provider reported, unchanged.
        assertEquals("asharao", server.store.socialIdentities["Twitter:2001"]!!.fullName)
        assertTrue(server.store.tokens.containsValue(user.userId))
    }

    // Job 8: a new Facebook user fills the social sign-up form; the mobile number is checked with the server.
    @Test
    fun facebookSignInOfNewUserCompletesSocialSignUp() {
        // taken is a registered customer whose phone number is typed later to produce the
        // already-used mark; no social identity is seeded, so this provider account is new to the
        // server.
        val taken = customer()
        signInIdentity("facebook", "fb-77", "ravi@example.in", "Ravi Shah")
        val auth = startApp()
        waitForScreen<LoginFragment>(auth)
        tap(auth, R.id.facebookIV)
        answerProviderSignIn(auth)
        waitForScreen<SocialSignUpSubmitFragment>(auth)
        assertEquals("ravi@example.in", textOf(auth, R.id.emailEdt))
        // The e-mail came from the provider, so its container is disabled and the field cannot be
        // edited.
        assertFalse(view(auth, R.id.emailContainer).isEnabled)

        type(auth, R.id.firstNameEdt, "Ravi")
        type(auth, R.id.lastNameEdt, "Shah")
        type(auth, R.id.mobileNoEdt, taken.phoneNo)
        // Moving focus off the number field is what the availability check is waited for after;
        // the result appears as the field's end drawable.
        leaveField(auth, R.id.mobileNoEdt, R.id.addressEdt)
        waitFor("taken mark") { endIcon(auth, R.id.mobileNoEdt) == R.drawable.ic_wrong }
        tap(auth, R.id.submitBtn)
        // The toast text ends with a space; assertEquals compares exactly, so that trailing space
        // is part of the expected message.
        assertEquals("Please enter a valid Mobile No ", latestToast())
        type(auth, R.id.mobileNoEdt, "9822233344")
        leaveField(auth, R.id.mobileNoEdt, R.id.addressEdt)
        waitFor("free mark") { endIcon(auth, R.id.mobileNoEdt) == R.drawable.ic_correct }
        type(auth, R.id.addressEdt, "7 Hill Road")
        pick(auth, R.id.stateEdt, "Maharashtra")
        pick(auth, R.id.cityEdt, "Pune")
        pick(auth, R.id.localityEdt, "Kothrud")
        pick(auth, R.id.pinCodeEdt, "411038")
        tap(auth, R.id.termsConditionCb)
        tap(auth, R.id.submitBtn)
        follow<HomeActivity>(auth)

        val user = server.store.users.values.single { it.email == "ravi@example.in" }
        // This key uses the lower-case provider name, unlike the other providers' keys, so it
        // reflects the provider string the app sent on this route.
        assertEquals(user.userId, server.store.socialIdentities["facebook:fb-77"]!!.userId)
        assertEquals(listOf("ACTIVE", "Ravi", "9822233344", "MH", "Pune", "Kothrud", "411038"),
            listOf(user.status, user.firstName, user.phoneNo, user.stateCode, user.city, user.region, user.pincode))
        assertTrue(server.store.tokens.containsValue(user.userId))
    }

    // Job 9: fingerprint login, once enabled in Settings, signs in with the stored credentials.
    @Test
    fun fingerprintEnabledInSettingsLogsIn() {
        // The device needs an enrolled finger before Settings can switch the fingerprint option
        // on.
        enrolFinger()
        val user = customer()
        val home = loginToHome(user)
        enableFingerprint(home)

        val auth = logout(home)
        // Sessions are counted after logout and before the fingerprint login, so the final +1
        // means exactly one new token came from it.
        val sessions = server.store.tokens.values.count { it == user.userId }
        // The password field is empty after logout, so the login has to use stored credentials
        // rather than the form.
        assertEquals("", textOf(auth, R.id.passwordEdt))
        fingerprintLogin(auth)
        follow<HomeActivity>(auth)
        assertEquals(sessions + 1, server.store.tokens.values.count { it == user.userId })
    }

    // Job 5 rules: a wrong code is refused; the third resend waits fifteen minutes, and the sign-up
    // and forgot-password screens keep that countdown on their buttons.
    @Test
    fun otpRefusesWrongCodeAndThirdResendWaitsFifteenMinutes() {
        val auth = startApp()
        waitForScreen<LoginFragment>(auth)
        tap(auth, R.id.signUpTv)
        waitForScreen<SignUpFragment>(auth)
        type(auth, R.id.mobileEmailEdt, "9811122233")
        type(auth, R.id.passwordEdt, "Neha@2024")
        type(auth, R.id.confirmPasswordEdt, "Neha@2024")
        tap(auth, R.id.submitBtn)
        answerDialog("OTP sent")
        waitForScreen<OTPVerificationFragment>(auth)
        val otp = lastOtp("9811122233")
        // The wrong code is the real one plus one, wrapped to four digits, so it never equals the
        // real code: 0042 becomes "0043", and 9999 becomes 0, padded to "0000".
        typeOtp(auth, ((otp.toInt() + 1) % 10000).toString().padStart(4, '0'))
        tap(auth, R.id.submitBtn)
        waitFor("refusal") { latestToast() == "Incorrect OTP" }

        // Each round waits out a two-minute countdown (121 virtual seconds) before tapping resend;
        // after the third resend the countdown becomes fifteen minutes.
        repeat(3) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(121))
            tap(auth, R.id.resendOtp)
            answerDialog("OTP sent again")
        }
        // One second into the long countdown the label reads 14 minutes and some seconds, which
        // assertFourteenMinutes checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertFourteenMinutes(textOf(auth, R.id.timeTv))
        assertFalse(view(auth, R.id.resendOtp).isEnabled)

        // The sign-up submit and the forgot-password send button show the same countdown and are
        // disabled, so the lockout is held beyond the OTP screen itself.
        auth.onBackPressedDispatcher.onBackPressed()
        waitForScreen<SignUpFragment>(auth)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertFourteenMinutes(textOf(auth, R.id.submitBtn))
        assertFalse(view(auth, R.id.submitBtn).isEnabled)
        tap(auth, R.id.signInTv)
        waitForScreen<LoginFragment>(auth)
        tap(auth, R.id.forgotPasswordTv)
        waitForScreen<ForgotPasswordFragment>(auth)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertFourteenMinutes(textOf(auth, R.id.sendOtpBtn))
        assertFalse(view(auth, R.id.sendOtpBtn).isEnabled)
    }

    /** A countdown label a little under fifteen minutes: 14 minutes and a second count under 60. */
    private fun assertFourteenMinutes(label: String) {
        // A label without the "<n> Mins <n> Sec" form fails with the label as message; e.g. "14
        // Mins 59 Sec" gives minutes "14" and seconds "59".
        val (minutes, seconds) = Regex("(\\d+) +Mins +(\\d+) Sec").find(label)?.destructured ?: error(label)
        assertEquals(label, "14", minutes)
        assertTrue(label, seconds.toInt() < 60)
    }

    // Jobs 4 and 7: what the server refuses is shown: a sign-up for a registered e-mail, a reset for an unknown one.
    @Test
    fun signUpAndResetRefusalsAreShown() {
        val user = customer()
        val auth = startApp()
        waitForScreen<LoginFragment>(auth)
        tap(auth, R.id.signUpTv)
        waitForScreen<SignUpFragment>(auth)
        type(auth, R.id.mobileEmailEdt, user.email)
        type(auth, R.id.passwordEdt, "Other@2024")
        type(auth, R.id.confirmPasswordEdt, "Other@2024")
        tap(auth, R.id.submitBtn)
        // The server's refusal is shown as given, including the e-mail it names.
        waitFor("sign-up refusal") { latestToast() == "An account already exists for ${user.email}" }
        // A refused sign-up for an existing e-mail leaves that account's password unchanged.
        assertEquals("Secret@123", user.password)

        tap(auth, R.id.signInTv)
        waitForScreen<LoginFragment>(auth)
        tap(auth, R.id.forgotPasswordTv)
        waitForScreen<ForgotPasswordFragment>(auth)
        type(auth, R.id.mobileEmailEdt, "nobody@example.in")
        tap(auth, R.id.sendOtpBtn)
        waitFor("reset refusal") { latestToast() == "No account found for nobody@example.in" }
        // An unknown account gets no OTP transaction at all.
        assertTrue(server.store.otpTransactions.isEmpty())
    }

    // Jobs 8 and 10: a new Google user reaches the social sign-up form, whose terms link opens the auth web view.
    @Test
    fun socialSignUpTermsLinkOpensAuthWebView() {
        // No server identity exists for this provider id, so the sign-in routes to the social
        // sign-up form.
        signInIdentity("google", "g-9", "meera@example.in", "Meera Iyer")
        val auth = startApp()
        waitForScreen<LoginFragment>(auth)
        tap(auth, R.id.googleIv)
        answerProviderSignIn(auth)
        waitForScreen<SocialSignUpSubmitFragment>(auth)
        assertEquals("meera@example.in", textOf(auth, R.id.emailEdt))
        tapLink(auth, R.id.termsConditionTxt)
        waitForScreen<WebViewSFragment>(auth)
        assertEquals("Terms & Conditions", textOf(auth, R.id.titleTv))
        assertEquals(staticUrl("TermCondition"), loadedUrl(auth))
    }

    // Job 9 for a social user: Settings stores the provider account, and the fingerprint signs in through it.
    @Test
    fun fingerprintLogsSocialUserInThroughProvider() {
        enrolFinger()
        val user = customer()
        socialAccount("Google", "g-4711", user)
        signInIdentity("google", "g-4711", user.email, "Asha Rao")
        val first = startApp()
        waitForScreen<LoginFragment>(first)
        tap(first, R.id.googleIv)
        answerProviderSignIn(first)
        val home = follow<HomeActivity>(first)
        enableFingerprint(home)
        // Clearing the provider answers here means the later fingerprint login cannot complete by
        // running the provider sign-in screen again; it has to use the account Settings stored.
        forgetSignInIdentities()

        val auth = logout(home)
        val sessions = server.store.tokens.values.count { it == user.userId }
        fingerprintLogin(auth)
        follow<HomeActivity>(auth)
        assertEquals(sessions + 1, server.store.tokens.values.count { it == user.userId })
    }

    // ---- helpers -------------------------------------------------------------------------------

    @After
    fun forgetSignInIdentities() {
        // Clears all nine signin.<provider>.<field> properties; system properties are shared by
        // the whole JVM, so without this an identity set in one test would answer another test's
        // sign-in.
        listOf("google", "facebook", "twitter").forEach { p -> listOf("id", "email", "name").forEach { System.clearProperty("signin.$p.$it") } }
    }

    /** The account the provider's (stand-in) sign-in screen answers with. */
    private fun signInIdentity(provider: String, id: String, email: String, name: String) {
        // Keys have the form signin.<provider>.<id|email|name>, the same set
        // forgetSignInIdentities clears.
        System.setProperty("signin.$provider.id", id)
        System.setProperty("signin.$provider.email", email)
        System.setProperty("signin.$provider.name", name)
    }

    /** Runs the provider's sign-in screen the app started and hands its result back. */
    private fun answerProviderSignIn(auth: AuthActivity) {
        // nextStartedActivityForResult removes and returns the next recorded start-for-result; the
        // wait retries until the app has made one.
        val started = waitFor("provider sign-in screen") { shadowOf(auth).nextStartedActivityForResult }
        // The provider activity is launched with the very intent the app sent, so it sees the
        // app's extras.
        val signIn = launch(ProviderSignInActivity::class.java, started.intent)
        // receiveResult routes the provider's result code and data back to the app under the
        // request code recorded for that intent.
        shadowOf(auth).receiveResult(started.intent, shadowOf(signIn).resultCode, shadowOf(signIn).resultIntent)
        // Idling runs the work the result callback posted, such as the server check and
        // navigation.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Moves focus from [field] to [next], as a user going on to the next field. */
    private fun leaveField(root: FragmentActivity, field: Int, next: Int) {
        // Focusing the field first makes the next requestFocus a real focus change, so the field's
        // focus-lost handling runs.
        view(root, field).requestFocus()
        view(root, next).requestFocus()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The resource of the mark shown at the end of a text field, or 0. */
    private fun endIcon(root: FragmentActivity, field: Int): Int =
        (view(root, field) as TextView).compoundDrawables[2]?.let { shadowOf(it).createdFromResId } ?: 0

    /** The device has an enrolled fingerprint. */
    private fun enrolFinger() {
        // The shadow is taken from the application's BiometricManager service;
        // setCanAuthenticate(true) makes it report that authentication is possible for the rest of
        // the test.
        Shadow.extract<ShadowBiometricManager>(RuntimeEnvironment.getApplication()
            .getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)
    }

    /** Settings, fingerprint row; the user's finger is accepted. */
    private fun enableFingerprint(home: HomeActivity) {
        drawerItem(home, "Settings")
        waitForScreen<SettingsFragment>(home)
        // rel1 is the fingerprint row; tapping it opens a biometric prompt, the shadow accepts the
        // current session, and after idling the switch must be checked.
        tap(home, R.id.rel1)
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue((view(home, R.id.switchBtn) as CompoundButton).isChecked)
    }

    /** Logs out through the drawer and returns the login screen's activity. */
    private fun logout(home: HomeActivity): AuthActivity {
        drawerItem(home, "Logout")
        answerDialog("logout")
        // Logout is an implicit intent with a custom action; the app is not asked for a class, so
        // the manifest's intent filter decides the target.
        val intent = waitFor("logout intent") {
            shadowOf(home).nextStartedActivity?.takeIf { it.action == "com.telbenor.serviceindia.LOGOUT_ACTION" }
        }
        // Resolving through the package manager checks that the manifest routes the logout action
        // to AuthActivity.
        val target = RuntimeEnvironment.getApplication().packageManager.resolveActivity(intent, 0)!!.activityInfo.name
        assertEquals(AuthActivity::class.java.name, target)
        val auth = launch(AuthActivity::class.java, intent)
        waitForScreen<LoginFragment>(auth)
        return auth
    }

    /** Taps the fingerprint icon of the login screen's password field; the user's finger is accepted. */
    private fun fingerprintLogin(auth: AuthActivity) {
        // The end icon is the Material TextInputLayout's own view, found by the library's id
        // inside the password container; its drawable resource proves fingerprint mode is on.
        val fingerprint = view(auth, R.id.password_container).findViewById<ImageView>(MaterialR.id.text_input_end_icon)
        assertEquals(R.drawable.ic_fingerprint_menu, shadowOf(fingerprint.drawable).createdFromResId)
        fingerprint.performClick()
        // The click shows the prompt through the looper, so idling comes first; only then is there
        // a current session to accept.
        shadowOf(Looper.getMainLooper()).idle()
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
    }

    /** Taps a drawer menu entry of the home screen. */
    private fun drawerItem(home: HomeActivity, label: String) {
        // A RecyclerView only holds children for rows currently laid out, so the wait retries
        // until the wanted entry is bound.
        val list = view(home, R.id.listViewLeftMenu) as RecyclerView
        val row = waitFor("drawer entry $label") {
            (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { row ->
                textsIn(row).contains(label)
            }
        }
        // clickableIn returns the first view with a click listener, the row itself or a
        // descendant, depth first.
        clickableIn(row)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Depth-first list of every TextView's text under v; views that are neither add nothing.
     */
    private fun textsIn(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { textsIn(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Returns v when it has a click listener, otherwise the first such descendant in child order,
     * or null when none exists.
     */
    private fun clickableIn(v: View): View? = if (v.hasOnClickListeners()) v
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { clickableIn(g.getChildAt(it)) } }

    /** The user an earlier login left in the app's preferences. */
    private fun saveUser(user: User) {
        // commit writes synchronously, so the saved user is there before startApp reads it; the
        // file and key names must match the ones the app reads.
        RuntimeEnvironment.getApplication().getSharedPreferences("Lg_preferences", Context.MODE_PRIVATE)
            .edit().putString("previous_auth_user", Gson().toJson(user)).commit()
    }

    /** A social identity on the server that already belongs to [user]. */
    private fun socialAccount(provider: String, providerId: String, user: Store.User) {
        // A fresh SocialIdentity filled field by field, owned by user and named by the user's
        // e-mail.
        val id = Store.SocialIdentity()
        id.provider = provider
        id.providerId = providerId
        id.userId = user.userId
        id.userName = user.email
        // Stored under "<provider>:<providerId>", the same key form the tests read back.
        server.store.socialIdentities["$provider:$providerId"] = id
    }

    /** Waits for the app's dialog whose message contains [message] and taps its first button. */
    private fun answerDialog(message: String) {
        val dialog = waitFor("dialog '$message'") {
            // Only a showing dialog whose message view contains the text counts, so a dialog left
            // from an earlier step does not match.
            latestDialog()?.takeIf { it.isShowing && it.findViewById<TextView>(R.id.message)?.text?.contains(message) == true }
        }
        // positiveBtn is the app's own layout id inside its dialog view.
        dialog.findViewById<View>(R.id.positiveBtn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun typeOtp(root: FragmentActivity, otp: String) {
        // Needs at least four characters; each box gets one, e.g. "0731" puts 0, 7, 3 and 1 into
        // boxes one to four.
        listOf(R.id.oneEdt, R.id.twoEdt, R.id.threeEdt, R.id.fourEdt).forEachIndexed { i, id -> type(root, id, otp[i].toString()) }
    }

    /** Taps a picker field and chooses [choice] in the smart search list it opens. */
    private fun pick(root: FragmentActivity, field: Int, choice: String) {
        // Each attempt taps the field again; if the dialog opened but its list lacks the choice
        // yet, it is dismissed and the next attempt reopens it.
        val search = waitFor("list for $choice") {
            tap(root, field)
            val dialog = root.supportFragmentManager.findFragmentByTag("Dialog") as? SmartSearchFragment
            val list = dialog?.dialog?.findViewById<ListView>(R.id.list)
            list?.takeIf { l -> (0 until (l.adapter?.count ?: 0)).any { row(l, it) == choice } }
                ?: run { dialog?.dismiss(); null }
        }
        // The row is located again in the returned list; performItemClick with a freshly bound row
        // view runs the list's item listener as a touch would.
        val position = (0 until search.adapter.count).first { row(search, it) == choice }
        search.performItemClick(search.adapter.getView(position, null, search), position, search.adapter.getItemId(position))
        shadowOf(Looper.getMainLooper()).idle()
        // The pick is done only once the field shows the chosen text.
        waitFor("$choice chosen") { textOf(root, field) == choice }
    }

    /**
     * Adapter items are SearchItem; a row's text is its item's toString().
     */
    private fun row(list: ListView, position: Int): String = (list.adapter.getItem(position) as SearchItem).item.toString()

    /** Taps the link in a text view, as LinkMovementMethod hands a tap on it to its span. */
    private fun tapLink(root: FragmentActivity, id: Int) {
        // Exactly one ClickableSpan is expected in the text; single() fails otherwise.
        val text = view(root, id) as TextView
        (text.text as Spanned).getSpans(0, text.text.length, ClickableSpan::class.java).single().onClick(text)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * The path is master, staticCommonData, CommonStaticData, StaticUrl, then name; for a missing
     * name get returns null and asString then throws.
     */
    private fun staticUrl(name: String): String = server.store.master.getAsJsonObject("staticCommonData")
        .getAsJsonObject("CommonStaticData").getAsJsonObject("StaticUrl").get(name).asString

    /**
     * lastLoadedUrl is the last URL passed to loadUrl, or null if the web view never loaded one.
     */
    private fun loadedUrl(root: FragmentActivity): String? =
        (shadowOf(root.findViewById<WebView>(R.id.webView)) as ShadowWebView).lastLoadedUrl
}
