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
object FaqNavigationActions {
  fun actionWithProduct(productData: MyProductData?): NavDirections = ActionGlobalNavFaq(productData)

  fun actionDefault(): NavDirections = ActionOnlyNavDirections(R.id.action_global_navHome)

  fun actionSecond(): NavDirections = ActionOnlyNavDirections(R.id.action_global_navNotification)

  fun actionThird(): NavDirections = ActionOnlyNavDirections(R.id.action_global_navRedemptionHistory)

  fun actionFourth(): NavDirections = ActionOnlyNavDirections(R.id.action_global_navProfile)

  fun actionFifth(): NavDirections = ActionOnlyNavDirections(R.id.action_global_navnewscreen)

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
