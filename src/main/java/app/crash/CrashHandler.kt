/*
 * Installs a process-wide uncaught-exception handler that records SDK-related crashes as
 * crash-report data. Every exception is then passed on to whatever handler was installed before.
 * enable() first tries to upload stored reports, then installs the handler once; later calls only
 * upload again. The upload loads each stored report file, drops invalid ones, sorts the rest and
 * sends at most five. The callback deletes exactly those five, and only when the server answers
 * with success.
 */
package app.crash

import android.util.Log
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.internal.Utility
import com.facebook.internal.instrument.ExceptionAnalyzer
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.InstrumentUtility
import org.json.JSONArray
import org.json.JSONException

class CrashHandler private constructor(
    private val defaultHandler: Thread.UncaughtExceptionHandler?
) : Thread.UncaughtExceptionHandler {
    override fun uncaughtException(t: Thread, e: Throwable) {
        // Exceptions not judged SDK-related are not recorded; they still reach the previous
        // handler below.
        if (InstrumentUtility.isSDKRelatedException(e)) {
            ExceptionAnalyzer.execute(e)
            InstrumentData.Builder.build(e, InstrumentData.Type.CrashReport).save()
        }

        // Chaining keeps the app's own crash behaviour; with no earlier handler nothing further
        // runs here.
        defaultHandler?.uncaughtException(t, e)
    }

    companion object {
        private val TAG: String = CrashHandler::class.java.canonicalName
        /**
         * Set only inside the synchronized enable() and never cleared, so the handler is installed
         * at most once per process.
         */
        private var instance: CrashHandler? = null

        private class ReportUploadCallback(private val reports: List<InstrumentData>): GraphRequest.Callback {
            override fun onCompleted(response: GraphResponse) {
                try {
                    if (response.error == null) {
                        val jsonResult = response.jsonObject
                        // Any other body, including success false, keeps the reports for a later
                        // attempt; a missing success key throws JSONException, which is caught
                        // below.
                        if (jsonResult != null && jsonResult.getBoolean("success")) {
                            for (report in reports) {
                                report.clear()
                            }
                        }
                    }
                } catch (e: JSONException) {
                    // a malformed response leaves the reports on disk
                }
            }
        }

        private object CrashReportComparator : Comparator<InstrumentData> {
            override fun compare(o1: InstrumentData, o2: InstrumentData): Int {
                return o1.compareTo(o2)
            }
        }

        private fun sendCrashReports() {
            if (Utility.isDataProcessingRestricted) {
                return
            }
            val reportFiles = InstrumentUtility.listExceptionReportFiles()
            val validReports = reportFiles.map {
                InstrumentData.Builder.load(it)
            }.filter {
                it.isValid
            }
            val sortedReportsList = validReports.sortedWith(CrashReportComparator)
            val cappedReportsList = JSONArray()
            // Example: eight valid reports send the first five in sorted order, and the other
            // three stay on disk for the next enable().
            for (i in (0 until minOf(sortedReportsList.size, 5))) {
                cappedReportsList.put(sortedReportsList[i])
            }
            InstrumentUtility.sendReports("crash_reports", cappedReportsList, ReportUploadCallback(sortedReportsList.take(5)))
        }

        @Synchronized
        fun enable() {
            if (FacebookSdk.getAutoLogAppEventsEnabled()) {
                sendCrashReports()
            }

            if (instance != null) {
                Log.w(TAG, "Already enabled!")
                return
            }

            val oldHandler = Thread.getDefaultUncaughtExceptionHandler()
            instance = CrashHandler(oldHandler)
            Thread.setDefaultUncaughtExceptionHandler(instance)
        }
    }
}
