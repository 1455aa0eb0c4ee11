/*
 * Shows the user's products in a list and lets them pick one to request service for. Each view
 * creation and each swipe refresh sends an event to HomeViewModel. Its dataState output goes to a
 * handler that reports errors and reacts to tagged responses. Product lists from dataState are
 * passed back into the view model and reach the adapter through the viewState observer. Tapping a
 * product stores it and sends a service-request check, and the response tag then decides between
 * an error dialog and navigating on with the stored product.
 */
package com.telbenor.serviceindia.ui.home.requestService

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.binding.RequestServiceListBinding
import app.common.TopEdgeSpacingDecoration
import app.common.showDialog
import app.events.AppEvent
import app.events.HomeViewState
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
import kotlinx.coroutines.launch
import com.bumptech.glide.RequestManager
import service.request.RequestServiceListDirections
import service.request.ProductAdapter as RequestServiceAdapter

/**
 * The constructor takes arguments, so the fragment cannot be built by the default no-argument
 * instantiation and must be created through a factory that supplies them.
 */
@HomeScope
class RequestServiceListFragment(
    private val viewModelFactory: ViewModelProvider.Factory,
    private val requestManager: RequestManager,
) : Fragment(R.layout.request_service_list_fragment),
    RequestServiceAdapter.OnItemClickListener,
    SwipeRefreshLayout.OnRefreshListener {

    /**
     * Built on first access by the injected factory and scoped to this fragment, so it outlives
     * configuration changes.
     */
    val viewModel: HomeViewModel by viewModels {
        viewModelFactory
    }
    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var _binding: RequestServiceListBinding

    // The response handled last: the shared view model hands it again to a recreated view.
    private var lastResponse: Event<ResponseMessage>? = null

    /**
     * Set only in onItemClick and read when a "service_request_available" response arrives, so
     * that navigation requires a prior tap.
     */
    lateinit var myProductData: MyProductData
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Cancels the view model's jobs before any saved view state is restored.
        viewModel.cancelActiveJobs()
        savedInstanceState?.let {
            // A value stored under this key that is not a HomeViewState makes the cast throw.
            it.get("com.telbenor.serviceindia.ui.home.state.HomeViewState")?.let { homeViewState ->
                viewModel.setViewState(homeViewState as HomeViewState)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = RequestServiceListBinding.inflate(inflater, container, false)
        // Observers are registered only after _binding is assigned, because the viewState observer
        // reads the binding.
        observeViewModel()
        return requireBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireBinding().swipeRefresh.setOnRefreshListener(this)
        requireBinding().hamburger.setOnClickListener {
            findNavController().navigateUp()
        }
        requireBinding().warrantyRv.apply {
            adapter = RequestServiceAdapter(this@RequestServiceListFragment, requestManager)
        }
        requireBinding().warrantyRv.addItemDecoration(
            TopEdgeSpacingDecoration(
                resources.getDimensionPixelSize(R.dimen.rv_margin)
            )
        )
        // Runs on every view creation, so returning to this screen requests again.
        requestProducts()
    }

    override fun onRefresh() {
        // The spinner is hidden at once rather than tied to loading, so it only acknowledges the
        // gesture.
        requireBinding().swipeRefresh.isRefreshing = false
        requestProducts()
    }


    private fun requireBinding(): RequestServiceListBinding {
        return _binding
    }

    /*
           Request data
        */
    private fun requestProducts() {
        // Whatever the view model emits in reply arrives through the dataState observer.
        viewModel.setStateEvent(AppEvent.OpenChatEvent())
    }


    private fun handleStateError(stateErrorEvent: Event<StateError>?) {
        // Only acts when getContentIfNotHandled yields content. Toast and Dialog types both show a
        // long toast if a message is present.
        stateErrorEvent?.getContentIfNotHandled()?.let { stateError ->
            when (stateError.response.responseType) {
                is ResponseType.Toast -> {
                    stateError.response.message?.let { message ->
                        Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
                    }
                }
                is ResponseType.Dialog -> {
                    stateError.response.message?.let { message ->
                        Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
                    }
                }
                is ResponseType.None -> {
                    Log.i(TAG, "handleStateError: ${stateError.response.message}")
                }
            }
        }
    }

    private fun handleStateResponse(response: Event<ResponseMessage>) {
        // Reference identity, not equals: a new Event object with equal content is still handled.
        if (response === lastResponse) return
        lastResponse = response
        // peekContent does not consume the event, so repeat handling is blocked only by the
        // lastResponse check above.
        val message = response.peekContent()
        when (message.responseType) {
            is ResponseType.Toast -> {
                // do nothing
            }
            is ResponseType.Dialog -> {
                // do nothing
            }
            is ResponseType.None -> {
                // Only the None type is acted on. One tag shows an error dialog with the message,
                // the other navigates with the last tapped product, and every None response is
                // logged.
                if (message.tag == "service_request_not_available") {
                    message.message?.let {
                        showDialog(
                            requireContext(),
                            it,
                            "OK",
                            {},
                            null,
                            {},
                            true,
                            R.drawable.ic_error
                        )
                    }
                } else if (message.tag == "service_request_available") {
                    val action = RequestServiceListDirections
                        .actionNavRequestServiceListToNavRequestService(myProductData)
                    findNavController().navigate(action)
                }
                Log.i(TAG, "handleStateResponse: ${message.message}")
            }
        }
    }

    private fun launchDataStateHandler(dataState: DataState<HomeViewState>?) {
        dataState?.let {
            // Runs on the main thread in the view's lifecycle scope, so it is cancelled when the
            // view is destroyed. The loading flag, the error and then the response are handled in
            // that order.
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                onLoadingChanged(dataState.loading.isLoading)
                handleStateError(dataState.error)
                it.data?.let {
                    it.response?.let { response ->
                        handleStateResponse(response)
                    }
                }
            }
        }
    }

    private fun observeViewModel() {
        // Product lists in dataState are not shown directly. They are handed to setProductList,
        // and the viewState observer below submits them.
        viewModel.dataState.observe(viewLifecycleOwner, { dataState ->
            launchDataStateHandler(dataState)
            // Handle data<T> : UI
            dataState?.data?.let { data ->
                data.data?.let { event ->
                    event.peekContent().myProductList?.let { productList ->
                        viewModel.setProductList(productList)
                    }
                }
            }
        })
        // The adapter is set in onViewCreated, before this observer becomes active; the cast
        // assumes it is still a RequestServiceAdapter.
        viewModel.viewState.observe(viewLifecycleOwner, { viewState ->
            viewState.myProductList?.let { list ->
                requireBinding().warrantyRv.adapter.let {
                    (it as RequestServiceAdapter).submitList(list)
                }
            }
        })
    }

    private fun onLoadingChanged(loading: Boolean) {
    }

    override fun onItemClick(myProductData: MyProductData) {
        // Stored before the check is sent, so the later "service_request_available" response can
        // pass this product to the next screen.
        this.myProductData = myProductData
        selectProduct(myProductData)
    }

    private fun selectProduct(data: MyProductData) {
        // id becomes productCode and serialNo becomes serialNumber; the category fields and the
        // model keep their meaning.
        viewModel.setStateEvent(
            AppEvent.CheckServiceRequestEvent(
                productCode = data.id,
                productCategoryCode = data.productCategoryCode,
                productCategoryName = data.productCategoryName,
                productModel = data.productModel,
                serialNumber = data.serialNo
            )
        )
    }

    companion object {
        /**
         * Tag for the Log calls in the error and response handlers.
         */
        private const val TAG = "ExtendedWarranty"
    }
}
