/*
 * Builds the navigation actions that leave OTP verification. Both factories wrap the response in
 * the same private NavDirections type and differ only in the action id, so the forgot-password and
 * sign-up submit screens get identical bundles.
 */
package app.nav.otp

import android.os.Bundle
import androidx.navigation.NavDirections
import com.telbenor.serviceindia.R
import com.telbenor.serviceindia.repo.model.response.CommonOTPResponseData

class OtpVerificationFragmentDirections private constructor() {
  companion object {
    fun toForgetPasswordSubmit(commonOtpResponse: CommonOTPResponseData): NavDirections =
        ActionNavVerifyOtpToSubmit(R.id.action_navVerifyOtp_to_navForgotPasswordSubmit, commonOtpResponse)

    fun toSignUpSubmit(commonOtpResponse: CommonOTPResponseData): NavDirections =
        ActionNavVerifyOtpToSubmit(R.id.action_navVerifyOtp_to_navSignUpSubmit, commonOtpResponse)
  }

  /**
   * Both submit screens read the response under "commonOtpResponse" (SignUpSubmitFragmentArgs).
   */
  private data class ActionNavVerifyOtpToSubmit(
    val id: Int,
    val commonOtpResponse: CommonOTPResponseData
  ) : NavDirections {
    override fun getActionId(): Int = id

    override fun getArguments(): Bundle {
      val bundle = Bundle()
      // This compiles only because CommonOTPResponseData is Parcelable, and a new Bundle is built
      // on each call.
      bundle.putParcelable("commonOtpResponse", this.commonOtpResponse)
      return bundle
    }
  }
}
