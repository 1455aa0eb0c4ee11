/*
 * Holds identity fields tied to a provider plus a private access token, and Parcelize parcels all
 * of them. Validation requires a username first and then a provider id, returning the message for
 * the first missing field or "None".
 */
package app.auth

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProviderLoginState(
    private val accessToken: String? = null,
    val userName: String? = null,
    val provider: String? = null,
    val providerId: String? = null,
    val photoUrl: String? = null,
    val locale: String? = null,
    val phone: String? = null,
    val country: String? = null
) : Parcelable {

    fun validate(): String {
        return if (userName.isNullOrEmpty()) ProviderLoginMessages.noUserName() else {
            if (providerId.isNullOrEmpty()) {
                ProviderLoginMessages.noProviderId()
            } else ProviderLoginMessages.noError()
        }
    }

    /**
     * Includes only userName, providerId and provider, so the access token and the other profile
     * fields stay out of the printed string.
     */
    override fun toString(): String =
        "LoginState(userName=$userName, providerId=$providerId), provider=$provider)"

    class ProviderLoginMessages {
        companion object {
            fun noProviderId(): String = "Unable to get provider Id"
            fun noUserName(): String = "Unable to get Username"
            fun noError(): String = "None"
        }
    }
}
