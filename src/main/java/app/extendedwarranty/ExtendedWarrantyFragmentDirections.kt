/*
 * Builds the navigation action that opens the extended warranty detail screen with a product as
 * its argument. Callers use actionToDetail, and the returned NavDirections supplies the action id
 * and a Bundle holding the product under the key "product".
 */
package app.extendedwarranty

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telbenor.serviceindia.R
import com.telbenor.serviceindia.repo.model.response.myProduct.MyProductData
import java.io.Serializable

class ExtendedWarrantyFragmentDirections private constructor() {
  private data class ActionNavExtendedWarrantyToNavExtendedWarrantyDetail(
    val product: MyProductData
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_navExtendedWarranty_to_navExtendedWarrantyDetail

    override fun getArguments(): Bundle {
      val result = Bundle()
      // The check runs on the class rather than the instance, so every call takes the same branch:
      // Parcelable first, then Serializable, otherwise it throws.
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

  companion object {
    fun actionToDetail(product: MyProductData): NavDirections =
        ActionNavExtendedWarrantyToNavExtendedWarrantyDetail(product)
  }
}
