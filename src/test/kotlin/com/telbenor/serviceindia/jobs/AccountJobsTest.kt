/*
 * End-to-end account journeys run in Robolectric against the app and a server whose store the
 * tests seed and read directly: password change and re-login, the fingerprint toggle, contact us,
 * referral sharing, loyalty points earned from feedback, and push notifications. The private
 * helpers drive the interface the way a user would: they open the drawer and tap a labelled row,
 * confirm the app's message dialog, and log out through the drawer into the login activity. Each
 * test logs a user in first. After each action it waits for the expected screen or text before
 * touching the next view.
 */
package com.telbenor.serviceindia.jobs

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.hardware.biometrics.BiometricManager
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.RatingBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import biometric.BiometricPrefsStore
import com.google.android.material.tabs.TabLayout
import com.google.firebase.messaging.RemoteMessage
import com.telbenor.serviceindia.R
import com.telbenor.serviceindia.fcm.MyFirebaseMessagingService
import com.telbenor.serviceindia.ui.auth.AuthActivity
import com.telbenor.serviceindia.ui.auth.fragment.login.LoginFragment
import com.telbenor.serviceindia.ui.auth.fragment.newservice.newscreenFragment
import com.telbenor.serviceindia.ui.home.ChangePasswordFragment
import com.telbenor.serviceindia.ui.home.ContactUsFragment
import com.telbenor.serviceindia.ui.home.HomeActivity
import com.telbenor.serviceindia.ui.home.HomeFragmentNew
import com.telbenor.serviceindia.ui.home.ReferToFriendFragment
import com.telbenor.serviceindia.ui.home.notification.NotificationFragment
import com.telbenor.serviceindia.ui.home.redemption.RedeemPointFragment
import com.telbenor.serviceindia.ui.home.settings.SettingsFragment
import com.telbenor.serviceindia.ui.home.trackService.FeedbackFragment
import com.telbenor.serviceindia.ui.home.trackService.TrackServiceFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt
import stubserver.Store

class AccountJobsTest : JobTest() {

    /** Taps the drawer row labelled [label]. */
    private fun menu(home: HomeActivity, label: String) {
        home.openDrawer()
        val list: RecyclerView = home.binding.leftMenuList
        // Only the list's attached child views are scanned, so the wanted row must already exist
        // as a view. A row matches when its text view shows the label.
        val row = waitFor("menu row $label") {
            (0 until list.childCount).map { list.getChildAt(it) }
                .firstOrNull { it.findViewById<TextView>(R.id.textViewLeftMenuText)?.text == label }
        }
        row.performClick()
        waitFor("drawer action") { true }
    }

    /**
     * Returns null when no dialog exists or the latest one is closed, so a condition built on it
     * stays null until a dialog is on screen.
     */
    private fun dialogText(): String? =
        latestDialog()?.takeIf { it.isShowing }?.findViewById<TextView>(R.id.message)?.text?.toString()

    /** Taps the first button of the app's message dialog. */
    private fun confirmDialog() {
        // Throws a null error if no dialog has been created yet.
        latestDialog()!!.findViewById<View>(R.id.positiveBtn).performClick()
        waitFor("dialog action") { true }
    }

    /** Logs out through the drawer and returns the login screen's activity. */
    private fun logout(home: HomeActivity): AuthActivity {
        menu(home, "Logout")
        confirmDialog()
        // Logout ends by starting an activity with the app's logout action. That intent is then
        // launched as a login activity, and the helper waits there for the login screen.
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
        // This settings row opens the change-password screen.
        tap(home, R.id.rel)
        waitForScreen<ChangePasswordFragment>(home)
        type(home, R.id.edtOldPassword, user.password)
        type(home, R.id.edtNewPassword, "Fresh@456")
        // The confirmation differs from the new password in its last digit, so the first submit
        // must be refused with a mismatch message.
        type(home, R.id.edtConfirmPassword, "Fresh@457")
        tap(home, R.id.submitBtn)
        waitFor("mismatch message") { dialogText()?.contains("does not match") }
        confirmDialog()
        // The server still holds the customer's original password, which shows the refused submit
        // never changed it.
        assertEquals("Secret@123", server.store.users[user.userId]!!.password)
        // Only the confirmation field is retyped; the old and new password fields keep their
        // earlier text.
        type(home, R.id.edtConfirmPassword, "Fresh@456")
        tap(home, R.id.submitBtn)
        waitFor("changed") { dialogText()?.contains("Password changed") }
        assertEquals("Fresh@456", server.store.users[user.userId]!!.password)
        confirmDialog()
        waitForScreen<SettingsFragment>(home)

        // Logging in again with the new password checks that the change holds beyond the settings
        // screen.
        val auth = logout(home)
        type(auth, R.id.mobileEmailEdt, user.email)
        type(auth, R.id.passwordEdt, "Fresh@456")
        tap(auth, R.id.loginBtn)
        follow<HomeActivity>(auth)
    }

    /**
     * Reads one key from the application's biometric_prefs store in private mode.
     */
    private fun stored(key: String): String? = BiometricPrefsStore().getStoredValue(
        RuntimeEnvironment.getApplication(), "biometric_prefs", Context.MODE_PRIVATE, key
    )

    @Test
    fun fingerprintToggleStoresTheCredentialsAndOffDisablesThem() {
        val user = customer()
        val home = loginToHome(user)
        // Makes the shadowed BiometricManager report that authentication is available before the
        // settings screen opens.
        Shadow.extract<ShadowBiometricManager>(home.getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)
        menu(home, "Settings")
        waitForScreen<SettingsFragment>(home)
        val switch = view(home, R.id.switchBtn) as CompoundButton
        assertFalse(switch.isChecked)

        // Turning the switch on goes through a biometric prompt, and the switch is expected on
        // only after the prompt succeeds.
        tap(home, R.id.rel1)
        waitFor("fingerprint prompt") { ShadowBiometricPrompt.getCurrentPrompt() }
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        waitFor("switch on") { switch.isChecked }
        // After enabling, the store holds the user's email, the password and the string true under
        // the three keys.
        assertEquals(user.email, stored("ciphertext_username_wrapper"))
        assertEquals(user.password, stored("ciphertext_password_wrapper"))
        assertEquals("true", stored("ciphertext_fingerprint__wrapper"))

        // A second tap while the switch is on asks before disabling. Confirming turns the switch
        // off and writes false to the flag; the email and password entries are not checked here.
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
        // The numbers come from the server, so the wait is for non-empty text before the exact
        // values are compared.
        waitFor("numbers") { textOf(home, R.id.materialTextView10).takeIf { it.isNotEmpty() } }
        assertEquals("18001234567", textOf(home, R.id.materialTextView10))
        assertEquals("9000000001", textOf(home, R.id.materialTextView11))
        assertEquals(View.GONE, view(home, R.id.constraintLayout3).visibility)
        tap(home, R.id.constraintLayout)
        // Tapping the phone row starts a dial intent with a tel: URI. The second row starts a web
        // intent whose URI carries the second number and an empty text parameter.
        assertEquals("tel:18001234567", shadowOf(home).nextStartedActivity.data.toString())
        tap(home, R.id.constraintLayout2)
        assertEquals("https://wa.me/9000000001?text=", shadowOf(home).nextStartedActivity.data.toString())

        // Submitting with nothing typed must show a prompt and send nothing, which the server's
        // empty request list confirms.
        tap(home, R.id.submitBtn)
        waitFor("empty remark message") { dialogText()?.contains("Please Enter escalation Message") }
        confirmDialog()
        assertTrue(server.store.contactRequests.isEmpty())

        // The padded text checks that only the trimmed remark reaches the server, together with
        // the user's id.
        type(home, R.id.remarksEdt, "  The washer leaks after the repair  ")
        tap(home, R.id.submitBtn)
        waitFor("registered") { dialogText()?.contains("registered") }
        assertEquals("The washer leaks after the repair", server.store.contactRequests.single().esclationMessage())
        assertEquals(user.userId, server.store.contactRequests.single().userId())
        confirmDialog()
        // After the confirmation, the only check is that some screen other than contact us is
        // shown.
        waitFor("back home") { screen(home) !is ContactUsFragment }
    }

    @Test
    fun referAFriendSharesTheServersCode() {
        val user = customer()
        val home = loginToHome(user)
        menu(home, "Refer to friend")
        waitForScreen<ReferToFriendFragment>(home)
        // The screen shows the user's share code, as stored on the server, after its label.
        waitFor("referral code") { textOf(home, R.id.refercodeTxv).contains("Referral code : ${user.shareCode}") }
        tap(home, R.id.shareBtn)
        // Sharing wraps an ACTION_SEND intent in a chooser. The shared text must end with the same
        // label and code.
        val chooser = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("Referral code : ${user.shareCode}"))
    }

    /** The list's row views once it shows [count] rows. */
    private fun rows(list: RecyclerView, count: Int): List<View> = waitFor("$count rows") {
        // Forces a measure and a layout at 1080 wide and up to 4000 high, because a RecyclerView
        // creates no child views until it is laid out. The lambda returns the rows once at least
        // count of them exist.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, 4000)
        (0 until list.childCount).map { list.getChildAt(it) }.takeIf { it.size >= count }
    }

    /** A repaired product of the user: the server's record of a finished service, which no screen makes. */
    private fun finishedService(user: Store.User): Store.Ticket {
        // Puts one product with a fixed id, owned by the user, into the server's store.
        val p = Store.Product()
        p.id = 7100
        p.productCategoryCode = "AC"
        p.productCategoryName = "Air Conditioner"
        p.productModel = "AC-S15"
        p.serialNo = "SN7100"
        p.purchaseDate = "2024-01-10T00:00:00"
        p.userId = user.userId
        p.userRole = user.authority
        server.store.products[p.id] = p
        // The ticket copies the product's category, model and serial number and points back to it
        // through productId. Its Repair Complete status makes it a finished service that can take
        // feedback.
        val t = Store.Ticket()
        t.ticketNumber = "SR7100"
        t.userId = user.userId
        t.productId = p.id
        t.productCategoryCode = p.productCategoryCode
        t.productCategoryName = p.productCategoryName
        t.productModel = p.productModel
        t.serialNo = p.serialNo
        t.status = "Repair Complete"
        t.warrantyStatus = "In Warranty"
        t.createdAt = "2024-05-01T10:00:00"
        server.store.tickets[t.ticketNumber] = t
        return t
    }

    /** The history page's table rows after the header, as "srNo|activity|earned". */
    private fun historyRows(home: HomeActivity): List<String> {
        // Starts at child 2, so the table's first two children count as header. Each later row is
        // expected to hold all three text views, joined in the order number, activity, points.
        val table = view(home, R.id.tableLayout) as ViewGroup
        return (2 until table.childCount).map { table.getChildAt(it) }.map {
            listOf(R.id.srNoTxv, R.id.activityTxv, R.id.earnedPointsTxv).joinToString("|") { id -> it.findViewById<TextView>(id).text }
        }
    }

    @Test
    fun loyaltyPointsHistoryAndRedeemTabs() {
        val user = customer()
        // Seeded before login so that the finished service is already there when the tracking list
        // loads.
        finishedService(user)
        val home = loginToHome(user)
        // The first login's landing screen: its rewards icon, before any points.
        val landing = waitForScreen<newscreenFragment>(home)
        waitFor("landing shown") { landing.isResumed }
        landing.requireView().findViewById<View>(R.id.rewardsIv).performClick()
        waitForScreen<RedeemPointFragment>(home)
        // With no history yet, the empty layout is shown and the balance reads zero.
        waitFor("no records") { view(home, R.id.empty_layout).isShown }
        waitFor("points") { textOf(home, R.id.loyaltyPointsTxv) == "Points : 0" }
        // The hamburger returns to the landing screen, whose constraintLayout then opens the home
        // screen.
        tap(home, R.id.hamburger)

        // Points come from a real event: feedback on the finished service.
        waitForScreen<newscreenFragment>(home).requireView().findViewById<View>(R.id.constraintLayout).performClick()
        waitForScreen<HomeFragmentNew>(home)
        tap(home, R.id.trackServiceContainer)
        waitForScreen<TrackServiceFragment>(home)
        // The single product row is the seeded one. Its feedback link opens the form for that
        // ticket.
        rows(home.findViewById(R.id.productRV), 1).single().findViewById<View>(R.id.feedbackTv).performClick()
        waitForScreen<FeedbackFragment>(home)
        // The form has three questions: a rating first, then two free-text answers. All three are
        // filled before submitting.
        val questions = rows(home.findViewById(R.id.feedbackRV), 3)
        questions[0].findViewById<RatingBar>(R.id.appCompatRatingBar).rating = 5f
        questions[1].findViewById<EditText>(R.id.answerTxt).setText("Ravi")
        questions[2].findViewById<EditText>(R.id.answerTxt).setText("Quick")
        tap(home, R.id.submitBtn)
        waitFor("feedback thanks") { dialogText()?.contains("Thank you for your feedback") }
        confirmDialog()
        waitForScreen<TrackServiceFragment>(home)
        tap(home, R.id.hamburger)
        waitForScreen<HomeFragmentNew>(home)
        tap(home, R.id.rewardsIv)

        waitForScreen<RedeemPointFragment>(home)
        // One feedback earns 50 points: the opening balance is 0, the closing balance is 50, and
        // the first history row is number 1, type SERVICE_FEEDBACK, with 50 earned.
        waitFor("points") { textOf(home, R.id.loyaltyPointsTxv) == "Points : 50" }
        assertEquals("Opening balance : 0", textOf(home, R.id.openingTxv))
        assertEquals("Closing balance : 50", textOf(home, R.id.closingTxv))
        assertEquals("1|SERVICE_FEEDBACK|50", historyRows(home).first())
        val tabs = view(home, R.id.tabs) as TabLayout
        // The two tabs must appear in this order. Selecting index 1 moves the pager to the redeem
        // page, whose points list must then be visible.
        assertEquals(listOf("Redemption History", "Redeem"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        tabs.getTabAt(1)!!.select()
        waitFor("redeem page") { (view(home, R.id.viewPager) as ViewPager).currentItem == 1 }
        assertTrue(view(home, R.id.pointsRv).isShown)

        // A rotation restores both pages through the app's fragment factory.
        val rotated = recreate(home)
        // recreate returns the new activity, and both the pager position and the redeem list are
        // looked up on it, not on the old one.
        waitFor("redeem page restored") { (view(rotated, R.id.viewPager) as ViewPager).currentItem == 1 }
        assertTrue(view(rotated, R.id.pointsRv).isShown)
    }

    /** A push message reaches the app's FCM service; returns what its notification's tap starts. */
    private fun push(subject: String): Intent {
        // A new service instance is created for each push. The message carries data only: a title,
        // a message, a type, and an empty link.
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        service.onMessageReceived(
            RemoteMessage.Builder("sender@fcm.googleapis.com")
                .setData(mapOf("title" to subject, "message" to "Details inside", "type" to "TEXT", "link" to ""))
                .build()
        )
        val manager = service.getSystemService(NotificationManager::class.java)
        // The newest posted notification must carry the subject as its title. The last intent
        // saved in its content intent is what a tap would start.
        val posted = shadowOf(manager).allNotifications.last()
        assertEquals(subject, posted.extras.getString(Notification.EXTRA_TITLE))
        return shadowOf(posted.contentIntent).savedIntents.last()
    }

    @Test
    fun pushMessageOpensNotificationsWhenLoggedInAndLoginWhenLoggedOut() {
        val home = loginToHome()
        // While the user is logged in, the tap targets the home activity, which then shows the
        // notifications screen.
        val tap = push("Your service is booked")
        assertEquals(HomeActivity::class.java.name, tap.component!!.className)
        waitForScreen<NotificationFragment>(launch(HomeActivity::class.java, tap))

        // After logout, the same kind of push targets the login activity instead, so the target
        // depends on whether a session exists when the message arrives.
        logout(home)
        val tapOut = push("Offers this week")
        assertEquals(AuthActivity::class.java.name, tapOut.component!!.className)
        waitForScreen<LoginFragment>(launch(AuthActivity::class.java, tapOut))
    }
}
