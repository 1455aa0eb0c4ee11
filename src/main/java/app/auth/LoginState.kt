/*
 * Carries the login form input together with a User, the remember and auto-login flags and
 * StaticData through a Parcel, so those types must be ones Parcelize can write. Validation checks
 * the identifier first and then the password, and toString masks the password.
 */
package app.auth

import android.os.Parcelable
import com.telbenor.serviceindia.repo.model.User
import com.telbenor.serviceindia.repo.model.request.staticData.StaticData
import kotlinx.parcelize.Parcelize

@Parcelize
data class LoginState(
    private var email: String? = null,
    private var password: String? = null,
    var user: User? = null,
    var isRemember: Boolean = false,
    val isAutoLogin: Boolean = false,
    val staticData: StaticData? = null
) : Parcelable {

    fun validate(): String {
        // Only presence is checked, with no format check, so any non-empty identifier paired with
        // a non-empty password returns "None".
        return if (email.isNullOrEmpty()) LoginMessages.emptyIdentifier() else {
            if (password.isNullOrEmpty()) {
                LoginMessages.emptyPassword()
            } else LoginMessages.noError()
        }
    }

    override fun toString(): String = "LoginState(email=$email, password=***)"

    class LoginMessages {
        companion object {
            fun emptyIdentifier(): String = "Please enter Mobile/Email ID"
            fun emptyPassword(): String = "Please enter password"
            fun noError(): String = "None"
        }
    }
}
