/*
 * Invalid events go through a real AuthViewModel, AuthRepository and SessionManager, and each test
 * checks the dialog text and that no HTTP call was made. setUp starts a local HttpServer that
 * counts requests and answers 500, points a Retrofit AuthAPI at it, and observes the view model's
 * dataState into last. rejected() clears last, sends one event, drains the main looper and reads
 * the dialog. The request counter is checked once, after all of a test's events.
 */
package com.telbenor.serviceindia.ui.auth

import android.app.Application
import android.content.Context
import android.os.Looper
import app.auth.AuthEvent
import app.auth.AuthViewState
import app.common.ResponseCallAdapterFactory
import com.sun.net.httpserver.HttpServer
import com.telbenor.serviceindia.api.auth.AuthAPI
import com.telbenor.serviceindia.base.DataState
import com.telbenor.serviceindia.base.ResponseType
import com.telbenor.serviceindia.base.SessionManager
import com.telbenor.serviceindia.repo.AuthRepository
import org.junit.After
import org.junit.Assert.assertEquals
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
import java.net.InetSocketAddress

/**
 * The field rules of the auth screens, sent through AuthViewModel as the screens send them: a
 * rejected field answers with a dialog message and sends nothing to the server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AuthFieldRulesTest {

    private lateinit var server: HttpServer
    private var requests = 0
    private lateinit var viewModel: AuthViewModel
    private var last: DataState<AuthViewState>? = null

    @Before
    fun setUp() {
        // Port 0 lets the system pick a free port, which is read back through server.address.port.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // Every path counts the request and answers 500 with no body, and the zero-request
        // assertions read this counter.
        server.createContext("/") { exchange ->
            requests++
            exchange.sendResponseHeaders(500, -1)
            exchange.close()
        }
        server.start()
        val api = Retrofit.Builder()
            .baseUrl("http://127.0.0.1:${server.address.port}/ServiceAPI/api/")
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(ResponseCallAdapterFactory())
            .build()
            .create(AuthAPI::class.java)
        val app = RuntimeEnvironment.getApplication()
        val prefs = app.getSharedPreferences("auth_test", Context.MODE_PRIVATE)
        val session = SessionManager(prefs.edit(), prefs, app)
        viewModel = AuthViewModel(session, AuthRepository(session, api, prefs, prefs.edit()), app)
        // observeForever needs no lifecycle owner, so every posted state reaches last without an
        // active screen.
        viewModel.dataState.observeForever { last = it }
    }

    @After
    fun tearDown() = server.stop(0)

    /** Sends the event as a screen does and returns the dialog message it is answered with. */
    private fun rejected(event: AuthEvent): String? {
        // The reset comes first, so a state left by the previous event cannot satisfy this call's
        // assertion.
        last = null
        viewModel.setStateEvent(event)
        // Robolectric's paused main looper holds posted work until it is idled, and without this
        // last could still be null when it is read.
        shadowOf(Looper.getMainLooper()).idle()
        val response = last?.error?.peekContent()?.response
        // A null anywhere in the chain, or a response that is not a dialog, fails here with the
        // event and the state in the message.
        assertTrue("$event: ${last}", response?.responseType is ResponseType.Dialog)
        return response?.message
    }

    @Test
    fun loginNeedsBothFields() {
        assertEquals("Please enter Mobile/Email ID", rejected(AuthEvent.Login("", "secret123")))
        assertEquals("Please enter password", rejected(AuthEvent.Login("a@b.in", "")))
        assertEquals(0, requests)
    }

    @Test
    fun signUpChecksEachFieldInTurn() {
        // An empty confirm field gives the generic message even though the email and password are
        // well formed.
        assertEquals("Please fill all fields", rejected(AuthEvent.SignUpAttempt("a@b.in", "secret123", "")))
        // Five digits get the ten-digit mobile message rather than the email one, so this
        // all-digit input is judged as a mobile number.
        assertEquals("Please enter valid 10 digit mobile no", rejected(AuthEvent.SignUpAttempt("98765", "secret123", "secret123")))
        assertEquals("Please enter valid email Id", rejected(AuthEvent.SignUpAttempt("a@b", "secret123", "secret123")))
        // Here the ten-digit mobile passes, so the five-character password reaches the 8-character
        // minimum.
        assertEquals("Password length should be min 8 Characters", rejected(AuthEvent.SignUpAttempt("9876543210", "short", "short")))
        assertEquals("New and confirm password doesn't match", rejected(AuthEvent.SignUpAttempt("a@b.in", "secret123", "secret124")))
        // Only the case of one letter differs, so the password comparison is case-sensitive.
        assertEquals("New and confirm password doesn't match", rejected(AuthEvent.SignUpAttempt("a@b.in", "Secret123", "secret123")))
        assertEquals(0, requests)
    }

    @Test
    fun otpAndForgotPasswordAndNewPassword() {
        assertEquals("Please enter OTP", rejected(AuthEvent.ValidateOtp("a@b.in", "7", "tx1", otp = "")))
        assertEquals("OTP length should be 4 character", rejected(AuthEvent.ValidateOtp("a@b.in", "7", "tx1", otp = "123")))

        assertEquals("Please enter Mobile/Email ID", rejected(AuthEvent.ForgotAttempt("")))
        assertEquals("Please enter valid 10 digit mobile no", rejected(AuthEvent.ForgotAttempt("98765")))
        assertEquals("Please enter valid email Id", rejected(AuthEvent.ForgotAttempt("a@b")))

        // Forgot-password messages are worded differently from sign-up's, and assertEquals
        // compares the whole string, full stop included.
        assertEquals("Please enter new password and confirm password.",
            rejected(AuthEvent.ForgotPasswordSubmit("a@b.in", "7", "tx1", "", "")))
        assertEquals("New password and confirm password does not match.",
            rejected(AuthEvent.ForgotPasswordSubmit("a@b.in", "7", "tx1", "secret123", "secret124")))
        // Matching five-character passwords fail only the 8-character minimum, with the full-stop
        // wording of this flow.
        assertEquals("Password length should be min 8 Characters.",
            rejected(AuthEvent.ForgotPasswordSubmit("a@b.in", "7", "tx1", "short", "short")))
        assertEquals(0, requests)
    }
}
