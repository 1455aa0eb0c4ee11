/*
 * Shows the feedback questions for one service ticket and submits the answers. On view creation it
 * installs an empty FeedbackAdapter and then dispatches a request for questions. The view-state
 * observer pushes any returned questions into that adapter. The submit button sends the adapter's
 * current items together with the ticket number from the navigation arguments. The base class's
 * loading, success and failure callbacks drive the progress bar, the toasts and a dialog that
 * closes the screen.
 */
package com.telbenor.serviceindia.ui.home.trackService

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.FeedbackFragmentBinding
import app.common.showDialog
import app.productview.ProductViewState
import app.productview.ServiceEvent
import com.telbenor.serviceindia.base.Event
import com.telbenor.serviceindia.base.ResponseMessage
import com.telbenor.serviceindia.base.ResponseType
import com.telbenor.serviceindia.base.StateError
import com.telbenor.serviceindia.di.home.HomeScope
import com.telbenor.serviceindia.ui.home.BaseProductFragment
import servicefeedback.FeedbackAdapter
import servicefeedback.FeedbackFragmentArgs

@HomeScope
class FeedbackFragment(viewModelFactory: ViewModelProvider.Factory) :
    BaseProductFragment(viewModelFactory) {

    /**
     * Set in onCreateView; because the property is lateinit, reading binding before that throws.
     */
    lateinit var _binding: FeedbackFragmentBinding
    private val binding get() = _binding
    /**
     * Supplies serviceTicketNo, the ticket that the submitted answers are attached to.
     */
    val args: FeedbackFragmentArgs by navArgs()

    private fun observeDataState() {
        viewModel.viewState.observe(viewLifecycleOwner, Observer<ProductViewState> {
            // A state without questions leaves the list unchanged. LiveData delivers values only
            // once the view lifecycle is started, which happens after onViewCreated has installed
            // the FeedbackAdapter that this cast expects.
            it.feedbackQues?.let {
                (binding.feedbackRV.adapter as FeedbackAdapter).updateQuestions(it)
            }
        })
    }

    companion object

    private fun dispatchInitialState() {

        // The questions come back through the viewState observer registered in onCreateView.
        viewModel.setStateEvent(ServiceEvent.GetFeedbackQuestionsEvent)

    }

    private fun submitFeedback() {
        // Sends whatever items the adapter holds at click time, along with the ticket number.
        // Before any questions arrive, that list is the empty one set in onViewCreated.
        viewModel.setStateEvent(
            ServiceEvent.SubmitFeedBackEvent(
                (binding.feedbackRV.adapter as FeedbackAdapter).items,
                this.args.serviceTicketNo
            )
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        _binding = FeedbackFragmentBinding.inflate(inflater, container, false)

        // Registered before the adapter exists; observeDataState explains why this order still
        // works.
        observeDataState()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.hamburger.setOnClickListener { findNavController().popBackStack() }

        // Starts empty, and observeDataState fills it in later.
        binding.feedbackRV.adapter = FeedbackAdapter(ArrayList())

        binding.feedbackRV.setHasFixedSize(true)

        // Dispatched after the adapter is set, so the returned questions have a list to go into.
        dispatchInitialState()

        binding.submitBtn.setOnClickListener {
            submitFeedback()
        }

        // A LinearLayoutManager with its own measuring.
        binding.feedbackRV.layoutManager = object : LinearLayoutManager(requireActivity()) {
            override fun onMeasure(recycler: RecyclerView.Recycler, state: RecyclerView.State, widthSpec: Int, heightSpec: Int) {
                if (state.itemCount > 0) {
                    var width = 0
                    var height = 0
                    for (i in state.itemCount..0) {
                        //Confirm we have a view.
                        val view: View? = recycler.getViewForPosition(0)
                        if (view != null) {
                            //measure the child view
                            measureChild(view, widthSpec, heightSpec)
                            val measuredWidth: Int = View.MeasureSpec.getSize(widthSpec)
                            val measuredHeight: Int = view.measuredHeight
                            //Keep the largest width.
                            if (width <= measuredWidth) width = measuredWidth
                            //Add up the measured height of every child view.
                            height += measuredHeight
                        }
                        //Report the accumulated size.
                        setMeasuredDimension(width, height)
                    }
                } else {
                    // A list with no items is measured the standard LinearLayoutManager way.
                    super.onMeasure(recycler, state, widthSpec, heightSpec)
                }
            }
        }
    }

    /**
     * GONE rather than INVISIBLE, so the hidden bar takes no layout space.
     */
    override fun setLoading(isLoading: Boolean) {
        if(isLoading) binding.progressBar.visibility = View.VISIBLE
        else binding.progressBar.visibility = View.GONE
    }

    override fun handleSuccess(event: Event<StateError>) {
        // Nothing happens when getContentIfNotHandled returns null.
        event.getContentIfNotHandled()?.let {
            // Toast and Dialog responses both show the message as a long toast, and a null message
            // shows nothing. None only logs the message.
            when (val responseType = it.response.type) {
                is ResponseType.Toast -> {
                    it.response.message?.let { message ->
                        Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
                    }
                }
                is ResponseType.Dialog -> {
                    it.response.message?.let { message ->
                        Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
                    }
                }
                is ResponseType.None -> {
                    Log.i("FeedbackFragment", "handleStateError: ${it.response.message}")
                }
            }
        }
    }

    override fun handleFailure(event: Event<ResponseMessage>) {
        // Unlike handleSuccess, this reads the event with peekContent.
        event.peekContent().let {
            when (val responseType = it.type) {
                is ResponseType.Toast -> {
                    // Nothing is shown for toast responses.
                }
                is ResponseType.Dialog -> {

                    // Only a dialog response for the attemptSubmitUserFeedback action is shown.
                    // All other dialog actions are ignored.
                    when (it.action) {
                        "attemptSubmitUserFeedback" -> {

                            // The OK action pops back to the previous screen, and EmptyCallback
                            // fills the other callback slot.
                            showDialog(requireContext(), it.message, "OK", { findNavController().popBackStack() }, null, EmptyCallback, true)
                        }

                        else -> {
                            // Other dialog responses are not shown.
                        }
                    }
                }
                is ResponseType.None -> {
                    Log.i("FeedbackFragment", "handleStateResponse: ${it.message}")
                }
            }
        }
    }

}
