/*
 * Shows the given message as a long-duration Toast from any Activity.
 */
package com.telbenor.serviceindia.base

import android.app.Activity
import android.widget.Toast

fun Activity.displayToast(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_LONG).show()
}
