/*
 * Builds the navigation action from the service detail screen to the feedback screen. It puts the
 * ticket number under "serviceTicketNo", the same key that FeedbackFragmentArgs.fromBundle reads
 * back on arrival.
 */
package servicefeedback

import android.os.Bundle
import androidx.navigation.NavDirections
import com.telbenor.serviceindia.R

class FeedbackFragmentDirections {
  private data class ActionNavTrackServiceDetailToNavFeedback(
    val serviceTicketNo: String
  ) : NavDirections {
    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("serviceTicketNo", this.serviceTicketNo)
      return result
    }

    override fun getActionId(): Int = R.id.action_navTrackServiceDetail_to_navFeedback
  }

  companion object {
    fun actionNavTrackServiceDetailToNavFeedback(serviceTicketNo: String): NavDirections =
        ActionNavTrackServiceDetailToNavFeedback(serviceTicketNo)
  }
}
