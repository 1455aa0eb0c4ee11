package signin

import android.app.Application
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/**
 * Once installed, the Graph stand-in answers the "me" request with the identity set for Facebook and
 * refuses every other request to Facebook's hosts, so nothing reaches them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FacebookGraphStandInTest {

    @After
    fun tearDown() {
        listOf("email", "id", "name").forEach { System.clearProperty("signin.facebook.$it") }
    }

    @Test
    fun answersMeWithTheIdentityAndRefusesTheRest() {
        System.setProperty("signin.facebook.email", "asha@example.com")
        System.setProperty("signin.facebook.id", "fb-7")
        System.setProperty("signin.facebook.name", "Asha Rao")
        FacebookGraphStandIn.install(RuntimeEnvironment.getApplication())

        val me = URL("https://graph.facebook.com/v15.0/me?fields=id,name,email").openConnection() as HttpURLConnection
        assertEquals(200, me.responseCode)
        val body = JSONObject(me.inputStream.readBytes().toString(Charsets.UTF_8))
        assertEquals("fb-7", body.getString("id"))
        assertEquals("asha@example.com", body.getString("email"))
        assertEquals("Asha Rao", body.getString("name"))

        try {
            (URL("https://graph.facebook.com/v15.0/app/activities").openConnection() as HttpURLConnection).connect()
            fail("a request to Facebook other than me was not refused")
        } catch (expected: IOException) {
        }
    }
}
