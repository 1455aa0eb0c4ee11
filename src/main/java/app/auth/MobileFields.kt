/*
 * Checks one optional mobile number and reports the result as a message string rather than a flag.
 * Success is the "None" text from MobileErrors.none(), so the result has to be compared by text.
 */
package app.auth

import android.os.Parcelable
import android.util.Patterns
import kotlinx.android.parcel.Parcelize

@Parcelize
data class MobileFields(private val mobileNo:String? = null):Parcelable
{

    fun validate():String
    {

        if (mobileNo.isNullOrEmpty()) {
            return MobileErrors.emptyMobile()
        }
        else if (Patterns.PHONE.matcher(mobileNo).matches()) {
            // Length counts every character the PHONE pattern lets through, separators included,
            // so only exactly 10 passes: "9876543210" is accepted, while "98765 43210" (11
            // characters) is not.
            if(mobileNo.length < 10)
            {
                return MobileErrors.invalidMobile()
            }
            else if(mobileNo.length >10)
            {
                return MobileErrors.invalidMobile()
            }
            else
            {
                Validators.ForgotErrors.checkFormat()
            }
        }
        else
        {
            return MobileErrors.invalidMobile()
        }

        return MobileErrors.none()


    }

    class MobileErrors
    {
        companion object
        {

            fun emptyMobile():String
            {
                return "Please enter Mobile No"
            }

            fun invalidMobile():String
            {
                return "Please enter valid 10 digit mobile no"
            }

            fun none():String
            {
                return "None"
            }

        }
    }




}
