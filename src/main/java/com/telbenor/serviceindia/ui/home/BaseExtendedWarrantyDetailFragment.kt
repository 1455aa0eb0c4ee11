/*
 * Base fragment for extended-warranty screens that feeds data states from
 * ExendedWarrantyDetailViewModel back into that view model and into subclasses. Once the view
 * exists, each dataState emission goes first to dispatchDataState. That method queues loading and
 * message handling on the main dispatcher. The emission's content is then unpacked field by field
 * into the view model's setters. Subclasses supply the loading indicator and both message
 * handlers, and may override the two load hooks.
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
import com.telbenor.serviceindia.ui.home.viewModel.extendedWarrantyDetail.ExendedWarrantyDetailViewModel
import app.event.AppEvent
import app.event.ExtendedWarrantyState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

abstract class BaseExtendedWarrantyDetailFragment constructor(
    private val viewModelFactory: ViewModelProvider.Factory
) : Fragment() {

    companion object

    /**
     * Scoped to this fragment and built by the constructor's factory on first access.
     */
    val viewModel: ExendedWarrantyDetailViewModel by viewModels {
        viewModelFactory
    }

    private fun observeDataState() {
        // Tied to viewLifecycleOwner, so observation stops with the view and restarts on each
        // onViewCreated.
        viewModel.dataState.observe(viewLifecycleOwner, Observer { f ->
            dispatchDataState(f)

            // Runs inline, while dispatchDataState only queued its work, so these setters run
            // before the loading and message handlers of the same emission; every non-null field
            // is handled, in this order.
            f.data?.data?.getContentIfNotHandled()?.let { state ->

                state.logoutResponse?.let {
                    viewModel.logout()
                }

                state.productCategoryList?.let {
                    // toMutableList gives the view model a fresh copy, not the state's own list.
                    viewModel.setProductCategoryList(it.toMutableList())
                }

                state.productModelList?.let {
                    viewModel.setProductModelList(it.toMutableList())
                }

                state.warrantyStatusList?.let {
                    viewModel.setWarrantyStatusList(it.toMutableList())
                    // Called after the setter, so an override runs once the view model has
                    // received the list.
                    onWarrantyStatusLoaded()
                }

                state.warrantyExtensionList?.let {
                    viewModel.setWarrantyExtensionList(it.toMutableList())
                    onWarrantyExtensionsLoaded(it)
                }

                state.feedbackQues?.let {
                    viewModel.setFeedbackQues(it.toMutableList())
                }
                state.stateList?.let {
                    viewModel.setStateList(it.toMutableList())
                }
                state.productSubCategoryList?.let {
                    viewModel.setProductSubCategoryList(it.toMutableList())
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

    abstract fun setLoading(isLoading: Boolean)

    /**
     * Dispatchers.Main posts the block instead of running it inline, so when called from the main
     * thread it runs after the caller returns; a null state does nothing.
     */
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
                    viewModel.setStateEvent(AppEvent.CancelEvent)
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

        // Only a recreated fragment has a bundle; the stored value is cast to
        // ExtendedWarrantyState, and a value of another type under this key would throw.
        savedInstanceState?.get("com.telbenor.serviceindia.ui.home.state.ExtendedWarrandyDetailViewState")?.let {
            viewModel.setViewState(
                it as ExtendedWarrantyState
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
