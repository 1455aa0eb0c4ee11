/*
 * Runs the sign-up screen: it sends the trimmed mobile/email, password and confirmation to
 * AuthViewModel as a SignUpAttempt event, then reacts to the view model's dataState LiveData.
 * Every emission toggles the progress bar, shows error messages as toasts and consumes any
 * response event. A password-sent result opens a dialog whose OK button stores the credentials in
 * the view model and navigates to OTP verification. A resend countdown on the submit button is
 * rebuilt in onResume from a tick time and remaining duration kept by the view model, and every
 * tick saves them again.
 */
package com.telbenor.serviceindia.ui.auth.fragment.signUp

import android.os.Bundle
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.transition.TransitionInflater
import app.auth.AuthEvent
import app.auth.AuthViewState
import app.binding.SignUpBinding as SignUpFragmentBinding
import app.common.showDialog
import app.navigation.SignUpFragmentDirections
import com.telbenor.serviceindia.R
import com.telbenor.serviceindia.base.DataState
import com.telbenor.serviceindia.base.Event
import com.telbenor.serviceindia.base.ResponseMessage
import com.telbenor.serviceindia.base.ResponseType
import com.telbenor.serviceindia.base.StateError
import com.telbenor.serviceindia.di.auth.AuthScope
import com.telbenor.serviceindia.ui.auth.AuthViewModel
import kotlinx.coroutines.Dispatchers
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

@AuthScope
class SignUpFragment
constructor(
    private val viewModelFactory: ViewModelProvider.Factory
) : Fragment(R.layout.sign_up_fragment){

    // The view model is scoped to this fragment and built by the injected factory.
    val viewModel by viewModels<AuthViewModel> { viewModelFactory }

    // Assigned in onCreateView; reading binding before that throws
    // UninitializedPropertyAccessException.
    lateinit var _binding: SignUpFragmentBinding
    private val binding get() = _binding

    // Kept so a running countdown can be cancelled before a new one starts and when the view goes
    // away, since its callbacks write to binding.
    private var countDownTimer: CountDownTimer? = null

    private fun observeDataState() {
        // Tied to viewLifecycleOwner, so updates stop once the view is destroyed and start again
        // when the view is recreated.
        viewModel.dataState.observe(viewLifecycleOwner, Observer { dataState ->
            onDataStateChange(dataState)

            // A null from getContentIfNotHandled skips the dialog, so that method decides whether
            // a repeated emission shows the dialog again.
            dataState.data?.let { viewState ->
                viewState.data?.getContentIfNotHandled()?.let { viewData ->
                    viewData.passwordSentSignUp?.let { data ->
                        showDialog(
                            requireContext(),
                            data.message,
                            "OK",
                            {
                                // The fields are read when OK is pressed, not when the request was
                                // sent, so edits made in between are what gets stored.
                                viewModel.setSignUpState(
                                    binding.mobileEmailEdt.text.toString().trim(),
                                    binding.passwordEdt.text.toString().trim()
                                )
                                // data.data must be non-null here, because the !! throws
                                // otherwise; false is passed as the second navigation argument.
                                findNavController().navigate(
                                    SignUpFragmentDirections.actionToNavVerifyOtp(data.data!!, false)
                                )
                            },
                            null,
                            {},
                            true,
                            R.drawable.sent
                        )
                    }
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applied in onCreate so the shared-element move animation is set before the view enters.
        val animation = TransitionInflater.from(requireContext()).inflateTransition(android.R.transition.move)
        sharedElementEnterTransition = animation
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = SignUpFragmentBinding.inflate(inflater, container, false)
        // Must follow the binding assignment, because the observer's dialog callback reads binding
        // fields.
        observeDataState()

        val builder =
            SpannableStringBuilder()
                .append("Already have an account? ")
        val color = ContextCompat.getColor(requireContext(), R.color.pink_200)
        val colorStyle = ForegroundColorSpan(color)

        // The span starts where "Sign In " begins: "Already have an account? " is 22 characters,
        // so positions 22 to 30 are coloured; INCLUSIVE_EXCLUSIVE colours text inserted at the
        // start but not at the end.
        val length: Int = builder.length
        builder.append("Sign In ")

        builder.setSpan(
            colorStyle,
            length,
            builder.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )

        binding.signInText.setText(builder, TextView.BufferType.SPANNABLE)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The deadline is the last saved tick time plus the remaining milliseconds saved with it.
        // Example: saved at 1,000,000 with 30,000 left and resumed at 1,010,000, the timer
        // restarts with 20,000 ms.
        if(System.currentTimeMillis() < viewModel.getLastSystemTimeFromPrefs() + viewModel.getLastRemainingTimeFromPrefs()) {
            val interval = 1000L
            val remainingTime = (viewModel.getLastSystemTimeFromPrefs() + viewModel.getLastRemainingTimeFromPrefs()) - System.currentTimeMillis()
            // start time calculated using last updated saved time
            startResendTimer(remainingTime, interval)
        }
    }

    override fun onDestroyView() {
        // Cancelling prevents onTick or onFinish from touching the binding after the view is gone.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.submitBtn.setOnClickListener {
            sendSignUpRequest()
        }

        binding.signInText.setOnClickListener {
            // Returns to the previous destination instead of pushing a new sign-in screen.
            findNavController().navigateUp()
        }
    }

    private fun setLoadingState(isLoading: Boolean) {
        if (isLoading){
            binding.progressBar.visibility = View.VISIBLE
            // INVISIBLE keeps the button's layout space, so the screen does not shift while
            // loading.
            binding.submitBtn.visibility = View.INVISIBLE
        }else{
            binding.progressBar.visibility = View.GONE
            binding.submitBtn.visibility = View.VISIBLE
        }
    }

    // Toast and Dialog types both show a long toast, and nothing appears when the message is null;
    // None only logs.
    private fun handleStateError(event: Event<StateError>) {
        event.getContentIfNotHandled()?.let {
            when(it.response.type) {
                is ResponseType.Toast -> {
                    it.response.message?.let { msg ->
                        Toast.makeText(requireContext(), msg, Toast.LENGTH_LONG).show()
                    }
                }

                is ResponseType.Dialog -> {
                    it.response.message?.let { msg ->
                        Toast.makeText(requireContext(), msg, Toast.LENGTH_LONG).show()
                    }
                }

                is ResponseType.None -> {
                    Log.i("TAG", "handleStateError: ${it.response.message}")
                }
            }
        }
    }

    private fun handleStateResponse(event: Event<ResponseMessage>) {
        // The event is consumed here whatever its type; only the None branch produces output, a
        // log line.
        event.getContentIfNotHandled()?.let {
            when(it.type) {
                is ResponseType.Toast -> {
                    when (it.action) {
                        "attemptResendOtp" -> {
                            val otpSentBy = it.message ?: "SMS"
                        }
                    }
                }

                is ResponseType.Dialog -> {
                    val otpSentBy = it.message ?: "SMS"
                }

                is ResponseType.None -> {
                    Log.i("TAG", "handleStateResponse: ${it.message}")
                }
            }
        }
    }

    private fun onDataStateChange(dataState: DataState<AuthViewState>?) {
        dataState?.let {
            // Runs on the main thread in the view's scope, so the UI updates are cancelled with
            // the view.
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                // The loading flag is applied before errors and responses on every emission, so
                // the button reappears when loading ends.
                setLoadingState(it.loading.isLoading)

                it.error?.let { error ->
                    handleStateError(error)
                }

                it.data?.let { data ->
                    data.response?.let { response ->
                        handleStateResponse(response)
                    }
                }
            }
        }
    }

    // The three values are trimmed so surrounding spaces are not sent, and no checks are made here
    // before the event is sent.
    private fun sendSignUpRequest(){
        viewModel.setStateEvent(
            AuthEvent.SignUpAttempt(
                binding.mobileEmailEdt.text.toString().trim(),
                binding.passwordEdt.text.toString().trim(),
                binding.confirmPasswordEdt.text.toString().trim()
            )
        )
    }

    fun startResendTimer(startTime: Long, countDownInterval: Long) {
        Log.e("TIME", "" + startTime)
        // Cancelling any earlier timer stops two countdowns from writing the button label at once.
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(startTime, countDownInterval) {
            override fun onTick(millisUntilFinished: Long) {
                // The button stays disabled for as long as ticks arrive, which blocks a new
                // request during the countdown.
                binding.submitBtn.isEnabled = false
                binding.submitBtn.isClickable = false
                // The minute and second labels are only right when countDownInterval is 1000 ms,
                // as onResume passes. Example: 95,400 ms counts as 96 seconds and shows "1 Mins 36 Sec":
                // a partly elapsed second counts as whole.
                val totalSec = (millisUntilFinished + countDownInterval - 1) / countDownInterval
                val minutes = totalSec / 60
                binding.submitBtn.text = "$minutes Mins ${totalSec % 60} Sec "
                Log.e("TIMEITME","$minutes Mins ${totalSec % 60} Sec ")
                // remember the remaining time so the countdown can resume later
                viewModel.saveLastDateTimeToResendToPrefs(System.currentTimeMillis(), millisUntilFinished)
            }

            // Re-enables the button and restores its send-OTP label once the countdown runs out.
            override fun onFinish() {
                binding.submitBtn.isEnabled = true
                binding.submitBtn.isClickable = true
                binding.submitBtn.text = resources.getString(R.string.send_otp)
            }
        }
        (countDownTimer as CountDownTimer).start()
    }
}
