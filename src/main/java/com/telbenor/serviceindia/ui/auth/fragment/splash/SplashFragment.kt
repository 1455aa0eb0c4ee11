/*
 * Shows a splash screen that, after a two-second delay, asks AuthViewModel for its initial state
 * and then routes the user from what comes back. onViewCreated starts an asynchronous FCM token
 * fetch and subscribes to the view model's dataState. Each emission goes through dispatchDataState
 * for the progress bar, errors and messages, and is then inspected for loginFields and
 * loginSocialFields. A stored previous user triggers a credential or social login event, no user
 * leads to the login screen, and the remember flag sends an FcmAttempt with whatever token
 * fcmToken holds at that moment.
 */
package com.telbenor.serviceindia.ui.auth.fragment.splash

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ProgressBar
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.messaging.FirebaseMessaging
import com.telbenor.serviceindia.R
import com.telbenor.serviceindia.base.DataState
import com.telbenor.serviceindia.base.Event
import com.telbenor.serviceindia.base.ResponseMessage
import com.telbenor.serviceindia.base.ResponseType
import com.telbenor.serviceindia.base.StateError
import com.telbenor.serviceindia.di.auth.AuthScope
import com.telbenor.serviceindia.repo.model.User
import com.telbenor.serviceindia.repo.model.response.updateSocialProfile.UpdateSocialProfileResponseData
import com.telbenor.serviceindia.ui.auth.AuthViewModel
import app.auth.AuthEvent
import app.binding.SplashBinding
import app.common.getDeviceId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ui.login.navigation.LoginDirections
import splash.SplashDirections

@AuthScope
class SplashFragment
/**
 * The factory arrives through the constructor, so the fragment has to be created by a
 * FragmentFactory that supplies it rather than by default no-argument instantiation.
 */
constructor(
    private val viewModelFactory: ViewModelProvider.Factory,
) : Fragment(R.layout.splash_fragment) {

    private lateinit var binding: SplashBinding
    // Starts empty and is replaced only when the Firebase token task succeeds, so an FcmAttempt
    // sent before that carries an empty token.
    private var fcmToken = ""

    // Built lazily from the injected factory on first access and scoped to this fragment.
    val authViewModel: AuthViewModel by viewModels {
        viewModelFactory
    }

    // The event is consumed through getContentIfNotHandled, so a second delivery of the same Event
    // does nothing; of the three types only None produces output, as a log line.
    private fun handleStateResponse(event: Event<ResponseMessage>) {
        event.getContentIfNotHandled()?.let {
            when (it.type) {
                // Message is read but not displayed on the splash screen
                is ResponseType.Toast -> {
                    it.message
                }

                is ResponseType.Dialog -> {
                    it.message
                }

                is ResponseType.None -> {
                    Log.i("TAG", "handleStateResponse: ${it.message}")
                }
            }
        }
    }

    // A null state is ignored. The work runs in the view lifecycle scope, so it stops with the
    // view; loading is applied before errors and responses, so the progress bar follows the
    // current emission even when it also carries an error.
    private fun dispatchDataState(dataState: DataState<*>?) {
        dataState?.let {
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                // Handle loading
                setLoading(it.loading.isLoading)

                // Handle error
                it.error?.let { error ->
                    handleStateError(error)
                }

                // Handle data response
                it.data?.let { data ->
                    data.response?.let { event ->
                        handleStateResponse(event)
                    }
                }
            }
        }
    }

    private fun submitSocialLogin(
        fullName: String,
        userName: String,
        provider: String,
        providerId: String,
    ) {
        authViewModel.setStateEvent(AuthEvent.SocialValidate(fullName, userName, provider, providerId))
    }

    private fun subscribeObservers() {
        // Each emission is dispatched for loading and messages first; its view state is then read
        // with peekContent rather than getContentIfNotHandled, so the routing below also runs
        // again if the same state is delivered again.
        authViewModel.dataState.observe(viewLifecycleOwner, Observer {
            dispatchDataState(it)
            it.data?.let { viewState ->
                viewState.data?.let { event ->
                    event.peekContent().let { authViewState ->
                        authViewState.loginFields?.let { splashState ->
                            Log.e("SplashFragment", "subscribeObservers: ")
                            // The presence of staticData drives routing: it is stored,
                            // previousUser is read before flashfirstlogin is called, and the user
                            // is then sent to login or re-authenticated.
                            splashState.staticData?.let { staticData ->
                                viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                                    authViewModel.setStaticData(staticData)
                                    val user = authViewModel.previousUser
                                    authViewModel.flashfirstlogin()
                                    if (user == null) {
                                        navigateToLogin()
                                    } else {
                                        // A non-social user replays the stored email and password;
                                        // a social user gets a full name made by joining firstName
                                        // and lastName with no separator, for example Ann and Lee
                                        // give AnnLee, with email passed as the user name.
                                        if (!user.socialLogin) {
                                            sendCredentialLogin(user.email, user.password)
                                        } else {
                                            submitSocialLogin(
                                                user.firstName + user.lastName,
                                                user.email!!,
                                                user.provider!!,
                                                user.providerID!!
                                            )
                                        }
                                    }
                                }
                            }
                            // if remember true
                            if (splashState.isRemember) {
                                // Remember is checked before auto-login, so with both flags set
                                // only the FcmAttempt is sent; both branches require user to be
                                // non-null.
                                sendAuthUser(splashState.user!!)

                                // if auto login true
                            } else if (splashState.isAutoLogin) {
                                authViewModel.setAuthToken(splashState.user!!)
                            }
                        }
                        // Social fields are acted on only when locale is present: an empty photo
                        // URL opens the social sign-up form with an empty last field, otherwise a
                        // SocialLogin event is raised with the gathered fields.
                        authViewState.loginSocialFields?.let { socialFields ->
                            if (!socialFields.locale.isNullOrEmpty()) {
                                if (socialFields.photoUrl.isNullOrEmpty()) {
                                    findNavController().navigate(
                                        LoginDirections.socialSignUpSubmitAction(
                                            UpdateSocialProfileResponseData(
                                                socialFields.userName,
                                                socialFields.country,
                                                socialFields.locale,
                                                ""
                                            ),
                                            providerId = socialFields.providerId!!,
                                            provider = socialFields.provider!!
                                        )
                                    )
                                } else {
                                    authViewModel.setStateEvent(
                                        AuthEvent.SocialLogin(
                                            socialFields.photoUrl,
                                            socialFields.locale,
                                            socialFields.phone,
                                            socialFields.country,
                                            socialFields.providerId,
                                            socialFields.provider

                                        )
                                    )
                                }
                            }
                        }
                    }
                }
            }
        })
    }

    private fun setLoading(loading: Boolean) {
        // GONE rather than INVISIBLE, so the hidden bar takes no layout space.
        if (loading) binding.progressBar.visibility = ProgressBar.VISIBLE
        else  binding.progressBar.visibility = ProgressBar.GONE
    }

    private fun sendAuthUser(user: User) {
        // Carries the device id, the current fcmToken and the fixed platform string android along
        // with the user.
        authViewModel.setStateEvent(
            AuthEvent.FcmAttempt(
                user,
                getDeviceId(),
                fcmToken, "android"
            )
        )
    }

    private fun fetchFcmToken() {
        // The listener runs later, when the task completes; on failure it logs the exception and
        // leaves fcmToken unchanged.
        FirebaseMessaging.getInstance().getToken()
            .addOnCompleteListener(OnCompleteListener { task ->
                if (!task.isSuccessful) {
                    Log.e("getInstanceId failed", task.exception.toString())
                    return@OnCompleteListener
                }
                fcmToken = task.result!!
                Log.e("finalTokenNew", task.result!!)
            })
    }

    private fun sendCredentialLogin(userName: String?, password: String?) {
        // Both arguments are asserted non-null, so a stored user without email or password throws
        // here.
        authViewModel.setStateEvent(AuthEvent.Login(userName!!, password!!))
    }

    private fun handleStateError(errorState: Event<StateError>) {
        // The error is consumed once; Toast and Dialog types are both shown as a long toast on
        // this screen, and null messages are skipped.
        errorState.getContentIfNotHandled()?.let {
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

     fun navigateToLogin() {
        // If navigation throws, for example because the current destination has no login action,
        // the activity is finished and an implicit intent with the LOGOUT_ACTION action is started
        // instead.
        try {
            val directions = SplashDirections.loginAction()
            findNavController().navigate(directions)
        } catch (e: Exception) {
            this.requireActivity().finish()
            startActivity(Intent("com.telbenor.serviceindia.LOGOUT_ACTION"))

        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in the fragment's own lifecycle scope, not the view's, starting once the fragment
        // is created; the two-second delay keeps the splash visible before AuthEvent.Empty starts
        // the flow that subscribeObservers reacts to.
        lifecycleScope.launchWhenCreated {
            delay(2000)
            authViewModel.setStateEvent(AuthEvent.Empty)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated through the binding, so binding.root is the view returned and the progress bar
        // is reachable through binding.
        binding=SplashBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The flags make the window draw its own status bar background instead of a translucent
        // one; the check limits this to API 21 and above, where FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
        // exists.
        if (Build.VERSION.SDK_INT >= 21) {
            val window: Window? = activity?.window
            window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window?.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
        // The token fetch is started before observers attach, but nothing waits for it to
        // complete.
        fetchFcmToken()
        subscribeObservers()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object

}
