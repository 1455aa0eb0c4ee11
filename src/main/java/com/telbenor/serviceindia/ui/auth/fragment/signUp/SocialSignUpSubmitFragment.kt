/*
 * Collects the remaining profile details after a social sign-in, submits them, then logs the user
 * in. The social login result from the navigation arguments fills in either the email or the
 * mobile field. State, city, locality and pin code are picked in that order through
 * SmartSearchFragment dialogs; each pick is stored in its field's tag, clears the levels below it
 * and asks AuthViewModel for the next list. Every request goes through
 * authViewModel.setStateEvent, and every result comes back through the one dataState observer,
 * which stores lists, shows existence-check icons and starts the next step: UpdateSocialProfile,
 * then SocialLogin, then FcmAttempt or setAuthToken.
 */
package com.telbenor.serviceindia.ui.auth.fragment.signUp

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.util.Log
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.transition.TransitionInflater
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
import com.telbenor.serviceindia.repo.model.master.city.CityData
import com.telbenor.serviceindia.repo.model.master.location.LocationData
import com.telbenor.serviceindia.repo.model.master.pincode.PinCodeData
import com.telbenor.serviceindia.repo.model.master.state.StateData
import com.telbenor.serviceindia.repo.model.response.updateSocialProfile.UpdateSocialProfileResponse
import com.telbenor.serviceindia.ui.auth.AuthViewModel
import com.telbenor.serviceindia.utils.smartsearch.SmartSearchFragment
import app.auth.AuthEvent
import app.auth.LoginState
import app.binding.SignUpSubmitBinding as SignUpSubmitFragmentBinding
import app.navigation.SignUpSubmitWebViewDirections
import app.navigation.SocialSignUpSubmitFragmentArgs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import search.OnSearchListener

/**
 * The view model factory arrives through the constructor, so the framework can only recreate this
 * fragment through a FragmentFactory that supplies it.
 */
@AuthScope
class SocialSignUpSubmitFragment(private val viewModelFactory: ViewModelProvider.Factory) :
    Fragment(R.layout.sign_up_submit_fragment), OnSearchListener {
    /**
     * Assigned in onCreateView. Being lateinit, any read through binding before that throws.
     */
    lateinit var _binding: SignUpSubmitFragmentBinding
    private val binding get() = _binding
    /**
     * Supplies socialLoginResponse (email and social token) for the prefill and submit steps, and
     * providerId and provider for the SocialLogin event in handleProfileUpdate.
     */
    val navArgs: SocialSignUpSubmitFragmentArgs by navArgs()

    /**
     * The owner lambda returns this fragment, so the view model and the lists it holds live in
     * this fragment's scope, built by the injected factory.
     */
    val authViewModel: AuthViewModel by viewModels(
        {this},
        { viewModelFactory }
    )

    /**
     * Filled in asynchronously by fetchFcmToken. submitSocialLogin sends whatever this holds at
     * that moment, so a login that finishes before the token task sends the initial value.
     */
    private var fcmToken = ""

    /**
     * These two flags gate submitSignUp. The existence-check results in observeDataState and the
     * prefill in onViewCreated set them.
     */
    private var mobileValid = false
    private var emailValid = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Animates shared elements arriving from the previous destination with the platform move
        // transition.
        sharedElementEnterTransition = TransitionInflater
            .from(requireContext())
            .inflateTransition(android.R.transition.move)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = SignUpSubmitFragmentBinding.inflate(inflater, container, false)

        observeDataState()


        val span = SpannableStringBuilder()
            .append("I Agree to the ")
        val underlineSpan = UnderlineSpan()
        // start is 15, the length of "I Agree to the ". Colour and underline cover 15..34 over the
        // 19-character link text.
        val linkColor = ContextCompat.getColor(requireContext(), R.color.pink_500)
        val foregroundColorSpan =
            ForegroundColorSpan(linkColor)
        val start = span.length
        span.append("Terms & Conditions.")
        span.setSpan(
            foregroundColorSpan,
            start,
            span.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        span.setSpan(
            underlineSpan,
            start,
            span.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )

        // A tap does nothing while staticData is null. If termCondition is missing, the !! throws
        // inside the click handler.
        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(textView: View) {

                authViewModel.staticData?.let { staticData ->
                    val directions = SignUpSubmitWebViewDirections
                        .actionNavSignUpSubmitToNavWebView(
                            "Terms & Conditions",
                            staticData.commonStaticData?.staticUrl?.termCondition!!
                        )
                    // Opens the in-app web view with the fixed title and the terms URL taken from
                    // the view model's static data.
                    findNavController().navigate(directions)
                }
            }
        }

        // Fixed range covering the "Terms & Conditions." part of the text
        span.setSpan(clickableSpan, 14, 34, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        binding.termsConditionTxt.setText(span, TextView.BufferType.SPANNABLE);
        // Without LinkMovementMethod the ClickableSpan is drawn but never receives taps.
        binding.termsConditionTxt.movementMethod = LinkMovementMethod.getInstance();

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each location field opens the search dialog with the list the view state holds at that
        // moment. value!! throws if the view state was never set.
        binding.stateEdt.setOnClickListener {
            with(authViewModel.viewState.value!!) {
                showSmartSearch(stateList)
            }
        }

        binding.cityEdt.setOnClickListener {
            with(authViewModel.viewState.value!!) {
                // The city list, as observeDataState stores it through setCityList.
                showSmartSearch(cityList)
            }
        }

        binding.pinCodeEdt.setOnClickListener {
            with(authViewModel.viewState.value!!) {
                showSmartSearch(pinCodeList)
            }
        }

        // The locality list arrives only after a city is picked, through fetchLocalitiesForCity
        // and then setLocationList.
        binding.localityEdt.setOnClickListener {
            with(authViewModel.viewState.value!!) {
                showSmartSearch(locationList)
            }
        }

        binding.submitBtn.setOnClickListener {
            submitSignUp()
        }

        binding.mobileNoEdt.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Any edit removes the tick or cross icon left by an earlier existence check, because
            // that result no longer matches the text.
            override fun afterTextChanged(s: Editable?) {
                binding.mobileNoEdt.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0)
                mobileValid = true
            }
        })

        binding.emailEdt.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                binding.emailEdt.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0)
                emailValid = true
            }
        })


        // Checks run when focus leaves the field. For example, "98765" (5 characters) gets an
        // error, while any text of 10 or more characters is sent to CheckMobileExistence.
        binding.mobileNoEdt.setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus){
                if (binding.mobileNoEdt.text.toString().length < 10){
                    binding.mobileNoEdt.error = "Mobile No should be 10 characters"
                }else{
                    val mobileNo = binding.mobileNoEdt.text.toString()
                    authViewModel.setStateEvent(AuthEvent.CheckMobileExistence(mobileNo))
                }
            }
        }

        // Text that fails the platform EMAIL_ADDRESS pattern gets an inline error. Matching text
        // is sent to CheckEmailExistence, whose answer sets the icon and emailValid in
        // observeDataState.
        binding.emailEdt.setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus){
                if (!Patterns.EMAIL_ADDRESS.matcher(binding.emailEdt.text.toString())
                        .matches()){
                    binding.emailEdt.error = "Enter valid Email Id"
                }else{
                    val email = binding.emailEdt.text.toString()
                    authViewModel.setStateEvent(AuthEvent.CheckEmailExistence(email))
                }
            }
        }

        // Whichever field receives the social value is locked, and the other one's flag is set.
        // submitSignUp's check for that field then passes until an existence check reports
        // otherwise.
        if (authViewModel.checkIsMobile(navArgs.socialLoginResponse.email!!)){
            emailValid = true
            binding.mobileNoEdt.setText(navArgs.socialLoginResponse.email)
            binding.mobileNoContainer.isEnabled = false
        }else{
            binding.emailEdt.setText(navArgs.socialLoginResponse.email)
            mobileValid = true
            binding.emailContainer.isEnabled = false
        }

        binding.submitBtn.setOnClickListener {
            submitSignUp()
        }


        // Both calls run after all listeners are attached. The Reset event goes through the same
        // dataState observer, and the token request completes later on its own.
        fetchStaticData()
        fetchFcmToken()
    }

    private fun observeDataState() {
        // Each emission is first passed to handleDataState for loading, errors and the response
        // message. Then its view state is applied field by field below.
        authViewModel.dataState.observe(viewLifecycleOwner, { dataState ->
            handleDataState(dataState)
            dataState.data?.let { data ->
                data.data?.let { event ->
                    event.getContentIfNotHandled()?.let { viewState ->
                        viewState.stateList?.let {
                            authViewModel.setStateList(it)
                        }

                        viewState.cityList?.let {
                            authViewModel.setCityList(it)
                        }

                        viewState.locationList?.let {
                            authViewModel.setLocationList(it)
                        }

                        viewState.pinCodeList?.let {
                            authViewModel.setPinCodeList(it)
                        }

                        viewState.validMobileResponse?.let {
                            // A true result shows ic_correct and marks the number usable. False
                            // shows ic_wrong and blocks submitSignUp. A null data throws at the
                            // !!.
                            if (it.data!!){
                                binding.mobileNoEdt.setCompoundDrawablesWithIntrinsicBounds(0,0, R.drawable.ic_correct, 0)
                                mobileValid = true
                            }else{
                                binding.mobileNoEdt.setCompoundDrawablesWithIntrinsicBounds(0,0, R.drawable.ic_wrong, 0)
                                mobileValid = false
                            }
                        }

                        viewState.validEmailResponse?.let {
                            if (it.data!!){
                                binding.emailEdt.setCompoundDrawablesWithIntrinsicBounds(0,0, R.drawable.ic_correct, 0)
                                emailValid = true
                            }else{
                                binding.emailEdt.setCompoundDrawablesWithIntrinsicBounds(0,0, R.drawable.ic_wrong, 0)
                                emailValid = false
                            }
                        }

                        // Reached after UpdateSocialProfile succeeds, and starts the SocialLogin
                        // step.
                        viewState.updateSocialProfileResponse?.let {
                            handleProfileUpdate(it)
                        }

                        // isRemember is checked first, so when both flags are true only the FCM
                        // attempt runs. When neither is true, nothing happens.
                        viewState.loginFields?.let { data: LoginState ->
                            Log.e("LoginFragment", "subscribeObservers: ")
                            if (data.isRemember){
                                val user = data.user!!
                                submitSocialLogin(user)
                            }else if (data.isAutoLogin) {
                                val user = data.user!!
                                authViewModel.setAuthToken(user)
                            }
                        }


                    }
                }

                // peekContent reads the message without marking it handled, so this toast shows
                // regardless of what handleStateResponse does with the same event.
                data.response?.let { result: Event<ResponseMessage> ->
                    result.peekContent().message?.let {message ->
                        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
                    }
                }

            }
        })
    }

    private fun submitSignUp() {

        // Email is checked before mobile, and only the first failure is reported. A check is
        // skipped while its field is disabled.
        if (!emailValid && binding.emailEdt.isEnabled){
            Toast.makeText(requireContext(), "Please enter a valid Email ID"
                , Toast.LENGTH_SHORT).show()
            return
        }
        if (!mobileValid && binding.mobileNoEdt.isEnabled){
            Toast.makeText(requireContext(), "Please enter a valid Mobile No "
                , Toast.LENGTH_SHORT).show()
            return
        }

        // Default instances stand in for any field whose tag holds no selection, so their fields
        // carry each class's defaults into the request.
        var selectedStateData = StateData()
        var selectedCityData = CityData()
        var selectedLocalityData = LocationData()
        var selectedPinCodeData = PinCodeData()

        binding.stateEdt.tag.let {
            if (it is StateData){
                selectedStateData = it
            }
        }

        binding.cityEdt.tag.let {
            if (it is CityData){
                selectedCityData = it
            }
        }

        binding.localityEdt.tag.let {
            if (it is LocationData){
                selectedLocalityData = it
            }
        }

        binding.pinCodeEdt.tag.let {
            if (it is PinCodeData){
                selectedPinCodeData = it
            }
        }



        // Text fields are trimmed. userRole and the country code are fixed, the social token comes
        // from the navigation arguments, and subscription follows the terms checkbox.
        authViewModel.setStateEvent(
            AuthEvent.UpdateSocialProfile(
                address = binding.addressEdt.text.toString().trim(),
                userRole = "USER_ROLE",
                cityCode = selectedCityData.cityName,
                contryCode = "IN",
                email = binding.emailEdt.text.toString().trim(),
                isLocalUser = false,
                firstName = binding.firstNameEdt.text.toString().trim(),
                lastName = binding.lastNameEdt.text.toString().trim(),
                mobileNo = binding.mobileNoEdt.text.toString().trim(),
                pinCode = selectedPinCodeData.pinCode,
                postOfficeCode = selectedPinCodeData.postalCode,
                regionCode = selectedLocalityData.region,
                socialloginToken = navArgs.socialLoginResponse.socialLoginToken,
                stateCode = selectedStateData.stateName,
                subscription = binding.termsConditionCb.isChecked,
                referCode = binding.referCodeEdt.text.toString().trim()
            )
        )
    }

    private fun handleDataState(dataState: DataState<*>?) {
        dataState?.let {
            // All view work for this emission runs in a coroutine tied to the view lifecycle on
            // the main dispatcher, so it is dropped once the view is destroyed.
            viewLifecycleOwner.lifecycleScope.launch (Dispatchers.Main){
                showLoading(dataState.loading.isLoading)
                dataState.error?.let { error ->
                    handleStateError(error)
                }
                dataState.data?.let { data ->
                    data.response?.let { event ->
                        event.let {
                            handleStateResponse(it)
                        }
                    }
                }
            }
        }
    }

    private fun handleStateError(error: Event<StateError>) {
        when(val errorEvent = error.getContentIfNotHandled()){
            is StateError ->{
                // The Toast and Dialog types are both shown as long toasts. None is only logged.
                when(errorEvent.response.type){
                    is ResponseType.Toast -> {
                        errorEvent.response.message?.let {
                            Toast.makeText(requireContext(), it, Toast.LENGTH_LONG).show()
                        }
                    }

                    is ResponseType.Dialog -> {
                        errorEvent.response.message?.let {
                            Toast.makeText(requireContext(), it, Toast.LENGTH_LONG).show()
                        }
                    }

                    is ResponseType.None -> {
                        Log.i("TAG", "handleStateError: ${errorEvent.response.message}")
                    }
                }
            }
        }
    }

    private fun handleStateResponse(response: Event<ResponseMessage>) {
        // getContentIfNotHandled is read here, while the observer's toast uses peekContent on the
        // same event.
        when(val errorEvent = response.getContentIfNotHandled()){
            is ResponseMessage ->{
                when(errorEvent.type){
                    is ResponseType.Toast -> {
                        errorEvent.message.let {

                        }
                    }

                    is ResponseType.Dialog -> {
                        errorEvent.message.let {

                        }
                    }

                    is ResponseType.None -> {
                        Log.i("TAG", "handleStateResponse: ${errorEvent.message}")
                    }

                }
            }
        }
    }


    /**
     * While loading, the submit button becomes INVISIBLE rather than GONE, so it keeps its layout
     * space under the progress bar.
     */
    private fun showLoading(isLoading: Boolean) {
        if (isLoading){
            binding.progressBar.visibility = View.VISIBLE
            binding.submitBtn.visibility = View.INVISIBLE
        }else{
            binding.progressBar.visibility = View.GONE
            binding.submitBtn.visibility = View.VISIBLE
        }
    }



    private fun fetchFcmToken() {
        // The token request is asynchronous. On failure the exception is logged and fcmToken keeps
        // its initial value.
        FirebaseMessaging.getInstance().token
            .addOnCompleteListener(OnCompleteListener { task ->
                if (!task.isSuccessful) {
                    Log.e("getInstanceId failed", task.exception.toString())
                    return@OnCompleteListener
                }

                // Get new Instance ID token
                fcmToken = task.result!!
                Log.e("finalTokenNew", task.result!!)
            })
    }

    /**
     * Passes the ids returned by the profile update, together with the provider from the
     * navigation arguments, into a SocialLogin event. A response without
     * updateSocialProfileResponseData sends nothing.
     */
    private fun handleProfileUpdate(response: UpdateSocialProfileResponse) {
        with(response) {
            this.updateSocialProfileResponseData?.let { data ->
                authViewModel.setStateEvent(
                    AuthEvent.SocialLogin(
                        userId = data.userId,
                        socialLoginToken = data.socialLoginToken,
                        email = data.email,
                        mobileNo = data.phone,
                        providerId = navArgs.providerId,
                        provider = navArgs.provider
                    )
                )
            }
        }
    }


    private fun fetchStaticData() {
        // Sends a Reset event to the view model. Its results come back through the dataState
        // observer like any other.
        val event = AuthEvent.Reset()
        authViewModel.setStateEvent(event)
    }


    /**
     * Picking a level clears the text and tags of every level below it, so a stale child can't be
     * submitted under a new parent. Any exception, including a !! on a null name or code, is
     * swallowed and leaves the changes made before it.
     */
    override fun onItemSelected(data: Parcelable?) {
        try {
            if (data is StateData) {
                with(data) {
                    binding.stateEdt.setText(stateName!!)
                    binding.cityEdt.setText(null)
                    binding.localityEdt.setText(null)
                    binding.pinCodeEdt.setText(null)
                    binding.cityEdt.tag = null
                    binding.localityEdt.tag = null
                    binding.pinCodeEdt.tag = null
                    authViewModel.setLocationList(ArrayList())
                    authViewModel.setPinCodeList(ArrayList())
                    // The state tag is set before fetchCitiesForState and is read again later by
                    // the locality and pin code requests.
                    binding.stateEdt.tag = data
                }
                fetchCitiesForState(data.stateCode!!)
            }
            if (data is CityData) {
                with(data) {
                    binding.cityEdt.setText(cityName!!)
                    binding.localityEdt.setText(null)
                    binding.pinCodeEdt.setText(null)
                    binding.localityEdt.tag = null
                    binding.pinCodeEdt.tag = null
                    authViewModel.setPinCodeList(ArrayList())
                    binding.cityEdt.tag = data
                }
                // The city name, not a code, is sent. fetchLocalitiesForCity adds the state code
                // from the state field's tag.
                fetchLocalitiesForCity(data.cityName!!)
            }

            // The field shows region, but the pin code request is sent with regionCode.
            if (data is LocationData) {
                with(data) {
                    binding.localityEdt.setText(region!!)
                    binding.localityEdt.tag = data
                    binding.pinCodeEdt.setText(null)
                    binding.pinCodeEdt.tag = null
                }
                fetchPinCodesForLocality(data.regionCode!!)
            }

            // A pin code is the last level, so it only stores its text and tag and sends no
            // request.
            if (data is PinCodeData) {
                with(data) {
                    binding.pinCodeEdt.setText(pinCode!!)
                    binding.pinCodeEdt.tag = data
                }
            }
        } catch (ex: Exception) {
            return
        }

    }


    private fun fetchCitiesForState(stateCode: String) {
        authViewModel.setStateEvent(AuthEvent.GetCity(stateCode))
    }

    private fun fetchLocalitiesForCity(cityName: String) {
        // Depends on the state tag from an earlier pick. If there is none, the !! throws, and
        // onItemSelected's catch absorbs it.
        val stateCode = (binding.stateEdt.tag as? StateData)?.stateCode
        authViewModel.setStateEvent(
            AuthEvent.GetLocation(stateCode = stateCode!!, city = cityName)
        )
    }

    private fun fetchPinCodesForLocality(localityName: String) {
        // Needs both the state and the city tag. A missing one throws at the !! below, which is
        // absorbed the same way as in fetchLocalitiesForCity.
        val stateCode = (binding.stateEdt.tag as? StateData)?.stateCode
        val cityName = (binding.cityEdt.tag as? CityData)?.cityName
        authViewModel.setStateEvent(
            AuthEvent.GetPinCode(
                stateCode = stateCode!!,
                city = cityName!!,
                localityName = localityName
            )
        )
    }



    /**
     * The dialog always gets a list, empty when options is null. It reports the choice back
     * through onItemSelected.
     */
    private fun showSmartSearch(options: List<Parcelable>?) {
        val bundle = Bundle()
        val passingList = arrayListOf<Parcelable>()
        options?.let { if (it.isNotEmpty()) passingList.addAll(it) }
        bundle.putParcelableArrayList("SearchList", passingList)
        // The dialog is shown on the activity's fragment manager under the tag "Dialog". The
        // listener is this fragment, so the pick comes back to onItemSelected.
        val fragment = requireActivity().supportFragmentManager
        val f = SmartSearchFragment()
        f.arguments = bundle
        f.setListener(this)
        f.show(fragment, "Dialog")
    }

    /**
     * Runs only on the isRemember path in observeDataState. It packs the logged-in user, the
     * device id, the current FCM token and a fixed "android" platform into one FcmAttempt event.
     */
    private fun submitSocialLogin(user: User) {
        val deviceId = getDeviceId()
        val platform = "android"
        authViewModel.setStateEvent(
            AuthEvent.FcmAttempt(
                user = user,
                deviceId = deviceId,
                fcmTokenRequest = fcmToken,
                platform = platform
            )
        )
    }

    /**
     * Returns an empty string without READ_PHONE_STATE on Android P and older, and also on any
     * exception.
     */
    @SuppressLint("HardwareIds")
    fun getDeviceId(): String {
        var deviceId = ""
        try {
            val telephonyManager = requireActivity().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P && ContextCompat.checkSelfPermission(
                    requireActivity(),
                    Manifest.permission.READ_PHONE_STATE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return ""
            }
            // Newer versions read ANDROID_ID instead of the telephony id.
            deviceId = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                val id: String? = Settings.Secure.getString(
                    requireActivity().contentResolver,
                    Settings.Secure.ANDROID_ID
                )
                // An id longer than 15 characters loses its first character. A 16-character id
                // becomes 15 characters, and a 15-character id is kept whole. A null id gives an
                // empty string.
                if (id != null) if (id.length > 15) id.substring(1) else id else ""
            } else {
                // This branch is reached only on P or older with the permission granted. Any
                // exception is caught below, leaving the empty default.
                telephonyManager!!.deviceId
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return deviceId
    }



    override fun onDestroyView() {
        super.onDestroyView()

    }
}
