/*
 * Lists the user's registered products and turns each row action into a navigation, a dialog or a
 * view-model event. Requests go out through HomeViewModel.setStateEvent. Results come back on
 * dataState, which carries errors, response messages and loaded lists, and on viewState, whose
 * myProductList fills the adapter. onCreate clears running jobs, onCreateView starts observing,
 * and onResume asks for the list, so every return to the screen reloads it.
 */
package com.telbenor.serviceindia.ui.home.myProduct

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.binding.MyProductFragmentBinding
import app.common.TopEdgeSpacingDecoration
import app.common.showDialog
import app.events.AppEvent
import app.events.HomeViewState
import app.myproduct.MyProductAdapter
import app.myproduct.MyProductFragmentDirections
import app.nav.webview.WebViewFragmentDirections
import com.telbenor.serviceindia.R
import com.telbenor.serviceindia.base.DataState
import com.telbenor.serviceindia.base.Event
import com.telbenor.serviceindia.base.ResponseMessage
import com.telbenor.serviceindia.base.ResponseType
import com.telbenor.serviceindia.base.StateError
import com.telbenor.serviceindia.di.home.HomeScope
import com.telbenor.serviceindia.repo.model.response.myProduct.MyProductData
import com.telbenor.serviceindia.ui.home.viewModel.home.HomeViewModel
import kotlinx.coroutines.Dispatchers
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import com.bumptech.glide.RequestManager

/**
 * Both dependencies come in through the constructor, so the fragment has to be created by a
 * factory that supplies them. The RequestManager is passed on to the adapter.
 */
@HomeScope
class MyProductsFragment constructor(
    private val viewModelFactory: ViewModelProvider.Factory,
    private val requestManager: RequestManager
): Fragment(),
    MyProductAdapter.Interaction,
    SwipeRefreshLayout.OnRefreshListener
{

    lateinit var _binding: MyProductFragmentBinding

    private val binding get() = _binding

    val viewModel: HomeViewModel by viewModels {
        viewModelFactory
    }

    // Holds the product from the last image click. Because it is lateinit, the
    // "service_request_available" branch of handleStateResponse needs onImageClick to have run
    // first.
    lateinit var myProductData: MyProductData

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stops any jobs the view model is still running before this screen sends events of its
        // own.
        viewModel.cancelActiveJobs()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = MyProductFragmentBinding.inflate(inflater, container, false)
        // The observers are bound to viewLifecycleOwner, so they last only as long as the view and
        // are added again with each new view.
        observeViewModel()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Requests the list on first display and again each time the user returns from the
        // add-product, invoice or detail screens.
        loadProductList()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.swipeRefresh.setOnRefreshListener(this)
        binding.hamburger.setOnClickListener {
            findNavController().navigateUp()
        }

        binding.productRV.adapter = MyProductAdapter(this@MyProductsFragment, requestManager )
        binding.addProductBtn.setOnClickListener{

            val action =
                MyProductFragmentDirections.toAddProduct()
            findNavController().navigate(action)
        }
        binding.productRV.addItemDecoration(
            TopEdgeSpacingDecoration(resources.getDimensionPixelSize(R.dimen.rv_margin))
        )

    }

    /** on refresh layout */
    override fun onRefresh() {
        // Hides the spinner at once instead of waiting for the load to finish. The reload then
        // runs the same way as on resume.
        binding.swipeRefresh.isRefreshing =
            false
        loadProductList()
    }

    override fun onImageClick(data: MyProductData) {
        // Stored before the check is sent, because the answer arrives later on dataState and
        // handleStateResponse navigates with this value.
        myProductData = data
        selectProduct(data)

    }

    override fun onServiceRequestClick(data: MyProductData) {
        // Only YES posts DeleteProductEvent, with the id as a string. NO sends nothing. A
        // successful delete comes back as the "attemptDeleteProduct" action, which reloads the
        // list.
        showDialog(requireContext(),
            "Are you sure want to delete product (${data.productModel})?",
            "YES",
            firstBtnListener = {
                viewModel.setStateEvent(
                    AppEvent.DeleteProductEvent(
                        data.id.toString()
                    )
                )
            },
            "NO",
            secBtnListener = {

            },
            false, R.drawable.ic_delete_64)
    }

    override fun onInvoiceClick(data: MyProductData) {
        // invoices must be non-null, or !! throws. Each invoice's filePath becomes one entry of
        // the navigation argument array, in the same order.
        val invoiceFiles = data.invoices!!.map { it.filePath + "" }.toTypedArray()
        val action =  MyProductFragmentDirections.toViewInvoice(invoiceFiles)
        findNavController().navigate(action)
    }

    override fun onDetailClick(data: MyProductData) {

        // A null status opens the extended-warranty detail. "P" or "A", in either case (for
        // example "p"), shows an information dialog instead. Any other non-null status does
        // nothing.
        if (data.status != null) {
             if (data.status.equals("P", true)) {
                showDialog(requireContext(),
                    "Your AMC request is already In Process",
                    "OK",
                    firstBtnListener = {
                    },
                    null ,
                    secBtnListener = {
                    },
                    true,
                    R.drawable.extended_warranty)
             } else if (data.status.equals("A", true)) {
                 showDialog(requireContext(),
                     "Your AMC request is already Active",
                     "OK",
                     firstBtnListener = {
                     },
                     null ,
                     secBtnListener = {
                     },
                     true,
                     R.drawable.extended_warranty)
            }
        }else{
            navigateToProduct(data)
        }
    }

    override fun onWarrantyClick(data: MyProductData) {
        // productUserManualUrl must be non-null. It opens in the web view titled "User Manual".
        val action =
            WebViewFragmentDirections.toWebViewFragment("User Manual",data.productUserManualUrl!!)
        findNavController().navigate(action)

    }


    /**
     * Navigate to product
     */
    private fun navigateToProduct(data: MyProductData)
    {
        val action =
         MyProductFragmentDirections.toExtendedWarrantyDetail(data)
        findNavController().navigate(action)

    }

    /** observe view model*/
    private fun observeViewModel() {
        // Each emission is handled in two steps: messages and errors go to onDataStateChange, then
        // any myProductList is handed to viewModel.setProductList. peekContent reads the list
        // without consuming the event.
        viewModel.dataState.observe(viewLifecycleOwner, Observer { dataState ->
            onDataStateChange(dataState)
            dataState.data?.let { event ->
                event.data?.let { viewState ->
                    viewState.peekContent().myProductList?.let { list ->
                        viewModel.setProductList(list) }
                }
            }
        })

        viewModel.viewState.observe(viewLifecycleOwner, Observer { viewState ->
            viewState.myProductList?.let { list ->
                (binding.productRV.adapter as MyProductAdapter).submitList(list)
            }
        })

    }


    /**
     * On data state change
     */
    private fun onDataStateChange(dataState: DataState<HomeViewState>?) {
        dataState?.let {
            // Runs on the main thread in the view's lifecycle scope, so it is cancelled with the
            // view. Within one emission, the error is handled before the response.
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                dataState.error?.let { event ->
                    handleStateError(event)
                }
                dataState.data?.let { data ->
                    data.response?.let { event ->
                        handleStateResponse(event)
                    }
                }

            }
        }
    }

    /**
     * Handle state response
     */
    private fun handleStateResponse(response: Event<ResponseMessage>) {
        when (val responseMessage = response.peekContent()) {
            is ResponseMessage -> {
                // Only ResponseType.None messages that carry a matching action string have an
                // effect. Toast and Dialog types are matched but show nothing, and unknown or null
                // actions are ignored.
                when (responseMessage.type) {
                    is ResponseType.Toast -> {
                        responseMessage.message?.let {
                        }
                    }
                    is ResponseType.Dialog -> {
                    }

                    is ResponseType.None -> {
                        responseMessage.action?.let {
                            when (it) {
                                "attemptDeleteProduct" -> {
                                    loadProductList()
                                }

                                "service_request_available" -> {
                                    Log.e("myProductData", "handleStateResponse: ")
                                    // Uses the product saved by onImageClick, and cancels the view
                                    // model's jobs after navigating.
                                    val action =
                                        MyProductFragmentDirections.toRequestService(
                                            myProductData
                                        )
                                    findNavController().navigate(action)
                                    viewModel.cancelActiveJobs()
                                }

                                "service_request_not_available" -> {
                                    // Shows the message text in an OK-only dialog. A null message
                                    // shows nothing.
                                    responseMessage.message?.let {
                                        showDialog(requireContext(), it,"OK",
                                            firstBtnListener = {
                                            },
                                            null,
                                            secBtnListener = {
                                            },
                                            true,
                                            R.drawable.ic_error)
                                    }
                                }

                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Handle state error
     */
    private fun handleStateError(stateError: Event<StateError>?) {
        // Toast and Dialog errors both appear as a long Toast. None errors are only logged.
        stateError?.let {
            it.getContentIfNotHandled()?.let { error ->
                when (error.response.type) {
                    is ResponseType.Toast -> {
                        error.response.message?.let { msg ->
                            Toast.makeText(requireContext(), msg, Toast.LENGTH_LONG).show()
                        }
                    }
                    is ResponseType.Dialog -> {
                        error.response.message?.let { msg ->

                            Toast.makeText(requireContext(), msg, Toast.LENGTH_LONG).show()
                        }
                    }
                    is ResponseType.None -> {
                        Log.i("TAG", "handleStateError: ${error.response.message}")
                    }
                }

            }
        }
    }


    /**
     * Select product
     *
     * @param data
     */
    private fun selectProduct(data: MyProductData) {

        // handleStateResponse handles the follow-up actions "service_request_available" and
        // "service_request_not_available".
        viewModel.setStateEvent(
            AppEvent.CheckServiceRequestEvent(
                data.id, data.productCategoryCode, data.productCategoryName, data.productModel, data.serialNo
            )
        )
    }

    /**
     * Load product list
     *
     */
    private fun loadProductList() {
        // This event is the one reload path, used by onResume, onRefresh and the
        // "attemptDeleteProduct" response.
        viewModel.setStateEvent(
            AppEvent.OpenChatEvent()
        )
    }

}
