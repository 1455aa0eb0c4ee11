/*
 * A reusable no-argument callback whose invocation does nothing and returns Unit.
 */
package com.telbenor.serviceindia.ui.home.trackService

object EmptyCallback : Function0<Unit> {
    override fun invoke(): Unit {
        doNothing()
    }

    private fun doNothing() {

    }
}
