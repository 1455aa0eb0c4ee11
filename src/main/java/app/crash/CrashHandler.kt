package app.crash

import android.util.Log
import com.facebook.internal.j_2
import com.facebook.s_2
import com.facebook.v_2
import com.facebook.y_2
import org.json.JSONArray
import org.json.JSONException
import report.AnrFileUtils
import report.AnrLogger
import report.AnrReport

class CrashHandler private constructor(
    private val defaultHandler: Thread.UncaughtExceptionHandler?
) : Thread.UncaughtExceptionHandler {
    /**
     * Reports only crashes attributed to the SDK, but always passes the exception on, so the
     * previous handler still decides how the thread ends.
     */
    override fun uncaughtException(t: Thread, e: Throwable) {
        if (AnrFileUtils.isSdkCrash(e)) {
            AnrLogger.logCrash(e)
            AnrReport.ReportFactory.create(e, AnrReport.ReportType.CrashReport).send()
        }

        // Null when no default handler existed before enable(); the exception then stops here.
        defaultHandler?.uncaughtException(t, e)
    }

    companion object {
        private val TAG: String = CrashHandler::class.java.canonicalName
        private var instance: CrashHandler? = null

        /**
         * Deletes the given reports only when the response has no error and its JSON has "success"
         * true; otherwise they stay on disk for a later call.
         */
        private class ReportUploadCallback(private val reports: List<AnrReport>): v_2.b_2 {
            override fun a(response: y_2) {
                try {
                    if (response.b() == null) {
                        val jsonResult = response.d()
                        if (jsonResult != null && jsonResult.getBoolean("success")) {
                            for (report in reports) {
                                report.delete()
                            }
                        }
                    }
                } catch (e: JSONException) {
                    // a malformed response leaves the reports on disk
                }
            }
        }

        private object CrashReportComparator : Comparator<AnrReport> {
            override fun compare(o1: AnrReport, o2: AnrReport): Int {
                return o1.compareTo(o2)
            }
        }

        /**
         * At most five valid reports go out, oldest order per compareTo; with 8 valid files,
         * indices 0 to 4 are sent.
         */
        private fun sendCrashReports() {
            if (j_2.S()) {
                return
            }
            val reportFiles = AnrFileUtils.listReportFiles()
            val validReports = reportFiles.map {
                AnrReport.ReportFactory.fromFile(it)
            }.filter {
                it.isValid()
            }
            val sortedReportsList = validReports.sortedWith(CrashReportComparator)
            val cappedReportsList = JSONArray()
            for (i in (0 until minOf(sortedReportsList.size, 5))) {
                cappedReportsList.put(sortedReportsList[i])
            }
            AnrFileUtils.upload("crash_reports", cappedReportsList, ReportUploadCallback(sortedReportsList))
        }

        /**
         * Synchronized so two callers cannot both see a null instance and chain two handlers.
         * Pending reports are sent on every call, even when already enabled.
         */
        @Synchronized
        fun enable() {
            if (s_2.j()) {
                sendCrashReports()
            }

            if (instance != null) {
                Log.w(TAG, "Already enabled!")
                return
            }

            // Kept so this handler forwards to whatever was installed before.
            val oldHandler = Thread.getDefaultUncaughtExceptionHandler()
            instance = CrashHandler(oldHandler)
            Thread.setDefaultUncaughtExceptionHandler(instance)
        }
    }
}
