/*
 * Runs the login screen, which offers five ways in: email or phone with a password, Google,
 * Facebook, Twitter, and a fingerprint login that replays values read from BiometricPrefsStore.
 * Every path ends by posting an AuthEvent to the shared AuthViewModel through setStateEvent.
 * Results come back through viewModel.dataState, and subscribeObservers turns them into loading
 * UI, toasts, navigation, or follow-up events such as FcmAttempt and SocialLogin. The FCM token is
 * fetched in the background into deviceToken and is read only when a remembered login is
 * confirmed. Setup order matters: onCreate builds the Google client before onCreateView signs it
 * out, and onViewCreated creates callbackManager before any Facebook result can reach
 * onActivityResult.
 */
package com.telbenor.serviceindia.ui.auth.fragment.login

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.login.LoginResult
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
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
import com.telbenor.serviceindia.ui.auth.AuthActivity
import com.telbenor.serviceindia.ui.auth.AuthViewModel

import com.twitter.sdk.android.core.Callback
import com.twitter.sdk.android.core.Result
import com.twitter.sdk.android.core.TwitterCore
import com.twitter.sdk.android.core.TwitterException
import com.twitter.sdk.android.core.TwitterSession
import com.twitter.sdk.android.core.identity.TwitterAuthClient

import app.binding.LoginFragmentBinding
import app.common.getDeviceId
import app.auth.AuthEvent
import app.auth.AuthViewState
import ui.login.navigation.LoginDirections

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import biometric.BiometricAuthHelper
import biometric.BiometricPrefsStore
import biometric.createBiometricPrefsStore

import org.json.JSONException

/**
 * The constructor takes a ViewModelProvider.Factory, so the platform's default no-argument
 * instantiation cannot build this fragment; whatever creates it must supply the factory. The
 * layout id passed to Fragment is not used for the view, because onCreateView inflates the binding
 * itself and returns its root.
 */
@AuthScope
class LoginFragment
constructor(
    private val viewModelFactory: ViewModelProvider.Factory
) : Fragment(R.layout.login_fragment) {

    // Created lazily through the injected factory and scoped to this fragment. It is first touched
    // in onCreate by cancelActiveJobs.
    val viewModel: AuthViewModel by viewModels {
        viewModelFactory
    }

    // Holds the FCM token once fetchFcmToken's callback succeeds. Until then it keeps its initial
    // value, and submitLoginSuccess sends whatever it holds at that moment.
    private var deviceToken: String = ""
    // userId, email, name and provider are written by the Facebook Graph callback just before
    // submitSocialLogin reads them back with !!.
    var userId: String? = null
    var email: String? = null
    private var name: String? = null
    private var alternateName: String? = null
    var provider: String? = null

    // Created in setupFacebookLogin, which runs from onViewCreated. onActivityResult dereferences
    // it with !!, so it must exist before any Facebook result is delivered.
    private var callbackManager: CallbackManager? = null

    // Google
    private lateinit var signInOptions: GoogleSignInOptions
    // Built in onCreate. It is signed out in onCreateView and again after each successful sign-in,
    // so the next tap on the Google icon starts a fresh sign-in.
    private lateinit var googleSignInClient: GoogleSignInClient

    // Twitter
    lateinit var twitterAuthClient: TwitterAuthClient

    // Assigned in onCreateView and read only through the private binding getter. Any access before
    // inflation throws UninitializedPropertyAccessException.
    lateinit var _binding: LoginFragmentBinding

    // Fingerprint
    private var securePrefs: BiometricPrefsStore = createBiometricPrefsStore()
    // Replaced with a new prompt every time showBiometricPrompt runs, and login is registered as
    // its callback.
    private lateinit var biometricPrompt: BiometricPrompt

    /**
     * Handles results from the external activities we started: Google and Facebook.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // An early return drops any result that is not RESULT_OK, except for request code 64206.
        // For example, a cancelled Google sign-in (RC_SIGN_IN with RESULT_CANCELED) stops here,
        // while a cancelled result with 64206 still reaches callbackManager, which can then report
        // onCancel.
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK && requestCode != 64206) {
            return
        }
        when (requestCode) {
            RC_SIGN_IN -> {
                // Result from Google Sign-In.
                val task = GoogleSignIn.getSignedInAccountFromIntent(data)
                // Handles success and failure, including ApiException, inside
                // handleGoogleSignInResult.
                handleGoogleSignInResult(task)
            }
            64206 -> {
                // Request code for Facebook's callbackManager.
                callbackManager!!.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    /**
     * Cancels the view model's active jobs and sets up the Google sign-in client.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs on every creation, including recreation after a configuration change, and
        // before any new event can be posted from this screen.
        viewModel.cancelActiveJobs()

        // requestEmail and requestId are both needed: handleGoogleSignInResult reads account.email
        // and account.id with !! and throws if either is missing.
        signInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .requestId()
            .build()

        googleSignInClient = GoogleSignIn.getClient(requireActivity(), signInOptions)

    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = LoginFragmentBinding.inflate(inflater, container, false)
        // The span start is evaluated as signUpText.length before the append inside the next
        // argument runs. That gives start 23, the length of "Don't have an account? ", and end 30
        // after adding "Sign Up", so only "Sign Up" is colored pink.
        val signUpText = SpannableStringBuilder()
            .append("Don't have an account? ")

        signUpText.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.pink_200)),
            signUpText.length,
            signUpText.append("Sign Up").length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )

        // If saved credentials exist, swap the password end-icon for a fingerprint
        // that triggers BiometricPrompt with our saved login payload.
        if (isFingerprintEnabled()) {
            // This happens only when the stored fingerprint flag decrypts to true. Otherwise the
            // password field keeps its default end icon.
            binding.passwordContainer.setEndIconDrawable(R.drawable.ic_fingerprint_menu)
            binding.passwordContainer.setEndIconOnClickListener {
                showBiometricPrompt()
            }
        }

        // The token is requested as early as possible so that deviceToken is likely to be filled
        // before a login response triggers FcmAttempt.
        fetchFcmToken()
        // Observing starts here, inside onCreateView, and binds to viewLifecycleOwner, so updates
        // stop when the view is destroyed.
        subscribeObservers()

        // BufferType.SPANNABLE keeps the ForegroundColorSpan when the text is set.
        binding.signUpTv.setText(signUpText, TextView.BufferType.SPANNABLE)

        // Signing out on each view creation stops Google from silently reusing the last account.
        googleSignInClient.signOut()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The keyboard is hidden before the permission check. If READ_PHONE_STATE is missing, the
        // login is deferred to permissionLauncher, which submits only when the permission is
        // granted; a denial does nothing.
        binding.loginBtn.setOnClickListener {
            hideKeyboard()

            if (hasPermission(requireContext(), Manifest.permission.READ_PHONE_STATE)) {
                submitCredentialLogin()
            } else {
                permissionLauncher.launch(Manifest.permission.READ_PHONE_STATE)
            }
            hideKeyboard()


        }

        binding.forgotPasswordText.setOnClickListener {
            findNavController().navigate(LoginDirections.forgotPasswordAction())
        }

        binding.signUpTv.setOnClickListener {
            findNavController().navigate(LoginDirections.signUpAction())
        }

        // A tap on the container is forwarded to the Facebook SDK button, so the SDK flow and the
        // callback registered in setupFacebookLogin handle it.
        binding.facebookContainer.setOnClickListener { binding.facebookLoginBtn.performClick() }
        binding.googleIcon.setOnClickListener { launchGoogleSignIn() }

        setupFacebookLogin()

        binding.termsConditionText.setOnClickListener {

            // If staticData has not been set yet, the tap does nothing. Once it is set, a null
            // termCondition anywhere along the chain makes url!! throw.
            viewModel.staticData?.let {
                val url = it.commonStaticData?.staticUrl?.termCondition
                val title = "Terms & Conditions"
                val action =
                    LoginDirections.webViewAction(title, url!!)
                findNavController().navigate(action)
            }
        }

        binding.privacyPolicyText.setOnClickListener {
            // This follows the same rules as the terms link but reads privacyPolicy instead.
            viewModel.staticData?.let {
                val url = it.commonStaticData?.staticUrl?.privacyPolicy
                val title = "Privacy Policy"
                val action =
                    LoginDirections.webViewAction(title, url!!)
                findNavController().navigate(action)
            }
        }

        // The session check runs before the shared client is taken from the activity.
        ensureTwitterSession()
        // The cast requires this fragment to be hosted by AuthActivity; any other host throws
        // ClassCastException here.
        twitterAuthClient = (activity as AuthActivity).mTwitterAuthClient
        binding.twitterIcon.setOnClickListener {
            twitterAuthClient.authorize(requireActivity(), object : Callback<TwitterSession>() {
                override fun failure(e: TwitterException) {
                    e.printStackTrace()
                    Toast.makeText(requireContext(), e.localizedMessage, Toast.LENGTH_SHORT).show()
                }

                override fun success(result: Result<TwitterSession>?) {

                    // Both data and the result are dereferenced with !!. This local userId shadows
                    // the fragment field, which stays unchanged on the Twitter path.
                    val userName = result!!.data!!.userName
                    val userId = result.data!!.userId

                    Log.e("Twitter Username: ", userName)
                    Log.e("Twitter UserId: ", userId.toString())

                    // Login is a two-step process: authorize returns a session, and then the email
                    // is requested for that session. If the email step fails, ensureTwitterSession
                    // runs and a toast is shown, and no login is submitted.
                    twitterAuthClient.requestEmail(
                        result.data,
                        object : Callback<String>() {
                            override fun failure(e: TwitterException?) {
                                ensureTwitterSession()
                                Toast.makeText(requireContext(), e?.localizedMessage ?: "Try Again", Toast.LENGTH_SHORT).show()
                            }

                            override fun success(emailResult: Result<String>?) {

                                Log.e(
                                    "Twitter Login: ",
                                    userName + ", " + emailResult!!.data!! + ", Twitter, " + userId
                                )
                                // The numeric Twitter user id is turned into text so it fits the
                                // providerId parameter of submitSocialLogin.
                                submitSocialLogin(
                                    userName,
                                    emailResult.data!!,
                                    "Twitter",
                                    userId.toString()
                                )
                            }
                        })
                }
            })
        }


    }

    // Clears the Twitter session when no active session is found.
    private fun ensureTwitterSession() {
        // clearActiveSession is called only when activeSession is null; an existing session is
        // left as it is.
        val twitterCore = TwitterCore.getInstance()
        val activeSession = twitterCore.sessionManager.activeSession
        if (activeSession == null) {
            TwitterCore.getInstance().sessionManager.clearActiveSession()
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    // The launcher is registered in a property initializer, so it exists before the fragment is
    // created, which registerForActivityResult requires.
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                submitCredentialLogin()
            }

        }

    /**
     * Sends the logged-in user together with the device id and the FCM token.
     */
    private fun submitLoginSuccess(user: User) {
        // Sent only when a Login result has isRemember set. It carries the device id, the FCM
        // token held at this moment, and the platform string "android".
        viewModel.setStateEvent(
            AuthEvent.FcmAttempt(
                user,
                getDeviceId(),
                deviceToken,
                "android"
            )
        )
    }

    private fun isFingerprintEnabled(): Boolean {
        // Reads and decrypts the stored boolean flag. That flag decides whether the fingerprint
        // icon appears and whether the prompt and its callback go ahead.
        return securePrefs.decryptBoolean(
            requireActivity().applicationContext,
            "biometric_prefs",
            Context.MODE_PRIVATE,
            "ciphertext_fingerprint__wrapper"
        )
    }

    private fun isSocialLoginSaved(): Boolean {
        // This only checks whether a value is present. Its presence decides whether login replays
        // a social validation or a password login.
        return securePrefs.hasStoredValue(
            requireActivity().applicationContext,
            "biometric_prefs",
            Context.MODE_PRIVATE,
            "ciphertext_social_login_wrapper"
        )
    }


    // This is the biometric callback. It checks the flag again, because stored values may have
    // changed since the icon was set up. The stored username is read once and used by both
    // branches.
    private fun login(result: BiometricPrompt.AuthenticationResult) {
        if (isFingerprintEnabled()) {
            val appContext = requireActivity().applicationContext
            val username = securePrefs.getStoredValue(
                appContext,
                "biometric_prefs",
                Context.MODE_PRIVATE,
                "ciphertext_username_wrapper"
            )

            if (isSocialLoginSaved()) {
                val userId = securePrefs.getStoredValue(
                    requireActivity().applicationContext,
                    "biometric_prefs",
                    Context.MODE_PRIVATE,
                    "ciphertext_provide_id_wrapper"
                )

                val provide = securePrefs.getStoredValue(
                    requireActivity().applicationContext,
                    "biometric_prefs",
                    Context.MODE_PRIVATE,
                    "ciphertext_provide_wrapper"
                )

                // The arguments map onto submitSocialLogin's order: the user name is sent as the
                // empty string "", the stored username goes in as the email, the stored provider
                // as provider, and the stored provider id as providerId. Any stored value that is
                // missing makes the !! throw.
                viewModel.setStateEvent(
                    AuthEvent.SocialValidate(
                        "",
                        username!!,
                        provide!!,
                        userId!!
                    )
                )
            } else {
                val authToken = securePrefs.getStoredValue(
                    requireActivity().applicationContext,
                    "biometric_prefs",
                    Context.MODE_PRIVATE,
                    "ciphertext_password_wrapper"
                )

                // This sends the same event as submitCredentialLogin, using stored values instead
                // of the text fields.
                viewModel.setStateEvent(
                    AuthEvent.Login(
                        username!!,
                        authToken!!
                    )
                )
            }
        }
    }

    // While loading, the buttons become INVISIBLE, so they keep their layout space and the screen
    // does not jump. When loading ends, the progress bar becomes GONE.
    private fun setLoadingState(isLoading: Boolean) {
        if (isLoading) {
            binding.progressBar.visibility = View.VISIBLE
            binding.loginBtn.visibility = View.INVISIBLE
            binding.otherLoginContainer.visibility = View.INVISIBLE
            binding.materialTextView4.visibility = View.INVISIBLE
            binding.signUpTv.visibility = View.INVISIBLE
        } else {
            binding.progressBar.visibility = View.GONE
            binding.loginBtn.visibility = View.VISIBLE
            binding.otherLoginContainer.visibility = View.VISIBLE
            binding.materialTextView4.visibility = View.VISIBLE
            binding.signUpTv.visibility = View.VISIBLE

        }
    }

    // The getter returns _binding unchanged, so it carries the same lateinit rule.
    private val binding: LoginFragmentBinding
        get() = _binding

    /**
     * Initialize the Facebook call back manager, And
     * Login into the Facebook account when user tap on Facebook View
     */
    private fun setupFacebookLogin() {
        // A new manager is created on every view creation, and onActivityResult forwards results
        // to the most recent one.
        callbackManager = CallbackManager.Factory.create()
        binding.facebookLoginBtn.setReadPermissions(
            listOf(
                "public_profile",
                "email"
            )
        )
        // Attaching the button to this fragment routes the SDK's activity result to this
        // fragment's onActivityResult, which then forwards it to callbackManager.
        binding.facebookLoginBtn.setFragment(this)
        binding.facebookLoginBtn.registerCallback(
            callbackManager!!,
            object : FacebookCallback<LoginResult> {
                override fun onCancel() {
                    Toast.makeText(requireContext(), "Login Cancel", Toast.LENGTH_LONG).show()
                }

                override fun onError(error: FacebookException) {
                    Toast.makeText(requireContext(), error.message, Toast.LENGTH_LONG).show()
                }

                override fun onSuccess(loginResult: LoginResult) {

                    // The Graph request is asynchronous. Only id, name and email are read from the
                    // reply. JSONObject.getString throws JSONException when a key is absent, for
                    // example when no email was granted, and that case shows "Try Again" instead
                    // of submitting.
                    val request = GraphRequest.newMeRequest(
                        loginResult.accessToken
                    ) { user, response ->
                        try {
                            provider = "facebook"
                            userId = user?.getString("id")
                            name = user?.getString("name")
                            email = user?.getString("email")
                            Log.e(
                                "onSuccess: ",
                                "$provider  $userId $email $name $alternateName"
                            )
                            if (user != null) {
                                submitSocialLogin(name!!, email!!, provider!!, userId!!)
                            } else {
                                Toast.makeText(requireContext(), "Try Again", Toast.LENGTH_LONG).show()
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                            Toast.makeText(requireContext(), "Try Again", Toast.LENGTH_LONG).show()
                        }
                        // Runs after every Graph reply, whether or not it succeeded, so the next
                        // tap starts a new Facebook login.
                        LoginManager.getInstance().logOut()
                    }
                    // The request asks for more fields than the callback reads.
                    val parameters = Bundle()
                    parameters.putString(
                        "fields",
                        "id, name, email, gender, birthday, location"
                    )
                    request.parameters = parameters
                    request.executeAsync()
                }
            })
    }

    

    // Does nothing when the flag is off. Otherwise it builds a prompt on the host activity with
    // login as the callback and shows it right away.
    private fun showBiometricPrompt() {
        if (isFingerprintEnabled()) {
            biometricPrompt = BiometricAuthHelper.createBiometricPrompt(
                requireActivity() as AppCompatActivity,
                this::login
            )

            val promptInfo = BiometricAuthHelper.createPromptInfo(
                requireActivity() as AppCompatActivity
            )

            biometricPrompt.authenticate(promptInfo)

        }

    }

    /**
     * Fetches the FCM token that is sent along with the login request.
     */
    private fun fetchFcmToken() {
        // If the fetch fails, it logs the exception and leaves deviceToken unchanged. On success
        // it stores the token, which submitLoginSuccess later reads.
        val firebaseMessaging: FirebaseMessaging = FirebaseMessaging.getInstance()
        firebaseMessaging.token
            .addOnCompleteListener(object : OnCompleteListener<String> {
                override fun onComplete(task: Task<String>) {
                    if (!task.isSuccessful) {
                        Log.e("getInstanceId failed", task.exception.toString() + "")
                        return
                    }

                    deviceToken = task.result!!
                    Log.e("finalTokenNew", "FCM token received")
                }
            })
    }

    /**
     * Submit API call for getting login details via email and password
     */
    private fun submitCredentialLogin() {
        // Both fields are trimmed, so leading or trailing spaces in the identifier or password are
        // never sent.
        viewModel.setStateEvent(
            AuthEvent.Login(
                binding.mobileEmailInput.text.toString().trim(),
                binding.passwordInput.text.toString().trim()
            )
        )
    }

    // Perform google Login
    private fun launchGoogleSignIn() {
        // The intent is started from the fragment, so the result comes back to this fragment's
        // onActivityResult under RC_SIGN_IN.
        val signInIntent = googleSignInClient.signInIntent
        startActivityForResult(signInIntent, RC_SIGN_IN)
    }

    /**
     * Extract user from Google SignIn
     */
    private fun handleGoogleSignInResult(completedTask: Task<GoogleSignInAccount>) {
        try {
            // getResult throws ApiException when sign-in failed, and the catch below handles it. A
            // null displayName becomes an empty string, but a null email or id throws through the
            // !!, which that catch does not handle.
            val account: GoogleSignInAccount =
                completedTask.getResult(ApiException::class.java)!!

            Log.e(
                "handleSignInResult: ",
                account.displayName.toString() + "   " + account.email.toString() + "  " + account.id.toString() + "  " + account.photoUrl + " "
            )
            submitSocialLogin(
                account.displayName ?: "",
                account.email!!,
                "Google",
                account.id!!
            )

            // Signing out after submitting means the next Google tap shows the account chooser
            // again.
            googleSignInClient.signOut()
        } catch (e: ApiException) {
            e.printStackTrace()
            Toast.makeText(requireContext(), e.localizedMessage ?: "Try Again", Toast.LENGTH_SHORT).show()
            // The ApiException status code indicates the detailed failure reason.
        }

    }

    /**
     * Sends the social account details to the backend for validation.
     */
    private fun submitSocialLogin(
        userName: String,
        email: String,
        provider: String,
        providerId: String
    ) {
        // All three social providers and the social branch of the biometric login end here, each
        // passing its own provider label.
        viewModel.setStateEvent(
            AuthEvent.SocialValidate(
                userName, email, provider, providerId
            )
        )
    }

    /**
     * Subscriber observer value, based on that change ui
     */
    private fun subscribeObservers() {
        // handleDataState runs first, and then the payload is unwrapped. Each nested let turns the
        // step into a no-op when its level, or an already handled event, yields null.
        viewModel.dataState.observe(viewLifecycleOwner) { dataState ->
            handleDataState(dataState)
            dataState.data?.let { data ->
                data.data?.let { event ->
                    event.getContentIfNotHandled()?.let { data ->
                        data.loginFields?.let { loginFields ->
                            Log.e("LoginFragment", "subscribeObservers: ")
                            // Work with login fields
                            if (loginFields.isRemember) {
                                // isRemember is checked before isAutoLogin: a remembered login
                                // sends FcmAttempt, and setAuthToken runs only when isRemember is
                                // false and isAutoLogin is true.
                                submitLoginSuccess(loginFields.user!!)
                            } else if (loginFields.isAutoLogin) {
                                viewModel.setAuthToken(loginFields.user!!)
                            }
                            // The stored static data is what the terms and privacy click handlers
                            // later read from viewModel.staticData.
                            loginFields.staticData?.let {
                                viewModel.setStaticData(it)
                            }
                        }

                        data.loginSocialFields?.let { loginFields ->
                            // Work with login fields

                            Log.e("LoginFragment", "subscribeObservers: ")
                            // Nothing happens when locale is empty. With a locale but no photoUrl,
                            // the user is sent to social sign-up with a prefilled
                            // UpdateSocialProfileResponseData. When photoUrl is present, a
                            // SocialLogin event is posted instead.
                            if (!loginFields.locale.isNullOrEmpty()) {
                                if (loginFields.photoUrl.isNullOrEmpty()) {
                                    val userDetail = UpdateSocialProfileResponseData(
                                        loginFields.userName,
                                        loginFields.country,
                                        loginFields.locale,
                                        ""
                                    )
                                    val action = LoginDirections.socialSignUpSubmitAction(
                                        userDetail, loginFields.providerId!!, loginFields.provider!!
                                    )
                                    findNavController().navigate(action)
                                } else {
                                    viewModel.setStateEvent(
                                        AuthEvent.SocialLogin(
                                            loginFields.photoUrl,
                                            loginFields.locale,
                                            loginFields.phone,
                                            loginFields.country,
                                            loginFields.providerId,
                                            loginFields.provider
                                        )
                                    )

                                }
                            }

                        }
                    }
                }

                // The launch in handleDataState uses Dispatchers.Main, which dispatches the
                // coroutine instead of running it inline. As a result, this line reads the
                // response event before handleStateResponse does.
                data.response?.getContentIfNotHandled()?.message?.let {
                    Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
                }

            }
        }
    }

    /**
     * Hide keyboard
     */
    private fun hideKeyboard() {
        // Uses the window token of the fragment's view, so it must run while the view exists,
        // which is true inside the click handler.
        val imm =
            context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(requireView().windowToken, 0)
    }

    private fun handleStateError(error: Event<StateError>?) {

        // Toast and Dialog responses both end up as a long toast; a None response is only logged.
        error?.let { event ->
            val errorEvent = event.getContentIfNotHandled()

            errorEvent?.response?.let { response ->
                when (response.responseType) {

                    is ResponseType.Toast -> {

                        response.message?.let { msg ->
                            Toast.makeText(
                                requireContext(),
                                msg,
                                Toast.LENGTH_LONG
                            ).show()
                        }

                    }

                    is ResponseType.Dialog -> {

                        response.message?.let { msg ->
                            Toast.makeText(
                                requireContext(),
                                msg,
                                Toast.LENGTH_LONG
                            ).show()
                        }

                    }

                    is ResponseType.None -> {
                        Log.i("TAG", "handleStateError: ${response.message}")
                    }
                }
            }
        }

    }

    /**
     * Handle on way response
     */
    private fun handleStateResponse(response: Event<ResponseMessage>?) {
        // Reads the response event and logs the message when the response type is None.
        response?.let { event ->
            event.getContentIfNotHandled()?.let { result ->
                when (result.responseType) {
                    is ResponseType.Toast -> {
                        result.message
                    }
                    is ResponseType.Dialog -> {
                        result.message
                    }
                    is ResponseType.None -> {
                        Log.i("TAG", "handleStateResponse: ${result.message}")
                    }
                }
            }
        }
    }

    private fun hasPermission(context: Context, permission: String): Boolean {
        // Returns true only when the permission is granted at the moment of the check.
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
    }

    private fun handleDataState(dataState: DataState<AuthViewState>?) {
        // The coroutine runs in the view lifecycle scope, so it is cancelled with the view. It
        // updates the loading state, then errors, then the response, in that order.
        dataState?.let { state ->
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                // handle loading
                setLoadingState(state.loading.isLoading)
                // handle error
                state.error?.let { handleStateError(it) }
                // handle data
                state.data?.let {
                    it.response?.let { event ->
                        handleStateResponse(event)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * The request code used when starting Google sign-in and matched in onActivityResult.
         */
        private const val RC_SIGN_IN = 1992

    }


}
