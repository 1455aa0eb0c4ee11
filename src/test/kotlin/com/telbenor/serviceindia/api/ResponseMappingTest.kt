/*
 * Checks how the API interface's answers are mapped into the app's response types. Retrofit,
 * fitted with the app's call adapter, is pointed at a local HTTP server whose status and body each
 * test sets. A test changes the shared status and body fields, calls the API, and then waits for
 * the first value of the returned LiveData. The cases: a JSON body becomes a success, 204 becomes
 * empty, 401 becomes unauthorised, and 400 or 500 give an error carrying the server's message.
 */
package com.telbenor.serviceindia.api

import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import app.common.ResponseCallAdapterFactory
import com.sun.net.httpserver.HttpServer
import com.telbenor.serviceindia.api.auth.AuthAPI
import com.telbenor.serviceindia.base.ApiErrorResponse
import com.telbenor.serviceindia.base.ApiSuccessResponse
import com.telbenor.serviceindia.base.ApiUnAuthorisedResponse
import com.telbenor.serviceindia.base.GenericApiResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.net.InetSocketAddress

/** Every API answer reaches the app through ResponseCallAdapterFactory and GenericApiResponse. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResponseMappingTest {

    private lateinit var server: HttpServer
    /**
     * The handler reads these fields on every request, so a test may change them between two
     * calls, as the error test does.
     */
    private var status = 200
    private var body = ""

    private lateinit var api: AuthAPI

    @Before
    fun setUp() {
        // Port 0 lets the system pick a free port; the base URL reads the bound port back from the
        // server's address.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            val bytes = body.toByteArray()
            // A length of -1 tells HttpServer to send no body. A 204 and any empty body take that
            // path, because a 204 answer must carry no body.
            exchange.sendResponseHeaders(status, if (status == 204 || bytes.isEmpty()) -1 else bytes.size.toLong())
            if (bytes.isNotEmpty() && status != 204) exchange.responseBody.write(bytes)
            exchange.close()
        }
        server.start()
        api = Retrofit.Builder()
            .baseUrl("http://127.0.0.1:${server.address.port}/ServiceAPI/api/")
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(ResponseCallAdapterFactory())
            .build()
            .create(AuthAPI::class.java)
    }

    @After
    fun tearDown() = server.stop(0)

    /**
     * Polls until the LiveData emits, idling the main looper on each pass so that posted values
     * get delivered. If no value arrives within 10 seconds, the !! throws.
     */
    private fun <T> await(liveData: LiveData<T>): T {
        var value: T? = null
        liveData.observeForever { value = it }
        val end = System.currentTimeMillis() + 10_000
        while (value == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return value!!
    }

    @Test
    fun bodyBecomesSuccess() {
        body = """{"access_token":"abc","token_type":"bearer","userId":"7","version":"1","message":"ok","messageCode":202}"""
        val response = await(api.getToken("password", "a@b.in", "secret")) as ApiSuccessResponse
        assertEquals("abc", response.body.accessToken)
        assertEquals(202, response.body.messageCode)
    }

    @Test
    fun noContentIsEmpty() {
        status = 204
        assertTrue(await(api.getToken("password", "a@b.in", "secret")) is GenericApiResponse.ApiEmptyResponse)
    }

    @Test
    fun unauthorisedIsKeptApart() {
        status = 401
        assertTrue(await(api.getAllStates()) is ApiUnAuthorisedResponse)
    }

    @Test
    fun errorBodyGivesTheServersMessage() {
        status = 400
        body = """{"error":"invalid_grant","error_description":"Invalid username or password"}"""
        val response = await(api.getToken("password", "a@b.in", "wrong")) as ApiErrorResponse
        assertEquals("Invalid username or password", response.errorMessage)
        status = 500
        body = "server down"
        assertEquals("server down", (await(api.getAllStates()) as ApiErrorResponse).errorMessage)
    }
}
