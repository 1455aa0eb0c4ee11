package com.telbenor.serviceindia.jobs

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.telbenor.serviceindia.ui.auth.AuthActivity
import com.telbenor.serviceindia.ui.home.HomeActivity
import org.junit.After
import org.junit.Assert.fail
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.Store
import stubserver.StubServer
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.PrintStream
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI

/**
 * Drives the app as a user does: the stand-in server on loopback, BaseApplication and the launcher
 * AuthActivity under Robolectric; helpers type, tap and read the screen.
 */
@RunWith(RobolectricTestRunner::class)
abstract class JobTest {

    lateinit var server: StubServer
    private val sms = ByteArrayOutputStream()
    private val controllers = mutableListOf<ActivityController<*>>()

    private val proxies = ProxySelector.getDefault()

    @Before
    fun startServer() {
        // Nothing leaves this machine: connections to other hosts go to a closed local port.
        ProxySelector.setDefault(object : ProxySelector() {
            override fun select(uri: URI): List<Proxy> =
                if (uri.host == "127.0.0.1") listOf(Proxy.NO_PROXY) else listOf(Proxy(Proxy.Type.HTTP, InetSocketAddress("127.0.0.1", 9)))

            override fun connectFailed(uri: URI?, sa: SocketAddress?, ioe: IOException?) {}
        })
        server = StubServer.start(0, PrintStream(sms, true))
        System.setProperty("serviceindia.server", server.root())
        // FileProvider keeps the folders it read in a static map, but each test has its own app folders.
        (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }
            .get(null) as MutableMap<*, *>).clear()
    }

    @After
    fun stopServer() {
        server.stop()
        ProxySelector.setDefault(proxies)
    }

    /** Runs the main looper (and lets the network answer) until [condition] gives a value. */
    fun <T : Any> waitFor(what: String, timeoutMs: Long = 15_000, condition: () -> T?): T {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            val value = try { condition() } catch (e: RuntimeException) { null }
            if (value != null && value != false) return value
            Thread.sleep(10)
        }
        fail("timed out waiting for $what")
        throw IllegalStateException()
    }

    fun <A : Activity> launch(type: Class<A>, intent: Intent? = null): A {
        val controller = if (intent == null) Robolectric.buildActivity(type) else Robolectric.buildActivity(type, intent)
        controllers += controller
        return controller.setup().get()
    }

    /** Recreates [activity] as a rotation does; returns the new instance. */
    @Suppress("UNCHECKED_CAST")
    fun <A : Activity> recreate(activity: A): A = controllers.single { it.get() === activity }.recreate().get() as A

    /** The app's start: the launcher activity; the user allows what the app asks for. */
    fun startApp(): AuthActivity {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        return launch(AuthActivity::class.java)
    }

    /** The screen on top of the activity's navigation host. */
    fun screen(activity: FragmentActivity): Fragment? {
        val host = activity.supportFragmentManager.fragments.firstOrNull { it is NavHostFragment } ?: return null
        return host.childFragmentManager.primaryNavigationFragment ?: host.childFragmentManager.fragments.lastOrNull()
    }

    inline fun <reified F : Fragment> waitForScreen(activity: FragmentActivity): F =
        waitFor(F::class.java.simpleName) { screen(activity) as? F }

    /** Follows the activity the app started last (e.g. home after login). */
    inline fun <reified A : Activity> follow(from: Activity): A {
        val intent = waitFor("start of ${A::class.java.simpleName}") {
            shadowOf(from).nextStartedActivity?.takeIf { it.component?.className == A::class.java.name }
        }
        return launch(A::class.java, intent)
    }

    fun view(root: Activity, id: Int): View = root.findViewById(id) ?: error("no view $id on screen")

    fun type(root: Activity, id: Int, text: String) {
        (view(root, id) as EditText).setText(text)
    }

    fun tap(root: Activity, id: Int) {
        view(root, id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun textOf(root: Activity, id: Int): String = (view(root, id) as TextView).text.toString()

    fun latestToast(): String? = ShadowToast.getTextOfLatestToast()

    fun latestDialog(): Dialog? = ShadowDialog.getLatestDialog()

    /** The OTP the server "sent" last to [userName]. */
    fun lastOtp(userName: String): String =
        Regex("SMS to ${Regex.escape(userName)}: OTP (\\d{4})").findAll(sms.toString()).last().groupValues[1]

    /** A signed-up, active customer on the server. */
    fun customer(email: String = "asha@example.in", phone: String = "9876543210", password: String = "Secret@123"): Store.User {
        val user = Store.User()
        user.userId = (5000 + server.store.users.size).toString()
        user.loginId = email
        user.email = email
        user.phoneNo = phone
        user.password = password
        user.status = "ACTIVE"
        user.enabled = true
        user.firstName = "Asha"
        user.lastName = "Rao"
        user.countryCode = "+91"
        user.state = "Maharashtra"
        user.stateCode = "MH"
        user.city = "Mumbai"
        user.region = "Andheri"
        user.regionCode = "AND"
        user.pincode = "400053"
        user.postalCode = "400053"
        user.address = "12 Link Road"
        user.shareCode = "ASHA" + user.userId
        server.store.users[user.userId] = user
        return user
    }

    /** Logs [user] in through the login screen and returns the home screen's activity. */
    fun loginToHome(user: Store.User = customer()): HomeActivity {
        val auth = startApp()
        waitForScreen<com.telbenor.serviceindia.ui.auth.fragment.login.LoginFragment>(auth)
        type(auth, com.telbenor.serviceindia.R.id.mobileEmailEdt, user.email)
        type(auth, com.telbenor.serviceindia.R.id.passwordEdt, user.password)
        tap(auth, com.telbenor.serviceindia.R.id.loginBtn)
        return follow(auth)
    }
}
