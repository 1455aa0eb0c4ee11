/*
 * Holds the service ticket number handed to the feedback screen and rebuilds it from a navigation
 * Bundle under the key "serviceTicketNo". fromBundle throws IllegalArgumentException when that key
 * is absent or holds null, so the screen cannot start without a ticket number.
 */
package servicefeedback

import android.os.Bundle
import androidx.navigation.NavArgs

data class FeedbackFragmentArgs(
  val serviceTicketNo: String
) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): FeedbackFragmentArgs {
      bundle.setClassLoader(FeedbackFragmentArgs::class.java.classLoader)
      if (!bundle.containsKey("serviceTicketNo")) {
        throw IllegalArgumentException("Required argument \"serviceTicketNo\" is missing and does not have an android:defaultValue")
      }
      val serviceTicketNo = bundle.getString("serviceTicketNo")
      if (serviceTicketNo == null) {
        throw IllegalArgumentException("Argument \"serviceTicketNo\" is marked as non-null but was passed a null value.")
      }
      return FeedbackFragmentArgs(serviceTicketNo)
    }
  }
}
