/*
 * Lets a user edit their profile, choosing the address as a chain of state, city, locality and pin
 * code from lookup lists. The fields are filled in from the navigation argument's user. Each
 * address field keeps its chosen model object in its view tag, and later lookups and the final
 * submit read those tags. A field tap either opens a SmartSearchFragment dialog on the list the
 * view model's view state already holds, or sends a lookup event. The awaitingLookup flag makes
 * the next list that reaches the dataState observer open that dialog. Picks come back through
 * onItemSelected, which clears the fields below the pick and prefetches the next level, and the
 * submit button sends an UpdateProfile event whose reply dialog navigates back.
 */
package com.telbenor.serviceindia.ui.home.profile

import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import args.ProfileArgs
import com.telbenor.serviceindia.R
import com.telbenor.serviceindia.base.DataState
import com.telbenor.serviceindia.base.Event
import com.telbenor.serviceindia.base.ResponseMessage
import com.telbenor.serviceindia.base.ResponseType
import com.telbenor.serviceindia.base.StateError
import com.telbenor.serviceindia.di.home.HomeScope
import com.telbenor.serviceindia.repo.model.master.city.CityData
import com.telbenor.serviceindia.repo.model.master.location.LocationData
import com.telbenor.serviceindia.repo.model.master.pincode.PinCodeData
import com.telbenor.serviceindia.repo.model.master.state.StateData
import com.telbenor.serviceindia.ui.home.viewModel.editProfile.EditProfileViewModel
import com.telbenor.serviceindia.utils.smartsearch.SmartSearchFragment
import app.common.showDialog
import app.binding.EditProfileBinding as EditProfileFragmentBinding
import editprofile.EditProfileStateEvent.RequestByStateAndCity
import editprofile.EditProfileStateEvent.RequestPinCodes
import editprofile.EditProfileStateEvent.RequestState
import editprofile.EditProfileStateEvent.RequestStates
import editprofile.EditProfileStateEvent.UpdateProfile
import editprofile.EditProfileViewState
import kotlinx.coroutines.Dispatchers
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import search.OnSearchListener

/**
 * The view-model factory arrives through the constructor, so whatever creates this fragment,
 * including recreation by the fragment manager, must supply it; a plain no-argument instantiation
 * cannot.
 */
@HomeScope
class EditProfileFragment(
    private val viewModelFactory: ViewModelProvider.Factory,
) : Fragment(R.layout.edit_profile_fragment), OnSearchListener {

    /**
     * Assigned in onCreateView; because the field is lateinit, reading binding before then throws.
     */
    lateinit var _binding: EditProfileFragmentBinding
    private val binding get() = _binding

    /**
     * Scoped to this fragment and built through the injected factory, so its view state outlives
     * configuration changes along with the fragment's ViewModelStore.
     */
    val viewModel: EditProfileViewModel by viewModels {
        viewModelFactory
    }

    // Set when a field tap triggered a lookup, so the next received list opens the search dialog
    var awaitingLookup = false

    /**
     * Used after a state is picked. It does not set awaitingLookup, so the list that comes back
     * only updates the view model and no dialog opens.
     */
    private fun requestStateByCode(stateCode: String) {
        viewModel.setStateEvent(RequestState(stateCode))
    }

    val navArgs : ProfileArgs by navArgs()

    /**
     * Handles a city tap when no city list is held. It needs a StateData tag with a non-null
     * stateCode, which onViewCreated seeds from the user and onItemSelected replaces.
     */
    private fun requestStateFromTag() {
        val state : StateData? = binding.stateEdt.tag as? StateData
        awaitingLookup = true
        viewModel.setStateEvent(RequestState(state?.stateCode!!))
    }

    /**
     * A null or empty list still opens the dialog, with an empty SearchList. The pick comes back
     * through onItemSelected because this fragment registers itself as the listener.
     */
    private fun showSearchResults(list: List<Parcelable>?) {
        val bundle = Bundle()
        val li: ArrayList<Parcelable> = ArrayList()
        if (!list.isNullOrEmpty()) {
            li.addAll(list)
        }
        bundle.putParcelableArrayList("SearchList", li)
        // Shown on the activity's fragment manager under the tag "Dialog".
        val mSearch = requireActivity().supportFragmentManager
        val smartSearchFragment = SmartSearchFragment()
        smartSearchFragment.arguments = bundle
        smartSearchFragment.setListener(this)
        smartSearchFragment.show(mSearch, "Dialog")
    }


    /**
     * Prefetch after a city pick, keyed by the picked name rather than the city tag.
     * awaitingLookup stays false, so no dialog opens.
     */
    private fun requestCities(cityName: String) {
        val state : StateData? = binding.stateEdt.tag as? StateData
        viewModel.setStateEvent(RequestByStateAndCity(state?.stateCode!!, cityName))
    }

    /**
     * Locality-tap path. The elvis return makes this a no-op when the city tag is missing, which
     * is the case after a new state is picked until a city is chosen.
     */
    private fun requestLocations() {
        val state : StateData? = binding.stateEdt.tag as? StateData
        val city : CityData? = binding.cityEdt.tag as? CityData ?: return
        awaitingLookup = true
        viewModel.setStateEvent(RequestByStateAndCity(state?.stateCode!!, city?.cityName!!))
    }

    /**
     * Prefetch after a locality pick, keyed by that locality's regionCode together with the state
     * and city tags.
     */
    private fun requestPinCodes(regionCode: String) {
        val state : StateData? = binding.stateEdt.tag as? StateData
        val city : CityData? = binding.cityEdt.tag as? CityData
        viewModel.setStateEvent(RequestPinCodes(state?.stateCode!!, city?.cityName!!, regionCode))
    }

    /**
     * Pin-code tap path. It returns without a request unless both the city and locality tags are
     * present.
     */
    private fun requestPinCodesForLocality() {
        val state : StateData? = binding.stateEdt.tag as? StateData
        val city : CityData? = binding.cityEdt.tag as? CityData ?: return
        val locality : LocationData? = binding.localityEdt.tag as? LocationData ?: return
        awaitingLookup = true
        viewModel.setStateEvent(RequestPinCodes(state?.stateCode!!, city?.cityName!!, locality?.region!!))
    }

    /**
     * Called once from onViewCreated without awaitingLookup, so the state list is preloaded
     * silently and shown only when the state field is tapped.
     */
    private fun requestStates() {
        viewModel.setStateEvent(RequestStates())
    }

    /**
     * Only Toast errors that carry a tag reset lookup state. awaitingLookup is cleared so a later
     * list does not open a dialog unasked, and the list for the failed request is set to empty;
     * for example, attemptGetCityData empties the city list.
     */
    private fun handleStateError(event: Event<StateError>) {
        event.getContentIfNotHandled()?.let { stateError ->
            when (stateError.response.type) {
                is ResponseType.Toast -> {
                    stateError.response.tag?.let { tag ->
                        awaitingLookup = false
                        if (tag == "attemptGetStateData") {
                            viewModel.setStateList(arrayListOf())
                        } else if (tag == "attemptGetCityData") {
                            viewModel.setCityList(ArrayList())
                        } else if (tag == "attemptGetLocationData") {
                            viewModel.setLocationList(java.util.ArrayList())
                        } else if (tag == "attemptGetPinCodeData") {
                            viewModel.setPinCodeList(java.util.ArrayList())
                        }
                    }
                    stateError.response.message?.let { msg ->
                        // display toast
                        Toast.makeText(requireContext(), msg, Toast.LENGTH_LONG)
                            .show()
                    }
                }
                is ResponseType.Dialog -> {
                    // Dialog-type errors are also shown as a long toast, not as a dialog.
                    stateError.response.message?.let { msg ->
                        Toast.makeText(
                            requireContext(), msg, Toast.LENGTH_LONG
                        ).show()
                    }
                }
                is ResponseType.None -> {
                    Log.i("TAG", "handleStateError: ${stateError.response.message}")
                }
            }
        }
    }

    /**
     * Handles the submit reply. Only a Dialog reply tagged attemptUpdateProfileSubmit that has a
     * message shows the dialog, and its OK action navigates back. Dialog replies with any other
     * tag show nothing.
     */
    private fun handleUpdateResponse(event: Event<ResponseMessage>) {
        event.getContentIfNotHandled()?.let { response ->
            when (response.type) {
                is ResponseType.Toast -> response.message?.let { msg ->
                    Toast.makeText(requireContext(), msg, Toast.LENGTH_LONG).show()
                }
                is ResponseType.Dialog -> {
                    response.tag?.let { tag ->
                        if (tag == "attemptUpdateProfileSubmit") {
                            response.message?.let { msg ->
                                showDialog(
                                    requireContext(),
                                    msg,
                                    "OK",
                                    {
                                        findNavController().navigateUp()
                                    },
                                    null,
                                    {

                                    },
                                    true
                                )
                            }
                        }
                    }


                    // display dialog
                }
                is ResponseType.None -> {
                    Log.i("TAG", "handleStateResponse: ${response.message}")
                }
            }
        }
    }

    /**
     * Runs on every emission inside a coroutine tied to the view lifecycle, so the work is
     * cancelled once the view is destroyed. The loading flag is applied first, then the error
     * event and the response event are each handed on.
     */
    private fun handleDataState(dataState: DataState<EditProfileViewState>?) {
        dataState?.let { it ->
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                setLoadingState(it.loading.isLoading)

                it.error?.let {
                    handleStateError(it)
                }

                // The response event sits in data.response, apart from data.data, which
                // observeDataState unpacks for the lookup lists.
                it.data?.response?.let {
                    handleUpdateResponse(it)
                }

            }
        }
    }

    /**
     * A tag that is missing or of another type falls back to an empty model object, so its fields
     * are sent with whatever defaults those constructors give.
     */
    private fun submitProfile(){
        var stateData = StateData()
        var cityData = CityData()
        var locationData = LocationData()
        var pincodeData= PinCodeData()


        (binding.stateEdt.tag as? StateData)?.let {
            stateData = it
        }

        (binding.cityEdt.tag as? CityData)?.let {
            cityData = it
        }

        (binding.localityEdt.tag as? LocationData)?.let {
            locationData = it
        }

        (binding.pinCodeEdt.tag as? PinCodeData)?.let {
            pincodeData = it
        }

        // Trimmed first, then line breaks become spaces below; for example, "12 Main St\nBlock
        // B\n" is sent as "12 Main St Block B".
        val address = binding.addressEdt.text.toString().trim();

        println("addresssss123:: $address")

        // Fields map across as written: cityId takes the city name, pincode the postal code,
        // pincodeString the pin code, stateRegionId the state code and regionId the locality's
        // regionCode. userId and authority come from the navigation user, and country is fixed to
        // IN.
        viewModel.setStateEvent(UpdateProfile(
            userId = navArgs.user.userId,
            authority = navArgs.user.authority,
            cityId = cityData.cityName,
            clientMobNo = binding.mobileNoEdt.text.toString().trim(),
            country = "IN",
            email = binding.emailEdt.text.toString().trim(),
            fFreezed = false,
            fName = binding.firstNameEdt.text.toString().trim(),
            lName = binding.lastNameEdt.text.toString().trim(),
            clientAddress = address.replace("\n", " "),
            pincodeString = pincodeData.pinCode,
            pincode = pincodeData.postalCode,
            stateCityString = stateData.stateName,
            regionCodeString = locationData.region,
            stateRegionId = stateData.stateCode,
            regionId = locationData.regionCode
        ))
    }

    /**
     * Registered from onCreateView with the view lifecycle owner, so updates stop when the view
     * goes away and each new view gets its own observer.
     */
    private fun observeDataState() {
        viewModel.dataState.observe(viewLifecycleOwner, { dataState ->
            handleDataState(dataState)
            // The lists arrive in a one-shot event, so each batch is stored once. A list opens the
            // dialog only when a field tap set awaitingLookup, and the flag is cleared before
            // showing, so one tap opens one dialog.
            dataState.data?.data?.getContentIfNotHandled()?.let {
                it.stateList?.let {
                    // States are only stored here; the state field shows them on its next tap.
                    viewModel.setStateList(it)
                }
                it.cityList?.let {
                    viewModel.setCityList(it)
                    if (awaitingLookup) {
                        awaitingLookup = false;
                        // Reads back through the view state rather than the received list, so the
                        // dialog shows what setCityList stored.
                        viewModel.viewState.value!!.cityList?.let {
                            showSearchResults(
                                it
                            )
                        }
                    }
                }
                it.locationList?.let {
                    viewModel.setLocationList(it)
                    if (awaitingLookup) {
                        awaitingLookup = false;
                        viewModel.viewState.value!!.locationList?.let {
                            showSearchResults(
                                it
                            )
                        }
                    }
                }
                it.pinCodeList?.let {
                    viewModel.setPinCodeList(it)
                    if (awaitingLookup) {
                        awaitingLookup = false;
                        viewModel.viewState.value!!.pinCodeList?.let {
                            showSearchResults(
                                it
                            )
                        }
                    }
                }
            }
        })
    }

    /**
     * INVISIBLE keeps the submit button's space in the layout while loading, so the form does not
     * shift; otherwise the progress bar is GONE.
     */
    private fun setLoadingState(loading: Boolean) {
        if (loading) {
            binding.progressBar.visibility = View.VISIBLE
            binding.submitBtn.visibility = View.INVISIBLE
        } else {
            binding.progressBar.visibility = View.GONE
            binding.submitBtn.visibility = View.VISIBLE
        }

    }

    /**
     * A view state saved under this key is pushed into the view model before any view exists, so
     * taps after recreation can use the restored lists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.let { inState ->
            (inState["com.telbenor.serviceindia.ui.home.state.EditProfileViewState"] as EditProfileViewState?)?.let { viewState ->
                viewModel.setViewState(viewState)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated here and its root returned, so the observer below can attach to this view.
        _binding = EditProfileFragmentBinding.inflate(inflater, container, false)
        observeDataState()


        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The hamburger button acts as back.
        binding.hamburger.setOnClickListener {
            findNavController().navigateUp()
        }

        // Each address field opens the search dialog on the list already held and sends a lookup
        // only when that list is null. An empty list still opens the dialog.
        binding.stateEdt.setOnClickListener {
            viewModel.viewState.value?.stateList?.let {
                showSearchResults(it)
            } ?: requestStates()
        }

        binding.cityEdt.setOnClickListener {
            viewModel.viewState.value?.cityList?.let {
                showSearchResults(it)
            }
                ?: requestStateFromTag()
        }

        binding.pinCodeEdt.setOnClickListener {
            viewModel.viewState.value?.pinCodeList?.let {
                showSearchResults(it)
            } ?: requestPinCodesForLocality()
        }

        binding.localityEdt.setOnClickListener {
            viewModel.viewState.value?.locationList?.let {
                showSearchResults(it)
            } ?: requestLocations()
        }

        binding.submitBtn.setOnClickListener {
            submitProfile()
        }


        requestStates()


        val user = navArgs.user

        binding.firstNameEdt.setText(user.firstName)
        binding.lastNameEdt.setText(user.lastName)

        // Email and mobile are locked only when the user already has them, so a missing value
        // stays editable.
        if (user.email != null) {
            binding.emailEdt.setText(user.email)
            binding.emailEdt.isEnabled = false
        }

        if (user.phoneNo != null) {
            binding.mobileNoEdt.setText(user.phoneNo)
            binding.mobileNoEdt.isEnabled = false
        }



        binding.stateEdt.setText(user.state)
        binding.cityEdt.setText(user.city)
        binding.localityEdt.setText(user.region)
        binding.pinCodeEdt.setText(user.pincode)
        binding.addressEdt.setText(user.address)

        binding.userNameTv.text = user.firstName+" "+user.lastName
        binding.emailTv.text = user.email?.toString().orEmpty()

        // Tags are seeded from the user, so tap lookups and submit work before anything is picked
        // again. The locality's first constructor argument is passed as null.
        binding.stateEdt.tag = StateData(stateCode = user.stateCode, stateName = user.state)
        binding.cityEdt.tag = CityData(stateCode = user.stateCode, cityName = user.city, stateName = user.state)

        binding.pinCodeEdt.tag = PinCodeData(
            stateCode = user.stateCode,
            stateName = user.state,
            cityName = user.city,
            pinCode = user.pincode,
            postalCode = user.postalCode,
            regionCode = user.regionCode,
            address1 = user.address
        )
        binding.localityEdt.tag = LocationData(
            null,
            user.stateCode,
            user.state,
            user.city,
            user.regionCode,
            user.region
        )
        // Initials are the first letter of each name; for example, Asha and Rao give AR, and a
        // null name adds nothing.
        binding.nameInitialTv.text = StringBuilder().append(user.firstName?.take(1).orEmpty()).append(user.lastName?.take(1).orEmpty()).toString()
    }

    /**
     * Each pick clears every field below it in the chain, both text and tag, along with the
     * matching held lists, then prefetches the next level. A state pick empties the location and
     * pin-code lists but leaves the city list for the reply to replace.
     */
    override fun onItemSelected(item: Parcelable?) {
        // Exceptions here, such as from a pick with a null name or code, are caught and dropped,
        // leaving the fields as far as they were updated.
        try {
            if (item is StateData) {
                binding.stateEdt.setText(item.stateName!!)
                binding.cityEdt.setText(null)
                binding.cityEdt.tag = null
                binding.localityEdt.setText(null)
                binding.localityEdt.tag = null
                binding.pinCodeEdt.setText(null)
                binding.pinCodeEdt.tag = null
                viewModel.setLocationList(java.util.ArrayList())
                viewModel.setPinCodeList(java.util.ArrayList())
                // The tag is set before the request, so a later city tap reads the new state code.
                binding.stateEdt.tag = item
                requestStateByCode(item.stateCode!!)
            }
            if (item is CityData) {
                binding.cityEdt.setText(item.cityName!!)
                binding.localityEdt.setText(null)
                binding.localityEdt.tag = null
                binding.pinCodeEdt.setText(null)
                binding.pinCodeEdt.tag = null
                viewModel.setPinCodeList(java.util.ArrayList())
                binding.cityEdt.tag = item
                requestCities(item.cityName!!)
            }
            if (item is LocationData) {
                binding.localityEdt.setText(item.region!!)
                binding.localityEdt.tag = item
                binding.pinCodeEdt.setText(null)
                binding.pinCodeEdt.tag = null
                requestPinCodes(item.regionCode!!)
            }
            // A pin-code pick ends the chain and sends no request.
            if (item is PinCodeData) {
                binding.pinCodeEdt.setText(item.pinCode!!)
                binding.pinCodeEdt.tag = item
            }

        } catch (e: Exception) {

        }
    }

}
