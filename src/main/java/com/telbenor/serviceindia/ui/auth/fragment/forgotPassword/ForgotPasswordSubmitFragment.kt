/*
 * Lets the user choose a new password after the forgot-password OTP step and sends it to the
 * shared AuthViewModel. The user name, user id and OTP transaction id come from the navigation
 * arguments, and the two password fields come from the screen. One observer on viewModel.dataState
 * drives everything else. It swaps the submit button for a spinner while loading and shows errors
 * and response messages as toasts. When the view state carries a forgotPasswordSubmitResponse, it
 * pops back to the login destination.
 */
package com.telbenor.serviceindia.ui.auth.fragment.forgotPassword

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
import androidx.navigation.fragment.navArgs
import androidx.transition.TransitionInflater
import app.auth.AuthEvent
import app.binding.ForgotPasswordSubmitFragmentBinding
import app.navigation.SignUpSubmitFragmentArgs as ForgotPasswordSubmitFragmentArgs
import com.telbenor.serviceindia.R
import com.telbenor.serviceindia.base.DataState
import com.telbenor.serviceindia.base.Event
import com.telbenor.serviceindia.base.ResponseMessage
import com.telbenor.serviceindia.base.ResponseType
import com.telbenor.serviceindia.base.StateError
import com.telbenor.serviceindia.di.auth.AuthScope
import com.telbenor.serviceindia.ui.auth.AuthViewModel
import kotlinx.coroutines.Dispatchers

import kotlinx.coroutines.launch

@AuthScope
class ForgotPasswordSubmitFragment
/**
 * The factory arrives through the constructor, so this fragment has no no-argument constructor and
 * has to be created by code that can pass the factory in.
 */
constructor(
    private val viewModelFactory: ViewModelProvider.Factory
) : Fragment(R.layout.forgot_password_submit_fragment) {
    private val navArgs by navArgs<ForgotPasswordSubmitFragmentArgs>()

    // Created lazily with the injected factory on first access, which happens in observeDataState
    // during onCreateView.
    val viewModel: AuthViewModel by viewModels {
        viewModelFactory
    }

    // Assigned in onCreateView; reading binding before that throws
    // UninitializedPropertyAccessException.
    lateinit var _binding: ForgotPasswordSubmitFragmentBinding

    private val binding: ForgotPasswordSubmitFragmentBinding
        get() = _binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sharedElementEnterTransition =
            TransitionInflater.from(requireContext()).inflateTransition(android.R.transition.move)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment system adds the returned root to the
        // container itself.
        _binding = ForgotPasswordSubmitFragmentBinding.inflate(
            inflater,
            container,
            false,
        )
        observeDataState()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Prefills the visible user name from the same arguments that submitPassword sends.
        binding.mobileEmailEdt.setText(navArgs.commonOtpResponse.userName)
        binding.submitBtn.setOnClickListener {
            submitPassword()
        }
    }

    // INVISIBLE keeps the button's space in the layout while the spinner shows, so nothing shifts
    // when loading ends and the button returns.
    private fun showLoading(loading: Boolean) {
        if (loading) {
            binding.progressBar.visibility = View.VISIBLE
            binding.submitBtn.visibility = View.INVISIBLE
        } else {
            binding.progressBar.visibility = View.GONE
            binding.submitBtn.visibility = View.VISIBLE
        }
    }

    private fun submitPassword() {
        val userName = navArgs.commonOtpResponse.userName
        val userId = navArgs.commonOtpResponse.userId
        val otpTransactionId = navArgs.commonOtpResponse.otpTranscationId
        val newPassword = binding.newPasswordEdt.text.toString().trim()
        val confirmPassword = binding.confirmPasswordEdt.text.toString().trim()
        // The !! operators throw NullPointerException if any of the three argument fields is null.
        // The passwords are only trimmed, so " abc1 " is sent as "abc1".
        viewModel.setStateEvent(AuthEvent.ForgotPasswordSubmit(
            userName!!,
            userId!!,
            otpTransactionId!!,
            newPassword,
            confirmPassword
        ))
    }

    // Acts only when getContentIfNotHandled yields content. The Toast and Dialog response types
    // both end up as a long toast, while None is only logged.
    private fun handleStateError(event: Event<StateError>) {
        event.getContentIfNotHandled()?.let { stateError ->
            when (stateError.response.type) {
                is ResponseType.Toast -> {
                    stateError.response.message?.let {
                        Toast.makeText(requireContext(), it, Toast.LENGTH_LONG).show()
                    }
                }
                is ResponseType.Dialog -> {
                    stateError.response.message?.let {
                        Toast.makeText(requireContext(), it, Toast.LENGTH_LONG).show()
                    }
                }
                is ResponseType.None -> {
                    Log.i("TAG", "handleStateError: ${stateError.response.message}")
                }
            }
        }
    }

    // Of the three response types, only None produces visible output here, as a log line.
    private fun handleStateResponse(event: Event<ResponseMessage>) {
        event.getContentIfNotHandled()?.let { stateResponse ->
            when (stateResponse.type) {
                is ResponseType.Toast -> {
                    stateResponse.message?.let {
                    }
                }

                is ResponseType.Dialog -> {
                    stateResponse.message?.let {
                    }
                }

                is ResponseType.None -> {
                    Log.i("TAG", "handleStateResponse: ${stateResponse.message}")
                }
            }
        }
    }

    private fun onDataStateChange(dataState: DataState<*>?) {
        dataState?.let {
            // Dispatchers.Main posts this block instead of running it inline, so it runs after the
            // observer below has finished. By then the toast at the end of the observer has
            // already taken data.response, and handleStateResponse usually finds nothing left to
            // show.
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                showLoading(dataState.loading.isLoading)
                dataState.error?.let { handleStateError(it) }
                dataState.data?.let { data -> data.response?.let { handleStateResponse(it) } }
            }
        }
    }

    private fun observeDataState() {
        viewModel.dataState.observe(viewLifecycleOwner) { dataState ->
            onDataStateChange(dataState)
            // The view state is read at most once per event, so returning to this screen does not
            // repeat the navigation.
            dataState.data?.let { data ->
                data.data?.let { event ->
                    event.getContentIfNotHandled()?.let { viewState ->
                        // Back to login once the new password has been accepted
                        if (viewState.forgotPasswordSubmitResponse != null) {
                            // Passing false pops every destination above navLogin but keeps the
                            // login screen itself on the back stack.
                            findNavController().popBackStack(R.id.navLogin, false)
                        }
                    }
                }
                // Shows each response message once as a short toast, separately from the long
                // toasts used for errors.
                data.response?.let { event ->
                    event.getContentIfNotHandled()?.let { response ->
                        response.message?.let { message ->
                            Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
        }
    }
}
