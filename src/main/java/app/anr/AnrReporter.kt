package app.anr

import app.fensatix.FensaTix
import app.instrument.AnrFileUtils
import app.instrument.AnrReport
import com.facebook.internal.j_2
import com.facebook.s_2
import com.facebook.v_2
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
        if (FensaTix.isIgnored(AnrReporter::class.java)) {
            return
        }
        try {
            // getAndSet makes this run once, so later calls never start a second poller or resend.
            if (started.getAndSet(true)) {
                return
            }
            // Stored reports are sent before detection starts, and only when s_2.j() is true.
            if (s_2.j()) {
                sendReports()
            }
            AnrDetector.start()
        } catch (t: Throwable) {
            FensaTix.handleThrowable(t, AnrReporter::class.java)
        }
    }

    @JvmStatic
    fun sendReports() {
        if (FensaTix.isIgnored(AnrReporter::class.java)) {
            return
        }
        try {
            if (j_2.S()) {
                return
            }
            val reports =
                AnrFileUtils.listReportFiles().map(AnrReport.ReportFactory::fromFile).filter(AnrReport::shouldReport)
            val reportSorted: List<AnrReport> = reports.sortedWith(ReportComparator)

            val jsonReports = JSONArray()
            // At most five reports are posted, taken in compareWith order.
            for (i in 0 until min(reportSorted.size, 5)) {
                jsonReports.put(reportSorted.get(i))
            }
            AnrFileUtils.postReports("anr_reports", jsonReports, v_2.b_2 { response ->
                try {
                    // Files are deleted only when b() is null and the JSON result has success set
                    // to true. Any other outcome leaves them on disk for a later send.
                    if (response.b() == null) {
                        val result = response.d()
                        if (result?.getBoolean("success") == true) {
                            for (report in reportSorted) {
                                report.delete()
                            }
                        }
                    }
                } catch (e: JSONException) {
                }
            })
        } catch (t: Throwable) {
            FensaTix.handleThrowable(t, AnrReporter::class.java)
        }
    }

    private object ReportComparator : Comparator<AnrReport> {
        override fun compare(o1: AnrReport, o2: AnrReport): Int {
            return o1.compareWith(o2)
        }
    }
}
