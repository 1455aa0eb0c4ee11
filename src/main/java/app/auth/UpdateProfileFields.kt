/*
 * Validates a profile update held in a Parcelable data class and returns one message: the first
 * failing rule's text, or "None" from UpdateProfileErrors.none(). Checks run in the order required
 * fields, terms acceptance, email format, then phone format, and phone failures reuse the
 * invalid-mobile text from MobileFields.
 */
package app.auth

import android.os.Parcelable
import android.util.Patterns
import kotlinx.android.parcel.Parcelize

@Parcelize
data class UpdateProfileFields(
    private val userId: String? = null,
    private val authority: String? = null,
    private val city: String? = null,
    private val phoneNo: String? = null,
    private val countryCode: String? = null,
    private val email:String? = null,
    private val enabled:Boolean? = null,
    private val firstName:String? =null,
    private val lastName:String?=null,
    private val address:String?=null,
    private val pincode:String?=null,
    private val postalCode:String?=null,
    private val state:String?=null,
    private val region:String?=null,
    private var isCheckTermCondition:Boolean = false
    ):Parcelable
{

    fun validate():String
    {

        // Every string field must be non-empty; enabled is not checked, so a null there still
        // passes.
        if (userId.isNullOrEmpty() || authority.isNullOrEmpty() || city.isNullOrEmpty() || phoneNo.isNullOrEmpty()
            ||countryCode.isNullOrEmpty() || email.isNullOrEmpty() || firstName.isNullOrEmpty() || lastName.isNullOrEmpty()
            || address.isNullOrEmpty() || pincode.isNullOrEmpty() || postalCode.isNullOrEmpty()
            || state.isNullOrEmpty() || region.isNullOrEmpty())
        {
            return UpdateProfileErrors.emptyFields()
        }
        else if(!isCheckTermCondition)
        {
            // Reached only when all fields are filled, so a form that is both incomplete and
            // unaccepted reports empty fields.
            return UpdateProfileErrors.termsNotAccepted()
        }
        else
        {
            return when {
                // Email is tested before phone, so a bad email hides a bad phone number; both
                // strings are known to be non-empty here.
                Patterns.EMAIL_ADDRESS.matcher(email).matches() -> {
                    when {
                        Patterns.PHONE.matcher(phoneNo).matches() -> {
                            // As in MobileFields, length counts separators too, so only a
                            // 10-character PHONE match yields none().
                            if(phoneNo.length != 10)
                            return MobileFields.MobileErrors.invalidMobile()
                            else
                                UpdateProfileErrors.none()
                        }
                        else -> {
                            MobileFields.MobileErrors.invalidMobile()
                        }

                    }
                }
                else -> {
                    UpdateProfileErrors.invalidEmail()
                }
            }

        }

    }


    // Message texts for this form; its invalidEmail text differs from the SignUpFields version.
    class UpdateProfileErrors
    {
        companion object
        {

            fun emptyFields():String
            {
                return "Please fill all fields"
            }

            fun termsNotAccepted():String
            {
                return "Please Accept Terms and Conditions to register"
            }

            fun invalidEmail():String
            {
                return "Please enter a valid email Id!!"
            }

            fun none():String
            {
                return "None"
            }
        }
    }

}
