/*
 * Shows the user's products in a swipe-to-refresh list for extended warranty requests, using the
 * shared HomeViewModel. onViewCreated sets up the adapter and calls requestProducts, which sends
 * an event to the view model. The dataState observer passes loading, errors and responses to
 * onDataStateChange. It also hands any product list to setProductList, and the viewState observer
 * then submits that list to the adapter. Tapping a product either shows a status dialog or opens
 * the detail screen.
 */
package com.telbenor.serviceindia.ui.home.extendedWarranty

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
import com.bumptech.glide.RequestManager
import com.telbenor.serviceindia.R
import com.telbenor.serviceindia.base.DataState
import com.telbenor.serviceindia.base.Event
import com.telbenor.serviceindia.base.ResponseMessage
import com.telbenor.serviceindia.base.ResponseType
import com.telbenor.serviceindia.base.StateError
import com.telbenor.serviceindia.di.home.HomeScope
import com.telbenor.serviceindia.repo.model.response.myProduct.MyProductData
import com.telbenor.serviceindia.ui.home.viewModel.home.HomeViewModel
import app.binding.ExtendedWarrantyFragmentBinding
import app.common.TopEdgeSpacingDecoration
import app.common.showDialog
import app.events.AppEvent
import app.events.HomeViewState
import kotlinx.coroutines.Dispatchers
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import app.extendedwarranty.ExtendedWarrantyFragmentDirections
import app.extendedwarranty.ExtendedWarrantyAdapter

@HomeScope
class ExtendedWarrantyFragment
/**
 * Dependencies arrive through the constructor: the factory builds the view model and the
 * RequestManager is handed to the adapter.
 */
constructor(
    private val viewModelFactory: ViewModelProvider.Factory,
    private val requestManager: RequestManager
) : Fragment(R.layout.extended_warranty_fragment), ExtendedWarrantyAdapter.ProductClickListener,
    SwipeRefreshLayout.OnRefreshListener {
    // The view model is scoped to this fragment and built by the injected factory.
    val viewModel: HomeViewModel by viewModels {
        viewModelFactory
    }
    // Assigned in onCreateView. Reading binding before that throws, because the property is
    // lateinit.
    lateinit var _binding: ExtendedWarrantyFragmentBinding
    private val binding: ExtendedWarrantyFragmentBinding
        get() = _binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once each time the fragment is created, before onViewCreated issues the first
        // product request.
        viewModel.cancelActiveJobs()
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment system attaches the returned root view
        // itself.
        _binding = ExtendedWarrantyFragmentBinding.inflate(inflater, container, false)
        observeViewModel()
        return binding.root
    }

    // A null status opens the detail screen. "P" or "A" (any letter case) only shows a dialog, so
    // a product whose request is in process or active cannot be reopened. Any other non-null
    // status, e.g. "X", does nothing.
    override fun onProductClick(myProductData: MyProductData) {
        val status = myProductData.status
        if(status != null) {
            if(status.equals("P",true)) {
                showDialog(requireContext(),
                    "Your AMC request is already In Process",
                    "OK", { }, null, {}, true, R.drawable.extended_warranty)
            } else if (status.equals("A",true)) {
                showDialog(requireContext(),
                    "Your AMC request is already Active",
                    "OK", { }, null, {}, true, R.drawable.extended_warranty)
            }
        } else {
            navigateToProduct(myProductData)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fragment itself handles the pull gesture through onRefresh.
        binding.swipeRefresh.setOnRefreshListener(this)
        binding.hamburger.setOnClickListener{
            findNavController().navigateUp()
        }
        binding.warrantyRv.apply {
            // The fragment is passed as the ProductClickListener, so taps land in onProductClick.
            adapter = ExtendedWarrantyAdapter(this@ExtendedWarrantyFragment, requestManager)
            addItemDecoration(
                TopEdgeSpacingDecoration(
                    resources.getDimensionPixelSize(R.dimen.rv_margin)
                )
            )
        }
        // Runs on every view creation, including when the user returns from the detail screen, so
        // the list is reloaded each time.
        requestProducts()
    }

    override fun onRefresh() {
        // The spinner is hidden at once instead of waiting for the reload to finish.
        binding.swipeRefresh.isRefreshing = false
        requestProducts()
    }

    private fun requestProducts() {
        // Products are requested by sending AppEvent.OpenChatEvent to the view model.
        viewModel.setStateEvent(AppEvent.OpenChatEvent())
    }

    private fun observeViewModel() {
        viewModel.dataState.observe(viewLifecycleOwner, Observer { dataState ->
            onDataStateChange(dataState)
            dataState.data?.let { event ->
                event.data?.let {
                    // peekContent reads the data without consuming it, so the list is applied
                    // again on every emission, for example after a configuration change.
                    it.peekContent().myProductList?.let { products ->
                        Log.d(
                            "TAG", "HomeActivity, DataState: $products"
                        )
                        // The list goes through the view model's viewState, and the observer below
                        // renders it, instead of being sent to the adapter directly.
                        viewModel.setProductList(products)
                    }
                }
                event.response?.let {
                    // getContentIfNotHandled consumes the response. The coroutine in
                    // onDataStateChange runs only after this observer returns, so its own read of
                    // the same event finds it already handled.
                    it.getContentIfNotHandled()?.message?.let { message ->
                        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()

                    }

                }
            }
        })

        viewModel.viewState.observe(viewLifecycleOwner, Observer { viewState ->
            viewState.myProductList?.let {
                binding.warrantyRv.adapter.apply {
                    // This cast depends on the adapter set in onViewCreated being an
                    // ExtendedWarrantyAdapter.
                    this as ExtendedWarrantyAdapter
                    this.submitList(it)
                }
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun navigateToProduct(data: MyProductData) {
        findNavController().navigate(ExtendedWarrantyFragmentDirections.actionToDetail(data))
    }


    //region StateDispatcher
    private fun handleStateError(stateError: Event<StateError>) {
        // Consuming the event means an error is shown once, even if the LiveData emits the same
        // DataState again.
        stateError.getContentIfNotHandled()?.let {
            when (it.response.type) {
                is ResponseType.Toast -> {
                    it.response.message?.let { message ->
                        Toast.makeText(
                            requireContext(),
                            message,
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }

                is ResponseType.Dialog -> {
                    // Dialog-type errors are also shown as a long toast, not as a dialog.
                    it.response.message?.let { message ->
                        Toast.makeText(
                            requireContext(),
                            message,
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }

                is ResponseType.None -> {
                    // Errors of type None are only logged.
                    Log.i("ExtendedWarranty", "handleStateError: ${it.response.message}")
                }


            }
        }
    }

    private fun handleStateResponse(stateResponse: Event<ResponseMessage>) {
        // Only the None type has a visible effect here (a log line); the Toast and Dialog branches
        // read the message and do nothing with it.
        stateResponse.getContentIfNotHandled()?.let {
            when (it.type) {

                is ResponseType.Toast -> {
                    it.message?.let { message ->
                    }
                }

                is ResponseType.Dialog -> {
                    it.message?.let { message ->
                    }
                }

                is ResponseType.None -> {
                    Log.i("ExtendedWarranty", "handleStateResponse: ${it.message}")
                }


            }
        }
    }

    private fun onDataStateChange(dataState: DataState<HomeViewState>?) {
        dataState?.also {
            // Running in viewLifecycleOwner's scope cancels this work when the view is destroyed.
            // Dispatchers.Main queues the block, so it runs after the current observer callback
            // returns.
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                forwardLoading(it.loading.isLoading)

                it.error?.let { stateError ->
                    handleStateError(stateError)
                }

                it.data?.let { data ->

                    data.response?.let { stateResponse ->
                        handleStateResponse(stateResponse)
                    }
                }

            }
        }
    }

    private fun forwardLoading(
        loading: Boolean,
    ) {
    }
    // endregion StateDispatcher

    companion object


}
