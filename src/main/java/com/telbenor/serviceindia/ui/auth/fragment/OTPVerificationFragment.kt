/*
 * Drives a four-digit OTP entry screen for sign-up or password reset: it collects one digit per
 * field, sends validate and resend events to the shared AuthViewModel, and navigates on once
 * validation succeeds. onCreateView inflates the binding and starts observing the view model, and
 * onViewCreated wires the buttons, the digit watchers and the first resend countdown. Every result
 * arrives through one LiveData observer. The observer toggles loading, shows errors and resend
 * confirmations, and stores a new transaction id after a resend. The resend button stays disabled
 * while a CountDownTimer runs, and the count of timers started decides whether the next wait is
 * two minutes or fifteen.
 */
package com.telbenor.serviceindia.ui.auth.fragment

import android.os.Bundle
import android.os.CountDownTimer
import android.os.SystemClock
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.transition.TransitionInflater
import app.auth.AuthEvent
import app.auth.AuthViewState
import app.common.showDialog
import app.binding.VerifyOtpFragmentBinding
import app.nav.otp.OtpVerificationFragmentArgs
import app.nav.otp.OtpVerificationFragmentDirections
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
class OTPVerificationFragment(private val viewModelFactory: ViewModelProvider.Factory) :
    Fragment(R.layout.verify_otp_fragment) {

    /**
     * The args are read lazily and cached, so a change to otpResponseData.otpTranscationId lasts
     * for this fragment instance and reaches later resend and validate calls.
     */
    private val navArgs: OtpVerificationFragmentArgs by navArgs()

    val authViewModel: AuthViewModel by viewModels {
        viewModelFactory
    }

    /**
     * Holds only the most recently started timer; onDestroy and a successful validation cancel
     * whatever is stored here.
     */
    var countDownTimer: CountDownTimer? = null


    lateinit var _binding: VerifyOtpFragmentBinding

    private val binding get() = _binding

    /**
     * Uses SystemClock.elapsedRealtime, which is monotonic, so changing the wall clock cannot
     * defeat the one-second double-tap guard.
     */
    private var lastResendClickTime: Long = 0

    /***
     * Every time user resend password to the same number we increments Count
     * when resendAttemptCount >= 3 we will set resets the Timer to 15 min
     ***/
    private var resendAttemptCount = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Pairs a move transition with the shared element passed in by the previous screen's
        // navigation.
        sharedElementEnterTransition =
            TransitionInflater.from(requireContext()).inflateTransition(android.R.transition.move)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = VerifyOtpFragmentBinding.inflate(inflater, container, false)
        // Observation starts here, before onViewCreated wires the click handlers.
        observeDataState()
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // After cancelling, the timer's onFinish is called by hand to restore the resend
            // button. Any exception is printed and not rethrown.
            countDownTimer?.cancel()
            countDownTimer?.onFinish()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.resendOtp.setOnClickListener {
            if (SystemClock.elapsedRealtime() - lastResendClickTime < 1000) {
                return@setOnClickListener
            }
            lastResendClickTime = SystemClock.elapsedRealtime()
            // startResendTimer also increments the counter, and the first timer in onViewCreated
            // already brings it to 1. So the first two taps give 120 s waits (count 1, then 2),
            // and the third tap, at count 3, gives 900000 ms.
            if (resendAttemptCount < 3) {
                startResendTimer(120000, 1000, true)
            } else {
                startResendTimer(900000, 1000, false)
            }

            // The timer is restarted before the request is sent, so the button locks even if the
            // request fails.
            dispatchResendRequest()
        }

        binding.submitBtn.setOnClickListener {
            submitOtp()
        }
        // Starts the first two-minute wait at once, because an OTP was sent just before this
        // screen opened.
        startResendTimer(120000, 1000, true)

        binding.oneEdt.addTextChangedListener(
            OtpTextWatcher(
                binding.oneEdt,
                binding
            )
        )
        binding.twoEdt.addTextChangedListener(
            OtpTextWatcher(
                binding.twoEdt,
                binding
            )
        )
        binding.threeEdt.addTextChangedListener(
            OtpTextWatcher(
                binding.threeEdt,
                binding
            )
        )
        binding.fourEdt.addTextChangedListener(
            OtpTextWatcher(
                binding.fourEdt,
                binding
            )
        )

    }

    /**
     * Moves focus between the four digit fields. A field that reaches one character passes focus
     * forward, and a field that becomes empty passes it back. The first field never goes back and
     * the last never goes forward.
     */
    class OtpTextWatcher(
        private val view: View,
        private val binding: VerifyOtpFragmentBinding
    ) : TextWatcher {

        override fun beforeTextChanged(
            charSequence: CharSequence,
            start: Int,
            count: Int,
            after: Int
        ) {

        }

        override fun onTextChanged(
            charSequence: CharSequence,
            start: Int,
            before: Int,
            count: Int
        ) {

        }

        override fun afterTextChanged(editable: Editable) {

            // Any length other than the listed cases, for example two characters after a paste,
            // gives null and leaves focus where it is.
            val views = when (view.id) {

                R.id.oneEdt -> {
                    val text = editable.toString()
                    when (text.length) {
                        1 -> binding.twoEdt
                        else -> null
                    }
                }
                R.id.twoEdt -> {
                    val text = editable.toString()
                    when (text.length) {
                        1 -> binding.threeEdt
                        0 -> binding.oneEdt
                        else -> null
                    }
                }
                R.id.threeEdt -> {
                    val text = editable.toString()
                    when (text.length) {
                        1 -> binding.fourEdt
                        0 -> binding.twoEdt
                        else -> null
                    }
                }
                R.id.fourEdt -> {
                    val text = editable.toString()
                    when (text.length) {
                        0 -> binding.threeEdt
                        else -> null
                    }
                }
                else -> null
            }

            // Focus moves only when a target field was chosen above.
            views?.requestFocus()

        }
    }

    private fun onDataStateChange(dataState: DataState<*>?) {
        dataState?.let {
            // The work runs on Main inside the view's lifecycle scope, so it is cancelled with the
            // view and UI calls stay on the main thread.
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                setLoading(dataState.loading.isLoading)
                // Errors and responses go through Event wrappers and are acted on only when
                // getContentIfNotHandled yields content.
                dataState.error?.let {
                    handleErrorState(it)
                }
                dataState.data?.let {
                    it.response?.let {
                        handleResponseState(it)
                    }
                }
            }
        }
    }

    private fun handleErrorState(event: Event<StateError>) {
        event.getContentIfNotHandled()?.let {
            // Toast and Dialog errors are both shown as a long Toast, and None is only logged.
            when (it.response.type) {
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
                    Log.i("TAG", "handleStateError: ${it.response.message}")
                }
            }
        }

    }

    private fun handleResponseState(event: Event<ResponseMessage>) {
        event.getContentIfNotHandled()?.let {
            when (it.type) {
                is ResponseType.Toast -> {
                    // Only a Toast-type response tagged "attemptResendOtp" is shown, as an OK
                    // dialog with the sent icon; other tags are ignored.
                    when (it.tag) {
                        "attemptResendOtp" -> {
                            it.message?.let { message ->
                                showDialog(
                                    requireContext(),
                                    message,
                                    "OK",
                                    {},
                                    null,
                                    {},
                                    true,
                                    R.drawable.sent
                                )
                            }
                        }

                    }

                }
                is ResponseType.Dialog -> {
                    // Dialog-type responses take the message but show nothing.
                    it.message?.let { message ->
                    }
                }
                is ResponseType.None -> {
                    Log.i("TAG", "handleStateResponse: ${it.message}")
                }
            }
        }

    }

    private fun dispatchResendRequest() {

        // userName, userId and otpTranscationId must be non-null here, or the !! throws a
        // NullPointerException.
        with(navArgs) {
            authViewModel.setStateEvent(
                AuthEvent.ResendOtp(
                    otpResponseData.userName!!,
                    otpResponseData.userId!!,
                    otpResponseData.otpTranscationId!!
                )
            )
        }
    }

    private fun observeDataState() {
        authViewModel.dataState.observe(
            viewLifecycleOwner,
            Observer<DataState<AuthViewState>> { dataState ->
                onDataStateChange(dataState)
                // This observer does two things: it passes every state to onDataStateChange for
                // loading, errors and messages, and it reads the view-state payload below.
                dataState.data?.let {
                    it.data?.let { event ->
                        event.getContentIfNotHandled()?.let { data ->
                            data.passwordSent?.let {
                                // A successful resend replaces the transaction id in the cached
                                // args, so the next ValidateOtp or ResendOtp sends the new one.
                                navArgs.otpResponseData.otpTranscationId =
                                    it.data!!.otpTranscationId
                            }
                            data.validateOtpResponse?.let {
                                showDialog(
                                    requireContext(),
                                    it.message,
                                    "OK",
                                    {
                                        // The forgetPassword argument picks the next screen; both
                                        // routes receive the same validated payload.
                                        val directions = if (navArgs.forgetPassword) {
                                            OtpVerificationFragmentDirections.toForgetPasswordSubmit(
                                                it.data!!
                                            )

                                        } else {
                                            OtpVerificationFragmentDirections.toSignUpSubmit(
                                                it.data!!
                                            )
                                        }
                                        // Before leaving the screen, the running timer is
                                        // cancelled and finished so no more ticks touch the
                                        // binding.
                                        resendAttemptCount++
                                        countDownTimer?.cancel()
                                        countDownTimer?.onFinish()
                                        findNavController().navigate(directions)
                                    },
                                    null,
                                    {},
                                    true
                                )
                            }
                        }

                    }
                }
            }
        )

    }

    private fun submitOtp() {
        // All four fields must hold a non-blank value after trimming; otherwise only a Toast is
        // shown and nothing is sent.
        if (binding.oneEdt.text.toString()
                .trim().isBlank() || (binding.twoEdt.text.toString()
                .trim().isBlank()) || binding.threeEdt.text.toString()
                .trim().isBlank() || binding.fourEdt.text.toString().trim()
                .isBlank()
        ) {
            Toast.makeText(requireContext(), "Please enter Otp", Toast.LENGTH_LONG).show()

        } else {

            with(navArgs) {
                authViewModel.setStateEvent(
                    AuthEvent.ValidateOtp(
                        otpResponseData.userName!!,
                        otpResponseData.userId!!,
                        otpResponseData.otpTranscationId!!,
                        otp = ("${binding.oneEdt.text.toString()
                            .trim()}${binding.twoEdt.text.toString()
                            .trim()}${binding.threeEdt.text.toString()
                            .trim()}${binding.fourEdt.text.toString().trim()}")
                    )
                )

            }
        }
    }

    private fun setLoading(loading: Boolean) {
        if (loading) {
            // The button becomes INVISIBLE rather than GONE, so its space is kept and the layout
            // does not jump while loading.
            binding.progressBar.visibility = View.VISIBLE
            binding.submitBtn.visibility = View.INVISIBLE
        } else {
            binding.progressBar.visibility = View.GONE
            binding.submitBtn.visibility = View.VISIBLE
        }
    }

    /**
     * Each call counts one resend attempt and stores a new timer in countDownTimer. time and
     * interval are in milliseconds, and isMillis picks the seconds-only label (true) or the
     * minutes-and-seconds label (false). Callers pass 120000 or 900000 with an interval of 1000.
     */
    fun startResendTimer(time: Long, interval: Long, isMillis: Boolean) {
        resendAttemptCount++
        countDownTimer = object : CountDownTimer(time, interval) {
            override fun onFinish() {
                // When the timer finishes, the resend button is enabled again, the countdown label
                // is hidden and the text turns pink.
                binding.resendOtp.isEnabled = true
                binding.resendOtp.isClickable = true
                binding.timeTv.visibility = View.INVISIBLE
                binding.resendOtp.setTextColor(resources.getColor(R.color.pink_500))

            }

            override fun onTick(millisUntilFinished: Long) {
                try {

                    binding.resendOtp.apply {
                        // The button is disabled again on every tick, so it stays locked for the
                        // whole countdown.
                        isEnabled = false
                        isClickable = false
                        binding.timeTv.visibility = View.VISIBLE
                        binding.resendOtp.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.text_grey
                            )
                        )

                    }
                    if (isMillis) {
                        // For example, 119500 ms left with an interval of 1000 shows "119 Sec".
                        binding.timeTv.text = "${millisUntilFinished / interval} Sec"
                    } else {
                        // With interval 1000, 850000 ms left gives seconds 850 and minutes 14,
                        // shown as "14 Mins 10 Sec".
                        val seconds = millisUntilFinished / interval
                        val minutes = seconds / 60
                        binding.timeTv.text =
                            "$minutes   Mins  ${seconds - minutes * 60}" + " Sec"
                        // Only the long wait saves the current time and the remaining milliseconds
                        // through the view model on each tick.
                        authViewModel.saveLastDateTimeToResendToPrefs(
                            System.currentTimeMillis(),
                            millisUntilFinished
                        )
                    }
                } catch (e: Exception) {
                    // If a tick throws, the trace is printed and the timer keeps running.
                    e.printStackTrace()
                }
            }
        }
        (countDownTimer as CountDownTimer).start()
    }


}
