package navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.telbenor.serviceindia.R
import com.telbenor.serviceindia.repo.model.response.myProduct.MyProductData

/**
 * The home graph's global actions behind app.faq.FaqNavDirections: the FAQ screen (with an
 * optional product), the dashboard, notifications, rewards, profile and the landing screen.
 */
object HomeNavigationDirections {
  fun actionGlobalNavFaq(productData: MyProductData?): NavDirections = ActionGlobalNavFaq(productData)

  fun actionGlobalNavHome(): NavDirections = ActionOnlyNavDirections(R.id.action_global_navHome)

  fun actionGlobalNavNotification(): NavDirections = ActionOnlyNavDirections(R.id.action_global_navNotification)

  fun actionGlobalNavRedemptionHistory(): NavDirections = ActionOnlyNavDirections(R.id.action_global_navRedemptionHistory)

  fun actionGlobalNavProfile(): NavDirections = ActionOnlyNavDirections(R.id.action_global_navProfile)

  fun actionGlobalNavnewscreen(): NavDirections = ActionOnlyNavDirections(R.id.action_global_navnewscreen)

  /** "productId" must be present even when null: FaqFragmentArgs.fromBundle requires the key. */
  private data class ActionGlobalNavFaq(
    val productId: MyProductData?
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_global_navFaq

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putParcelable("productId", this.productId as Parcelable?)
      return result
    }
  }
}
