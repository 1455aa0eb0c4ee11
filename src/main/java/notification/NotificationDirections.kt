/*
 * Builds the navigation actions that lead away from the notification screen: a global back action
 * with no arguments, and an action to the invoice viewer that carries an image list and a type.
 * The companion functions are the only way to obtain these actions, because the outer constructor
 * and the argument class are both private. The argument class packs its two fields into a Bundle
 * and compares its array by content.
 */
package notification

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.telbenor.serviceindia.R

public class NotificationDirections private constructor() {
  private data class ActionNavNotificationToNavViewInvoice(
    public val imageList: Array<String>,
    public val type: String
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_navNotification_to_navViewInvoice

    public override fun getArguments(): Bundle {
        val result = Bundle()
        // Bundle keys are fixed strings, and the receiving screen reads the same names.
        result.putStringArray("imageList", this.imageList)
        result.putString("type", this.type)
        return result
      }

    /**
     * Arrays compare by reference by default, so contentEquals is used to make two actions with
     * the same image paths equal.
     */
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionNavNotificationToNavViewInvoice) return false
      if (!imageList.contentEquals(other.imageList)) return false
      if (type != other.type) return false
      return true
    }

    public override fun hashCode(): Int {
      // Combines the array's content hash with the type's hash, so the result agrees with equals.
      var result = imageList.contentHashCode()
      result = 31 * result + type.hashCode()
      return result
    }

    public override fun toString(): String =
        "ActionNavNotificationToNavViewInvoice(imageList=${imageList.contentToString()}, type=$type)"
  }

  public companion object {
    public fun actionNavNotiBack(): NavDirections = ActionOnlyNavDirections(R.id.action_global_navNotiBack)

    public fun actionNavNotificationToNavViewInvoice(imageList: Array<String>, type: String):
        NavDirections = ActionNavNotificationToNavViewInvoice(imageList, type)
  }
}
