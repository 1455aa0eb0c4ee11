/*
 * Validates one recovery identifier that may be either a mobile number or an email address,
 * returning the first failing message from the nested holder, or "None" when the input passes.
 */
package app.auth

import android.os.Parcelable
import android.util.Patterns
import kotlinx.parcelize.Parcelize

@Parcelize
data class ForgotPasswordFields(
    private var email: String? = null
) : Parcelable {

    fun validateMobileOrEmail(): String {
        return if (email.isNullOrEmpty()) ForgotMessages.emptyIdentifier() else {
            // Input matching the platform phone pattern is judged as a mobile number; anything
            // else falls through to the email check, so "abc" yields the invalid-email text, not
            // the phone one.
            if (Patterns.PHONE.matcher(email).matches()) {
                // A mobile number must have exactly 10 digits
                if (email!!.length < 10) {
                    // Reached for phone-like entries shorter than 10 characters, such as "12345";
                    // length counts every character, including any separators.
                    ForgotMessages.invalidPhone()
                } else {
                    // Together with the check above, only a length of exactly 10 reaches noError.
                    if (email!!.length > 10) {
                        ForgotMessages.invalidPhone()
                    } else {
                        ForgotMessages.noError()
                    }
                }
            } else {
                if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                    ForgotMessages.invalidEmail()
                } else {
                    ForgotMessages.noError()
                }
            }
        }

    }

    override fun toString(): String = "ForgotPasswordFields(email=$email)"

    class ForgotMessages {
        companion object {
            fun emptyIdentifier(): String = "Please enter Mobile/Email ID"
            fun invalidEmail(): String = "Please enter valid email Id"
            fun invalidPhone(): String = "Please enter valid 10 digit mobile no"
            fun noError(): String = "None"
        }
    }
}
