/*
 * Sends the old, new and confirmed passwords the user typed to HomeViewModel as one event, then
 * watches the view model's data state. While a request is loading, the submit button is disabled.
 * An error is shown as a toast or written to the log. A change-password answer opens a dialog
 * whose OK button returns to the previous screen. The observer is attached in onCreateView, once
 * the binding exists, and is tied to the view's lifecycle.
 */
package com.telbenor.serviceindia.ui.home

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
import app.binding.ChangePasswordFragmentBinding
import app.common.showDialog
import app.events.AppEvent
import app.events.HomeViewState
import com.telbenor.serviceindia.R
import com.telbenor.serviceindia.base.DataState
import com.telbenor.serviceindia.base.Event
import com.telbenor.serviceindia.base.ResponseType
import com.telbenor.serviceindia.base.StateError
import com.telbenor.serviceindia.di.home.HomeScope
import com.telbenor.serviceindia.ui.home.viewModel.home.HomeViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Changes the signed-in user's password (from Settings). The factory comes in through the
 * constructor, so a FragmentFactory has to build this fragment.
 */
@HomeScope
class ChangePasswordFragment(
    private val viewModelFactory: ViewModelProvider.Factory
) : Fragment(R.layout.change_password_fragment) {

    /**
     * Created lazily through the injected factory on first access.
     */
    val viewModel: HomeViewModel by viewModels { viewModelFactory }

    lateinit var _binding: ChangePasswordFragmentBinding
    private val binding get() = _binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before the view exists, so it happens before this screen sends any request of its
        // own.
        viewModel.cancelActiveJobs()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // _binding is lateinit, so observeDataState must come after this assignment; otherwise the
        // binding would be read uninitialised.
        _binding = ChangePasswordFragmentBinding.inflate(inflater, container, false)
        observeDataState()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.hamburger.setOnClickListener {
            findNavController().navigateUp()
        }
        // The three fields are read when the button is clicked and sent as they are, empty text
        // included; nothing is checked here.
        binding.submitBtn.setOnClickListener {
            viewModel.setStateEvent(
                AppEvent.ChangePasswordAttemptEvent(
                    binding.oldPasswordEdt.text.toString(),
                    binding.newPasswordEdt.text.toString(),
                    binding.confirmPasswordEdt.text.toString()
                )
            )
        }
    }

    private fun observeDataState() {
        viewModel.dataState.observe(viewLifecycleOwner, Observer { dataState ->
            onDataStateChange(dataState)
            // Peeked: HomeActivity observes the same view model first and takes the content.
            dataState.data?.data?.peekContent()?.changePasswordResponse?.let { response ->
                // The password is changed: OK goes back to Settings.
                showDialog(requireContext(), response.message, "OK", {
                    findNavController().navigateUp()
                }, null, {}, true)
            }
        })
    }

    private fun onDataStateChange(dataState: DataState<HomeViewState>?) {
        dataState?.let {
            GlobalScope.launch(Dispatchers.Main) {
                // The button is off while isLoading is true, so no second attempt can be sent
                // during a request; it comes back on when loading ends.
                binding.submitBtn.isEnabled = !it.loading.isLoading
                it.error?.let { stateError ->
                    handleStateError(stateError)
                }
            }
        }
    }

    private fun handleStateError(stateError: Event<StateError>) {
        // When getContentIfNotHandled gives null, nothing is shown or logged.
        stateError.getContentIfNotHandled()?.let {
            when (it.response.type) {
                is ResponseType.Toast, is ResponseType.Dialog -> {
                    it.response.message?.let { message ->
                        Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
                    }
                }
                is ResponseType.None -> {
                    // A None response is not shown to the user; its message only goes to the log.
                    Log.i("ChangePassword", "handleStateError: ${it.response.message}")
                }
            }
        }
    }

    companion object
}
