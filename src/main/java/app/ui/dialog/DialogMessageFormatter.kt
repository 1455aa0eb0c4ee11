/*
 * Sets the text of a MaterialDialog message view, applying a line spacing multiplier and optional
 * HTML rendering. Spacing set through withLineSpacing must come before showMessage, which
 * otherwise applies the theme's md_line_spacing_body value, or 1.1 if the theme has none.
 */
package app.ui.dialog

import android.text.Html
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.R
import com.afollestad.materialdialogs.utils.MDUtil

class DialogMessageFormatter(
    private val dialog: MaterialDialog,
    private val messageTextView: TextView
) {
    private var htmlEnabled: Boolean = false
    private var lineSpacingApplied: Boolean = false

    private fun formatText(input: CharSequence?, htmlEnabled: Boolean): CharSequence? {
        // Returns null only when input is null, which lets showMessage fall back to the resource
        // id.
        input?.let {
            return if (htmlEnabled) {
                Html.fromHtml(input.toString())
            } else {
                input
            }
        }
        return null
    }

    fun withLineSpacing(lineSpacingMultiplier: Float): DialogMessageFormatter {
        lineSpacingApplied = true
        messageTextView.setLineSpacing(0f, lineSpacingMultiplier)
        return this
    }

    fun showMessage(messageRes: Int?, messageSequence: CharSequence?) {

        if (!lineSpacingApplied) {
            withLineSpacing(
                MDUtil.resolveFloat(
                    dialog.context,
                    R.attr.md_line_spacing_body,
                    1.100f
                )
            )
        }
        // A non-null messageSequence wins over messageRes, and both paths render HTML according to
        // the same htmlEnabled flag.
        messageTextView.text = formatText(messageSequence, htmlEnabled)
            ?: MDUtil.resolveString(
                dialog,
                messageRes,
                html = htmlEnabled
            )
    }
}
