/*
 * Builds the navigation action from the request-service screen to the FAQ screen, carrying an
 * optional MyProductData under the key "productId".
 */
package service.request

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telbenor.serviceindia.R
import com.telbenor.serviceindia.repo.model.response.myProduct.MyProductData
import java.io.Serializable

class RequestServiceDirections private constructor() {
  companion object {
    fun actionNavRequestServiceToNavFaq(productId: MyProductData?): NavDirections =
        ActionNavRequestServiceToNavFaq(productId)
  }

  private data class ActionNavRequestServiceToNavFaq(
    val productId: MyProductData?
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_navRequestService_to_navFaq

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
      val result = Bundle()
      // Picks the storage form by checking MyProductData's type at runtime: Parcelable first, then
      // Serializable. A null productId is stored as null either way.
      if (Parcelable::class.java.isAssignableFrom(MyProductData::class.java)) {
        result.putParcelable("productId", this.productId as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(MyProductData::class.java)) {
        result.putSerializable("productId", this.productId as Serializable?)
      } else {
        // Reached only when MyProductData implements neither interface, so getArguments fails
        // instead of dropping the argument.
        throw UnsupportedOperationException(MyProductData::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }
}
