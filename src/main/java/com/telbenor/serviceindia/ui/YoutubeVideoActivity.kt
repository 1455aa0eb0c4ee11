package com.telbenor.serviceindia.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity

/**
 * Plays the video whose key comes in the extra "VideoKey" (a YouTube video id) in a web view.
 */
class YoutubeVideoActivity : AppCompatActivity() {

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webView = WebView(this)
        webView.settings.javaScriptEnabled = true
        webView.webChromeClient = WebChromeClient()
        webView.webViewClient = WebViewClient()
        setContentView(webView)
        intent.getStringExtra("VideoKey")?.let { key ->
            webView.loadUrl(VIDEO_URL + key)
        }
    }

    companion object {
        private const val VIDEO_URL = "https://www.youtube.com/embed/"
    }
}
