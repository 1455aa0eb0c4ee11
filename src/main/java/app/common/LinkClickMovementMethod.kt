package app.common

import android.content.Context
import android.text.method.LinkMovementMethod
import android.text.method.MovementMethod

/** Movement method of the FAQ answer's expanded text: a tap on a link opens it. */
object LinkClickMovementMethod {
    fun create(context: Context): MovementMethod = LinkMovementMethod.getInstance()
}
