/*
 * Records exception as suppressed by cause, through Throwable.addSuppressed, for the platform
 * hook.
 */
package app.suppress

import platform.PlatformSupport

open class ThrowableSuppressor : PlatformSupport() {
    override fun addSuppressed(cause: Throwable, exception: Throwable) {
        cause.addSuppressed(exception)
    }
}
