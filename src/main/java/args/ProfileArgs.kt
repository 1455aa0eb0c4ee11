/*
 * Parses a navigation Bundle into ProfileArgs in fixed steps: set the class loader, require the
 * "user" key, check that User can travel in a Bundle, then reject a null value. Any failed step
 * throws.
 */
package args

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.telbenor.serviceindia.repo.model.User
import java.io.Serializable

/** Arguments of the edit-profile screen: the user shown on the profile screen. */
data class ProfileArgs(
  val user: User
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ProfileArgs {
      bundle.classLoader = ProfileArgs::class.java.classLoader
      if (!bundle.containsKey("user")) {
        throw IllegalArgumentException("Required argument \"user\" is missing and does not have an android:defaultValue")
      }
      if (!Parcelable::class.java.isAssignableFrom(User::class.java) &&
          !Serializable::class.java.isAssignableFrom(User::class.java)) {
        throw UnsupportedOperationException(User::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // A non-null value of another type throws ClassCastException from the cast, not one of these
      // messages.
      val user = bundle.get("user") as User?
          ?: throw IllegalArgumentException("Argument \"user\" is marked as non-null but was passed a null value.")
      return ProfileArgs(user)
    }
  }
}
