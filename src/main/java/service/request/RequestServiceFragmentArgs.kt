/*
 * Rebuilds the request-service screen's required MyProductData argument from a navigation Bundle,
 * and rejects a missing or null value.
 */
package service.request

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.telbenor.serviceindia.repo.model.response.myProduct.MyProductData
import java.io.Serializable

data class RequestServiceFragmentArgs(
    val product: MyProductData
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RequestServiceFragmentArgs {
            // Uses this class's loader, so the stored product can be unmarshalled when it is read.
            bundle.classLoader = RequestServiceFragmentArgs::class.java.classLoader
            val __product : MyProductData?
            if (bundle.containsKey("product")) {
                if (Parcelable::class.java.isAssignableFrom(MyProductData::class.java) ||
                    Serializable::class.java.isAssignableFrom(MyProductData::class.java)) {
                    // Reads the raw value under "product" and casts it. The check above only
                    // confirms that MyProductData is a type a Bundle can store.
                    __product = bundle.get("product") as MyProductData?
                } else {
                    throw UnsupportedOperationException(MyProductData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__product == null) {
                    throw IllegalArgumentException("Argument \"product\" is marked as non-null but was passed a null value.")
                }
            } else {
                // A bundle without the key fails here, since there is no default value to fall
                // back on.
                throw IllegalArgumentException("Required argument \"product\" is missing and does not have an android:defaultValue")
            }
            return RequestServiceFragmentArgs(__product)
        }
    }
}
