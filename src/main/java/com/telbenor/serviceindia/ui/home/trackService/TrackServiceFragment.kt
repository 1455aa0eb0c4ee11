/*
 * Shows the user's service requests in a list and lets them refresh it, open a request's detail,
 * leave feedback or cancel it. Requests go to HomeViewModel as AppEvents, and results come back
 * through its dataState LiveData. The dataState observer copies any trackServiceList into
 * viewState, and the viewState observer passes that list to the adapter. The tagged response to a
 * cancel request opens a dialog whose OK button reloads the list.
 */
package com.telbenor.serviceindia.ui.home.trackService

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
import androidx.lifecycle.lifecycleScope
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
import com.telbenor.serviceindia.repo.model.response.trackService.TrackServiceModelData
import com.telbenor.serviceindia.ui.home.viewModel.home.HomeViewModel
import app.binding.TrackServiceFragmentBinding
import app.common.TopEdgeSpacingDecoration
import app.common.showDialog
import app.events.AppEvent
import app.events.HomeViewState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import servicefeedback.TrackServiceAdapter
import servicefeedback.TrackServiceFragmentDirections

/**
 * Receives its view model factory and Glide RequestManager through the constructor, so it must be
 * built by a FragmentFactory that supplies them rather than by the default no-argument
 * constructor.
 */
@HomeScope
class TrackServiceFragment(
    private val viewModelFactory: ViewModelProvider.Factory,
    private val requestManager: RequestManager
) : Fragment(R.layout.track_service_fragment), TrackServiceAdapter.TrackServiceInteraction,
    SwipeRefreshLayout.OnRefreshListener {
    /**
     * Lazily created from viewModelFactory and scoped to this fragment instance. The first access
     * in onCreate creates it.
     */
    val viewModel: HomeViewModel by viewModels { viewModelFactory }

    /**
     * Set in onCreateView. Reading it before that throws UninitializedPropertyAccessException.
     */
    lateinit var _binding: TrackServiceFragmentBinding

    // The response handled last: the shared view model hands it again to a recreated view.
    private var lastResponse: Event<ResponseMessage>? = null

    private val binding get() = _binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores a HomeViewState saved under this key. A missing key gives null and leaves the
        // view model unchanged.
        savedInstanceState?.let { outState ->
            (outState["com.telbenor.serviceindia.ui.home.state.HomeViewState"] as HomeViewState?)
                ?.let { viewState ->
                    viewModel.setViewState(viewState)
                }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = TrackServiceFragmentBinding.inflate(inflater, container, false)
        // Observers bind to viewLifecycleOwner, so they deliver only once the view is started. By
        // then onViewCreated has attached the adapter that the viewState observer casts.
        observeViewModel()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the list reloads on return from the feedback or detail screens.
        requestTrackServices()
    }

    override fun onFeedbackClicked(data: TrackServiceModelData) {
        // Requires a non-null ticketNumber; a null one throws NullPointerException before
        // navigation.
        TrackServiceFragmentDirections.actionNavTrackServiceToNavFeedback(data.ticketNumber!!)
            .apply {
                findNavController().navigate(this)
            }
    }

    /**
     * Only YES sends the cancel event. The outcome arrives later in handleStateResponse under the
     * ATTEMPT_CANCEL_TRACK_SERVICE_REQ tag.
     */
    override fun onCancelClicked(data: TrackServiceModelData) {
        // ask for confirmation
        showDialog(
            requireContext(),
            "Are you sure you want to cancel your Service Request?",
            firstBtnText = "YES",
            firstBtnListener = {
                // initiate cancel request
                viewModel.setStateEvent(AppEvent.CancelTrackServiceRequestEvent(data.ticketNumber!!))
            },
            secBtnText = "NO",
            secBtnListener = {},
            hideSecondButton = false,
            iconRes = R.drawable.ic_cancel_request
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.swipeRefresh.setOnRefreshListener(this)

        binding.hamburger.setOnClickListener {
            findNavController().popBackStack()
        }

        binding.productRV.apply {
            adapter = TrackServiceAdapter(this@TrackServiceFragment, requestManager)
        }
        binding.productRV.addItemDecoration(
            TopEdgeSpacingDecoration(
                resources.getDimensionPixelSize(R.dimen.rv_margin)
            )
        )
    }

    override fun onItemClicked(model: TrackServiceModelData) {
        TrackServiceFragmentDirections.actionNavTrackServiceToNavTrackServiceDetail(model).apply {
            findNavController().navigate(this)
        }
    }

    override fun onListUpdated() {

    }

    override fun onRefresh() {
        // Hides the swipe spinner at once, so the pull gesture shows no progress while the reload
        // runs.
        binding.swipeRefresh.isRefreshing = false
        requestTrackServices()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun updateLoading(isLoading: Boolean) {
    }

    private fun requestTrackServices() {
        // BackEvent is the event this screen sends to load its service list.
        viewModel.setStateEvent(
            AppEvent.BackEvent()
        )
    }

    private fun handleStateError(event: Event<StateError>) {
        // Acts only when getContentIfNotHandled yields content. Dialog-type errors are shown as a
        // long toast, the same as Toast-type errors.
        event.getContentIfNotHandled()?.let {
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
                    it.response.message?.let { message ->
                        Toast.makeText(
                            requireContext(),
                            message,
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
                is ResponseType.None -> {
                    Log.i(
                        "TAG",
                        "handleStateError: ${it.response.message}"
                    )
                }
            }
        }
    }

    private fun handleStateResponse(event: Event<ResponseMessage>) {
        // Compares object identity, so a redelivered Event instance is skipped. A new Event
        // carrying equal content is still handled.
        if (event === lastResponse) return
        lastResponse = event
        // peekContent reads the message without consuming it.
        val response = event.peekContent()
        when (response.type) {
            is ResponseType.Toast -> {
                response.message
            }
            is ResponseType.Dialog -> {
                response.message
            }
            is ResponseType.None -> {
                // equals on the String tag is false for a null tag, so only the cancel result
                // opens this dialog. Its OK button reloads the list to show the changed status.
                if (response.tag.equals(ATTEMPT_CANCEL_TRACK_SERVICE_REQ)) {
                    showDialog(
                        requireContext(),
                        response.message,
                        firstBtnText = "OK",
                        firstBtnListener = {
                            requestTrackServices()
                        },
                        secBtnText = null,
                        secBtnListener = {},
                        hideSecondButton = true
                    )
                }
                Log.i(
                    "TAG",
                    "handleStateResponse: ${response.message}"
                )

            }
        }
    }

    private fun handleDataState(dataState: DataState<*>?) {
        dataState?.let {
            // Runs in the view's lifecycle scope, so the work is cancelled if the view is
            // destroyed. Order is loading state, then error, then response.
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                updateLoading(dataState.loading.isLoading)

                dataState.error?.let { event ->
                    handleStateError(event)
                }

                it.data?.response?.let { event ->
                    handleStateResponse(event)
                }
            }
        }
    }

    private fun observeViewModel() {
        viewModel.dataState.observe(viewLifecycleOwner, Observer {
            handleDataState(it)
            // Reads the list with peekContent, so it is copied even after the event's content has
            // been consumed elsewhere. setTrackServiceList feeds the viewState observer below.
            it.data?.data?.let { event ->
                event.peekContent().trackServiceList?.let { trackServices ->
                    viewModel.setTrackServiceList(trackServices)
                }
            }
        })

        viewModel.viewState.observe(viewLifecycleOwner, Observer {
            // A null list leaves the adapter's current list in place.
            it.trackServiceList?.let { trackServices ->
                binding.productRV.let {
                    (binding.productRV.adapter as TrackServiceAdapter).submitList(trackServices)
                }
            }
        })
    }

    companion object {
        /**
         * Tag compared with response.tag to recognise the result of a cancel request.
         */
        private const val ATTEMPT_CANCEL_TRACK_SERVICE_REQ = "attemptCancelTrackServiceReq"
    }
}
