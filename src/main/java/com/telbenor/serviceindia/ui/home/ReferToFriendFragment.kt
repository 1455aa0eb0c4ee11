/*
 * Shows the user's referral code and lets them share it. Each time the fragment starts, it sends a
 * refresh event to HomeViewModel. The view model's dataState LiveData, observed with the view
 * lifecycle, then delivers responses. A response of type None tagged "refer_code" is rendered as a
 * coloured recommendation text made of a store link and the code. The share button sends that
 * text, as a plain string, through the system chooser.
 */
package com.telbenor.serviceindia.ui.home

import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.text.color
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.binding.ReferFriendFragmentBinding as ReferTofriendFragmentBinding
import app.events.AppEvent
import com.telbenor.serviceindia.R
import com.telbenor.serviceindia.base.DataState
import com.telbenor.serviceindia.base.Event
import com.telbenor.serviceindia.base.ResponseMessage
import com.telbenor.serviceindia.base.ResponseType
import com.telbenor.serviceindia.di.home.HomeScope
import com.telbenor.serviceindia.ui.home.viewModel.home.HomeViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HomeScope
class ReferToFriendFragment(private val viewModelFactory: ViewModelProvider.Factory): Fragment(R.layout.refer_tofriend_fragment) {

    /**
     * This is assigned in onCreateView, and reading binding before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var _binding: ReferTofriendFragmentBinding
    private val binding get() = _binding
    /**
     * The view model is scoped to this fragment and built by the injected factory, so it outlives
     * configuration changes of the fragment's view.
     */
    val viewModel: HomeViewModel by viewModels {
        viewModelFactory
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs once per fragment instance, before any view exists and before the first
        // refresh event is sent.
        viewModel.cancelActiveJobs()
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = ReferTofriendFragmentBinding.inflate(inflater,container,false)
        // The observer is registered before onStart sends the first event, so the response can
        // reach this view. It is removed when the view is destroyed.
        observeDataState()
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // onStart runs every time the fragment becomes visible. Returning from the share chooser,
        // for example, therefore sends another refresh event.
        dispatchInitialEvent()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This assumes the host activity is HomeActivity; any other host throws ClassCastException
        // here.
        binding.hamburger.setOnClickListener {
            (activity as HomeActivity).openDrawer()
        }

        binding.shareButton.setOnClickListener {
            val share_ = Intent(android.content.Intent.ACTION_SEND)
            share_.type = "text/plain"
            share_.putExtra(Intent.EXTRA_SUBJECT, "Acme Customer")
            // toString() drops the colour spans, so only the plain recommendation text is shared.
            // Before a "refer_code" response arrives, this is whatever text the layout gives the
            // view.
            share_.putExtra(android.content.Intent.EXTRA_TEXT, binding.refercodeTxv.text.toString())

            startActivity(Intent.createChooser(share_, "choose one"))
        }

    }


    fun observeDataState(){
        viewModel.dataState.observe(viewLifecycleOwner, { dataState ->
            handleDataState(dataState)
        })
    }

    private fun dispatchInitialEvent() {
        viewModel.setStateEvent(AppEvent.RefreshEvent)
    }


    private fun handleDataState(dataState: DataState<*>?){
        dataState?.let {
            // The update runs in the view's lifecycle scope on the main thread. It is cancelled if
            // the view is destroyed before it runs.
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                hideProgress()
                it.data?.response?.let {
                    // The cast is unchecked, because the generic type is erased at runtime.
                    handleStateResponse(it as Event<ResponseMessage>)
                }
            }
        }

    }

    private fun hideProgress() {

    }

    private fun handleStateResponse(event: Event<ResponseMessage>){
        val responseMessage = event.peekContent()
        when(responseMessage.type){
            is ResponseType.Toast -> {
                responseMessage.message
            }
            is ResponseType.Dialog -> {
              responseMessage.message
            }
            is ResponseType.None -> {

                // Only responses with the "refer_code" tag change the text; other None responses
                // are only logged.
                if (responseMessage.tag.equals("refer_code")){
                    // The store link and the referral code are shown in the accent colour
                    val shareMessage = SpannableStringBuilder()
                    // The color builder from androidx.core wraps its appended text in a
                    // ForegroundColorSpan. With the message "AB12", the text ends with "Referral
                    // code : AB12", and only "AB12" and the link are drawn in pink_500.
                    shareMessage.append("Let me recommend you this application\n\n")
                        .color(ContextCompat.getColor(requireContext(), R.color.pink_500)) {
                            append("https://play.google.com/store/apps/details?id=com.telbenor.serviceindia\n\n")
                        }
                        .append("Referral code : ")
                        .color(ContextCompat.getColor(requireContext(), R.color.pink_500)) {
                            append(responseMessage.message)
                        }
                    binding.refercodeTxv.text = shareMessage


                }

                // This logs every None response, including the ones that set the referral text.
                Log.i("TAG", "handleStateResponse: ${responseMessage.message}")
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    companion object{

    }
}
