/*
 * Provides date conversions, a device identifier lookup, modal dialogs and a single-toast helper,
 * written as extensions on Fragment, Activity and MaterialTextView. The date helpers share the
 * module-level formatters. Text arrives either in the slash-separated 12-hour format or the
 * ISO-like format, and leaves as ISO text or a display string; a parse failure yields an empty
 * string instead of an exception. The three dialog builders inflate a layout, bind text and an
 * icon, and dismiss themselves before running the chosen callback. The toast helper keeps the last
 * toast in a file-level field, so each new toast replaces the one before it.
 */
package app.common

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.telbenor.serviceindia.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Holds the most recent toast shown by toast(); only that function reads or writes it.
 */
private var currentToast:Toast?=null

/**
 * These formatters are built once and are shared by every call in this file. The display ones use
 * the locale current at that moment.
 */
val isoFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
private val shortDateFormat = SimpleDateFormat("d MMM yyyy", Locale.getDefault())
/**
 * Uses a twelve-hour clock with an AM/PM marker; Locale.US keeps the marker parsed as English AM
 * or PM whatever the device language is.
 */
private val pineDateFormat = SimpleDateFormat("dd/MM/yyyy hh:mm:ss a", Locale.US)
private val drawerDisplayDateFormat = SimpleDateFormat("hh:mm a, dd MMM yyyy", Locale.getDefault())

/**
 * Reformats slash-style text to ISO text, so a time of "03:45:10 PM" comes out as "15:45:10".
 * Null, empty or mismatched input lands in the catch, and the function returns "".
 */
fun Fragment.convertPineDate(date: String?): String
{
    var converted = ""
    try {
        val parsed = pineDateFormat.parse(date)
        converted = isoFormat.format(parsed!!).toString()
    } catch (ex: Exception) { }
    return converted
}

// Trimmed ANDROID_ID after Android 9, the telephony device id before it.
fun Fragment.getDeviceId(): String
{
    var deviceId = ""
    try {
        val mngr = requireActivity().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
        if (Build.VERSION.SDK_INT <= 28 && ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            // This permission check runs only where the telephony device id is read, so without
            // READ_PHONE_STATE the result there is "".
            return ""
        }
        // On API 29 and above the ANDROID_ID path needs no permission. An id longer than 15
        // characters loses its first character, so a 16-character id becomes 15 characters.
        deviceId = if (Build.VERSION.SDK_INT > 28) {
            val androidId: String? = Settings.Secure.getString(requireActivity().contentResolver, Settings.Secure.ANDROID_ID)
            if (androidId != null) {
                if (androidId.length > 15) androidId.substring(1) else androidId
            } else {
                ""
            }
        } else {
            // Reached only when READ_PHONE_STATE has been granted. Any exception here, including a
            // null manager, is printed, and the function then returns the initial "".
            mngr!!.deviceId
        }
    } catch (ex: Exception) {
        ex.printStackTrace()
    }
    return deviceId
}

/**
 * Shows the ISO text in the short "d MMM yyyy" form. The minimum timestamp is swapped for an empty
 * string, whose parse throws, so the view is cleared instead of showing year 1.
 */
fun MaterialTextView.setDateText(date: String)
{
    text = try {
        isoFormat.parse(if (date == "0001-01-01T00:00:00")"" else date)?.run { shortDateFormat.format(this) }?:""
    } catch (ex: Exception) { "" }
}

/**
 * A null date trips the !! and the caught exception clears the text. Otherwise the formatted text
 * is uppercased, so the month name and the AM/PM marker appear in capitals.
 */
fun MaterialTextView.setDateText(date: Date?)
{
    text = try {
        "Last Login : ${drawerDisplayDateFormat.format(date!!).uppercase(Locale.getDefault())}"
    } catch (ex: Exception) { "" }
}

/**
 * Builds a modal dialog with an icon, a message and one or two buttons. Each button closes the
 * dialog and then runs its own listener.
 */
fun Activity.showDialog(context: Context, messageText : String?, firstBtnText: String?, firstBtnListener : () -> Unit, secBtnText: String?,
                       secBtnListener: () -> Unit, hideSecondButton: Boolean = true, iconRes : Int = R.drawable.ic_sucess)
{
    val alertDialog  :AlertDialog
    val builder = AlertDialog.Builder( context,R.style.MyDialogTheme)
    val dialogView: View = layoutInflater.inflate(R.layout.success_two_btn_popup, null)
    builder.setView(dialogView)
    // Back presses and taps outside cannot close the dialog, so it ends only through one of its
    // buttons.
    builder.setCancelable(false)
    alertDialog = builder.create()
    // A transparent window background lets the inflated layout's own shape show.
    alertDialog.window!!.decorView.setBackgroundColor(ContextCompat.getColor(context,R.color.zxing_transparent))
    alertDialog.show()

    val message : MaterialTextView = dialogView.findViewById(R.id.message)
    val firstBtn : MaterialButton = dialogView.findViewById(R.id.positiveBtn)
    val secBtn : MaterialButton = dialogView.findViewById(R.id.negativeBtn)
    val dialogImage : AppCompatImageView = dialogView.findViewById(R.id.appCompatImageView5)
    val line_2 : View = dialogView.findViewById(R.id.line2)
    dialogImage.setImageDrawable(ContextCompat.getDrawable(context,iconRes))
    // Hiding the second button also hides its divider line, although the button's text is still
    // assigned below.
    if(hideSecondButton){
        secBtn.visibility = (View.GONE)
        line_2.visibility = (View.GONE)
    }

    firstBtn.text = (firstBtnText)
    secBtn.text = (secBtnText)
    message.text = (messageText)

    // Dismissing before the callback lets the callback open another dialog or navigate away
    // without this one still on screen.
    firstBtn.setOnClickListener {
        alertDialog.dismiss()
        firstBtnListener()

    }
    secBtn.setOnClickListener {
        alertDialog.dismiss()
        secBtnListener()

    }
}

/**
 * Works like the Activity version but inflates with the fragment's layoutInflater; the context
 * argument still supplies the theme, colour and icon.
 */
fun Fragment.showDialog(context: Context, messageText : String?, firstBtnText: String?, firstBtnListener : () -> Unit, secBtnText: String?,
                       secBtnListener: () -> Unit, hideSecondButton: Boolean = true, iconRes : Int = R.drawable.ic_sucess)
{
    val alertDialog  :AlertDialog
    val builder = AlertDialog.Builder( context,R.style.MyDialogTheme)
    val dialogView: View = layoutInflater.inflate(R.layout.success_two_btn_popup, null)
    builder.setView(dialogView)
    builder.setCancelable(false)
    alertDialog = builder.create()
    alertDialog.window!!.decorView.setBackgroundColor(ContextCompat.getColor(context,R.color.zxing_transparent))
    alertDialog.show()

    val message : MaterialTextView = dialogView.findViewById(R.id.message)
    val firstBtn : MaterialButton = dialogView.findViewById(R.id.positiveBtn)
    val secBtn : MaterialButton = dialogView.findViewById(R.id.negativeBtn)
    val line_2 : View = dialogView.findViewById(R.id.line2)
    val dialogImage : AppCompatImageView = dialogView.findViewById(R.id.appCompatImageView5)
    dialogImage.setImageDrawable(ContextCompat.getDrawable(context,iconRes))
    if(hideSecondButton){
        secBtn.visibility = (View.GONE)
        line_2.visibility = (View.GONE)
    }

    firstBtn.text = (firstBtnText)
    secBtn.text = (secBtnText)
    message.text = (messageText)

    firstBtn.setOnClickListener {
        alertDialog.dismiss()
        firstBtnListener()

    }
    secBtn.setOnClickListener {
        alertDialog.dismiss()
        secBtnListener()

    }
}

/**
 * Variant with a close icon and its own layout. Both hideSecondButton and iconRes must be passed
 * here, since neither has a default.
 */
fun Fragment.showDialogWithCancel(context: Context, messageText : String?, firstBtnText: String?, firstBtnListener : () -> Unit, secBtnText: String?,
                       secBtnListener: () -> Unit, cancelBtnListener: () -> Unit, hideSecondButton: Boolean, iconRes : Int)
{
    val alertDialog  :AlertDialog
    val builder = AlertDialog.Builder( context,R.style.MyDialogTheme)
    val dialogView: View = layoutInflater.inflate(R.layout.success_two_btn_popup_with_cancel, null)
    builder.setView(dialogView)
    builder.setCancelable(false)
    alertDialog = builder.create()
    alertDialog.window!!.decorView.setBackgroundColor(ContextCompat.getColor(context,R.color.zxing_transparent))
    alertDialog.show()

    val message : MaterialTextView = dialogView.findViewById(R.id.message)
    val firstBtn : MaterialButton = dialogView.findViewById(R.id.positiveBtn)
    val secBtn : MaterialButton = dialogView.findViewById(R.id.negativeBtn)
    val line_2 : View = dialogView.findViewById(R.id.line2)
    val dialogImage : AppCompatImageView = dialogView.findViewById(R.id.appCompatImageView5)
    val cancelIv : ImageView = dialogView.findViewById<AppCompatImageView>(R.id.cancelIv)
    dialogImage.setImageDrawable(ContextCompat.getDrawable(context,iconRes))
    if(hideSecondButton){
        secBtn.visibility = (View.GONE)
        line_2.visibility = (View.GONE)
    }

    firstBtn.text = (firstBtnText)
    secBtn.text = (secBtnText)
    message.text = (messageText)

    firstBtn.setOnClickListener {
        alertDialog.dismiss()
        firstBtnListener()
    }
    secBtn.setOnClickListener {
        alertDialog.dismiss()
        secBtnListener()
    }
    // Because the dialog is not cancelable, the close icon is the only way out besides the
    // buttons. Like the buttons, it dismisses the dialog before running its listener.
    cancelIv.setOnClickListener { alertDialog.dismiss()
    cancelBtnListener()}
}


/**
 * Cancels the previous toast before showing a new one, so rapid calls replace each other rather
 * than queue. Using applicationContext keeps the toast from holding on to the activity.
 */
fun Activity.toast(message:CharSequence) {
    currentToast?.cancel()
    val name = Toast.makeText(applicationContext, message, Toast.LENGTH_SHORT)
    name.show()
    currentToast=name
}
