/*
 * Rebuilds the TrackServiceModelData handed to the service detail screen from a navigation Bundle
 * stored under the key "trackServiceData". fromBundle fails fast in three cases:
 * IllegalArgumentException when the key is absent or holds null, and UnsupportedOperationException
 * when the type is neither Parcelable nor Serializable.
 */
package servicefeedback

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.telbenor.serviceindia.repo.model.response.trackService.TrackServiceModelData
import java.io.Serializable

data class TrackServiceDetailFragmentArgs(
  val trackServiceData: TrackServiceModelData
) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): TrackServiceDetailFragmentArgs {
      // The class loader is set before any read so the Bundle can recreate the app's own model
      // class when it unparcels.
      bundle.setClassLoader(TrackServiceDetailFragmentArgs::class.java.classLoader)
      if (!bundle.containsKey("trackServiceData")) {
        throw IllegalArgumentException("Required argument \"trackServiceData\" is missing and does not have an android:defaultValue")
      }
      // This check runs only after the key is known to exist. It mirrors the one
      // TrackServiceFragmentDirections applies when storing the value.
      if (!Parcelable::class.java.isAssignableFrom(TrackServiceModelData::class.java) &&
          !Serializable::class.java.isAssignableFrom(TrackServiceModelData::class.java)) {
        throw UnsupportedOperationException(TrackServiceModelData::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // The value is cast without further checks, so a Bundle holding another type under this key
      // throws ClassCastException.
      val trackServiceData = bundle.get("trackServiceData") as TrackServiceModelData?
      if (trackServiceData == null) {
        throw IllegalArgumentException("Argument \"trackServiceData\" is marked as non-null but was passed a null value.")
      }
      return TrackServiceDetailFragmentArgs(trackServiceData)
    }
  }
}
