/*
 * Shows a web page whose title and address come from the navigation arguments, with JavaScript on.
 * The header's back button navigates up. The WebViewClient shows the progress bar when a page
 * starts and hides it when the page finishes or a load error arrives. Link clicks stay inside this
 * WebView.
 */
package com.telbenor.serviceindia.ui.auth

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.binding.WebViewSfragmentBinding
import com.telbenor.serviceindia.R
import com.telbenor.serviceindia.di.home.HomeScope

/**
 * Act as a simple web view that shows the page at the given url
 * under the given title.
 */
@HomeScope
class WebViewSFragment :  Fragment(R.layout.web_view_sfragment) {

    /**
     * Set in onCreateView; reading binding before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var _binding: WebViewSfragmentBinding

    private val binding: WebViewSfragmentBinding get() = _binding

    /**
     * Parsed lazily from the fragment arguments through WebViewSFragmentArgs.fromBundle, which
     * throws if title or url is missing.
     */
    val args: WebViewSFragmentArgs by navArgs()

    private fun setProgressVisible(visible: Boolean) {
        val vis = if (visible) View.VISIBLE else View.GONE
        binding.progressBar.visibility = vis
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        _binding = WebViewSfragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.titleTv.text = args.title

        binding.hamburger.setOnClickListener {
            findNavController().navigateUp()
        }

        val webSettings = binding.webView.settings
        webSettings.javaScriptEnabled = true
        binding.webView.loadUrl(args.url)
        binding.webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                // Every navigation is loaded into this same WebView instead of going to another
                // app; returning true tells the WebView the request was handled here.
                request?.url.toString().let {
                    view?.loadUrl(it)
                }
                return true
            }

            override fun onReceivedError(
                view: WebView,
                request: WebResourceRequest,
                error: WebResourceError
            ) {

                error.toString().let {

                }
                // This overload also fires for failing subresources such as images, so the bar can
                // hide while the main page is still loading.
                setProgressVisible(false)
                super.onReceivedError(view, request, error)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                setProgressVisible(false)
                super.onPageFinished(view, url)
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                // Fires for every page load, including each link followed through
                // shouldOverrideUrlLoading.
                setProgressVisible(true)
                super.onPageStarted(view, url, favicon)
            }
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object
}
