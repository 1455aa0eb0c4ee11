/*
 * Builds the NavDirections for the four moves out of the product list screen. Add product carries
 * no arguments, extended warranty detail and request service each carry one product, and the
 * invoice viewer gets an image list and a type. The companion functions are the entry points, and
 * each returns a private action object. That object's getArguments packs its fields into a Bundle
 * under the keys the target screen reads, such as those ViewInvoiceFragmentArgs.fromBundle reads.
 */
package app.myproduct

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.telbenor.serviceindia.R
import com.telbenor.serviceindia.repo.model.response.myProduct.MyProductData
import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

class MyProductFragmentDirections {
    companion object {
        fun toAddProduct(): NavDirections =
            ActionOnlyNavDirections(R.id.action_navMyProduct_to_navAddProduct)

        fun toExtendedWarrantyDetail(product: MyProductData): NavDirections =
            ActionNavMyProductToNavExtendedWarrantyDetail(product)

        fun toRequestService(product: MyProductData): NavDirections =
            ActionNavMyProductToNavRequestService(product)

        /**
         * type defaults to "Invoice", the same value fromBundle uses when the key is missing, so
         * leaving it out here or in the bundle gives the same result.
         */
        fun toViewInvoice(
            imageList: Array<String>,
            type: String = "Invoice"
        ): NavDirections = ActionNavMyProductToNavViewInvoice(imageList, type)
    }

    private data class ActionNavMyProductToNavRequestService(
        val product: MyProductData
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_navMyProduct_to_navRequestService

        /**
         * The product is stored under "product", as Parcelable when MyProductData implements it
         * and otherwise as Serializable. A class with neither throws UnsupportedOperationException
         * when the arguments are built, not when the direction is created.
         */
        override fun getArguments(): Bundle {
                val result = Bundle()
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

    private data class ActionNavMyProductToNavExtendedWarrantyDetail(
        val product: MyProductData
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_navMyProduct_to_navExtendedWarrantyDetail

        /**
         * Packs the product under "product" the same way as the request-service action.
         */
        override fun getArguments(): Bundle {
                val result = Bundle()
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

    private data class ActionNavMyProductToNavViewInvoice(
        val imageList: Array<String>,
        val type: String
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_navMyProduct_to_navViewInvoice

        override fun getArguments(): Bundle {
                val result = Bundle()
                result.putStringArray("imageList", this.imageList)
                result.putString("type", this.type)
                return result
            }
    }
}
