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

        /** The merchant account the payment screen and the transaction inquiry name (settings serviceindia.pine.*). */
        val pineMerchantId: Int
            get() = System.getProperty("serviceindia.pine.merchantId", "1").toInt()

        val pineMerchantAccessCode: String
            get() = System.getProperty("serviceindia.pine.accessCode", "")

        val pineSecret: String
            get() = System.getProperty("serviceindia.pine.secret", "")

        val pineSecretType: String
            get() = System.getProperty("serviceindia.pine.secretType", "SHA256")
    }
}
