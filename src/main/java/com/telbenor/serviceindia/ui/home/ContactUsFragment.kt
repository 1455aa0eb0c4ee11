/*
 * Shows up to three contact numbers and sends the user's remarks, both through the injected
 * HomeViewModel. onCreateView inflates the binding and starts observing dataState, then
 * onViewCreated posts a DismissEvent to fetch the details and wires the submit button. Each
 * dataState emission goes two ways: errors and response messages go to handleDataState on a
 * main-thread coroutine, and any contactUsDetails fill the three number rows. A "None"-type
 * response with action "attemptSubmitUserContact" opens a dialog whose OK button navigates back.
 */
package com.telbenor.serviceindia.ui.home

import android.content.Intent
import android.net.Uri
import android.os.Bundle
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
import androidx.transition.TransitionInflater
import com.telbenor.serviceindia.R
import com.telbenor.serviceindia.base.DataState
import com.telbenor.serviceindia.base.Event
import com.telbenor.serviceindia.base.ResponseMessage
import com.telbenor.serviceindia.base.ResponseType
import com.telbenor.serviceindia.base.StateError
import com.telbenor.serviceindia.di.home.HomeScope
import com.telbenor.serviceindia.ui.home.viewModel.home.HomeViewModel
import app.common.showDialog
import app.binding.ContactUsFragmentBinding
import app.events.AppEvent
import kotlinx.coroutines.Dispatchers.Main
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * The ViewModelProvider.Factory comes through the constructor, so the fragment has no no-arg
 * constructor and must be created by a FragmentFactory that can supply it.
 */
@HomeScope
class ContactUsFragment(
    private val viewModelFactory: ViewModelProvider.Factory
) : Fragment(R.layout.contact_us_fragment) {

    /**
     * Scoped to this fragment and built by the injected factory on first access.
     */
    val viewModel: HomeViewModel by viewModels { viewModelFactory }

    // ViewBinding
    lateinit var _binding: ContactUsFragmentBinding
    /**
     * Valid only after onCreateView has assigned _binding; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private val binding get() = _binding

    companion object {}


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Uses the platform "move" transition for shared elements that enter this screen.
        sharedElementEnterTransition = TransitionInflater.from(requireContext()).inflateTransition(android.R.transition.move)
        // Runs in onCreate, before this fragment posts any state event.
        viewModel.cancelActiveJobs()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ContactUsFragmentBinding.inflate(inflater, container, false)
        // Observation starts before onViewCreated posts the first request, so the response to that
        // request is not missed.
        observeDataState()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.hamburger.setOnClickListener {
            findNavController().navigateUp()
        }
        // Posting AppEvent.DismissEvent is what loads the contact details here.
        requestContactDetails()
        binding.submitBtn.setOnClickListener {
            submitRemarks()
        }
    }

    private fun observeDataState() {
        viewModel.dataState.observe(viewLifecycleOwner, Observer { dataState ->
            handleDataState(dataState)
            // Only indexes 0, 1 and 2 are drawn, each into its own fixed row, and a row stays
            // hidden until its index arrives. For example, four entries fill three rows and the
            // fourth is ignored, while one entry shows only the first row.
            dataState.data?.data?.peekContent()?.contactUsDetails?.let {
                it.data!!.forEachIndexed { i, data ->
                    if(i == 0){
                        binding.constraintLayout.visibility=View.VISIBLE
                        binding.materialTextView10.text= data.number;
                        // The comparison ignores case, so "call" and "Call" both match. A null
                        // numberType gives false here, so that entry falls into the WhatsApp
                        // branch.
                        if(data.numberType.equals("CALL",true)){
                            binding.image1.setBackgroundResource(R.drawable.call)
                            binding.constraintLayout.setOnClickListener {
                                callNumber(data.number!!)
                            }
                        }else{
                            binding.image1.setBackgroundResource(R.drawable.whatsup)
                            binding.constraintLayout.setOnClickListener {
                                openWhatsApp(data.number!!)
                            }
                        }

                    }else if(i == 1){
                        binding.constraintLayout2.visibility=View.VISIBLE
                        binding.materialTextView11.text= data.number;
                        if(data.numberType.equals("CALL",true)){
                            binding.constraintLayout2.setOnClickListener {
                                callNumber(data.number!!)
                            }
                            binding.image2.setBackgroundResource(R.drawable.call)
                        }else{
                            binding.image2.setBackgroundResource(R.drawable.whatsup)
                            binding.constraintLayout2.setOnClickListener {
                                openWhatsApp(data.number!!)
                            }
                        }

                    }else if(i == 2){
                        binding.constraintLayout3.visibility=View.VISIBLE
                        binding.materialTextView12.text= data.number;
                        if(data.numberType.equals("CALL",true)){
                            binding.constraintLayout3.setOnClickListener {
                                callNumber(data.number!!)
                            }
                            binding.image3.setBackgroundResource(R.drawable.call)
                        }else{
                            binding.image3.setBackgroundResource(R.drawable.whatsup)
                            binding.constraintLayout3.setOnClickListener {
                                openWhatsApp(data.number!!)
                            }
                        }

                    }
                }
            }

        })
    }
    private fun handleDataState(dataState: DataState<*>?) {
        if (dataState != null) {
            // Tied to the view lifecycle, so the coroutine is cancelled when the view is
            // destroyed.
            viewLifecycleOwner.lifecycleScope.launch(Main) {
                dataState.error?.let {
                    handleStateError(it)
                }
                dataState.data?.let {
                    it.response?.let { response ->
                        handleStateResponse(response)
                    }
                }

            }

        }
    }

    private fun handleStateError(event: Event<StateError>) {
        // Reads the error through getContentIfNotHandled. When that returns null, no toast or log
        // is produced.
        event.getContentIfNotHandled()?.let {
            when (it.response.type) {
                is ResponseType.Toast -> it.response.message?.let { message ->
                    Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
                }
                is ResponseType.Dialog -> {
                }
                is ResponseType.None -> {
                    Log.i("ContactUs", "handleStateError: ${it.response.message}")
                }
            }
        }
    }

    private fun handleStateResponse(event: Event<ResponseMessage>) {
        // Uses peekContent, so the same response message is read again each time dataState is
        // re-emitted.
        event.peekContent().let { responseMessage ->
            when (responseMessage.type) {
                is ResponseType.Toast -> {
                }
                is ResponseType.Dialog -> {
                }
                is ResponseType.None -> {
                    // The dialog appears only for a response to the submit action. Other None-type
                    // responses do nothing.
                    if (responseMessage.action == "attemptSubmitUserContact") {
                        responseMessage.message?.let {
                            showDialog(
                                requireContext(),
                                it,
                                "OK",
                                {
                                    findNavController().navigateUp()
                                },
                                null,
                                {},
                                true
                            )
                        }

                    }

                }
            }
        }
    }

    private fun submitRemarks(){
        // The text is trimmed, and the event is posted even when the remarks are empty.
        binding.remarksEdt.text.toString().trim().let {
            viewModel.setStateEvent(
                AppEvent.SubmitUserContactEvent(
                    it
                )
            )
        }
    }

    private fun requestContactDetails() {
        viewModel.setStateEvent(AppEvent.DismissEvent())
    }

    private fun callNumber(number: String) {
        dialNumber(number)
    }

    private fun dialNumber(number: String) {
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
        val callIntent = Intent(Intent.ACTION_DIAL)
        callIntent.data = Uri.parse("tel:$number")
        startActivity(callIntent)
    }

    private fun openWhatsApp(number: String) {
        try {
            val url = "https://wa.me/$number?text="
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
