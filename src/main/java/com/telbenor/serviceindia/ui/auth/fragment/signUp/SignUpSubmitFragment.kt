/*
 * Collects the remaining sign-up details after an OTP step and sends them to AuthViewModel as an
 * AuthEvent.UpdateProfile. The user picks state, city, locality and pin code in a cascade. Every
 * server request is made by assigning authViewModel.stateEvent, and every result comes back
 * through the single dataState observer set up in subscribeObservers. That observer stores the
 * lists in the view model and chains the next steps: a sign-up response triggers a login, and
 * login fields trigger either FCM registration or saving the auth token. Picked location items
 * live in each input's view tag; onPause copies them into a Bundle held by the fragment, and
 * onActivityCreated puts them back.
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
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.transition.TransitionInflater

import app.auth.AuthEvent
import app.binding.SignUpSubmitBinding as SignUpSubmitFragmentBinding
import app.navigation.SignUpSubmitFragmentArgs
import app.navigation.SignUpSubmitFragmentDirections

import com.google.firebase.messaging.FirebaseMessaging
import com.telbenor.serviceindia.R
import com.telbenor.serviceindia.base.DataState
import com.telbenor.serviceindia.base.Event
import com.telbenor.serviceindia.base.ResponseType
import com.telbenor.serviceindia.base.ResponseMessage
import com.telbenor.serviceindia.base.StateError
import com.telbenor.serviceindia.di.auth.AuthScope
import com.telbenor.serviceindia.repo.model.User
import com.telbenor.serviceindia.repo.model.master.city.CityData
import com.telbenor.serviceindia.repo.model.master.location.LocationData
import com.telbenor.serviceindia.repo.model.master.pincode.PinCodeData
import com.telbenor.serviceindia.repo.model.master.state.StateData
import com.telbenor.serviceindia.ui.auth.AuthViewModel
import com.telbenor.serviceindia.utils.smartsearch.SmartSearchFragment

import kotlinx.coroutines.Dispatchers.Main
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

import search.OnSearchListener

import java.util.ArrayList

/**
 * Takes a ViewModelProvider.Factory through its constructor, so it needs a fragment factory that
 * can pass one in; the same factory builds authViewModel, scoped to this fragment by viewModels.
 */
@AuthScope
class SignUpSubmitFragment
constructor(
    private val viewModelFactory: ViewModelProvider.Factory
) : Fragment(R.layout.sign_up_submit_fragment), OnSearchListener{

    // Navigation arguments; commonOtpResponse supplies the userName that prefills mobile or email,
    // and the userId sent with the profile update.
    val userArgs: SignUpSubmitFragmentArgs by navArgs()
    lateinit var _binding: SignUpSubmitFragmentBinding
    private val binding get() = _binding
    val authViewModel: AuthViewModel by viewModels {
        viewModelFactory
    }

    // Empty until the FCM token request completes; registerUser sends whatever value is here at
    // the moment it runs.
    private var fcmToken = ""
    // Kept as a field rather than in savedInstanceState, so it survives the view being destroyed
    // and rebuilt while this fragment instance lives, but not the fragment itself being recreated.
    private var savedState = Bundle()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // subscribeObservers is called here, before the view is returned, so dataState is observed
        // for the whole life of this view.
        _binding = SignUpSubmitFragmentBinding.inflate(inflater, container, false)
        subscribeObservers()
        val ssb = SpannableStringBuilder()
            .append("I Agree to the ")

        val underlineSpan = UnderlineSpan()
        var start = ssb.length

        val color = ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.pink_500))
        // The prefix "I Agree to the " is 15 characters, so start is 15, and after the
        // 19-character link text ssb.length is 34; the colour and underline cover 15 to 34.
        start = ssb.length
        ssb
            .append("Terms & Conditions.")
        ssb.setSpan(
            color,
            start,
            ssb.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )

        ssb.setSpan(
            underlineSpan,
            start,
            ssb.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )



        // The click range is the fixed pair 14 and 34 rather than start and ssb.length, so it does
        // not follow changes to either text.
        ssb.setSpan(object : ClickableSpan(){
            override fun onClick(widget: View) {
                // While static data is null a tap does nothing; once it is set, a null terms URL
                // throws at the !!.
                val staticData = authViewModel.staticData ?: return
                val url = staticData.commonStaticData?.staticUrl?.termCondition!!
                findNavController().navigate(
                    SignUpSubmitFragmentDirections
                        .actionNavSignUpSubmitToNavWebView(
                            title = "Terms & Conditions",
                            url = url
                        )
                )

            }

        },
            14,
            34,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )


        binding.termsConditionTxt.setText(ssb, TextView.BufferType.SPANNABLE)
        // LinkMovementMethod is what lets the ClickableSpan receive taps; without it the text
        // would only be styled.
        binding.termsConditionTxt.movementMethod = LinkMovementMethod.getInstance()
        return binding.root
    }

    // Copies each picked item from its view tag into savedState; a tag that is null or of another
    // type leaves that key's earlier value in place.
    override fun onPause() {
        binding.stateEdt.tag.let {
            if (it is StateData)
                savedState.putParcelable("StateData", it)

        }

        binding.cityEdt.tag.let {
            if (it is CityData)
                savedState.putParcelable("CityData", it)
        }
        binding.localityEdt.tag.let {
            if (it is LocationData)
                savedState.putParcelable("LocationData", it)
        }

        binding.pinCodeEdt.tag.let {
            if (it is PinCodeData)
                savedState.putParcelable("PinCodeData", it)
        }

        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each picker opens the dialog with the matching list from the current view state; the !!
        // requires viewState to hold a value when a field is tapped.
        binding.stateEdt.setOnClickListener {
            val truckLoadState = authViewModel.viewState.value!!
            val searchList = truckLoadState.stateList
            showSmartSearch(searchList)
        }

        binding.cityEdt.setOnClickListener {
            val truckLoadState = authViewModel.viewState.value!!
            val searchList = truckLoadState.cityList
            showSmartSearch(searchList)
        }

        binding.pinCodeEdt.setOnClickListener {
            val truckLoadState = authViewModel.viewState.value!!
            val searchList = truckLoadState.pinCodeList
            showSmartSearch(searchList)
        }

        binding.localityEdt.setOnClickListener {
            val truckLoadState = authViewModel.viewState.value!!
            val searchList = truckLoadState.locationList
            showSmartSearch(searchList)
        }

        binding.submitBtn.setOnClickListener {
            submitSignUp()
        }

        // checkIsMobile decides whether the OTP user name is a mobile number or an email; that
        // field is filled and its container disabled, and the other field stays editable.
        if (authViewModel.checkIsMobile(userArgs.commonOtpResponse.userName!!)) {
            binding.mobileNoEdt.setText(userArgs.commonOtpResponse.userName!!)
            binding.mobileNoContainer.isEnabled = false
        }else{
            binding.emailEdt.setText(userArgs.commonOtpResponse.userName!!)
            binding.emailContainer.isEnabled = false
        }

        binding.submitBtn.setOnClickListener {
            submitSignUp()
        }
        // Both run each time the view is created, including when it is rebuilt on return to this
        // screen.
        fetchStaticData()
        fetchFcmToken()

    }

    // Runs after onViewCreated and overwrites all four tags with what onPause saved; a missing key
    // gives null, which clears that tag. On a first visit savedState is empty, so every tag ends
    // up null. Any exception is ignored.
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        try {
            savedState.getParcelable<StateData>("StateData").let {
                binding.stateEdt.tag = it
            }
            savedState.getParcelable<CityData>("CityData").let {
                binding.cityEdt.tag = it
            }
            savedState.getParcelable<LocationData>("LocationData").let {
                binding.localityEdt.tag = it
            }
            savedState.getParcelable<PinCodeData>("PinCodeData").let {
                binding.pinCodeEdt.tag = it
            }
        }catch (_: Exception){}

    }

    // Choosing a level resets every level below it, in text, tag and, where this method does so,
    // the view model's list, then asks for the next level's list. For example, picking a state
    // clears city, locality and pin code, empties the location and pin code lists, and requests
    // cities for its stateCode; the city list itself is left until the new one arrives.
    override fun onItemSelected(parcelable: Parcelable?) {

        // A null name or code in the picked item throws at its !!, leaving the fields changed up
        // to that step; the catch below ignores the exception.
        try {

            if (parcelable is StateData) {
                binding.stateEdt.setText(parcelable.stateName!!)
                binding.cityEdt.text = null
                binding.localityEdt.text = null
                binding.pinCodeEdt.text = null
                binding.cityEdt.tag = null
                binding.localityEdt.tag = null
                binding.pinCodeEdt.tag = null
                authViewModel.setLocationList(ArrayList())
                authViewModel.setPinCodeList(ArrayList())
                // fetchLocations and fetchPinCodes later read the state code back from this tag.
                binding.stateEdt.tag = parcelable
                fetchCities(parcelable.stateCode!!)
            }

            if (parcelable is CityData) {
                binding.cityEdt.setText(parcelable.cityName!!)
                binding.localityEdt.text = null
                binding.pinCodeEdt.text = null
                binding.localityEdt.tag = null
                binding.pinCodeEdt.tag = null
                authViewModel.setPinCodeList(ArrayList())
                binding.cityEdt.tag = parcelable
                fetchLocations(parcelable.cityName!!)
            }

            if (parcelable is LocationData) {
                binding.localityEdt.setText(parcelable.region!!)
                binding.localityEdt.tag = parcelable
                binding.pinCodeEdt.text = null
                binding.pinCodeEdt.tag = null
                // fetchPinCodes reads the state and city tags; if either is missing, the !!
                // throws, the catch swallows it and no request is sent.
                fetchPinCodes(parcelable.regionCode!!)
            }

            if (parcelable is PinCodeData) {
                binding.pinCodeEdt.setText(parcelable.pinCode!!)
                binding.pinCodeEdt.tag = parcelable
            }

        } catch (e: Exception) {

        }

    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    // A null or empty list still opens the dialog, just with no entries. The choice comes back
    // through onItemSelected, since this fragment is the listener.
    private fun showSmartSearch(searchList: List<Parcelable>?) {
        val bundle = Bundle()
        val arrayList: ArrayList<Parcelable> = arrayListOf()
        if (!searchList.isNullOrEmpty()) {
            arrayList.addAll(searchList)
        }
        bundle.putParcelableArrayList("SearchList", arrayList)

        val fragmentManager: FragmentManager = requireActivity().supportFragmentManager

        val searchSuggestionDialog = SmartSearchFragment()
        searchSuggestionDialog.arguments = bundle
        searchSuggestionDialog.setListener(this)
        searchSuggestionDialog.show(fragmentManager, "Dialog")
    }

    // Asks Firebase Messaging for the registration token asynchronously; on failure the error is
    // only logged and fcmToken keeps its previous value.
    private fun fetchFcmToken() {
        val firebaseInstanceId = FirebaseMessaging.getInstance()
        firebaseInstanceId.token
            .addOnCompleteListener { task ->
                if (!task.isSuccessful) {
                    Log.e("getInstanceId failed", task.exception.toString())
                } else {
                    fcmToken = task.result!!
                    Log.e("finalTokenNew", task.result!!)
                }
            }
    }

    // Reads the state code from the state field's tag and throws if no StateData is there; it is
    // called only from onItemSelected, whose catch absorbs that exception.
    private fun fetchLocations(cityName: String) {
        authViewModel.stateEvent =
            AuthEvent.GetLocation((binding.stateEdt.tag as? StateData)?.stateCode!!, cityName)
    }

    private fun fetchPinCodes(region: String) {
        authViewModel.stateEvent = AuthEvent.GetPinCode(
            (binding.stateEdt.tag as? StateData)?.stateCode!!,
            (binding.cityEdt.tag as? CityData)?.cityName!!,
            region
        )
    }

    // Sends AuthEvent.Reset; the terms link in onCreateView reads authViewModel.staticData and
    // does nothing while that is null.
    private fun fetchStaticData() {
        authViewModel.stateEvent = AuthEvent.Reset()
    }

    // Called when a sign-up response arrives; logs in with the typed email and the password held
    // in viewState.signUpFields, and throws if that value or anything on the way to it is null.
    private fun validateEmail() {
        authViewModel.stateEvent = AuthEvent.Login(
            email = binding.emailEdt.text.toString().trim(),
            password = authViewModel.viewState.value?.signUpFields?.password!!
        )
    }

    // Toast and Dialog responses are both shown as a long toast; None is only logged.
    private fun handleStateError(
        event: Event<StateError>?
    ) {
        event?.getContentIfNotHandled()?.let { res ->
            when (val response = res.response.responseType) {
                is ResponseType.Toast -> {
                    res.response.message?.let {
                        Toast.makeText(requireContext(), it, Toast.LENGTH_LONG).show()
                    }
                }
                is ResponseType.Dialog -> {
                    res.response.message?.let {
                        Toast.makeText(requireContext(), it, Toast.LENGTH_LONG).show()
                    }
                }
                is ResponseType.None -> {
                    Log.i("TAG", "handleStateError: ${res.response.message}")
                }
            }
        }
    }

    // Toast and Dialog types take no visible action here, and None is logged. The short toast for
    // response messages comes from subscribeObservers instead.
    private fun handleStateResponse(
        event: Event<ResponseMessage>?
    ) {
        event?.getContentIfNotHandled()?.let { res ->
            when (val response = res.responseType) {
                is ResponseType.Toast -> {
                    res.message?.let {
                    }
                }
                is ResponseType.Dialog -> {
                    res.message?.let {
                    }
                }
                is ResponseType.None -> {
                    Log.i("TAG", "handleStateResponse: ${res.message}")
                }
            }
        }
    }

    // Launched in the view lifecycle scope on the main dispatcher, so pending work is cancelled
    // when the view is destroyed.
    private fun onDataStateChange(dataState: DataState<*>?) {
        dataState?.let {
            viewLifecycleOwner.lifecycleScope.launch(Main) {
                showLoading(it.loading.isLoading)

                it.error?.let { event ->
                    handleStateError(event)
                }

                it.data?.let { event ->
                    event.response?.let {
                        handleStateResponse(it)
                    }
                }
            }
        }
    }

    // A field whose tag is missing or of another type falls back to a default-constructed model,
    // so its values are whatever that constructor gives, and the request is sent either way.
    private fun submitSignUp() {
        var stateData = StateData()
        var cityData = CityData()
        var locationData = LocationData()
        var pinCodeData = PinCodeData()
        if (binding.stateEdt.tag is StateData)
            stateData = binding.stateEdt.tag as StateData
        if (binding.cityEdt.tag is CityData)
            cityData = binding.cityEdt.tag as CityData
        if (binding.localityEdt.tag is LocationData)
            locationData = binding.localityEdt.tag as LocationData
        if (binding.pinCodeEdt.tag is PinCodeData)
            pinCodeData = binding.pinCodeEdt.tag as PinCodeData


        // userRole, country and isEmail are fixed values; the terms checkbox state is sent as it
        // is, without a check here.
        authViewModel.stateEvent = AuthEvent.UpdateProfile(
            userId = userArgs.commonOtpResponse.userId,
            userRole = "USER_ROLE",
            cityName = cityData.cityName,
            mobileNo = binding.mobileNoEdt.text.toString().trim(),
            country = "IN",
            email = binding.emailEdt.text.toString().trim(),
            isEmail = false,
            firstName = binding.firstNameEdt.text.toString().trim(),
            lastName = binding.lastNameEdt.text.toString().trim(),
            addressLineFirst = binding.addressEdt.text.toString().trim(),
            pinCode = pinCodeData.pinCode,
            postalCodeId = pinCodeData.postalCode,
            state = stateData.stateName,
            locality = locationData.region,
            stateId = stateData.stateCode,
            localityId = locationData.regionCode,
            terms = binding.termsConditionCb.isChecked,
            referCode = binding.referCodeEdt.text.toString().trim()
        )
    }

    // Observes with viewLifecycleOwner, so the observer is removed with the view. Each emission
    // goes first to onDataStateChange, and then its view-state content is used: lists are stored
    // in the view model, a sign-up response starts validateEmail, and login fields lead to
    // registerUser when isRemember is set, or to setAuthToken when only isAutoLogin is.
    private fun subscribeObservers() {
        authViewModel.dataState
            .observe(
                viewLifecycleOwner,
                { dataState ->

                    onDataStateChange(dataState)

                    dataState.data?.let { event ->
                        event.data?.let {
                            it.getContentIfNotHandled()?.let { viewState ->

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

                                viewState.signUpSubmitResponse?.let {
                                    validateEmail()
                                }

                                viewState.loginFields?.let { loginState ->
                                    Log.e("LoginFragment", "subscribeObservers: ")
                                    if (loginState.isRemember)
                                        registerUser(loginState.user!!)
                                    else if (loginState.isAutoLogin)
                                        authViewModel.setAuthToken(loginState.user!!)
                                }
                            }
                        }
                        event.response.let {
                            // Uses peekContent, where the rest of the observer uses
                            // getContentIfNotHandled; any message present is shown as a short
                            // toast.
                            it?.peekContent()?.let { resource ->
                                resource.message?.let {
                                    Toast.makeText(
                                        requireContext(),
                                        it,
                                        Toast.LENGTH_SHORT
                                    )
                                        .show()
                                }
                            }
                        }
                    }
                })
    }

    // INVISIBLE keeps the button's space in the layout while loading, so nothing shifts; the
    // progress bar is removed with GONE when loading ends.
    private fun showLoading(show: Boolean) {
        if (show) {
            binding.progressBar.visibility = View.VISIBLE
            binding.submitBtn.visibility = View.INVISIBLE
        } else {
            binding.progressBar.visibility = View.GONE
            binding.submitBtn.visibility = View.VISIBLE
        }
    }

    // Sends the user with the device id, the current fcmToken, which may still be empty, and the
    // platform string "android".
    private fun registerUser(user: User) {
        authViewModel.stateEvent =  AuthEvent.FcmAttempt(user, getDeviceId(), fcmToken, "android")
                           }

    private fun fetchCities(stateCode: String) {
        authViewModel.stateEvent = AuthEvent.GetCity(stateCode)

    }

    // On Android 9 and lower without READ_PHONE_STATE it returns an empty string before reading
    // anything; the annotation only silences the lint check for the permission.
    @SuppressLint("MissingPermission")
    fun getDeviceId(): String {
        // Device id, or the ANDROID_ID above Android 9
        var uid = ""
        try {
            val telephonyManager = requireActivity().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P && ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                return ""
            }
            uid = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                val androidId: String? = Settings.Secure.getString(requireActivity().contentResolver, Settings.Secure.ANDROID_ID)
                // ids longer than 15 characters lose their first character
                if (androidId != null) {
                    if (androidId.length > 15) androidId.substring(1) else androidId
                } else {
                    ""
                }
            } else {
                telephonyManager!!.deviceId
            }
        } catch (e: Exception) {
            // Any exception, such as a null telephony manager hitting the !!, is printed and
            // leaves uid as the empty string.
            e.printStackTrace()
        }
        return uid
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The move transition animates shared elements passed in by navigation as this screen
        // enters.
        sharedElementEnterTransition = TransitionInflater
            .from(requireContext())
            .inflateTransition(android.R.transition.move)
    }


}
