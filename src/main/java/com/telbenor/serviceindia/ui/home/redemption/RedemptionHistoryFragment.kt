/*
 * Shows a redemption history table. Each onResume asks the view model for the history. An observer
 * on the view model's data state does three things: it toggles the progress bar, it sends errors
 * and response messages to toasts or to the empty-state layout, and it rebuilds the table. When a
 * report list arrives, its first entry sets the opening balance, its last entry sets the closing
 * balance and the entries between them become rows. Every report list then triggers a loyalty
 * points request, and that result fills the points label.
 */
package com.telbenor.serviceindia.ui.home.redemption

import android.annotation.SuppressLint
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
import app.common.setDateText
import com.telbenor.serviceindia.R
import com.telbenor.serviceindia.base.DataState
import com.telbenor.serviceindia.base.Event
import com.telbenor.serviceindia.base.ResponseMessage
import com.telbenor.serviceindia.base.ResponseType
import com.telbenor.serviceindia.base.StateError
import com.telbenor.serviceindia.di.home.HomeScope
import com.telbenor.serviceindia.ui.home.viewModel.notification.NotificationViewModel
import app.binding.RedemptionHistoryRowBinding as RedemptionHistorRowBinding
import app.binding.RedemptionHistoryFragmentBinding
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import notificationstate.NotificationEvent

/**
 * The injected factory is handed to the viewModels delegate below, so NotificationViewModel is
 * built through it.
 */
@HomeScope
class RedemptionHistoryFragment @Inject constructor(
    private val viewModelFactory: ViewModelProvider.Factory
) : Fragment(R.layout.redemption_history_fragment) {

    val viewModel: NotificationViewModel by viewModels { viewModelFactory }
    /**
     * Set in onCreateView; reading binding before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var _binding: RedemptionHistoryFragmentBinding
    private val binding get() = _binding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        _binding = RedemptionHistoryFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Requesting here reloads the history every time the screen becomes visible again, not
        // just on first creation.
        requestRedemptionHistory()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.hamburger.setOnClickListener {
            findNavController().navigateUp()
        }
        // Observing with viewLifecycleOwner ties the observer to the view, so it stops when the
        // view is destroyed.
        observeDataState()
    }

    fun setProgressVisible(visible: Boolean) {
        if (visible) binding.progressBar.visibility = View.VISIBLE else binding.progressBar.visibility = View.GONE
    }

    fun handleStateError(event: Event<StateError>) {
        // The event is consumed before branching. Toast and Dialog both end up as a long toast,
        // and None is only logged.
        event.getContentIfNotHandled()?.let { error ->
            when (error.response.type) {
                is ResponseType.Toast -> {
                    error.response.message?.let {
                        Toast.makeText(requireContext(), it, Toast.LENGTH_LONG).show()
                    }
                }
                is ResponseType.Dialog -> {
                    error.response.message?.let {
                        Toast.makeText(requireContext(), it, Toast.LENGTH_LONG).show()
                    }
                }
                is ResponseType.None -> {
                    Log.i("TAG", "handleStateError: ${error.response.message}")
                }
            }
        }
    }

    fun handleStateResponse(event: Event<ResponseMessage>) {
        Log.e("RedemptionHistoryFragment", "handleStateResponse: ${event::class.java}")
        event.run {
            // peekContent reads the type without consuming the event. Only the toast branches
            // consume it, through getContentIfNotHandled.
            when (peekContent().type) {
                is ResponseType.Toast -> {
                    getContentIfNotHandled()?.message?.let {
                        Toast.makeText(requireContext(), it, Toast.LENGTH_LONG).show()
                    }
                }
                is ResponseType.Dialog -> {
                    getContentIfNotHandled()?.message?.let {
                        Toast.makeText(requireContext(), it, Toast.LENGTH_LONG).show()
                    }
                }
                is ResponseType.None -> {
                    // A None response tagged "attemptRedemptionHistory" hides the report card and
                    // shows the empty layout. Other tags are only logged.
                    when(peekContent().tag){
                        "attemptRedemptionHistory" ->{
                            binding.reportCard.visibility = View.GONE
                            binding.emptyLayout.visibility = View.VISIBLE
                        }
                    }
                    Log.i("TAG", "handleStateResponse: ${peekContent().message}")
                }
            }
        }
    }

    fun onDataStateChange(dataState: DataState<*>?) {
        dataState?.run {
            // The launch is bound to the view lifecycle on the main dispatcher, so the UI updates
            // are cancelled if the view goes away.
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                setProgressVisible(loading.isLoading)
                error?.let {
                    handleStateError(it)
                }
                // An unauthorised state sends SessionExpired to the view model and shows a short
                // toast.
                unAuthorised?.let {
                    viewModel.setStateEvent(NotificationEvent.SessionExpired)
                    Toast.makeText(requireContext(), "Session Expired!!", Toast.LENGTH_SHORT).show()
                }
                data?.response?.let {
                    handleStateResponse(it)
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun observeDataState() {
        viewModel.dataState.observe(viewLifecycleOwner) { dataState ->
            onDataStateChange(dataState)
            // This runs after onDataStateChange. The payload is read with peekContent, so it is
            // not marked handled.
            dataState.data?.data?.let { it ->
                it.peekContent().run {
                    reportList?.let { reportList ->
                        // Keep the two header rows, drop rows from a previous load
                        if (binding.tableLayout.childCount > 2){
                            // For example, 7 children means removeViews(2, 5), which leaves only
                            // the two header rows.
                            binding.tableLayout.removeViews(2, binding.tableLayout.childCount - 2)
                        }
                        when (reportList.isEmpty()) {
                            true -> {
                                binding.emptyLayout.visibility = View.VISIBLE
                                binding.reportCard.visibility = View.GONE
                            }
                            false -> {
                                binding.emptyLayout.visibility = View.GONE
                                binding.reportCard.visibility = View.VISIBLE
                                // For a list of 5, index 0 sets the opening balance and index 4
                                // sets the closing balance. Indices 1 to 3 become rows whose
                                // serial numbers are 1 to 3. With a single entry, only the opening
                                // balance is set.
                                reportList.forEachIndexed { index, report ->
                                    if (index == 0) {
                                        binding.opening.text = "Opening balance : ${report.earnPoints}"
                                    } else {
                                        if (index == reportList.size - 1) {
                                            binding.closing.text = "Closing balance : ${report.earnPoints}"
                                        } else {
                                            RedemptionHistorRowBinding.inflate(layoutInflater, binding.tableLayout, false).run {
                                                // The non-null assertion throws if a middle report
                                                // has no recordDate.
                                                transactionDate.setDateText(report.recordDate!!)
                                                activity.text = report.activityName
                                                serialNumber.text = index.toString()
                                                earnedPoints.text = report.earnPoints
                                                redeemPoints.text = report.redeemPoints
                                                binding.tableLayout.addView(this.root)
                                            }
                                        }
                                    }
                                }
                                // One more row is inflated and appended after the data rows, with
                                // none of its fields set.
                                RedemptionHistorRowBinding.inflate(layoutInflater, binding.tableLayout, false).run {
                                    binding.tableLayout.addView(this.root)
                                }
                            }
                        }
                        // Loyalty points are requested after every report list, including an empty
                        // one, so the points label refreshes together with the history.
                        requestLoyaltyPoints()
                    }
                    // The non-null assertion on points throws if a loyalty points payload arrives
                    // without a value.
                    loyaltyPoints?.let { loyaltyPoints ->
                        loyaltyPoints.points!!.compareTo(0)
                        binding.loyaltyPoints.text = "Points : ${loyaltyPoints.points}"
                    }
                }
            }
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun requestRedemptionHistory() {
        // Sends the history event; the resulting data state comes back through the observer set up
        // in observeDataState.
        viewModel.setStateEvent(NotificationEvent.RedemptionHistory)
    }

    private fun requestLoyaltyPoints() {
        // Called only from the observer once a report list has been handled.
        viewModel.setStateEvent(NotificationEvent.LoyaltyPoints)
    }

    companion object
}
