/*
 * Builds the profile screen's move to edit-profile, passing the user along as a bundle argument.
 */
package navdirections

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telbenor.serviceindia.R
import com.telbenor.serviceindia.repo.model.User
import java.io.Serializable

class ProfileDirections private constructor() {
  companion object {
    fun toEditProfile(user: User): NavDirections = ActionNavProfileToNavEditProfile(user)
  }

  /** The "user" key is the one ProfileArgs.fromBundle reads. */
  private data class ActionNavProfileToNavEditProfile(
    val user: User
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_navProfile_to_navEditProfile

    override fun getArguments(): Bundle {
      val result = Bundle()
      // The bundle form is chosen by a runtime type check. Parcelable is tried first, then
      // Serializable. A User class that implements neither throws when navigation asks for the
      // arguments, not when the direction is created.
      if (Parcelable::class.java.isAssignableFrom(User::class.java)) {
        result.putParcelable("user", this.user as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(User::class.java)) {
        result.putSerializable("user", this.user as Serializable)
      } else {
        throw UnsupportedOperationException(User::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }
}
