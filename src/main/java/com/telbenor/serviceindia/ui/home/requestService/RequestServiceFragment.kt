/*
 * Lets the user raise a service request for the product passed in through navigation arguments.
 * Loading the choice lists is a chain. onViewCreated sends ServiceTypesEvent, and observeDataState
 * reacts to each list that arrives by storing it in the viewModel and sending the next event:
 * service types, then symptoms, then warranty status. Picking a value opens SmartSearchFragment,
 * and the choice comes back through onItemSelected, which keeps the chosen object in the field's
 * tag and clears the fields that depend on it. Submitting sends SubmitServiceRequestEvent, or for
 * an out-of-warranty product first sends GetServiceChargeEvent, whose "attemptGetServiceCharge"
 * dialog can then lead on to submitRequest. Selections are copied into stateBundle in onPause and
 * put back in onViewStateRestored.
 */
package com.telbenor.serviceindia.ui.home.requestService

import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.binding.RequestServiceBinding as RequestServiceFragmentBinding
import app.common.setDateText
import app.common.showDialog
import app.common.toast
import app.productview.ServiceEvent
import search.OnSearchListener
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.CompositeDateValidator
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener
import com.google.android.material.timepicker.MaterialTimePicker
import com.telbenor.serviceindia.R
import com.telbenor.serviceindia.base.Event
import com.telbenor.serviceindia.base.ResponseMessage
import com.telbenor.serviceindia.base.ResponseType
import com.telbenor.serviceindia.base.StateError
import com.telbenor.serviceindia.di.home.HomeScope
import com.telbenor.serviceindia.repo.model.master.activeSymptoms.ActiveSymptomsData
import com.telbenor.serviceindia.repo.model.master.serviceTypes.ServiceTypesData
import com.telbenor.serviceindia.repo.model.master.warrantyStatus.WarrantyStatusData
import com.telbenor.serviceindia.ui.home.BaseProductFragment
import com.telbenor.serviceindia.utils.smartsearch.SmartSearchFragment
import com.bumptech.glide.RequestManager
import service.request.RequestServiceDirections
import service.request.RequestServiceFragmentArgs
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Both dependencies come in through the constructor, so the system can only recreate this fragment
 * through a FragmentFactory that supplies them. requestManager is the Glide loader used for the
 * product icon.
 */
@HomeScope
class RequestServiceFragment(
    private val viewModelFactory: ViewModelProvider.Factory,
    private val requestManager: RequestManager
) : BaseProductFragment(viewModelFactory), OnSearchListener {

    /**
     * Every event this screen sends and the product header read their product fields from these
     * arguments.
     */
    val productArgs: RequestServiceFragmentArgs by navArgs()
    /**
     * Set in onCreateView; onPause, setLoading and the handlers all use it, so they must run only
     * while a view exists.
     */
    private lateinit var binding: RequestServiceFragmentBinding
    /**
     * A plain field that is never written to savedInstanceState, so it outlives a destroyed view
     * (for example after going to the FAQ screen and back) but not the fragment instance itself.
     * Its keys are "param" (service type), "param2" (symptom) and "param3" (visit date string).
     */
    private var stateBundle = Bundle()

    /**
     * putParcelableArrayList needs an ArrayList, so the list is copied into one. A null or empty
     * list still opens the dialog, with nothing to choose.
     */
    private fun showSearchDialog(list : List<Parcelable>?) {
        val data = Bundle()
        val searchList = arrayListOf<Parcelable>()

        if (!list.isNullOrEmpty()) searchList.addAll(list)

        data.putParcelableArrayList("SearchList", searchList)
        // Shown on the activity's fragment manager under the tag "Dialog". The listener routes the
        // user's pick to onItemSelected.
        val f2 = requireActivity().supportFragmentManager
        val smf = SmartSearchFragment()
        smf.arguments = data
        smf.setListener(this)
        smf.show(f2, "Dialog")
    }

    /**
     * Sent only from the submit button when the chosen warranty status is "out warranty". A Dialog
     * response tagged "attemptGetServiceCharge" in handleFailure is what can lead on to
     * submitRequest.
     */
    private fun sendProductInfoEvent() {
        viewModel.setStateEvent(ServiceEvent.GetServiceChargeEvent(
            productId = productArgs.product.id,
            productCode =  productArgs.product.productCategoryCode,
            productCategory =  productArgs.product.productCategoryName,
            productModel =  productArgs.product.productModel,
            serialNumber =  productArgs.product.serialNo
        ))
    }

    /**
     * First link of the loading chain; the service types it returns trigger sendServiceChargeEvent
     * in observeDataState.
     */
    private fun sendInitialEvent() {
        viewModel.setStateEvent(ServiceEvent.ServiceTypesEvent)
    }

    /**
     * Despite its name, this sends SymptomsEvent for the product's category. It is called once the
     * service type list has arrived.
     */
    private fun sendServiceChargeEvent() {
        viewModel.setStateEvent(ServiceEvent.SymptomsEvent(
            productCode = productArgs.product.productCategoryCode,
            productCategory =  productArgs.product.productCategoryName,
        ))
    }

    /**
     * Last link of the chain; when its list arrives, the chain stops.
     */
    private fun sendWarrantyEvent() {
        viewModel.setStateEvent(ServiceEvent.WarrantyStatusEvent)
    }

    /**
     * Each selection is read back from the tag that onItemSelected set. A field with no selection
     * falls back to a default-constructed data object, so the event is still sent with that
     * object's default values.
     */
    private fun submitRequest() {

        val symptomsData = if (binding.symptomsEdt.tag is ActiveSymptomsData) {
            binding.symptomsEdt.tag as ActiveSymptomsData
        } else ActiveSymptomsData()

        val serviceType = if (binding.serviceTypeEdt.tag is ServiceTypesData) {
            binding.serviceTypeEdt.tag as ServiceTypesData
        } else ServiceTypesData()

        val warrantyStatus = if (binding.warrantyStatusEdt.tag is WarrantyStatusData) {
            binding.warrantyStatusEdt.tag as WarrantyStatusData
        } else WarrantyStatusData()

        viewModel.setStateEvent(
            ServiceEvent.SubmitServiceRequestEvent(
                serviceTypeCode = serviceType.id,
                serviceTypeName = serviceType.serviceType,
                symptomId = symptomsData.id,
                symptomRemarks = binding.symptomRemarks.text.toString(),
                symptomName = symptomsData.symptom,
                warrantyStatusCode = warrantyStatus.id,
                warrantyStatus = warrantyStatus.warrantyStatus,
                productId = productArgs.product.id,
                productCode = productArgs.product.productCategoryCode,
                productCategory = productArgs.product.productCategoryName,
                productModel = productArgs.product.productModel,
                serialNumber = productArgs.product.serialNo,
                purchaseDate = productArgs.product.purchaseDate,
                requestDate = binding.preferVisitDateEdt.tag.toString(),
                requestRemarks = binding.requestDescriptionContainer.text.toString().trim()
            )
        )
    }

    /**
     * Observed with viewLifecycleOwner, so each new view registers its own observer and the old
     * one goes away with the old view. Only non-null lists act, each one storing itself and
     * sending the next event, which keeps the three requests in order; the click handlers later
     * read the lists back from viewModel.viewState.
     */
    private fun observeDataState() {
        viewModel.dataState.observe(viewLifecycleOwner, Observer { viewState ->
            viewState.data?.let { event ->
                event.data?.peekContent()?.let { viewState ->

                    viewState.serviceTypeList?.let {
                        viewModel.setServiceTypeList(it)
                        sendServiceChargeEvent()
                    }

                    viewState.symptomsList?.let {
                        viewModel.setSymptomsList(it)
                        sendWarrantyEvent()
                    }

                    viewState.warrantyStatusList?.let {
                        viewModel.setWarrantyStatusList(it)
                    }
                }
            }
        })
    }

    /**
     * Stops any requests still running in the shared viewModel before this screen starts its own,
     * unless the screen is recreated with one of them still running.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) viewModel.cancelActiveJobs()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = RequestServiceFragmentBinding.inflate(inflater, container, false)
        observeDataState()
        Log.e("RequestServiceFragment", "onCreateView: ")
        return binding.root
    }

    /**
     * Copies the current selections into stateBundle before the view can be destroyed. A selection
     * is written only when its tag holds the expected type, while "param3" is always written,
     * possibly as null.
     */
    override fun onPause() {
        val serviceType = if (binding.serviceTypeEdt.tag is ServiceTypesData) {
            binding.serviceTypeEdt.tag as ServiceTypesData
        } else null

        val symptomsData = if (binding.symptomsEdt.tag is ActiveSymptomsData) {
            binding.symptomsEdt.tag as ActiveSymptomsData
        } else null

        serviceType?.let { stateBundle.putParcelable("param", it) }

        symptomsData?.let { stateBundle.putParcelable("param2", it) }
        stateBundle.putString("param3", binding.preferVisitDateEdt.tag?.toString())
        Log.e("RequestServiceFragment", "onSaveInstanceState: ")
        super.onPause()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Fills the product header; purchaseDate must be non-null here or the `!!` throws.
        binding.SerialNumber.text = productArgs.product.serialNo
        binding.productCategory.text = productArgs.product.productCategoryName
        binding.modelNumber.text = productArgs.product.productModel
        binding.purchaseDate.setDateText(productArgs.product.purchaseDate!!)
        // Starts as "" (or the date kept in stateBundle) so the toString() in submitRequest sends
        // an empty date rather than "null" when no time was picked.
        binding.preferVisitDateEdt.tag = stateBundle.getString("param3") ?: ""

        // Products with no icon link show the bundled default image instead.
        if (productArgs.product.productIconLink != null) {
            requestManager.load(productArgs.product.productIconLink)
                .into(binding.imageView6)
        } else {
            requestManager.load(R.drawable.default_image)
                .into(binding.imageView6)
        }

        binding.hamburger.setOnClickListener {
            findNavController().navigateUp()
        }


        // DateValidatorPointForward.now() disables days before today but still allows today. Past
        // hours on today are rejected later by the time check.
        binding.preferVisitDateEdt.setOnClickListener {

            val constraintsBuilder = CalendarConstraints.Builder()
            val constraint = mutableListOf<CalendarConstraints.DateValidator>()
            constraint.add(DateValidatorPointForward.now())
            constraintsBuilder.setValidator(CompositeDateValidator.allOf(constraint))

            val builder = MaterialDatePicker.Builder
                .datePicker()
                .setCalendarConstraints(constraintsBuilder.build())


            val datePicker = builder.build()

            datePicker.addOnCancelListener(DialogInterface.OnCancelListener {
                Log.d("RequestServiceFragment", "Dialog was cancelled");
            })

            datePicker.addOnPositiveButtonClickListener(MaterialPickerOnPositiveButtonClickListener<Long> { it1 ->

                // Shift the UTC selection back by the local zone offset
                val tmez = TimeZone.getDefault()
                // The picker returns UTC midnight of the chosen day. Adding the negated local
                // offset makes that instant local midnight, so the day formats correctly in any
                // zone. For example, at +05:30 the offset is 19800000 ms, and subtracting it turns
                // UTC midnight into 00:00 local on the same day. The offset used is the one in
                // effect on the chosen day.
                val offset = tmez.getOffset(it1) * -1

                // Locale.US keeps the digits ASCII, so the string joins and parses cleanly in the
                // "yyyy-MM-dd'T'HH:mm:ss" pattern below.
                val formatted = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                    .format(Date(it1 + offset))


                // The time picker opens only after a date is confirmed, and its listener captures
                // `formatted` from that date.
                val timePickerBuilder = MaterialTimePicker.Builder()
                    .setInputMode(MaterialTimePicker.INPUT_MODE_CLOCK)
                    .setTitleText("Select purchase time.")

                val timePicker = timePickerBuilder
                    .build()



                timePicker.addOnPositiveButtonClickListener(View.OnClickListener {

                    // Zero-pads the 24-hour value, for example 9 becomes "09" and 14 stays 14. The
                    // result is either a String or an Int; both concatenate the same way.
                    var hour = if (timePicker.hour < 10) "0" + timePicker.hour
                    else timePicker.hour

                    var minute = if (timePicker.minute < 10) "0" + timePicker.minute
                    else timePicker.minute

                    try {
                        // Builds a string such as "yyyy-MM-ddT09:05:00"; the seconds are always
                        // 00.
                        val finalDate = formatted + "T" + hour + ":" + minute + ":" + "00"

                        // Parsed in the device's default zone, so the comparison with Date() below
                        // is between local times.
                        val date = SimpleDateFormat(
                            "yyyy-MM-dd'T'HH:mm:ss",
                            Locale.getDefault()
                        )
                            .parse(finalDate)

                        // Display-only format in 12-hour time with an AM/PM marker. It is
                        // uppercased below so the marker reads the same in locales that print it
                        // in lowercase.
                        val newDate = SimpleDateFormat(
                            "yyyy-MM-dd - hh:mm a",
                            Locale.getDefault()
                        )

                        // Catches a past time on today's date, which the date validator cannot
                        // block. The tag goes back to "" so submitRequest sends an empty date.
                        if (date.before(Date())) {
                            Toast.makeText(
                                requireContext(),
                                "Please select future time",
                                Toast.LENGTH_LONG
                            ).show()
                            binding.preferVisitDateEdt.tag = ""
                            binding.preferVisitDateEdt.text = null
                        } else {
                            // The tag keeps the machine-readable string that submitRequest sends
                            // as requestDate, while the text shows the friendly form.
                            binding.preferVisitDateEdt.tag = finalDate
                            binding.preferVisitDateEdt.setText(newDate.format(date).uppercase(Locale.getDefault()))
                        }

                    } catch (e: Exception) { }
                })

                // Both pickers go on childFragmentManager, tagged with the date picker's
                // toString().
                timePicker.show(
                    childFragmentManager,
                    datePicker.toString()
                );

            })

            datePicker.show(
                childFragmentManager,
                datePicker.toString()
            );

        }

        // Lets the multi-line description scroll inside a scrolling parent. The parent is told not
        // to intercept touches until ACTION_UP, and returning false lets the field still handle
        // the event itself.
        binding.requestDescriptionContainer.setOnTouchListener(
            View.OnTouchListener { v, event ->
                v.parent.requestDisallowInterceptTouchEvent(true)

                // ACTION_MASK strips the pointer-index bits so the comparison works for
                // multi-touch events too.
                when (event.action and MotionEvent.ACTION_MASK) {
                    MotionEvent.ACTION_UP -> {
                        v.parent.requestDisallowInterceptTouchEvent(false)
                        v.performClick()
                    }
                }
                false
            })

        binding.symptomsEdt.setOnClickListener {

            // If the loaded symptoms have no entry named exactly "OTHER" (a case-sensitive match),
            // a copy with an "OTHER" entry of id 4 is shown. The viewModel's own list is never
            // changed, so the copy is rebuilt on each click.
            viewModel.viewState.value?.symptomsList?.let { list ->
                val temp = list.lastOrNull { it.symptom.equals("OTHER") }


                if (temp == null) {
                    val updatedList = arrayListOf<ActiveSymptomsData>()
                    updatedList.addAll(list)
                    updatedList.add(
                        ActiveSymptomsData(
                            symptom = "OTHER",
                            id = 4
                        )
                    )
                    showSearchDialog(updatedList)
                } else {
                    showSearchDialog(list)
                }

            } ?: requireActivity().toast("No Data Found!!")
        }

        // The service type list opens exactly as loaded, with no extra entry.
        binding.serviceTypeEdt.setOnClickListener {
            viewModel.viewState.value?.serviceTypeList?.let { list ->
                showSearchDialog(list)
            } ?: requireActivity().toast("No Data Found!!")
        }

        // Warranty status works the same way; this list arrives last in the chain, so it is the
        // last to stop showing "No Data Found!!".
        binding.warrantyStatusEdt.setOnClickListener {
            viewModel.viewState.value?.warrantyStatusList?.let { list ->
                showSearchDialog(list)
            } ?: requireActivity().toast("No Data Found!!")
        }

        // A case-insensitive "out warranty" first asks for the service charge; anything else,
        // including a default object when nothing is chosen, submits at once.
        binding.submitBtn.setOnClickListener {
            val warrantyStatus = if (binding.warrantyStatusEdt.tag is WarrantyStatusData) {
                binding.warrantyStatusEdt.tag as WarrantyStatusData
            } else WarrantyStatusData()

            if (warrantyStatus.warrantyStatus.equals("out warranty", true)) {
                sendProductInfoEvent()
            } else {
                submitRequest()
            }
        }
        // Sent last, after the listeners are set, so every new view restarts the loading chain and
        // fetches the lists again.
        sendInitialEvent()
    }

    /**
     * Runs after onViewCreated and after the widgets restore their own state, so the tags set here
     * are not overwritten. A missing key yields a null tag, and the remarks box stays hidden.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        try {
            val serviceType = stateBundle.getParcelable<ServiceTypesData>("param")

            binding.serviceTypeEdt.tag = serviceType

            val symptomsData = stateBundle.getParcelable<ActiveSymptomsData>("param2")

            binding.symptomsEdt.tag = symptomsData
            if (symptomsData?.symptom == "OTHER") {
                binding.symptomRemarks.visibility = View.VISIBLE
            } else {
                binding.symptomRemarks.visibility = View.GONE
            }

        } catch (e: Exception) { }
    }

    /**
     * Called by SmartSearchFragment with the picked item, dispatched by its type. Choosing a
     * service type clears symptom and warranty; choosing a symptom clears warranty, following the
     * same order the lists load in. The `!!` calls require the picked item's name to be non-null.
     */
    override fun onItemSelected(parcelable: Parcelable?) {

        if (parcelable is ServiceTypesData) {
            binding.serviceTypeEdt.setText(parcelable.serviceType!!)
            binding.serviceTypeEdt.tag = parcelable
            binding.symptomsEdt.text = null
            binding.symptomsEdt.tag = null
            binding.warrantyStatusEdt.text = null
            binding.warrantyStatusEdt.tag = null
        }

        if (parcelable is ActiveSymptomsData) {
            binding.symptomsEdt.setText(parcelable.symptom!!)
            binding.symptomsEdt.tag = parcelable
            binding.warrantyStatusEdt.text = null
            binding.warrantyStatusEdt.tag = null

            // The remarks box is emptied in both branches, so text typed for an earlier "OTHER"
            // never carries over.
            when (parcelable.symptom) {
                "OTHER" -> {
                    binding.symptomRemarks.text = null
                    binding.symptomRemarks.visibility = View.VISIBLE
                }
                else -> {
                    binding.symptomRemarks.text = null
                    binding.symptomRemarks.visibility = View.GONE
                }
            }

            // Asked after every symptom pick. "Yes" goes to the FAQ screen with the same product;
            // returning from it recreates the view, and onViewStateRestored puts the selections
            // back from stateBundle.
            showDialog(
                requireContext(),
                "Do you want to check FAQ before Call Registration",
                "Yes",
                {
                    val action = RequestServiceDirections.actionNavRequestServiceToNavFaq(productArgs.product)
                    findNavController().navigate(action)
                },
                "No",
                {},
                false,
                R.drawable.ic_baseline_attach_file_24
            )
        }

        if (parcelable is WarrantyStatusData) {
            binding.warrantyStatusEdt.setText(parcelable.warrantyStatus!!)
            binding.warrantyStatusEdt.tag = parcelable
        }
    }

    /**
     * INVISIBLE keeps the button's layout space so nothing shifts, and hiding it while loading
     * stops a second tap from sending another request.
     */
    override fun setLoading(loading: Boolean) {
        if (loading) {
            binding.progressBar.visibility = View.VISIBLE
            binding.submitBtn.visibility = View.INVISIBLE
        } else {
            binding.progressBar.visibility = View.GONE
            binding.submitBtn.visibility = View.VISIBLE
        }
    }

    /**
     * Acts only when getContentIfNotHandled returns content. Toast and Dialog responses both show
     * as a toast, and None is only logged.
     */
    override fun handleSuccess(stateError: Event<StateError>) {
        stateError.getContentIfNotHandled()?.let {
            when (val type = it.response.type) {
                is ResponseType.Toast -> {
                    it.response.message?.let { message ->
                        Toast.makeText(requireContext(), message, Toast.LENGTH_LONG)
                            .show()
                    }
                }
                is ResponseType.Dialog -> {
                    it.response.message?.let { message ->
                        Toast.makeText(requireContext(), message, Toast.LENGTH_LONG)
                            .show()
                    }
                }
                is ResponseType.None -> {
                    Log.i(TAG, "handleStateError: ${it.response.message}")

                }
            }
        }
    }

    /**
     * Dialog responses are dispatched by tag; any other tag, or a null message, shows nothing.
     */
    override fun handleFailure(data: Event<ResponseMessage>) {
        data.getContentIfNotHandled()?.let {
            when (val type = it.type) {

                is ResponseType.Toast -> {
                    it.message?.let { message ->
                        Toast.makeText(requireContext(), message, Toast.LENGTH_LONG)
                            .show()
                    }
                }

                is ResponseType.Dialog -> {

                    when (it.tag) {
                        "attemptSubmitServiceRequest" -> {
                            // The result dialog for a submitted request; "OK" leaves the screen,
                            // and the dialog can be dismissed without leaving.
                            it.message?.let { message ->
                                showDialog(
                                    requireContext(),
                                    message,
                                    "OK",
                                    {
                                        findNavController().navigateUp()
                                    },
                                    null,
                                    { },
                                    true
                                )
                            }
                        }

                        "attemptGetServiceCharge" -> {
                            // The dialog cannot be dismissed, so the user must either submit
                            // anyway with "YES" or leave with "NO".
                            it.message?.let { message ->
                                showDialog(
                                    requireContext(),
                                    message,
                                    "YES",
                                    {
                                        submitRequest()
                                    },
                                    "NO",
                                    {
                                        findNavController().navigateUp()
                                    },
                                    false
                                )
                            }
                        }

                    }

                }

                is ResponseType.None -> {
                    Log.i(TAG, "handleStateResponse: ${it.message}")
                }

            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops cached entries once the view is gone.
        clearCache()
    }


    /**----------------------------------- VIEW CACHE -----------------------------------*/
    private var viewCache: HashMap<Any, Any>? = null

    /**
     * Does nothing while viewCache is still null.
     */
    fun clearCache() {
        viewCache?.clear()
    }

    companion object {
        private const val TAG = "TAG"
    }
}
