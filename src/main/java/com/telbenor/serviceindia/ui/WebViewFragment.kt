/*
 * Shows a web page whose URL and title come from navigation arguments, with JavaScript on, every
 * link load kept inside the same WebView, and a progress bar driven by page start, finish and
 * error callbacks. Fullscreen video from the WebChromeClient is attached to the activity's decor
 * view in landscape and undone on hide. When the title is "Troubleshoot Guide", leaving by the
 * hamburger button or back key first asks a YES/NO question, then opens a remarks dialog that
 * sends a FeedbackEvent to HomeViewModel. The view model's dataState is observed and routed to the
 * progress bar, toasts or a dialog. The host must forward key presses to handleBackPress.
 */
package com.telbenor.serviceindia.ui

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.binding.ImpressionAlertBinding
import app.binding.WebViewFragmentBinding
import app.common.showDialog
import app.common.showDialogWithCancel
import app.events.AppEvent
import app.events.HomeViewState
import com.telbenor.serviceindia.ui.auth.WebViewSFragmentArgs as WebViewFragmentArgs
import com.telbenor.serviceindia.R
import com.telbenor.serviceindia.base.DataState
import com.telbenor.serviceindia.base.Event
import com.telbenor.serviceindia.base.ResponseMessage
import com.telbenor.serviceindia.base.ResponseType
import com.telbenor.serviceindia.base.StateError
import com.telbenor.serviceindia.di.home.HomeScope
import com.telbenor.serviceindia.ui.home.viewModel.home.HomeViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * The factory comes in through the constructor, so whoever creates this fragment must supply it;
 * the viewModels delegate below uses it lazily on first access.
 */
@HomeScope
class WebViewFragment(viewModelFactory: ViewModelProvider.Factory  ) : Fragment(R.layout.web_view_fragment) {

    /**
     * Holds the decor view's UI flags from before fullscreen, so onHideCustomView can put them
     * back.
     */
    private var savedSystemUiVisibility: Int = 0

    /**
     * Non-null exactly while a fullscreen view from the WebView is attached; it also decides what
     * getDefaultVideoPoster returns.
     */
    private var customView: View? = null

    /**
     * Must be told when fullscreen ends; onHideCustomView calls it and then clears it.
     */
    private var customViewCallback : WebChromeClient.CustomViewCallback? = null


    val navArgs: WebViewFragmentArgs by navArgs()

    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var _binding: WebViewFragmentBinding
    private val binding get() = _binding

    /**
     * Only a submitted, non-empty remark sets this, so cancelling the remarks dialog brings the
     * question back on the next exit; it is a plain field and is not saved in the instance state.
     */
    var troubleshootFeedbackShown = false

    val viewModel: HomeViewModel by viewModels {
        viewModelFactory
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        savedInstanceState?.let {
            // the view is not inflated yet when the fragment is recreated
            if (::_binding.isInitialized) binding.webView.restoreState(it)
        }

    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View  {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        _binding = WebViewFragmentBinding.inflate(inflater, container, false)
        // Started here so state changes are delivered against the view lifecycle that is being
        // created.
        observeDataState()
        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores the WebView back/forward list in the fragment's bundle; onViewCreated and
        // onViewStateRestored read it back, and onCreate only can once a binding exists.
        binding.webView.saveState(outState)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.titleTv.text = navArgs.title

        // loadUrl further down still runs after this, so navArgs.url is loaded on top of the
        // restored history.
        savedInstanceState?.let {
            binding.webView.restoreState(it)
        }

        binding.hamburger.setOnClickListener {
            val message =  viewModel.staticData?.commonStaticData?.staticString?.troubleshootImpressionFeedback ?:
            "Was the Information been useful for Troubleshooting Guide?"
            // Exact, case-sensitive title match; any other title skips the question and navigates
            // up at once.
            val shouldShowFeedback = navArgs.title == "Troubleshoot Guide"

            if (shouldShowFeedback && !troubleshootFeedbackShown) {
                // YES and NO each open the remarks dialog with a matching prompt and answer; the
                // third callback navigates up.
                showDialogWithCancel(requireContext(), message, "YES", {
                    createFeedbackAlert("What you liked about the Information?", "YES")
                }, "NO", {
                    createFeedbackAlert("What Information was not useful?", "NO")
                }, {
                    findNavController().navigateUp()
                },
                    false,
                    R.drawable.ic_satisfied
                )
            }
            else {
                findNavController().navigateUp()
            }

        }

        binding.webView.let {
            val webSettings: WebSettings = it.getSettings()
            webSettings.setJavaScriptEnabled(true)

            it.loadUrl(navArgs.url)

            it.webChromeClient = object : WebChromeClient() {
                // Returns null while no fullscreen view is shown; otherwise the login_logo bitmap,
                // decoded again on each call.
                override fun getDefaultVideoPoster(): Bitmap? {
                    return if (customView == null) {
                        null
                    } else {
                        BitmapFactory.decodeResource(resources,
                            R.drawable.login_logo
                        )
                    }
                }

                // Reverses onShowCustomView, but always forces portrait instead of the orientation
                // from before; the !! requires a prior show, otherwise it throws
                // NullPointerException.
                override fun onHideCustomView() {
                   (requireActivity().window.decorView as FrameLayout).removeView(customView)
                    customView = null
                    requireActivity().window.decorView.systemUiVisibility = savedSystemUiVisibility
                    requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    customViewCallback!!.onCustomViewHidden()
                    customViewCallback = null
                }
                override fun onShowCustomView(paramView: View, paramCustomViewCallback: CustomViewCallback){
                    // A second show while one is attached hides the current view and drops the new
                    // one without storing its callback.
                    if (customView != null) {
                        onHideCustomView()
                        return
                    }
                    customView = paramView
                    // Read before the flags are overwritten below, so the value restored on hide
                    // is the pre-fullscreen state.
                    savedSystemUiVisibility = requireActivity().window.decorView.systemUiVisibility
                    requireActivity().requestedOrientation
                    customViewCallback = paramCustomViewCallback
                    requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    (requireActivity().window.decorView as FrameLayout).addView(customView,  FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT))
                    requireActivity().window.decorView.systemUiVisibility = 256
                }

            }

            it.webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    showProgress(false)
                    super.onPageFinished(view, url)
                }

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    showProgress(true)
                    super.onPageStarted(view, url, favicon)
                }

                // This overload also fires for failing sub-resources, so a broken image can hide
                // the bar while the main page is still loading.
                override fun onReceivedError(
                    view: WebView,
                    request: WebResourceRequest,
                    error: WebResourceError
                ) {
                    showProgress(false)
                    super.onReceivedError(view, request, error)
                }

                // Loading the URL here and returning true keeps every link inside this WebView
                // instead of handing it to another app.
                override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                    view?.loadUrl(request?.url.toString())
                    return true
                }
            }

        }
    }


    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        savedInstanceState?.let {
            binding.webView.restoreState(it)
        }
    }


    /**
     * GONE rather than INVISIBLE so the hidden bar takes no layout space.
     */
    private fun showProgress(visible: Boolean){
        if(visible) binding.progressBar.visibility=View.VISIBLE
        else binding.progressBar.visibility=View.GONE
    }

    /**
     * Builds a non-cancelable remarks dialog; answer picks the icon case-insensitively, so "yes"
     * also gets the satisfied face and every other value gets the dissatisfied one.
     */
    private fun createFeedbackAlert(title: String, answer: String): AlertDialog {
        val builder = AlertDialog.Builder(requireContext())
        val alertBinding = ImpressionAlertBinding.inflate(requireActivity().layoutInflater)
        alertBinding.message.text = title
        builder.setView(alertBinding.root)

        builder.setCancelable(false)

        val alert = builder.create()
        // window exists once create() has run; the transparent colour lets the custom layout's own
        // shape show.
        alert.window!!.decorView.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.zxing_transparent))
        alert.show()

        if (answer.equals("YES", true)) { // positive
            alertBinding.decorImage.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_satisfied))
        } else { // Negative
            alertBinding.decorImage.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_dissatisfied_24))
        }

        alertBinding.answerTxt.requestFocus()

        // The cancel icon still sends the feedback, with empty remarks, but leaves the flag unset
        // and does not navigate up, so the user stays on the page.
        alertBinding.cancelIcon.setOnClickListener {
            viewModel.setStateEvent(AppEvent.FeedbackEvent("TROUBLESHOOT", answer, ""))
            alert.dismiss()
        }

        alertBinding.submitButton.setOnClickListener {
            // Only empty text is rejected; a remark of spaces, such as "  ", passes and is sent.
            if(alertBinding.answerTxt.text.isNullOrEmpty()) {
                Toast.makeText(requireContext(), "Please enter Remarks.", Toast.LENGTH_SHORT).show()
            }
            else {
                // Set before sending so every later exit skips the question.
                troubleshootFeedbackShown = true
                viewModel.setStateEvent(AppEvent.FeedbackEvent("TROUBLESHOOT", answer, alertBinding.answerTxt.text.toString()))
                alert.dismiss()
            }
        }

        return alert
    }

    /**
     * Returns true when the key was consumed. Example: after opening page A, then link B, back
     * goes from B to A; on A with the troubleshoot title and no submitted feedback it shows the
     * question; otherwise it returns false so the host runs its default back handling. Other key
     * codes always return false.
     */
    fun handleBackPress(keyCode: Int): Boolean {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (binding.webView.canGoBack()) {
                binding.webView.goBack()
                return true
            }
            else {
                val shouldShowFeedback = navArgs.title == "Troubleshoot Guide"

                if (shouldShowFeedback && !troubleshootFeedbackShown) {
                    val message =  viewModel.staticData?.commonStaticData?.staticString?.troubleshootImpressionFeedback ?:
                    "Was the Information been useful for Troubleshooting Guide?"
                    showDialogWithCancel(requireContext(), message, "YES", {
                        createFeedbackAlert("What you liked about the Information?", "YES")
                    }, "NO", {
                        createFeedbackAlert("What Information was not useful?", "NO")
                    }, {
                        findNavController().navigateUp()
                    },
                        false,
                        R.drawable.ic_satisfied
                    )
                    return true
                }
            }
        }

        return false
    }

    /**
     * Called from the data-state path while showProgress is called from page events; both drive
     * the same bar, so whichever runs last decides what is shown.
     */
    private fun setProgressVisible(isVisible: Boolean) {

        if(isVisible) binding.progressBar.visibility=View.VISIBLE
        else binding.progressBar.visibility=View.GONE
    }

    private fun observeDataState(){
        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed.
        viewModel.dataState.observe(viewLifecycleOwner, Observer { onDataStateChange(it) })
    }

    /**
     * A null state is ignored; otherwise, on the main dispatcher, loading sets the bar, an error
     * goes to showToastOrDialog and a response goes to showDialogResponse.
     */
    private fun onDataStateChange(dataState: DataState<HomeViewState>?) {
        dataState?.let {
            GlobalScope.launch(Dispatchers.Main) {
                setProgressVisible(it.loading.isLoading)
                it.error?.let { errorEvent ->
                   showToastOrDialog(errorEvent)
                }

                it.data?.let { data ->
                    data.response?.let { event ->
                        showDialogResponse(event)
                    }
                }
            }
        }
    }


    /**
     * Reads the response with peekContent, whereas the error path uses getContentIfNotHandled;
     * only the None type shows anything.
     */
    private fun showDialogResponse(event: Event<ResponseMessage>){
        val response = event.peekContent()
        when(response.type){

            is ResponseType.Dialog -> {
                // the message is not shown for this type
                response.message
            }

            is ResponseType.Toast -> {
                // the message is not shown for this type
                response.message
            }

            is ResponseType.None -> {
                // Substring match, so any key containing this text gets the dialog whose Ok button
                // leaves the page.
                if (response.key.contains("attemptFeedbackImpression")){
                    response.message?.let {
                        showDialog(requireContext(), it, "Ok", {
                            findNavController().navigateUp()
                        }, null, {

                        }, true)
                    }
                } else {
                    response.message?.let {
                        showToast( it)
                    }
                }
            }
        }
    }

    /**
     * LENGTH_LONG, unlike the short toast for missing remarks.
     */
    private fun showToast(message: String){
        Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
    }

    /**
     * Shows nothing when getContentIfNotHandled returns null; Dialog and Toast types both end in a
     * toast, and None shows nothing.
     */
    private fun showToastOrDialog(event: Event<StateError>){
        event.getContentIfNotHandled()?.let { stateError ->
            when(stateError.response.type){

                is ResponseType.Dialog -> {
                    stateError.response.message?.let {
                        if (stateError.response.key.contains("attemptFeedbackImpression")){
                            showToast(it)
                        } else {
                            showToast(it)
                        }

                    }
                }

                is ResponseType.Toast -> {
                    stateError.response.message?.let {
                        showToast( it)
                    }
                }

                is ResponseType.None -> {

                }
            }
        }

    }

    companion object

}
