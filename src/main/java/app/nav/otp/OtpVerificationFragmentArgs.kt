/*
 * Rebuilds the OTP verification screen's arguments from a navigation Bundle. It throws instead of
 * returning when a required key is missing, when the response type cannot travel in a Bundle, or
 * when the response is null.
 */
package app.nav.otp

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.telbenor.serviceindia.repo.model.response.CommonOTPResponseData
import java.io.Serializable

data class OtpVerificationFragmentArgs(
  val otpResponseData: CommonOTPResponseData,
  val forgetPassword: Boolean
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): OtpVerificationFragmentArgs {
      // Set first so that the stored response can be unmarshalled with this app's classes.
      bundle.classLoader = OtpVerificationFragmentArgs::class.java.classLoader
      if (!bundle.containsKey("otpResponseData")) {
        throw IllegalArgumentException("Required argument \"otpResponseData\" is missing and does not have an android:defaultValue")
      }
      // This checks the class alone, so it passes or fails the same way for every bundle.
      if (!Parcelable::class.java.isAssignableFrom(CommonOTPResponseData::class.java) &&
          !Serializable::class.java.isAssignableFrom(CommonOTPResponseData::class.java)) {
        throw UnsupportedOperationException(CommonOTPResponseData::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // A key that is present but holds a null value also throws.
      val otpResponseData = bundle.get("otpResponseData") as CommonOTPResponseData?
          ?: throw IllegalArgumentException("Argument \"otpResponseData\" is marked as non-null but was passed a null value.")
      // Checked explicitly because getBoolean would otherwise read a missing key as false.
      if (!bundle.containsKey("forgetPassword")) {
        throw IllegalArgumentException("Required argument \"forgetPassword\" is missing and does not have an android:defaultValue")
      }
      val forgetPassword = bundle.getBoolean("forgetPassword")
      return OtpVerificationFragmentArgs(otpResponseData, forgetPassword)
    }
  }
}
