package app.common

/**
 * Where the app finds its server. The setting serviceindia.server (a system property) names the host; it
 * points at the stand-in server on this machine unless set.
 */
class AppConstants {
    companion object {
        private val server: String
            get() = System.getProperty("serviceindia.server", "http://127.0.0.1:9091/")

        val baseUrl: String
            get() = server + "ServiceAPI/api/"

        val paymentUrl: String
            get() = server + "payment/inquiry"

        val paymentGatewayUrl: String
            get() = server + "payment/"
    }
}
