/*
 * A do-nothing confirm action for BaseActivity's response-message dialog.
 */
package com.telbenor.serviceindia.base

internal object NoOpDialogAction : () -> Unit {

    override fun invoke() = Unit

}
