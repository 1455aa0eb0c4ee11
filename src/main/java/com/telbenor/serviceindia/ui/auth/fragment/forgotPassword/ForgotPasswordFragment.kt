/*
 * Drives a screen where the user enters a mobile number or email and asks for a one-time code. The
 * send button posts an AuthEvent.ForgotAttempt to the shared AuthViewModel, whose dataState
 * LiveData is observed with the view's lifecycle. Each emission toggles the progress bar, surfaces
 * errors as toasts or logs, and a passwordSent payload opens a dialog that leads to the verify-OTP
 * screen. A resend countdown locks the button, and each tick saves its timing through the view
 * model, so onResume can restart the countdown from the time still left.
 */
package com.telbenor.serviceindia.ui.auth.fragment.forgotPassword

import android.os.Bundle
import android.os.CountDownTimer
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
import androidx.transition.TransitionInflater

import com.telbenor.serviceindia.R
import com.telbenor.serviceindia.base.DataState
import com.telbenor.serviceindia.base.Event
import com.telbenor.serviceindia.base.ResponseMessage
import com.telbenor.serviceindia.base.ResponseType
import com.telbenor.serviceindia.base.StateError
import com.telbenor.serviceindia.di.auth.AuthScope
import com.telbenor.serviceindia.ui.auth.AuthViewModel

import app.auth.AuthEvent
import app.auth.AuthViewState
import app.binding.ForgotPasswordFragmentBinding
import app.common.showDialog
import app.navigation.SignUpFragmentDirections

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

@AuthScope
class ForgotPasswordFragment
@Inject
constructor(
    private val viewModelFactory: ViewModelProvider.Factory
) : Fragment(R.layout.forgot_password_fragment) {

    val viewModel: AuthViewModel by viewModels {
        viewModelFactory
    }

    private var countDownTimer: CountDownTimer? = null

    // Takes the fragment explicitly and forwards every emission to it before checking for a
    // passwordSent payload.
    private class DataStateObserver(val fragment: ForgotPasswordFragment) :
        Observer<DataState<AuthViewState>> {

        override fun onChanged(dataState: DataState<AuthViewState>) {
            fragment.onDataStateChange(dataState)

            // The dialog opens only when getContentIfNotHandled returns content and passwordSent
            // is non-null; the first lambda passed to showDialog navigates with passwordSent.data
            // and true.
            dataState?.data?.let { viewState ->
                viewState.data?.getContentIfNotHandled()?.let { it ->
                    it.passwordSent?.let {

                       fragment.showDialog(fragment.requireContext(), it.message, "OK",
                           {
                               fragment.findNavController().navigate(SignUpFragmentDirections.actionToNavVerifyOtp(it.data!!, true))

                           }, null, {}, true, R.drawable.sent
                           )
                    }
                }
            }
        }
    }

    private fun observeDataState() {
        // Called from onCreateView, so the observer is bound to the view lifecycle and stops when
        // the view is destroyed.
        viewModel.dataState.observe(viewLifecycleOwner, DataStateObserver(this))
    }

    // Runs on the main dispatcher in the view's lifecycle scope. It updates loading first, then
    // handles the error event, then the response event, so the button's visibility reflects the
    // finished request before any message appears.
    private fun onDataStateChange(dataState: DataState<*>?) {

        dataState?.let { dt ->
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {

                showLoading(dt.loading.isLoading)
                dt.error?.let { handleResponseState(it) }
                dt.data?.response?.let { handleResponseAction(it) }
            }
        }
    }

    // Toast and Dialog types both show a long toast, but only when the message is non-null; None
    // only writes the message to the info log.
    private fun handleResponseState(stateError: Event<StateError>) {
        stateError.getContentIfNotHandled()?.let { se ->
            when (se.response.type) {
                is ResponseType.Toast -> {
                    se.response.message?.let {
                        Toast.makeText(requireContext(), it, Toast.LENGTH_LONG).show()
                    }
                }
                is ResponseType.Dialog -> {
                    se.response.message?.let {
                        Toast.makeText(requireContext(), it, Toast.LENGTH_LONG).show()
                    }
                }
                is ResponseType.None -> {
                    Log.i("TAG", "handleStateError: ${se.response.message}")
                }
            }
        }
    }

    // Reads the response event carried in the data state; for ResponseType.None the message is
    // logged under tag TAG.
    private fun handleResponseAction(resp: Event<ResponseMessage>) {
        resp?.getContentIfNotHandled()?.let { response ->
            when (response.type) {
                is ResponseType.Toast -> {
                    response.requestName?.let {
                        when (it) {
                            "attemptForgot" -> {
                                response.message
                            }

                        }
                    }
                }
                is ResponseType.Dialog -> {
                    response.message
                }
                is ResponseType.None -> {
                    Log.i("TAG", "handleStateResponse: ${response.message}")
                }
            }
        }
    }

    // Assigned in onCreateView; reading binding before that throws
    // UninitializedPropertyAccessException.
    lateinit var _binding: ForgotPasswordFragmentBinding

    private val binding get() = _binding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = ForgotPasswordFragmentBinding.inflate(inflater, container, false)

        observeDataState()

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Continue a resend countdown that was still running when the screen was left
        if (System.currentTimeMillis() < viewModel.getLastSystemTimeFromPrefs() + viewModel.getLastRemainingTimeFromPrefs()) {
            startCountdown(
                viewModel.getLastSystemTimeFromPrefs() + viewModel.getLastRemainingTimeFromPrefs() - System.currentTimeMillis(),
                1000L
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.sendOtpBtn.setOnClickListener {
            sendOtpRequest()
        }
    }

    private fun sendOtpRequest() {
        // The input is only trimmed here, so an empty field is still sent as ForgotAttempt("").
        val resendEt = binding.mobileEmailEdt.text.toString().trim()

        viewModel.setStateEvent(
            AuthEvent.ForgotAttempt(resendEt)
        )

    }

    // INVISIBLE keeps the button's layout space while loading, so the layout does not jump; the
    // progress bar uses GONE to release its space.
    private fun showLoading(isLoading: Boolean) {
        if (isLoading) {
            binding.progressBar.visibility = View.VISIBLE
            binding.sendOtpBtn.visibility = View.INVISIBLE
        } else {
            binding.progressBar.visibility = View.GONE
            binding.sendOtpBtn.visibility = View.VISIBLE
        }
    }

    override fun onDestroyView() {
        // Stops further ticks, which would otherwise write to the binding and prefs after the view
        // is gone.
        countDownTimer?.cancel()
        super.onDestroyView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Uses the platform move transition for shared elements entering this screen.
        sharedElementEnterTransition =
            TransitionInflater.from(requireContext()).inflateTransition(android.R.transition.move)
    }

    fun startCountdown(
        millisInFuture: Long,
        countDownInterval: Long
    ) {
        Log.e("TIME", "" + millisInFuture)
        // Cancelling first ensures only one timer updates the button, for example when onResume
        // runs again.
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(millisInFuture, countDownInterval) {

            override fun onTick(millisUntilFinished: Long) {

                binding.sendOtpBtn.setEnabled(false)
                binding.sendOtpBtn.setClickable(false)
                // With a 1000 ms interval and 125000 ms left, this shows "2 Mins 5 Sec": 125 / 60
                // = 2 minutes, and 125 % 60 = 5 seconds.
                val totalSec = (millisUntilFinished + countDownInterval - 1) / countDownInterval
                val label = (totalSec / 60).toString() + " Mins " + (totalSec % 60).toString() + " Sec "
                binding.sendOtpBtn.setText(label)
                Log.e("TIMEITME", label)

                // Saving the current time with the remaining millis lets onResume compute the end
                // as saved time plus remaining.
                viewModel.saveLastDateTimeToResendToPrefs(System.currentTimeMillis(),millisUntilFinished)


            }

            override fun onFinish() {
                binding.sendOtpBtn.setEnabled(true)
                binding.sendOtpBtn.setClickable(true)
                // Restores the button's original label and re-enables it once the countdown ends.
                binding.sendOtpBtn.setText(this@ForgotPasswordFragment.resources.getString(R.string.send_otp))
            }

        }
        (countDownTimer as CountDownTimer).start()

    }


}
