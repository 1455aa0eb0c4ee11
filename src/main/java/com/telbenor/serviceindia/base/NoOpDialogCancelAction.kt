/*
 * A do-nothing cancel action for BaseActivity's response-message dialog.
 */
package com.telbenor.serviceindia.base

internal object NoOpDialogCancelAction : () -> Unit {

    override fun invoke() = Unit
}
