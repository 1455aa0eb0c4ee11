/*
 * Rebuilds the social sign-up submit screen's arguments, a profile response plus provider id and
 * provider name, from a navigation Bundle. Arguments are checked in declaration order, and the
 * first missing key or null value throws IllegalArgumentException, so a partly filled object is
 * never returned.
 */
package app.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.telbenor.serviceindia.repo.model.response.updateSocialProfile.UpdateSocialProfileResponseData
import java.io.Serializable

data class SocialSignUpSubmitFragmentArgs(
  val socialLoginResponse: UpdateSocialProfileResponseData,
  val providerId: String,
  val provider: String
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SocialSignUpSubmitFragmentArgs {
      // The class loader must be set before the response is read so the Bundle can rebuild the
      // app's own class.
      bundle.classLoader = SocialSignUpSubmitFragmentArgs::class.java.classLoader
      if (!bundle.containsKey("socialLoginResponse")) {
        throw IllegalArgumentException("Required argument \"socialLoginResponse\" is missing and does not have an android:defaultValue")
      }
      // The response class must be Parcelable or Serializable to travel in a Bundle; otherwise
      // this throws UnsupportedOperationException.
      if (!Parcelable::class.java.isAssignableFrom(UpdateSocialProfileResponseData::class.java) &&
          !Serializable::class.java.isAssignableFrom(UpdateSocialProfileResponseData::class.java)) {
        throw UnsupportedOperationException(UpdateSocialProfileResponseData::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      val socialLoginResponse =
          bundle.get("socialLoginResponse") as UpdateSocialProfileResponseData?
      	  ?: throw IllegalArgumentException("Argument \"socialLoginResponse\" is marked as non-null but was passed a null value.")
      if (!bundle.containsKey("providerId")) {
        throw IllegalArgumentException("Required argument \"providerId\" is missing and does not have an android:defaultValue")
      }
      // getString also returns null when the key holds a non-string value, which is then reported
      // as a null value.
      val providerId = bundle.getString("providerId")
      	  ?: throw IllegalArgumentException("Argument \"providerId\" is marked as non-null but was passed a null value.")
      if (!bundle.containsKey("provider")) {
        throw IllegalArgumentException("Required argument \"provider\" is missing and does not have an android:defaultValue")
      }
      val provider = bundle.getString("provider")
      	  ?: throw IllegalArgumentException("Argument \"provider\" is marked as non-null but was passed a null value.")
      return SocialSignUpSubmitFragmentArgs(socialLoginResponse, providerId, provider)
    }
  }
}
