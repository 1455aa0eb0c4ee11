/*
 * Builds navigation directions that lead out of the login screen. Companion factories return
 * NavDirections, each pairing a fixed action id with an argument Bundle that getArguments builds
 * on request. Actions without arguments use ActionOnlyNavDirections. The two actions with
 * arguments use private data classes, so equal arguments give equal directions.
 */
package ui.login.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.telbenor.serviceindia.R
import com.telbenor.serviceindia.repo.model.response.updateSocialProfile.UpdateSocialProfileResponseData
import java.io.Serializable

class LoginDirections private constructor() {
  companion object {
    public fun webViewAction(title: String, url: String): NavDirections =
        ActionNavLoginToNavWebViewSFragment(title, url)

    public fun forgotPasswordAction(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navLogin_to_navForgotPassword)

    public fun signUpAction(): NavDirections = ActionOnlyNavDirections(R.id.action_navLogin_to_navSignUp)

    public fun socialSignUpSubmitAction(
      socialLoginResponse: UpdateSocialProfileResponseData,
      providerId: String,
      provider: String
    ): NavDirections = ActionNavLoginToNavSocialSignUpSubmit(socialLoginResponse, providerId,
        provider)
  }

  private data class ActionNavLoginToNavWebViewSFragment(
    private val title: String,
    private val url: String
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_navLogin_to_navWebViewSFragment

    /**
     * Every call builds a new Bundle, so a caller can change it without affecting this direction.
     */
    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("title", this.title)
        result.putString("url", this.url)
        return result
      }
  }

  private data class ActionNavLoginToNavSocialSignUpSubmit(
    private val socialLoginResponse: UpdateSocialProfileResponseData,
    private val providerId: String,
    private val provider: String
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_navLogin_to_navSocialSignUpSubmit

    public override fun getArguments(): Bundle {
        val result = Bundle()
        // The response type is checked at run time. Parcelable wins when both interfaces apply,
        // and Serializable is the fallback. If neither applies, the exception is thrown when
        // arguments are requested, not when the direction is created.
        if (Parcelable::class.java.isAssignableFrom(UpdateSocialProfileResponseData::class.java)) {
          result.putParcelable("socialLoginResponse", this.socialLoginResponse as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UpdateSocialProfileResponseData::class.java)) {
          result.putSerializable("socialLoginResponse", this.socialLoginResponse as Serializable)
        } else {
          throw UnsupportedOperationException("${UpdateSocialProfileResponseData::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        // providerId and provider go under keys that match their property names, as title and url
        // do above.
        result.putString("providerId", this.providerId)
        result.putString("provider", this.provider)
        return result
      }
  }
}
