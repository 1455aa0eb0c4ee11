/*
 * Checks one optional one-time code and returns a message string, where the "None" text from
 * OtpErrors.none() means the code passed.
 */
package app.auth

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class OtpFields(private val otp:String? = null):Parcelable
{

    fun validate():String
    {

        if (otp.isNullOrEmpty()) {
            return OtpErrors.emptyOtp()
        }
        else if(otp.length!=4)
        {
            // Only length is tested, not content, so "abcd" passes while "123" or "12345" lands
            // here.
            return OtpErrors.invalidOtpLength()

        }

        return OtpErrors.none()


    }

    class OtpErrors
    {
        companion object
        {

            fun emptyOtp():String
            {
                return "Please enter OTP"
            }

            fun invalidOtpLength():String
            {
                return "OTP length should be 4 character"
            }

            fun none():String
            {
                return "None"
            }

        }
    }



}
