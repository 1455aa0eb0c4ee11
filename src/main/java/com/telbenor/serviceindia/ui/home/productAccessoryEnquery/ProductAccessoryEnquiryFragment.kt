/*
 * Drives a product or accessory enquiry form. It asks the view model for product categories, lets
 * the user pick a category, a sub-category and a state from a search dialog, and sends the picks
 * with free text as an enquiry event. Each picked item is kept as the tag of its text field, and
 * submitEnquiry reads the tags, not the visible texts. Data results come back through
 * DataStateObserver, and messages come back through handleSuccess and handleFailure. Picking a
 * category clears the sub-category and state fields and reloads the sub-category list, so the
 * three fields stay consistent.
 */
package com.telbenor.serviceindia.ui.home.productAccessoryEnquery

import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.telbenor.serviceindia.base.Event
import com.telbenor.serviceindia.base.ResponseMessage
import com.telbenor.serviceindia.base.ResponseType
import com.telbenor.serviceindia.base.StateError
import com.telbenor.serviceindia.di.home.HomeScope
import com.telbenor.serviceindia.repo.model.master.productCategory.ProductCategoryData
import com.telbenor.serviceindia.repo.model.master.productSubCategory.ProductSubCategoryData
import com.telbenor.serviceindia.repo.model.master.state.StateData
import com.telbenor.serviceindia.ui.home.BaseProductFragment
import com.telbenor.serviceindia.utils.smartsearch.SmartSearchFragment
import app.binding.ProductAccessoryEnquiryBinding
import search.OnSearchListener
import app.productview.ProductViewState
import app.productview.ServiceEvent
import app.common.showDialog
import app.common.toast as showToast

/**
 * Implements OnSearchListener so that the SmartSearchFragment dialogs opened by showSearchList
 * report the chosen item back through onItemSelected.
 */
@HomeScope
class ProductAccessoryEnquiryFragment
constructor(
    viewModelFactory: ViewModelProvider.Factory,
) : BaseProductFragment(viewModelFactory), OnSearchListener {

    // Set in onCreateView; reading binding before then throws, because the lateinit property is
    // still uninitialized.
    private lateinit var _binding: ProductAccessoryEnquiryBinding
    private val binding get() = _binding

    private fun showSearchList(list: List<Parcelable>?) {
        val bundle = Bundle()
        val arrayList =
            ArrayList<Parcelable>().apply {
                // A null or empty list still opens the dialog, with an empty SearchList argument.
                if (list == null || list.isEmpty()) return@apply
                addAll(list)
            }

        bundle.putParcelableArrayList("SearchList", arrayList)

        // The list travels in the arguments bundle under SearchList, while the listener is handed
        // over directly with setListener.
        SmartSearchFragment().apply {
                arguments = bundle
                setListener(this@ProductAccessoryEnquiryFragment)
            }.show(requireActivity().supportFragmentManager, "Dialog")
    }

    // The answer arrives in DataStateObserver, which stores the list and then sends the default
    // event.
    private fun requestCategories() =
        viewModel.setStateEvent(ServiceEvent.ProductCategoryEvent("ENQUIRY"))

    internal fun requestDefaultEvent() =
        viewModel.setStateEvent(ServiceEvent.DefaultEvent)

    // Callers empty the sub-category list before calling this, so entries from the previous
    // category are not offered while the new request runs.
    private fun requestSubCategories(categoryCode: String, categoryName: String) =
        viewModel.setStateEvent(ServiceEvent.ProductSubCategoryEvent(categoryCode, categoryName))

    // A field without a tag of the expected type falls back to a default-constructed object, so
    // the event is still sent with whatever codes and names that object holds.
    private fun submitEnquiry(
        moreInformation: String,
        isCallback: Boolean,
    ) {
        val productCategory = binding.productCategoryEdt.tag.let {
            if (it is ProductCategoryData) {
                it
            } else {
                ProductCategoryData()
            }
        }

        val productSubCategory = binding.productSubCategoryEdt.tag.let {
            if (it is ProductSubCategoryData) {
                it
            } else {
                ProductSubCategoryData()
            }
        }

        val state = binding.stateEdt.tag.let {
            if (it is StateData) {
                it
            } else {
                StateData()
            }
        }

        // Both buttons send this one event type; only isCallback tells a callback request from a
        // more-information request.
        viewModel.setStateEvent(
            ServiceEvent.SubmitProductEnquiryEvent(
                productCategory.producgCategoryCode,
                productCategory.productCategoryName,
                productSubCategory.productCategoryCodeMd,
                productSubCategory.productCategoryName,
                state.stateCode,
                state.stateName,
                moreInformation,
                isCallback
            )
        )
    }

    // Observing with viewLifecycleOwner ties the observer to the view, so each run of onCreateView
    // attaches a new DataStateObserver.
    private fun observeProductState() =
        viewModel.dataState.observe(viewLifecycleOwner, DataStateObserver(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On a fresh creation, requests still running in the view model are stopped. On
        // recreation they go on, and the saved view state is applied.
        if (savedInstanceState == null) viewModel.cancelActiveJobs()
        (savedInstanceState?.get(KEY_VIEW_STATE) as ProductViewState?)?.also(viewModel::setViewState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = ProductAccessoryEnquiryBinding.inflate(inflater, container, false)
        // Observation starts here, before onViewCreated wires the listeners and sends the first
        // category request.
        observeProductState()
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Both lists are emptied when the fragment is destroyed, so the view model no longer holds
        // them once this form is gone.
        viewModel.setProductSubCategoryList(ArrayList())
        viewModel.setProductCategoryList(ArrayList())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.hamburger.setOnClickListener {
            findNavController().navigateUp()
        }

        binding.productRadioGroup.setOnCheckedChangeListener { _, checkedId ->
            // Choosing accessories locks the category to the last "Accessories" category
            val accessoryCategoryData = viewModel.viewState.value?.productCategoryList?.lastOrNull {
                it.productCategoryName!!.contains("Accessories")
            }

            // Switching back to product re-enables the category field and clears all three fields
            // and their tags.
            if (checkedId == binding.product.id) {
                binding.productCategoryEdt.isEnabled = true
                binding.productCategoryEdt.tag = null
                binding.productCategoryEdt.setText(null)
                binding.productSubCategoryEdt.setText(null)
                binding.stateEdt.setText(null)
                binding.productSubCategoryEdt.tag = null
                binding.stateEdt.tag = null
            } else {
                // If no category name contains Accessories, the fields are left unchanged.
                if (accessoryCategoryData != null) {
                    binding.productCategoryEdt.isEnabled = false
                    binding.productCategoryEdt.tag = accessoryCategoryData
                    binding.productCategoryEdt.setText(accessoryCategoryData.productCategoryName)
                    // The old sub-category list is emptied before the list of the accessory
                    // category is requested.
                    viewModel.setProductSubCategoryList(ArrayList())
                    requestSubCategories(
                        accessoryCategoryData.producgCategoryCode!!,
                        accessoryCategoryData.productCategoryName!!
                    )
                    binding.productSubCategoryEdt.setText(null)
                    binding.stateEdt.setText(null)
                    binding.productSubCategoryEdt.tag = null
                    binding.stateEdt.tag = null
                }
            }
        }

        binding.productCategoryEdt.setOnClickListener {
            // The same toast appears both when there is no view state and when it has no category
            // list.
            viewModel.viewState.value?.apply {
                productCategoryList?.let {
                    // Accessories categories are left out, so in this fragment they can be set
                    // only through the radio group.
                    showSearchList(it.filter { !it.productCategoryName!!.contains("Accessories") })
                } ?: requireActivity().showToast("No Data Found!!")
            } ?: requireActivity().showToast("No Data Found!!")
        }

        binding.productSubCategoryEdt.setOnClickListener {
            // Holds only the entries of the last requested category, or nothing until that request
            // has answered.
            viewModel.viewState.value?.apply {
                productSubCategoryList?.let {
                    showSearchList(it)
                } ?: requireActivity().showToast("No Data Found!!")
            } ?: requireActivity().showToast("No Data Found!!")
        }

        binding.stateEdt.setOnClickListener {
            viewModel.viewState.value?.apply {
                stateList?.let {
                    showSearchList(it)
                } ?: requireActivity().showToast("No Data Found!!")
            } ?: requireActivity().showToast("No Data Found!!")
        }

        // Sends isCallback as true with the current more-information text. The modeInfoContainer
        // listener below sends the same text with false.
        binding.callBackContainer.setOnClickListener {
            submitEnquiry(binding.moreInformationContainer.text.toString(), true)
        }

        binding.modeInfoContainer.setOnClickListener {
            submitEnquiry(binding.moreInformationContainer.text.toString(), false)
        }

        // Sent on every view creation, including a return to this form from the back stack.
        requestCategories()
    }

    // The dialog hands back one Parcelable, and its runtime type decides which field receives it;
    // any other type is ignored.
    override fun onItemSelected(parcelable: Parcelable?) {
        if (parcelable is ProductCategoryData) {
            binding.productCategoryEdt.setText(parcelable.productCategoryName)
            binding.productSubCategoryEdt.setText(null)
            binding.stateEdt.setText(null)
            // The tag, not the text, is what submitEnquiry later reads.
            binding.productCategoryEdt.tag = parcelable
            binding.productSubCategoryEdt.tag = null
            binding.stateEdt.tag = null
            // The sub-category list is emptied before the list of the new category is requested.
            viewModel.setProductSubCategoryList(arrayListOf())
            requestSubCategories(parcelable.producgCategoryCode!!, parcelable.productCategoryName!!)
        }

        if (parcelable is ProductSubCategoryData) {
            // A sub-category or state pick leaves the other fields untouched.
            binding.productSubCategoryEdt.setText(parcelable.subCategoryName)
            binding.productSubCategoryEdt.tag = parcelable
        }

        if (parcelable is StateData) {
            binding.stateEdt.setText(parcelable.stateName)
            binding.stateEdt.tag = parcelable
        }
    }

    // GONE removes the bar from layout rather than only hiding it.
    override fun setLoading(loading: Boolean) {
        if (loading)
            binding.progressBar.visibility = View.VISIBLE
        else
            binding.progressBar.visibility = View.GONE
    }

    // Dialog and Toast types are both shown as a long toast; None is only logged.
    override fun handleSuccess(event: Event<StateError>) {
        event.getContentIfNotHandled()?.apply {
            when (response.type) {
                is ResponseType.None -> response.message.also {
                    Log.i(TAG, "handleStateError: $it")
                }
                is ResponseType.Dialog -> response.message?.also {
                    Toast.makeText(requireContext(), it, Toast.LENGTH_LONG).show()
                }
                is ResponseType.Toast -> response.message?.also {
                    Toast.makeText(requireContext(), it, Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    override fun handleFailure(event: Event<ResponseMessage>) {
        // getContentIfNotHandled shows each failure once, even if the event is delivered again.
        event.getContentIfNotHandled()?.apply {
            // Only a None failure tagged attemptProductEnquiryRequest with a message opens a
            // dialog whose OK leaves the form. Other tags do nothing, and Dialog and Toast
            // failures show no message.
            when (type) {
                is ResponseType.None -> {
                    when (tag) {
                        "attemptProductEnquiryRequest" -> message?.also {
                            this@ProductAccessoryEnquiryFragment.showDialog(
                                requireContext(),
                                it,
                                "OK",
                                {
                                    findNavController().navigateUp()
                                }, null, {}, true)
                        }
                    }
                }
                is ResponseType.Dialog -> message
                is ResponseType.Toast -> message
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        private const val TAG = "TAG"
        /**
         * The bundle key read in onCreate to restore the saved ProductViewState.
         */
        private const val KEY_VIEW_STATE = "com.telbenor.serviceindia.ui.home.state.ProductViewState"
    }
}
