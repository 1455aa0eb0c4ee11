/*
 * Builds the two navigation actions out of the service list screen. One goes to the detail screen
 * with a TrackServiceModelData, and the other goes to the feedback screen with a ticket number.
 * Each action's Bundle keys match those read by TrackServiceDetailFragmentArgs and
 * FeedbackFragmentArgs.
 */
package servicefeedback

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telbenor.serviceindia.R
import com.telbenor.serviceindia.repo.model.response.trackService.TrackServiceModelData
import java.io.Serializable

class TrackServiceFragmentDirections {
  private data class ActionNavTrackServiceToNavTrackServiceDetail(
    val trackServiceData: TrackServiceModelData
  ) : NavDirections {
    override fun getArguments(): Bundle {
      val result = Bundle()
      // Parcelable is tried before Serializable, so a type implementing both is stored as a
      // Parcelable. A type implementing neither throws here when the action's arguments are built,
      // not when it is created.
      if (Parcelable::class.java.isAssignableFrom(TrackServiceModelData::class.java)) {
        result.putParcelable("trackServiceData", this.trackServiceData as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(TrackServiceModelData::class.java)) {
        result.putSerializable("trackServiceData", this.trackServiceData as Serializable)
      } else {
        throw UnsupportedOperationException(TrackServiceModelData::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

    override fun getActionId(): Int = R.id.action_navTrackService_to_navTrackServiceDetail
  }

  private data class ActionNavTrackServiceToNavFeedback(
    val serviceTicketNo: String
  ) : NavDirections {
    override fun getArguments(): Bundle {
      val result = Bundle()
      // The key "serviceTicketNo" must match the one FeedbackFragmentArgs.fromBundle requires, or
      // the feedback screen throws on arrival.
      result.putString("serviceTicketNo", this.serviceTicketNo)
      return result
    }

    override fun getActionId(): Int = R.id.action_navTrackService_to_navFeedback
  }

  /**
   * The factory methods return plain NavDirections, so callers never touch the private action
   * classes.
   */
  companion object {
    fun actionNavTrackServiceToNavTrackServiceDetail(trackServiceData: TrackServiceModelData):
        NavDirections = ActionNavTrackServiceToNavTrackServiceDetail(trackServiceData)

    fun actionNavTrackServiceToNavFeedback(serviceTicketNo: String): NavDirections =
        ActionNavTrackServiceToNavFeedback(serviceTicketNo)
  }
}
