/*
 * Builds the navigation action from the service-request list to the request-service screen. It
 * passes a non-null MyProductData under "product", the key that
 * RequestServiceFragmentArgs.fromBundle reads.
 */
package service.request

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telbenor.serviceindia.R
import com.telbenor.serviceindia.repo.model.response.myProduct.MyProductData
import java.io.Serializable

class RequestServiceListDirections private constructor() {
  companion object {
    fun actionNavRequestServiceListToNavRequestService(product: MyProductData):
        NavDirections = ActionNavRequestServiceListToNavRequestService(product)
  }

  private data class ActionNavRequestServiceListToNavRequestService(
    val product: MyProductData
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_navRequestServiceList_to_navRequestService

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
      val result = Bundle()
      // Checks MyProductData's type at runtime and stores it as Parcelable if it can, otherwise as
      // Serializable, otherwise throws UnsupportedOperationException.
      if (Parcelable::class.java.isAssignableFrom(MyProductData::class.java)) {
        result.putParcelable("product", this.product as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(MyProductData::class.java)) {
        result.putSerializable("product", this.product as Serializable)
      } else {
        throw UnsupportedOperationException(MyProductData::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }
}
