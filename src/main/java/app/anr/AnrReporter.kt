package app.anr

import app.crashshield.CrashShieldHandler
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.internal.Utility
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.InstrumentUtility
import org.json.JSONArray
import org.json.JSONException
import java.util.Comparator
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.min

/** Class for report management  */
internal object AnrReporter {
    private val started = AtomicBoolean(false)

    @JvmStatic
    @Synchronized
    fun initialize() {
        if (CrashShieldHandler.isIgnored(AnrReporter::class.java)) {
            return
        }
        try {
            // getAndSet makes this run once, so later calls never start a second poller or resend.
            if (started.getAndSet(true)) {
                return
            }
            // Stored reports are sent before detection starts, and only when getAutoLogAppEventsEnabled() is true.
            if (FacebookSdk.getAutoLogAppEventsEnabled()) {
                sendReports()
            }
            AnrDetector.start()
        } catch (t: Throwable) {
            CrashShieldHandler.handleThrowable(t, AnrReporter::class.java)
        }
    }

    @JvmStatic
    fun sendReports() {
        if (CrashShieldHandler.isIgnored(AnrReporter::class.java)) {
            return
        }
        try {
            if (Utility.isDataProcessingRestricted) {
                return
            }
            val reports =
                InstrumentUtility.listAnrReportFiles().map(InstrumentData.Builder::load).filter(InstrumentData::isValid)
            val reportSorted: List<InstrumentData> = reports.sortedWith(ReportComparator)

            val jsonReports = JSONArray()
            // At most five reports are posted, taken in compareTo order.
            for (i in 0 until min(reportSorted.size, 5)) {
                jsonReports.put(reportSorted.get(i))
            }
            InstrumentUtility.sendReports("anr_reports", jsonReports, GraphRequest.Callback { response ->
                try {
                    // Files are deleted only when error is null and the JSON result has success set
                    // to true. Any other outcome leaves them on disk for a later send.
                    if (response.error == null) {
                        val result = response.jsonObject
                        if (result?.getBoolean("success") == true) {
                            for (report in reportSorted) {
                                report.clear()
                            }
                        }
                    }
                } catch (e: JSONException) {
                }
            })
        } catch (t: Throwable) {
            CrashShieldHandler.handleThrowable(t, AnrReporter::class.java)
        }
    }

    private object ReportComparator : Comparator<InstrumentData> {
        override fun compare(o1: InstrumentData, o2: InstrumentData): Int {
            return o1.compareTo(o2)
        }
    }
}
