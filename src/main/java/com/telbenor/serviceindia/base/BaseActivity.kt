/*
 * Base for the app's activities: it injects itself from the application's Dagger component, pins
 * the font scale, and turns DataState values into UI. onDataStateChange works on the main thread.
 * It updates the progress bar, shows any error, logs out on an unauthorised state, and then shows
 * any response message. The two handle methods choose a toast, a dialog or nothing from the
 * message's ResponseType.
 */
package com.telbenor.serviceindia.base

import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import app.common.showDialog
import app.common.toast

import com.telbenor.serviceindia.R

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

abstract class BaseActivity : AppCompatActivity() {

    /**
     * Set by appComponent.inject in onCreate; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var sessionManager: SessionManager
    val TAG = "AppDebug"

    abstract fun displayProgressBar(isLoading: Boolean)

    abstract fun inject()

    abstract fun onFeedBackSubmit()

    abstract fun logout()

    open fun onUIMessageReceived(uiMessage: BaseConstants) {

        throw NullPointerException()

    }

    /**
     * A null state is ignored. Otherwise the parts are handled in this order, so one state can
     * both show an error and trigger logout; only the data's response message is used here.
     */
    open fun onDataStateChange(dataState: DataState<*>?) {
        dataState?.let {
            GlobalScope.launch(Dispatchers.Main) {
                displayProgressBar(it.loading.isLoading)

                it.error?.let { error ->

                    handleStateError(error)
                }

                // Any non-null unAuthorised event logs out and shows the toast, whether or not its
                // content was already handled.
                if (it.unAuthorised != null) {
                    Log.e(TAG, "onDataStateChange: unAuthorised")
                    logout()
                    Toast.makeText(this@BaseActivity, "Session Expired!!", Toast.LENGTH_LONG)
                        .show()
                }

                it.data?.response?.let { event ->

                    handleStateResponse(event)
                }

            }
        }
    }

    /**
     * If getContentIfNotHandled gives null, nothing is shown. Toast and Dialog need a non-null
     * message; None only logs it.
     */
    internal fun handleStateError(event: Event<StateError>) {
        event.getContentIfNotHandled()?.run {
            when (response.type) {

                is ResponseType.Toast -> {
                    response.message?.let { message ->
                        toast(message)
                    }
                }

                is ResponseType.Dialog -> {
                    // A null message shows no dialog. Only this error dialog passes the error
                    // icon.
                    response.message?.let { message ->
                        this@BaseActivity.showDialog(
                            this@BaseActivity,
                            message,
                            "OK",
                            NoOpAction,
                            null,
                            NoOpCancelAction,
                            true,
                            R.drawable.ic_error
                        )
                    }
                }
                is ResponseType.None -> {
                    Log.i(TAG, "handleStateError: ${response.message}")
                }
            }
        }
    }

    /**
     * Works like handleStateError, but the dialog uses the NoOpDialog actions and no error icon,
     * and None does nothing.
     */
    internal fun handleStateResponse(event: Event<ResponseMessage>) {
        event.getContentIfNotHandled()?.run {
            when (type) {
                is ResponseType.Toast -> {
                    message?.let { message ->
                        toast(message)
                    }
                }
                is ResponseType.Dialog -> {
                    message?.let { message ->
                        this@BaseActivity.showDialog(
                            this@BaseActivity,
                            message,
                            "OK",
                            NoOpDialogAction,
                            null,
                            NoOpDialogCancelAction
                        )
                    }
                }
                is ResponseType.None -> {
                    // nothing to do
                }
            }

        }
    }

    open fun hideSoftKeyboard() {

        // The window token comes from the focused view, so with nothing focused there is nothing
        // to hide.
        if (currentFocus != null) {
            val inputMethodManager =
                getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(currentFocus!!.windowToken, 0)
        }

    }

    /**
     * Forces the font scale to 1 so the system font size is ignored: with density 2.75,
     * scaledDensity becomes 1 × 2.75 = 2.75, so sp equals dp. The metrics object is the resources'
     * own and is changed in place.
     */
    open fun adjustFontScale(configuration: Configuration) {
        configuration.fontScale = 1f
        val metrics: DisplayMetrics = resources.displayMetrics
        val wm = getSystemService(Context.WINDOW_SERVICE) as WindowManager
        wm.defaultDisplay.getMetrics(metrics)
        metrics.scaledDensity = configuration.fontScale * metrics.density
        baseContext.resources.updateConfiguration(configuration, metrics)
    }

    /**
     * Injection runs before super.onCreate, so sessionManager is set before any restored fragment
     * can reach it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        (application as BaseApplication).appComponent.inject(this)
        super.onCreate(savedInstanceState)

        val configuration = resources.configuration
        adjustFontScale(configuration)
    }

    open fun isStoragePermissionGranted(): Boolean {
        // Returns true only when both read and write storage are granted. Otherwise it requests
        // both and returns false at once; the answer arrives later in onRequestPermissionsResult
        // with code 301.
        return if (ContextCompat.checkSelfPermission(
                this,
                android.Manifest.permission.READ_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
                this,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // 301 is the request code for the storage permission request
            ActivityCompat.requestPermissions(
                this, arrayOf(
                    android.Manifest.permission.READ_EXTERNAL_STORAGE,
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                ), 301
            )
            false
        } else {
            true
        }
    }

}
