/*
 * Validates sign-up input held in a Parcelable data class and returns the first failing rule as a
 * message, or "None" from SignUpErrors.none(). The email field takes either a 10-character phone
 * number or an email address.
 */
package app.auth

import android.os.Parcelable
import android.util.Patterns
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SignUpFields(
    private val email: String? = null,
    val password: String? = null,
    private val confirmPassword: String? = null
) : Parcelable {
    /**
     * The new password, the same as password.
     */
    val forgotPassword: String?
        get() = password

    /**
     * Rules run in a fixed order (emptiness, identifier format, password length, then match), so
     * each input yields exactly one message; a 5-character password that also mismatches reports
     * too-short.
     */
    fun validate(): String {
        if (email.isNullOrEmpty() || password.isNullOrEmpty() || confirmPassword.isNullOrEmpty())
            return SignUpErrors.emptyFields()

        if (Patterns.PHONE.matcher(email).matches()) {
            if (email.length < 10)
                return SignUpErrors.invalidMobile()

            if (email.length > 10)
                return SignUpErrors.invalidMobile()

            Validators.ForgotErrors.checkFormat()
        } else if (Patterns.EMAIL_ADDRESS
                .matcher(email)
                .matches()
        ) {
            Validators.ForgotErrors.checkFormat()
        } else {
            return SignUpErrors.invalidEmail()
        }

        // The emptiness check lets password be smart-cast to non-null here; a password of exactly
        // 8 characters passes.
        if (password.length < 8)
            return SignUpErrors.passwordTooShort()

        else if (password != confirmPassword)
            return SignUpErrors.passwordMismatch()

        return SignUpErrors.none()

    }

    /**
     * Replaces the generated data-class text so that neither password value appears in it.
     */
    override fun toString(): String {
        return "SignUpFields(email=$email)"
    }

    class SignUpErrors {
        companion object {

            fun emptyFields(): String {
                return "Please fill all fields"
            }

            fun passwordMismatch(): String {
                return "New and confirm password doesn't match"
            }

            fun passwordTooShort(): String {
                return "Password length should be min 8 Characters"
            }

            fun invalidEmail(): String {
                return "Please enter valid email Id"
            }

            fun invalidMobile(): String {
                return "Please enter valid 10 digit mobile no"
            }

            fun none(): String {
                return "None"
            }

        }
    }
}
