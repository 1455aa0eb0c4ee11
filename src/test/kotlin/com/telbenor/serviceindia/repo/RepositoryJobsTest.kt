/*
 * Exercises the repositories directly, with no screens. Each test starts a StubServer on a free
 * port, points the serviceindia.server property at its root, builds a SessionManager over the
 * Lg_preferences preferences and seeds one user. The repositories run on Retrofit with a lenient
 * Gson converter and the app's call adapter. finalState reads their LiveData of DataState by
 * pumping the main looper until loading ends. The checks look at the DataState fields (data,
 * error, unAuthorised) and at what the server's store holds afterwards.
 */
package com.telbenor.serviceindia.repo

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.common.AppConstants
import app.common.ResponseCallAdapterFactory
import com.google.gson.GsonBuilder
import com.telbenor.serviceindia.api.auth.AuthAPI
import com.telbenor.serviceindia.api.home.HomeAPI
import com.telbenor.serviceindia.base.DataState
import com.telbenor.serviceindia.base.NetworkBoundResource
import com.telbenor.serviceindia.base.SessionManager
import com.telbenor.serviceindia.repo.model.User
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubserver.Store
import stubserver.StubServer
import java.io.OutputStream
import java.io.PrintStream

/**
 * The repositories against the stand-in server on 127.0.0.1: signing in, the token the server gives, the calls that
 * carry it, and the ways a job fails (the server's message, a rejected token, no network).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RepositoryJobsTest {

    /**
     * Set again in setUp for every test, so no test sees another's server or session.
     */
    private lateinit var server: StubServer
    private lateinit var app: Application
    private lateinit var prefs: SharedPreferences
    private lateinit var session: SessionManager

    @Before
    fun setUp() {
        // Port 0 lets the system choose a free port, and the server's log goes to a stream that
        // discards it.
        server = StubServer.start(0, PrintStream(OutputStream.nullOutputStream()))
        // The property is set before any test builds a Retrofit.
        System.setProperty("serviceindia.server", server.root())
        app = RuntimeEnvironment.getApplication()
        // The session and each repository get these same preferences, so all of them see what
        // sign-in saves.
        prefs = app.getSharedPreferences("Lg_preferences", Context.MODE_PRIVATE)
        session = SessionManager(prefs.edit(), prefs, app)
        // The user is keyed by USER_ID, which the other seeded data and the token checks refer to.
        server.store.users[USER_ID] = Store.User().apply {
            userId = USER_ID
            loginId = EMAIL
            email = EMAIL
            phoneNo = "9876543210"
            password = PASSWORD
            status = "ACTIVE"
            firstName = "Asha"
            lastName = "Rao"
            shareCode = "ASHA501"
            enabled = true
        }
    }

    @After
    fun tearDown() {
        // Stopping the server and clearing the property keeps the next test from using this
        // server.
        server.stop()
        System.clearProperty("serviceindia.server")
    }

    // The APIs as di/app/AppModule builds them.
    private fun retrofit(): Retrofit = Retrofit.Builder()
        .baseUrl(AppConstants.baseUrl)
        .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient().create()))
        .addCallAdapterFactory(ResponseCallAdapterFactory())
        .build()

    /**
     * Each call builds its own Retrofit from AppConstants.baseUrl and hands the repository the
     * shared preferences and an editor of them.
     */
    private fun authRepository() = AuthRepository(session, retrofit().create(AuthAPI::class.java), prefs, prefs.edit())

    private fun homeRepository() = HomeRepository(session, retrofit().create(HomeAPI::class.java), prefs, prefs.edit())

    private fun notificationRepository() =
        NotificationRepository(session, retrofit().create(HomeAPI::class.java), prefs, prefs.edit())

    /** The first state that is no longer loading; the main looper runs while waiting. */
    private fun <T> finalState(liveData: LiveData<DataState<T>>): DataState<T> {
        var last: DataState<T>? = null
        // Each emission replaces the last, so only the most recent state counts.
        val observer = Observer<DataState<T>> { last = it }
        liveData.observeForever(observer)
        val end = System.currentTimeMillis() + 10_000
        // The loop stops at the first state that is not loading, or after 10 seconds, in which
        // case a state that is still loading is returned.
        while ((last == null || last!!.loading.isLoading) && System.currentTimeMillis() < end) {
            // Idling the main looper delivers the values the repository posted to the LiveData.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        liveData.removeObserver(observer)
        return last ?: throw AssertionError("no answer in 10 s")
    }

    /**
     * Unwraps the login payload; any missing level makes a !! fail the test.
     */
    private fun signIn(): User =
        finalState(authRepository().getToken(EMAIL, PASSWORD)).data!!.data!!.peekContent().loginFields!!.user!!

    @Test
    fun signingInGivesTheUserAndAWrongPasswordTheServersMessage() {
        val auth = authRepository()

        // A wrong password comes back as an error carrying the server's message, and no token is
        // issued.
        val refused = finalState(auth.getToken(EMAIL, "not-the-password"))
        assertEquals("Invalid username or password", refused.error!!.peekContent().response.message)
        assertTrue(server.store.tokens.isEmpty())

        val login = finalState(auth.getToken(EMAIL, PASSWORD)).data!!.data!!.peekContent().loginFields!!
        assertTrue(login.isRemember)
        val user = login.user!!
        // The access token the server issued maps to the signed-in user in its token store.
        assertEquals(USER_ID, server.store.tokens[user.accessToken])
        // The repository keeps the last user, password included.
        assertEquals(PASSWORD, auth.getPreviousUser()!!.password)

        // The device registration that follows lets the user in.
        val fcm = finalState(auth.attemptSubmitFcm(user, "device-1", "fcm-token-1", "android"))
        // Registering the device sets the auto-login flag and stores exactly one FCM registration
        // for the user.
        assertTrue(fcm.data!!.data!!.peekContent().loginFields!!.isAutoLogin)
        assertEquals("fcm-token-1", server.store.fcmRegistrations[USER_ID]!!.single().fcmToken())
    }

    @Test
    fun aTokenTheServerRejectsEndsAsUnauthorised() {
        val user = signIn()
        val home = homeRepository()
        assertNotNull(finalState(home.attemptGetProductListData(user)).data!!.data!!.peekContent().myProductList)

        // Logging out makes the server drop the token, which leaves the token store empty.
        val logout = finalState(home.attemptLogout(user.userId!!, user.authority!!, user.loginId))
        assertNotNull(logout.data!!.data!!.peekContent().logoutResponse)
        assertTrue(server.store.tokens.isEmpty())

        // The same user object still carries the revoked token, so the server refuses it; the
        // result has unAuthorised set and no error.
        val after = finalState(home.attemptGetProductListData(user))
        assertNotNull(after.unAuthorised)
        assertNull(after.error)
    }

    @Test
    fun withoutNetworkAJobEndsInTheNoInternetMessage() {
        // With no active network reported, the repository stops before calling the server.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)

        val state = finalState(authRepository().getToken(EMAIL, PASSWORD))
        assertEquals(NetworkBoundResource.NO_INTERNET, state.error!!.peekContent().response.message)
        // An empty token store shows that no sign-in reached the server.
        assertTrue(server.store.tokens.isEmpty())
    }

    @Test
    fun referCodeAndServiceCheckTakeTheUserIdThenTheToken() {
        val user = signIn()
        server.store.products[PRODUCT_ID] = Store.Product().apply {
            id = PRODUCT_ID
            userId = USER_ID
            productCategoryCode = "AC"
            productCategoryName = "Air Conditioner"
            productModel = "AC-100"
            serialNo = "SN-1"
            purchaseDate = "2024-01-10"
        }
        val home = homeRepository()

        // In the order HomeViewModel passes them.
        val refer = finalState(home.attemptGetReferCode(user.userId, user.accessToken)).data!!.response!!.peekContent()
        assertEquals("refer_code", refer.tag)
        // The refer code the server returns is the seeded user's share code.
        assertEquals("ASHA501", refer.message)

        val check = finalState(
            home.attemptCheckServiceRequest(user.userId, user.accessToken, PRODUCT_ID, "AC", "Air Conditioner", "AC-100", "SN-1")
        ).data!!.response!!.peekContent()
        assertEquals("service_request_available", check.tag)
    }

    @Test
    fun notificationsAndLoyaltyComeThroughTheNotificationRepository() {
        val user = signIn()
        server.store.notifications[USER_ID] = mutableListOf(Store.Notification().apply {
            id = 1
            subject = "Service visit"
            msg = "An engineer visits tomorrow"
            notificationType = "TEXT"
            // Dated from 2000 to 2999, so the current date falls within its range.
            dateFrom = "2000-01-01T00:00:00"
            dateTo = "2999-12-31T23:59:59"
        })
        server.store.loyaltyPoints[USER_ID] = mutableListOf(Store.LoyaltyEntry().apply {
            activityName = "Product registered"
            earnPoints = "150"
            redeemPoints = "50"
            userId = USER_ID
        })
        val notifications = notificationRepository()

        val list = finalState(notifications.attemptGetNotification(user.userId!!, user.accessToken))
        val item = list.data!!.data!!.peekContent().notifications!!.single()
        assertEquals("Service visit", item.subject)
        // The list adapter follows each item's download state.
        item.loading.observeForever { }
        item.progress.observeForever { }

        val points = finalState(notifications.attemptRedemptionPoints(user.userId!!, user.accessToken))
        // The expected balance is the 150 points earned less the 50 redeemed, giving 100.
        assertEquals(100, points.data!!.data!!.peekContent().loyaltyPoints!!.points)

        val report = finalState(notifications.attemptRedemptionHistory(user.userId!!, user.accessToken))
        // The server's report opens and closes with the balance entries.
        assertEquals(listOf("Opening balance", "Product registered", "Closing balance"),
            report.data!!.data!!.peekContent().reportList!!.map { it.activityName })
    }

    /**
     * USER_ID keys the seeded user, products, notifications and loyalty entries; PASSWORD is the
     * one the seeded user signs in with.
     */
    private companion object {
        const val USER_ID = "501"
        const val EMAIL = "asha@example.in"
        const val PASSWORD = "secret123"
        const val PRODUCT_ID = 7001
    }
}
