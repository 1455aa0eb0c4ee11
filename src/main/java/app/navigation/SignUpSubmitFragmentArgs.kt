/*
 * Rebuilds the sign-up submit screen's single argument, the OTP response data, from a navigation
 * Bundle, throwing an exception rather than returning a partly built object.
 */
package app.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.telbenor.serviceindia.repo.model.response.CommonOTPResponseData
import java.io.Serializable

data class SignUpSubmitFragmentArgs(
  val commonOtpResponse: CommonOTPResponseData
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SignUpSubmitFragmentArgs {
      // Setting the class loader first lets the Bundle unparcel the app's own response class when
      // it is read below.
      bundle.classLoader = SignUpSubmitFragmentArgs::class.java.classLoader
      if (!bundle.containsKey("commonOtpResponse")) {
        throw IllegalArgumentException("Required argument \"commonOtpResponse\" is missing and does not have an android:defaultValue")
      }
      if (!Parcelable::class.java.isAssignableFrom(CommonOTPResponseData::class.java) &&
          !Serializable::class.java.isAssignableFrom(CommonOTPResponseData::class.java)) {
        throw UnsupportedOperationException(CommonOTPResponseData::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // A key that is present but holds null still fails here, so the key check above is not
      // enough on its own.
      val commonOtpResponse = bundle.get("commonOtpResponse") as CommonOTPResponseData?
      	  ?: throw IllegalArgumentException("Argument \"commonOtpResponse\" is marked as non-null but was passed a null value.")
      return SignUpSubmitFragmentArgs(commonOtpResponse)
    }
  }
}
