/*
 * A do-nothing cancel action for BaseActivity's error dialog.
 */
package com.telbenor.serviceindia.base

internal object NoOpCancelAction : () -> Unit {

    override fun invoke() = Unit
}
