/*
 * Rebuilds the detail screen's arguments from a Bundle by checking that the "product" key exists,
 * that MyProductData can be stored in a Bundle, and that the stored value is not null, throwing
 * otherwise.
 */
package app.extendedwarranty

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.telbenor.serviceindia.repo.model.response.myProduct.MyProductData
import java.io.Serializable

/**
 * Navigation arguments for the detail screen. The single required product may not be null.
 */
data class ExtendedWarrantyDetailFragmentArgs(
  val product: MyProductData
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ExtendedWarrantyDetailFragmentArgs {
      // Lets the Bundle unmarshal MyProductData with the app's class loader.
      bundle.setClassLoader(ExtendedWarrantyDetailFragmentArgs::class.java.classLoader)
      val __product : MyProductData?
      if (bundle.containsKey("product")) {
        // The check looks at the MyProductData class, not the stored value, so its outcome is the
        // same for every bundle.
        if (Parcelable::class.java.isAssignableFrom(MyProductData::class.java) ||
            Serializable::class.java.isAssignableFrom(MyProductData::class.java)) {
          // A key that is present but holds null passes this cast and is rejected by the null
          // check below.
          __product = bundle.get("product") as MyProductData?
        } else {
          throw UnsupportedOperationException(MyProductData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__product == null) {
          throw IllegalArgumentException("Argument \"product\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"product\" is missing and does not have an android:defaultValue")
      }
      // Every null path has thrown by now, so __product is smart-cast to non-null here.
      return ExtendedWarrantyDetailFragmentArgs(__product)
    }
  }
}
