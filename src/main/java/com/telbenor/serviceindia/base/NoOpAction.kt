/*
 * A do-nothing confirm action for BaseActivity's error dialog.
 */
package com.telbenor.serviceindia.base

internal object NoOpAction : () -> Unit {

    override fun invoke() = Unit
}
