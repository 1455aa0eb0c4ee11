/*
 * Reads the invoice viewer's arguments back out of a Bundle, the reverse of the invoice action's
 * getArguments, and yields a non-null image list and type.
 */
package app.myproduct

import android.os.Bundle
import androidx.navigation.NavArgs

data class ViewInvoiceFragmentArgs(
    val imageList: Array<String>,
    val type: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ViewInvoiceFragmentArgs {
            // The bundle's class loader is set to this class's loader before any value is read, so
            // classes from the app can be unmarshalled.
            bundle.classLoader = ViewInvoiceFragmentArgs::class.java.classLoader
            val __imageList : Array<String>?
            if (bundle.containsKey("imageList")) {
                __imageList = bundle.getStringArray("imageList")
                if (__imageList == null) {
                    throw IllegalArgumentException("Argument \"imageList\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"imageList\" is missing and does not have an android:defaultValue")
            }
            // type is optional: a missing key gives "Invoice", while a key that is present with a
            // null value throws, just as a missing or null imageList does.
            val __type : String?
            __type = if (bundle.containsKey("type")) {
                bundle.getString("type")
                    ?: throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
            } else {
                "Invoice"
            }
            return ViewInvoiceFragmentArgs(__imageList, __type)
        }
    }

}
