/*
 * Keeps one nullable email string and validates it into a user-facing message taken from the
 * nested holder, where the literal "None" marks a passing check.
 */
package app.auth

import android.os.Parcelable
import android.util.Patterns
import kotlinx.parcelize.Parcelize

@Parcelize
data class EmailFields(
    private var emailId: String? = null
) : Parcelable {

    fun validate(): String {
        // Emptiness is checked before the pattern, so both null and "" give the empty-email text.
        return if (emailId.isNullOrEmpty()) EmailMessages.emptyEmail() else {
            if (!Patterns.EMAIL_ADDRESS.matcher(emailId).matches()) {
                EmailMessages.invalidEmail()
            } else EmailMessages.noError()
        }
    }

    class EmailMessages {
        companion object {
            fun emptyEmail(): String = "Please enter Email ID"
            fun invalidEmail(): String = "Please enter valid Email ID"
            fun noError(): String = "None"
        }
    }
}
