// Stand-in for Facebook's Graph API server (can't be had here), for facebook-core's GraphRequest,
// which stays the served class. Installed by the facebook-login stand-in when a login succeeds, it
// answers https requests to Facebook's hosts: the "me" request with the identity in signin.facebook.*
// (id, name, email), anything else with an IOException, so nothing reaches Facebook. Every other https
// URL goes on to the JVM's own https handler. (facebook-core's own GET requests cannot run on the JVM's
// HttpURLConnection in any case: they set chunked streaming mode, which the JVM refuses for GET.)
// GraphRequest needs an initialised FacebookSdk (in the app, facebook-core's FacebookInitProvider does it,
// but no library manifest is merged here): install initialises it, with a stand-in app id and client
// token, when nothing has; its own requests to Facebook are then refused like the rest.
package signin

import android.content.Context
import com.facebook.FacebookSdk
import org.json.JSONObject
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.Proxy
import java.net.URL
import java.net.URLConnection
import java.net.URLStreamHandler
import java.security.cert.Certificate
import javax.net.ssl.HttpsURLConnection

object FacebookGraphStandIn {
    const val APP_ID = "stand-in-app-id"
    private const val CLIENT_TOKEN = "stand-in-client-token"

    // made before the factory is set, so it keeps the JVM's own https handler
    private val jvmHttps = URL("https://localhost/")

    @Volatile
    private var installed = false

    @Synchronized
    fun install(context: Context) {
        if (!installed) {
            try {
                URL.setURLStreamHandlerFactory { protocol -> if (protocol == "https") Handler() else null }
            } catch (e: Error) {
                // another factory is already set for this JVM: leave it
            }
            installed = true
        }
        if (!FacebookSdk.isInitialized()) {
            FacebookSdk.setApplicationId(APP_ID)
            FacebookSdk.setClientToken(CLIENT_TOKEN)
            @Suppress("DEPRECATION")
            FacebookSdk.sdkInitialize(context)
        }
    }

    private fun isFacebook(url: URL): Boolean =
        url.host == "facebook.com" || url.host.endsWith(".facebook.com")

    private class Handler : URLStreamHandler() {
        override fun getDefaultPort(): Int = 443

        override fun openConnection(u: URL): URLConnection =
            if (isFacebook(u)) GraphConnection(u) else URL(jvmHttps, u.toExternalForm()).openConnection()

        override fun openConnection(u: URL, p: Proxy): URLConnection =
            if (isFacebook(u)) GraphConnection(u) else URL(jvmHttps, u.toExternalForm()).openConnection(p)
    }

    private class GraphConnection(url: URL) : HttpsURLConnection(url) {
        private val body: String? = ProviderSignIn.identity("facebook")
            ?.takeIf { url.path.endsWith("/me") }
            ?.let { JSONObject().put("id", it.id).put("name", it.name).put("email", it.email).toString() }

        override fun connect() {
            if (body == null) throw IOException("Facebook's servers can't be had here: $url")
            connected = true
        }

        override fun getResponseCode(): Int {
            connect()
            return HTTP_OK
        }

        override fun getInputStream(): InputStream {
            connect()
            return ByteArrayInputStream(body!!.toByteArray())
        }

        override fun getOutputStream(): OutputStream = ByteArrayOutputStream()

        override fun disconnect() {}

        override fun usingProxy(): Boolean = false

        override fun getCipherSuite(): String = "stand-in"

        override fun getLocalCertificates(): Array<Certificate>? = null

        override fun getServerCertificates(): Array<Certificate> = emptyArray()
    }
}
