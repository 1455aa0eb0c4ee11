/*
 * Shows a list of FAQs that can be narrowed by product category and by free-text search, and asks
 * for a feedback impression when leaving. On view creation it requests product categories. When
 * they arrive, the data-state observer stores them and fetches FAQs either for the category in the
 * navigation arguments or without one. Each FAQ list the view model publishes goes to the adapter,
 * filtered by the current search text, and is also kept in allFaqs so the text watcher can
 * refilter it. Errors and feedback responses arrive as events and are shown as toasts or a dialog.
 */
package com.telbenor.serviceindia.ui.home.faq

import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.telbenor.serviceindia.R
import com.telbenor.serviceindia.base.DataState
import com.telbenor.serviceindia.base.Event
import com.telbenor.serviceindia.base.ResponseMessage
import com.telbenor.serviceindia.base.ResponseType
import com.telbenor.serviceindia.base.StateError
import com.telbenor.serviceindia.di.home.HomeScope
import com.telbenor.serviceindia.repo.model.master.faq.FaqData
import com.telbenor.serviceindia.repo.model.master.productCategory.ProductCategoryData
import com.telbenor.serviceindia.ui.home.HomeActivity
import com.telbenor.serviceindia.ui.home.viewModel.faq.FAQViewModel
import com.telbenor.serviceindia.utils.smartsearch.SmartSearchFragment
import app.common.TopEdgeSpacingDecoration
import app.common.showDialog
import app.common.toast as showToast
import app.binding.FaqFragmentBinding
import app.binding.ImpressionAlertBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import search.OnSearchListener
import faqstate.FaqStateEvent
import faqstate.FaqViewState
import app.faq.FaqAdapter
import app.faq.FaqFragmentArgs

/**
 * Takes its ViewModel factory through the constructor, so it must be created by a fragment factory
 * that supplies one. The FAQViewModel is built from that factory lazily, on first access.
 */
@HomeScope
class FaqFragment(
    private val viewModelFactory: ViewModelProvider.Factory
) : Fragment(R.layout.faq_fragment), SwipeRefreshLayout.OnRefreshListener, OnSearchListener {

    /**
     * Assigned in onCreateView; reading binding before then throws, because the property is
     * lateinit.
     */
    lateinit var _binding: FaqFragmentBinding
    private val binding get() = _binding
    val sharedViewModel: FaqFragmentArgs by navArgs()
    val viewModel: FAQViewModel by viewModels { viewModelFactory }
    /**
     * Holds the unfiltered copy of the last published FAQ list, which the search watcher filters
     * on each edit.
     */
    val allFaqs = arrayListOf<FaqData>()
    /**
     * Set to true only after a remark is submitted; while it is false, the back key shows the
     * feedback prompt.
     */
    var isFeedback = false

    /**
     * Fetches FAQs with no category; used when navigation arguments give no product and on swipe
     * refresh.
     */
    private fun requestCategoryReset() = viewModel.setStateEvent(FaqStateEvent.FetchFaqs)

    private fun requestFaqByCategory(id: String) =
        viewModel.setStateEvent(FaqStateEvent.FetchFaqByCategory(id))

    /**
     * Sends FetchProductCategories; the FAQ fetch follows from the data-state observer once the
     * category list arrives.
     */
    private fun requestAllFaqs() =
        viewModel.setStateEvent(FaqStateEvent.FetchProductCategories)

    private fun handleErrorState(errorEvent: Event<StateError>) {
        // Acts only when getContentIfNotHandled returns content, so a null result shows nothing.
        errorEvent.getContentIfNotHandled()?.let { error ->
            when (error.response.type) {
                is ResponseType.Toast -> {
                    // For the two FAQ-fetch tags, the list is also replaced with an empty one,
                    // which the viewState observer pushes to the adapter, so FAQs from the
                    // previous request are cleared.
                    if (error.response.tag?.contains("attemptGetFAQByCategoryData") == true
                        || error.response.tag?.contains("attemptGetFAQData") == true
                    ) {
                        error.response.message?.let {
                            Toast.makeText(requireContext(), it, Toast.LENGTH_LONG).show()
                        }
                        viewModel.setFaqList(arrayListOf())
                    } else {
                        error.response.message?.let {
                            Toast.makeText(requireContext(), it, Toast.LENGTH_LONG).show()
                        }
                    }
                }
                is ResponseType.Dialog -> {
                    error.response.message?.let {
                        Toast.makeText(requireContext(), it, Toast.LENGTH_LONG).show()
                    }
                }
                is ResponseType.None -> {
                    // Errors of type None are only logged, never shown to the user.
                    Log.i("TAG", "handleStateError: ${error.response.message}")
                }
            }
        }
    }

    private fun handleFeedbackState(feedbackEvent: Event<ResponseMessage>) {
        feedbackEvent.getContentIfNotHandled()?.let { response ->
            when (response.type) {
                is ResponseType.Toast -> {
                    response.message?.let {
                        Toast.makeText(requireContext(), it, Toast.LENGTH_LONG).show()
                    }
                }
                is ResponseType.Dialog -> {
                    response.message?.let {
                        Toast.makeText(requireContext(), it, Toast.LENGTH_LONG).show()
                    }
                }
                is ResponseType.None -> {
                    // A None response tagged for the feedback impression shows a dialog whose OK
                    // button navigates up, leaving the FAQ screen; other None responses show as a
                    // toast.
                    if (response.tag?.contains("attemptFeedbackImpression") == true) {
                        response.message?.let { str ->
                            showDialog(
                                requireContext(),
                                str,
                                "OK",
                                { findNavController().navigateUp() },
                                null,
                                {},
                                true
                            )
                        }
                    } else {
                        response.message?.let {
                            Toast.makeText(requireContext(), it, Toast.LENGTH_LONG).show()
                        }
                    }
                }
            }
        }
    }

    // Asks for FAQ feedback on back key (key code 4) unless feedback was already given.
    fun showFeedbackPromptIfNeeded(i: Int): Boolean {
        // Returns true when the prompt is shown so the caller can treat the key as consumed. The
        // message falls back to fixed text when the static data has none.
        if (i == 4 && !isFeedback) {
            val message = viewModel.staticData?.commonStaticData?.staticString?.fAQImpressionFeedback
                ?: "Was the Information been useful for FAQ's"
            showDialog(
                requireContext(),
                message,
                "YES",
                {
                    createImpressionAlert(
                        message = "What you liked about the Information?",
                        yesNo = "YES"
                    )
                },
                "NO",
                {
                    createImpressionAlert(
                        message = "What Information was not useful?",
                        yesNo = "NO"
                    )
                },
                false,
                R.drawable.ic_satisfied
            )
            return true
        }
        return false
    }

    private fun onDataStateChange(dataState: DataState<FaqViewState>?) {
        dataState?.let {
            // Tied to the view lifecycle scope on the Main dispatcher, so binding access stays on
            // the main thread and stops with the view.
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                // The progress bar follows the loading flag of every emitted state, including
                // states that carry only errors.
                setProgressVisible(it.loading.isLoading)

                it.error?.let { errorEvent ->
                    handleErrorState(errorEvent)
                }

                it.data?.response?.let { resEvent ->
                    handleFeedbackState(resEvent)
                }
            }
        }
    }

    private fun createImpressionAlert(
        message: String,
        yesNo: String
    ): AlertDialog {
        // The dialog cannot be cancelled by back or outside taps, so only the cancel icon or a
        // valid submit closes it.
        val builder = AlertDialog.Builder(requireContext())
        val bindingAlert: ImpressionAlertBinding = ImpressionAlertBinding.inflate(requireActivity().layoutInflater)
        val dialog: AlertDialog
        bindingAlert.message.text = message
        builder.setView(bindingAlert.root)
        builder.setCancelable(false)
        dialog = builder.create()
        dialog.window!!.decorView.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.zxing_transparent
            )
        )
        dialog.show()
        // Any value other than "YES", ignoring case, gets the dissatisfied icon; "yes" also counts
        // as YES.
        if (yesNo.equals("YES", ignoreCase = true)) {
            bindingAlert.decorImage.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_satisfied))
        } else {
            bindingAlert.decorImage.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_dissatisfied_24))
        }
        bindingAlert.answerTxt.requestFocus()
        bindingAlert.cancelIcon.setOnClickListener {
            // Cancelling still sends an impression with an empty remark but leaves isFeedback
            // false, so the next back press prompts again.
            viewModel.setStateEvent(FaqStateEvent.FeedbackImpression("FAQ", yesNo, ""))
            dialog.dismiss()
        }
        bindingAlert.submitButton.setOnClickListener {
            // An empty remark only shows a toast and keeps the dialog open.
            if (bindingAlert.answerTxt.text.isNullOrEmpty()) {
                Toast.makeText(requireContext(), "Please enter Remarks.", Toast.LENGTH_SHORT).show()
            } else {
                isFeedback = true
                viewModel.setStateEvent(
                    FaqStateEvent.FeedbackImpression(
                        "FAQ",
                        yesNo,
                        bindingAlert.answerTxt.text.toString()
                    ))
                dialog.dismiss()
            }
        }
        return dialog
    }

    private fun observeViewModels() {
        viewModel.dataState.observe(viewLifecycleOwner, {
            onDataStateChange(it)
            // Reads the payload with peekContent rather than getContentIfNotHandled.
            it.data?.data?.peekContent()?.let { content ->

                content.productCategoryList?.let { list ->
                    viewModel.setProductCategoryList(list)
                    // If navigation arguments carry a product, a ProductCategoryData with id 0 is
                    // built from its name and code. The name fills the field, the object goes into
                    // the tag, and FAQs are fetched by that code; otherwise the uncategorised
                    // fetch runs.
                    sharedViewModel.productId?.let { productData ->
                        val editDto = ProductCategoryData(0, productData.productCategoryName, productData.productCategoryCode)
                        binding.productCategoryEdt.setText(editDto.productCategoryName!!)
                        binding.productCategoryEdt.tag = editDto
                        requestFaqByCategory(editDto.producgCategoryCode!!)
                    } ?: run {
                        requestCategoryReset()
                    }
                }

                content.faqList?.let { list ->
                    viewModel.setFaqList(list)
                }
            }
        })

        viewModel.viewState.observe(viewLifecycleOwner, {
            it.faqList?.apply {
                // Keeps the current search applied to a fresh list. For example, with "refund"
                // typed and 10 FAQs published, where 3 mention "Refund" in heading or answer, the
                // adapter shows 3 while allFaqs stores all 10.
                val query = binding.searchTv.text?.toString().orEmpty()
                (binding.productRV.adapter as FaqAdapter).submitFaqList(
                    if (query.isEmpty()) this else ArrayList(filter { f ->
                        f.questionHeading!!.contains(query, true) || f.answer!!.contains(query, true)
                    })
                )
                allFaqs.clear()
                allFaqs.addAll(this)
            }
        })

    }

    private fun setProgressVisible(visible: Boolean) {
        if (visible) {
            binding.progressBar.visibility = View.VISIBLE
        } else {
            binding.progressBar.visibility = View.GONE
        }
    }

    private fun openSmartSearch(list: List<Parcelable>?) {
        val bundle: Bundle = Bundle()
        val searchList: ArrayList<Parcelable> = arrayListOf()
        // A null or empty list still opens the search dialog, with an empty "SearchList".
        if (!list.isNullOrEmpty()) {
            searchList.addAll(list)
        }
        bundle.putParcelableArrayList("SearchList", searchList)
        SmartSearchFragment().apply {
            arguments = bundle
            // Registers this fragment as listener, so a pick in the dialog comes back through
            // onItemSelected.
            setListener(this@FaqFragment)
            show(this@FaqFragment.requireActivity().supportFragmentManager, "Dialog")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called before any request is issued from this fragment.
        viewModel.cancelActiveJobs()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FaqFragmentBinding.inflate(inflater, container, false)
        // Observers are registered before the view is returned and are bound to the view lifecycle
        // owner.
        observeViewModels()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.swipeRefresh.setOnRefreshListener(this)

        binding.hamburger.setOnClickListener {
            (activity as HomeActivity).openDrawer()
        }

        // Opens the search dialog with the categories already cached in the view state, or shows a
        // toast when none have loaded.
        binding.productCategoryEdt.setOnClickListener {
            viewModel.viewState.value?.productCategoryList?.let {
                openSmartSearch(it)
            } ?: requireActivity().showToast("No Data Found!!")
        }

        binding.productRV.apply {
            adapter = FaqAdapter()
        }

        binding.searchTv.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(editable: Editable?) {
                // Clearing the box restores the whole allFaqs list.
                if (editable.isNullOrEmpty()) {
                    (binding.productRV.adapter as FaqAdapter).submitFaqList(allFaqs)
                } else {
                    val filteredList = arrayListOf<FaqData>()
                    allFaqs.forEach {
                        // The match is case-insensitive on either the heading or the answer.
                        if (it.questionHeading!!.contains(editable.toString(), true) || it.answer!!.contains(editable.toString(), true)) {
                            filteredList.add(it)
                        }
                    }
                    (binding.productRV.adapter as FaqAdapter).submitFaqList(filteredList)
                }
            }

        })

        binding.productRV.addItemDecoration(
            TopEdgeSpacingDecoration(resources.getDimensionPixelSize(R.dimen.rv_faq_trouble_margin))
        )
        // Starts the chain: categories first, then FAQs from the observer.
        requestAllFaqs()
    }

    override fun onRefresh() {
        // The swipe spinner is hidden at once; the progress bar driven by the data state shows
        // loading instead.
        binding.swipeRefresh.isRefreshing = false
        // Clears the shown category name before fetching FAQs without a category.
        binding.productCategoryEdt.setText(null)
        requestCategoryReset()
    }

    override fun onItemSelected(data: Parcelable?) {
        // Only ProductCategoryData picks are handled; any other selection is ignored.
        if (data is ProductCategoryData) {
            binding.productCategoryEdt.setText(data.productCategoryName!!)
            binding.productCategoryEdt.tag = data
            requestFaqByCategory(data.producgCategoryCode!!)
        }
    }
}
