/*
 * Holds the title and url for WebViewSFragment and rebuilds them from a Bundle, where both are
 * required and non-null. fromBundle throws IllegalArgumentException when a key is missing or maps
 * to null. It checks title before url, so with both missing only the title error is reported.
 */
package com.telbenor.serviceindia.ui.auth

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Navigation arguments of [WebViewSFragment].
 */
data class WebViewSFragmentArgs(
    val title: String,
    val url: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WebViewSFragmentArgs {
            bundle.classLoader = WebViewSFragmentArgs::class.java.classLoader
            val __title : String?
            if (bundle.containsKey("title")) {
                __title = bundle.getString("title")
                if (__title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            val __url : String?
            if (bundle.containsKey("url")) {
                __url = bundle.getString("url")
                if (__url == null) {
                    throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
            }
            return WebViewSFragmentArgs(__title, __url)
        }
    }
}
