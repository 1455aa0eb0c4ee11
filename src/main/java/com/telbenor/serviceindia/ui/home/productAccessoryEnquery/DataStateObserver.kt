/*
 * Reacts to each new data state of the enquiry screen. A product category list is stored in the
 * fragment's view model and is followed by a default event. An enquiry submission response is
 * shown in a dialog whose OK button leaves the form. The observer reaches the view model, the
 * context and navigation only through the fragment it holds, so it must only receive values while
 * that fragment is attached.
 */
package com.telbenor.serviceindia.ui.home.productAccessoryEnquery

import android.util.Log
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.telbenor.serviceindia.base.DataState
import app.nav.webview.WebViewFragmentDirections
import app.productview.ProductViewState
import app.common.showDialog

internal class DataStateObserver(private val fragment: ProductAccessoryEnquiryFragment) :
    Observer<DataState<ProductViewState>> {
    override fun onChanged(value: DataState<ProductViewState>) {
        // Both fields are checked separately, so a state that carries a category list and a
        // submission response runs both branches, in that order.
        value.data?.data?.peekContent()?.also { data ->
            data.productCategoryList?.also {
                fragment.viewModel.setProductCategoryList(it)
                fragment.requestDefaultEvent()
            }
            data.submitProductEnquiryMoreInfoResponse?.also {
                Log.d("TAG", "AuthActivity, DataState: $it")
                // OK first pops this form and then opens the product manual. Back from the web
                // view therefore skips the form. Without a link only the form is closed.
                fragment.showDialog(
                    fragment.requireContext(), it.message, "OK",
                    {
                        fragment.findNavController().navigateUp()
                        it.data?.productLink?.also { link ->
                            fragment.findNavController()
                                .navigate(
                                    WebViewFragmentDirections.toWebViewFragment(
                                        "Product Manual",
                                        link
                                    )
                                )
                        }
                    }, null, {}, true)
            }
        }
    }
}
