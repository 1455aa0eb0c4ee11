/*
 * Builds the navigation request that moves from sign-up to OTP verification, carrying the OTP
 * response and a forgot-password flag. Callers get a NavDirections from the companion factory, and
 * the navigation controller then reads its action id and argument Bundle.
 */
package app.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telbenor.serviceindia.R
import com.telbenor.serviceindia.repo.model.response.CommonOTPResponseData
import java.io.Serializable

class SignUpFragmentDirections {
  companion object {
    fun actionToNavVerifyOtp(otpResponseData: CommonOTPResponseData, forgetPassword: Boolean):
        NavDirections = ActionNavSignUpToNavVerifyOtp(otpResponseData, forgetPassword)
  }

  private data class ActionNavSignUpToNavVerifyOtp(
    val otpResponseData: CommonOTPResponseData,
    val forgetPassword: Boolean
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_navSignUp_to_navVerifyOtp

    override fun getArguments(): Bundle {
        val bundle = Bundle()
        // The response is stored as Parcelable if its class implements it, otherwise as
        // Serializable; a class that is neither makes getArguments throw
        // UnsupportedOperationException instead of returning a Bundle.
        if (Parcelable::class.java.isAssignableFrom(CommonOTPResponseData::class.java)) {
          bundle.putParcelable("otpResponseData", this.otpResponseData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CommonOTPResponseData::class.java)) {
          bundle.putSerializable("otpResponseData", this.otpResponseData as Serializable)
        } else {
          throw UnsupportedOperationException(CommonOTPResponseData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        bundle.putBoolean("forgetPassword", this.forgetPassword)
        return bundle
      }
  }
}
