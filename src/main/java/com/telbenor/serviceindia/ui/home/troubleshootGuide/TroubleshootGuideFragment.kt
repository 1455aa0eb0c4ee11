/*
 * Shows troubleshooting entries in a list, filters them locally by typed text, lets the user pick
 * a product category from a search dialog, and opens video entries in a separate activity.
 * Observers are registered in onCreateView, before onViewCreated sends the first request event.
 * Results arrive on viewModel.dataState; their one-shot content is copied into the view state
 * through the view model's setters. The viewState observer then refreshes the local list and the
 * adapter. Errors and response messages from the same emission are handled in a coroutine on the
 * main thread.
 */
package com.telbenor.serviceindia.ui.home.troubleshootGuide

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.binding.TroubleshootGuideFragmentBinding
import app.common.TopEdgeSpacingDecoration
import app.common.toast
import app.events.AppEvent
import app.events.HomeViewState
import search.OnSearchListener
import com.bumptech.glide.RequestManager
import com.telbenor.serviceindia.R
import com.telbenor.serviceindia.base.DataState
import com.telbenor.serviceindia.base.Event
import com.telbenor.serviceindia.base.ResponseMessage
import com.telbenor.serviceindia.base.ResponseType
import com.telbenor.serviceindia.base.StateError
import com.telbenor.serviceindia.di.home.HomeScope
import com.telbenor.serviceindia.repo.model.master.activeTroubleshoot.ActiveTroubleshootData
import com.telbenor.serviceindia.repo.model.master.productCategory.ProductCategoryData
import com.telbenor.serviceindia.ui.YoutubeVideoActivity
import com.telbenor.serviceindia.ui.home.viewModel.home.HomeViewModel
import com.telbenor.serviceindia.utils.smartsearch.SmartSearchFragment
import kotlinx.coroutines.Dispatchers
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import app.troubleshoot.adapter.TroubleshootAdapter as TroubleshootGuideAdapter
import app.troubleshoot.adapter.youtubeVideoId

/**
 * The factory feeds the view model delegate, and the request manager is handed to the list
 * adapter.
 */
@HomeScope
class TroubleshootGuideFragment(
    private val viewModelFactory: ViewModelProvider.Factory,
    private val requestManager: RequestManager
) :
    Fragment(),
    TroubleshootGuideAdapter.TroubleshootInteraction,
    SwipeRefreshLayout.OnRefreshListener, OnSearchListener {

    /**
     * Assigned in onCreateView; reading binding earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var _binding: TroubleshootGuideFragmentBinding
    private val binding get() = _binding
    /**
     * Unfiltered copy of the latest list, which the search filter reads; it is replaced each time
     * viewState emits a list.
     */
    val troubleshootList: ArrayList<ActiveTroubleshootData> = ArrayList()

    /**
     * Created lazily on first access, scoped to this fragment and built with the injected factory.
     */
    val viewModel: HomeViewModel by viewModels {
        viewModelFactory
    }

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This first access to viewModel creates it before any observer or request exists.
        viewModel.cancelActiveJobs()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root itself.
        _binding = TroubleshootGuideFragmentBinding.inflate(
            inflater, container, false
        )

        observeViewModel()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.swipeRefresh.setOnRefreshListener(this)
        binding.hamburger.setOnClickListener {
            findNavController().navigateUp()
        }
        // The dialog opens only when the view state already holds a category list; otherwise a
        // toast is shown.
        binding.productCategoryEdt.setOnClickListener { view->
            val productCategoryList = viewModel.viewState.value?.productCategoryList
            if(productCategoryList != null){
                showSearchDialog(productCategoryList)
            }else{
                requireActivity().toast("No Data Found!!")
            }

        }
        // Created once per view with this fragment as its interaction callback; later casts of
        // productRV.adapter depend on this type.
        binding.productRV.adapter = TroubleshootGuideAdapter(requestManager,this)
        binding.searchTv.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Empty text restores the full list; otherwise an item is kept if its description or
            // heading contains the text ignoring case, so "wifi" keeps a heading "WiFi reset". The
            // !! operators make a null description or heading throw.
            override fun afterTextChanged(s: Editable?) {
                if(s.isNullOrEmpty()){
                    (binding.productRV.adapter as TroubleshootGuideAdapter).submitList(troubleshootList)
                } else {
                    val tempList = ArrayList<ActiveTroubleshootData>()
                    for (item in troubleshootList) {
                        var matches = false

                        if (item.description!!.contains(s.toString(), true)) {
                            matches = true
                        } else if (item.heading!!.contains(s.toString(), true)) {
                            matches = true
                        }

                        if (matches) {
                            tempList.add(item)
                        }
                    }
                    (binding.productRV.adapter as TroubleshootGuideAdapter).submitList(tempList)
                }
            }

        })
        // Adds top spacing of rv_faq_trouble_margin to the rows.
        binding.productRV.addItemDecoration(
            TopEdgeSpacingDecoration(
                resources.getDimensionPixelSize(R.dimen.rv_faq_trouble_margin)
            )
        )
        // Sends the first event; results come back through the observers set up in onCreateView.
        requestAllData()
    }

    private fun observeViewModel() {
        viewModel.dataState.observe(
            viewLifecycleOwner,
            Observer { dataState ->

                //handle error
                handleDataState(dataState)


                //handle data
                dataState.data?.let { data ->
                    data.data?.let { event ->
                        event.getContentIfNotHandled()?.let {
                            // A category list is stored in the view state, and then a
                            // ViewHistoryEvent request follows.
                            it.productCategoryList?.let {
                                viewModel.setProductCategoryList(it)
                                requestProductCategories()
                            }
                            // Goes through the view state so that the local list and the adapter
                            // are updated in one place.
                            it.troubleshootList?.let {
                                viewModel.setTroubleshootList(it)
                            }
                        }
                    }
                }
            })

        viewModel.viewState.observe(viewLifecycleOwner,
            Observer{
                // Each emitted list replaces the local copy and is shown in full, even if the
                // search box still holds text, until that text changes again.
                it.troubleshootList?.let {
                    // keep the full list for the search filter
                    troubleshootList.clear()
                    troubleshootList.addAll(it)
                    (binding.productRV.adapter as TroubleshootGuideAdapter).submitList(it)
                }
            }

        )
    }



    /**
     * Runs on viewLifecycleOwner's scope, so the work is cancelled when the view is destroyed.
     */
    private fun handleDataState(dataState: DataState<HomeViewState>?) {
        dataState?.let { it ->
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {

                //handle error
                it.error?.let {
                    handleStateError(it)
                }

                //handle response
                it.data?.response?.let {
                    handleStateResponse(it)
                }

            }

        }
    }

    private fun handleStateError(it: Event<StateError>) {
        // A null result ends handling, so content that was already consumed produces no second
        // toast.
        val stateError = it.getContentIfNotHandled() ?: return

        when (stateError.response.type) {
            is ResponseType.Toast -> {
                // For errors tagged as troubleshoot requests, the list is cleared after the toast
                // so that earlier items stop showing.
                if(stateError.response.tag.orEmpty().contains("attemptGetTroubleshootData") ||
                    stateError.response.tag.orEmpty().contains("attemptGetTroubleshootByCategoryData")){
                    stateError.response.message?.let { Toast.makeText(requireContext(),
                        it, Toast.LENGTH_LONG).show() }
                    viewModel.setTroubleshootList(ArrayList())
                } else {
                    stateError.response.message?.let { Toast.makeText(requireContext(),
                        it, Toast.LENGTH_LONG).show() }
                }
            }

            is ResponseType.Dialog -> {
                stateError.response.message?.let { Toast.makeText(
                    requireContext(),
                    it, Toast.LENGTH_LONG).show() }
            }

            is ResponseType.None -> {
                // ResponseType.None errors are only logged.
                Log.i("TAG", "handleStateError: ${stateError.response.message}")
            }
        }
    }

    private fun handleStateResponse(response: Event<ResponseMessage>) {
        val stateResponse = response.getContentIfNotHandled() ?: return
        // Toast and Dialog responses are consumed without any visible effect; only None is logged.
        when (stateResponse.type) {

            is ResponseType.Toast -> {
                stateResponse.message?.let {}
            }
            is ResponseType.Dialog -> {
                stateResponse.message?.let { }
            }

            is ResponseType.None -> {
                Log.i("TAG", "handleStateResponse: ${stateResponse.message}")
            }
        }
    }

    private fun openYoutubeVideo(key: String?) {

        val intent = Intent(requireActivity(), YoutubeVideoActivity::class.java)
        // The key may be null; the receiving activity reads it under "VideoKey".
        intent.putExtra("VideoKey", key)
        requireActivity().startActivity(intent)
    }
/**
 * The dialog gets a copy of the list under "SearchList"; a null or empty list becomes an empty
 * one, and it is shown on the activity's fragment manager with the tag "Dialog".
 */
private fun showSearchDialog(list: List<Parcelable>?){
        val fragmentManager = requireActivity().supportFragmentManager
        val fragment = SmartSearchFragment()
        val args = Bundle()
        val searchList = ArrayList<Parcelable>()
        if (!list.isNullOrEmpty()){

            searchList.addAll(list)
        }
        args.putParcelableArrayList("SearchList", searchList)
        fragment.arguments = args
        // The selection comes back through onItemSelected on this fragment.
        fragment.setListener(this)
        fragment.show(fragmentManager, "Dialog")
    }

    /**
     * Sends AppEvent.LogoutEvent through setStateEvent as the fragment's initial request.
     */
    private fun requestAllData() {
        viewModel.setStateEvent(
            AppEvent.LogoutEvent(),
        )
    }

    /**
     * The chosen category's code travels in a ProductCategoryEvent; the result reaches the list
     * through the dataState observer.
     */
    private fun requestTroubleshootByCategory(productCategoryCode: String?) {

        viewModel.setStateEvent(
            AppEvent.ProductCategoryEvent(productCategoryCode),
        )
    }

    /**
     * Sends AppEvent.ViewHistoryEvent; it is called after a category list arrives and on every
     * pull to refresh.
     */
    private fun requestProductCategories() {

        viewModel.setStateEvent(
            AppEvent.ViewHistoryEvent()
        )
    }

    override fun onRefresh() {
        // The spinner is stopped at once, before the new request finishes.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).let {
            it.isRefreshing = false
        }
        // Only the text is cleared; the tag set in onItemSelected keeps the last chosen category.
        binding.productCategoryEdt.setText(null)
        requestProductCategories()
    }

    override fun onItemSelected(data: Parcelable?) {
        // Other Parcelable types are ignored; productCategoryName and productCategoryCodeMd must
        // be non-null, because !! throws otherwise.
        if (data is ProductCategoryData) {
            binding.productCategoryEdt.setText(data.productCategoryName!!)
            binding.productCategoryEdt.tag = data
            requestTroubleshootByCategory(data.productCategoryCodeMd!!)
        }
    }

    override fun onListCommitted() {

    }

    override fun onItemClick(activeTroubleshootData: ActiveTroubleshootData) {
        // Only VIDEO entries react to a click; linkUrl must be non-null and is passed through
        // youtubeVideoId before the activity starts.
        when(activeTroubleshootData.type){
            TroubleshootMediaType.VIDEO->{
               openYoutubeVideo(youtubeVideoId(activeTroubleshootData.linkUrl!!))
            }
            else->{}
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
}
