/*
 * Base fragment for product screens that feeds data states from ProductViewModel back into that
 * view model and into subclasses. After the view is created, each dataState emission is first
 * handed to dispatchDataState. That method queues loading, session and message handling on the
 * main dispatcher. The emission's content is then applied field by field through the view model's
 * setters, with lists passed on as received and not copied. Subclasses provide the loading
 * indicator and both message handlers, and may override the two load hooks.
 */
package com.telbenor.serviceindia.ui.home

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.telbenor.serviceindia.base.DataState
import com.telbenor.serviceindia.base.Event
import com.telbenor.serviceindia.base.ResponseMessage
import com.telbenor.serviceindia.base.StateError
import com.telbenor.serviceindia.repo.model.master.warrantyExtensions.WarrantyExtensionsData
import com.telbenor.serviceindia.ui.home.viewModel.product.ProductViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.productview.ProductViewState
import app.productview.ServiceEvent

abstract class BaseProductFragment constructor(
    private val viewModelFactory: ViewModelProvider.Factory
) : Fragment() {

    companion object

    /**
     * Built by the constructor's factory on first access and scoped to this fragment, so onCreate
     * can already use it.
     */
    val viewModel: ProductViewModel by viewModels {
        viewModelFactory
    }

    private fun observeDataState() {
        // Registered with viewLifecycleOwner, so it is dropped when the view goes and added again
        // on every onViewCreated.
        viewModel.dataState.observe(viewLifecycleOwner, Observer { f ->
            dispatchDataState(f)

            // Executes inline, before the work dispatchDataState queued for the same emission;
            // each non-null field is applied, in the order below.
            f.data?.data?.getContentIfNotHandled()?.let { state ->

                state.logoutResponse?.let {
                    viewModel.logout()
                }

                state.productCategoryList?.let {
                    // The list goes to the view model as the same object the state holds.
                    viewModel.setProductCategoryList(it)
                }

                state.productModelList?.let {
                    viewModel.setProductModelList(it)
                }

                state.warrantyStatusList?.let {
                    viewModel.setWarrantyStatusList(it)
                    onWarrantyStatusLoaded()
                }

                state.warrantyExtensionList?.let {
                    viewModel.setWarrantyExtensionList(it)
                    // The hook runs after the setter call and receives the same list.
                    onWarrantyExtensionsLoaded(it)
                }

                state.feedbackQues?.let {
                    viewModel.setFeedbackQues(it)
                }
                state.stateList?.let {
                    viewModel.setStateList(it)
                }
                state.productSubCategoryList?.let {
                    viewModel.setProductSubCategoryList(it)
                }
                state.amcPriceData?.let {
                    viewModel.updateAMCPriceDataObjList(it)
                }
                state.amcPriceDataWithoutChain?.let {
                    viewModel.setAMCPrice(it)
                }
                state.transactionResponse?.let {
                    viewModel.setTransactionResponse(it)
                }
            }
        })
    }

    /**
     * Called on the main dispatcher with the loading flag of every non-null data state.
     */
    abstract fun setLoading(isLoading: Boolean)

    fun dispatchDataState(f: DataState<*>?) {
        f?.let {
            GlobalScope.launch(
                Dispatchers.Main
            ) {
                setLoading(f.loading.isLoading)
                f.error?.let {
                    val success = it
                    handleSuccess(success)
                }
                f.unAuthorised?.let {
                    // A session loss is reported to the view model as SessionExpiredEvent; the
                    // toast appears only while an activity is attached.
                    viewModel.setStateEvent(ServiceEvent.SessionExpiredEvent)
                    activity?.let { act ->
                        Toast.makeText(act, "Session Expired!!", Toast.LENGTH_SHORT).show()
                    }
                }
                f.data?.let {
                    it.response?.let {
                        handleFailure(it)
                    }
                }
            }
        }
    }

    abstract fun handleSuccess(event: Event<StateError>)

    abstract fun handleFailure(event: Event<ResponseMessage>)

    open fun onWarrantyExtensionsLoaded(list: List<WarrantyExtensionsData>) {

    }

    open fun onWarrantyStatusLoaded() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs only on a fresh creation, not on recreation from saved state, and before that state
        // is restored into the view model.
        if (savedInstanceState == null) {
            viewModel.cancelActiveJobs()
        }

        // The cast to ProductViewState throws if a value of another type is stored under this key.
        savedInstanceState?.get("com.telbenor.serviceindia.ui.home.state.ProductViewState")?.let {
            viewModel.setViewState(
                it as ProductViewState
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeDataState()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
