/*
 * Holds the productId navigation argument, built from a Bundle by fromBundle; equality and hash
 * code depend on productId alone.
 */
package app.faq

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.telbenor.serviceindia.repo.model.response.myProduct.MyProductData
import java.io.Serializable

class FaqFragmentArgs(
    val productId: MyProductData?
) : NavArgs {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FaqFragmentArgs) return false
        return productId == other.productId
    }

    override fun hashCode(): Int {
        return productId?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "FaqFragmentArgs(productId=$productId)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FaqFragmentArgs {
            // The class loader is set so the stored MyProductData can be unmarshalled.
            bundle.classLoader = FaqFragmentArgs::class.java.classLoader

            // The key has to be present, but its value may be null.
            if (!bundle.containsKey("productId")) {
                throw IllegalArgumentException("Required argument \"productId\" is missing and does not have an android:defaultValue")
            }

            if (!Parcelable::class.java.isAssignableFrom(MyProductData::class.java) &&
                !Serializable::class.java.isAssignableFrom(MyProductData::class.java)
            ) {
                throw UnsupportedOperationException(MyProductData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }

            // A null value gives a null productId; a value of any other type fails the cast with
            // ClassCastException.
            val productId = bundle.get("productId")?.let { it as MyProductData }
            return FaqFragmentArgs(productId)
        }
    }
}
