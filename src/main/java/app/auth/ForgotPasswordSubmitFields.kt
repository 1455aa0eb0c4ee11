/*
 * Validates a new password and its confirmation, returning the first failing message or "None":
 * both must be non-empty, then equal, then at least 8 characters long.
 */
package app.auth

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ForgotPasswordSubmitFields(
    private var newPassword: String? = null,
    private var confirmPassword: String? = null
) : Parcelable {

    fun validatePasswords(): String {
        return if (newPassword.isNullOrEmpty() || confirmPassword.isNullOrEmpty()) {
            "Please enter new password and confirm password."
        } else {
            // Equality is tested before length, so "abcdefgh" against "abcdefgX" reports a
            // mismatch, while "abc" against "abc" reports a short password.
            if (!newPassword.equals(confirmPassword)) {
                ForgotPasswordMessages.mismatch()
            } else{
                if (newPassword!!.length < 8) {
                    ForgotPasswordMessages.shortPassword()
                } else {
                    ForgotPasswordMessages.noError()
                }
            }

        }
    }

    class ForgotPasswordMessages {
        companion object {
            fun emptyOtp(): String = "Please enter OTP"
            fun noError(): String = "None"
            fun shortPassword(): String = "Password length should be min 8 Characters."
            fun mismatch(): String = "New password and confirm password does not match."
        }
    }
}
