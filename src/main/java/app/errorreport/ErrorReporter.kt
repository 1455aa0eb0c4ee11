package app.errorreport

import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.internal.Utility
import com.facebook.internal.instrument.InstrumentUtility
import com.facebook.internal.instrument.errorreport.ErrorReportData
import java.io.File
import java.io.FilenameFilter
import java.util.ArrayList
import java.util.Collections
import java.util.Comparator
import org.json.JSONArray
import org.json.JSONException

object ErrorReporter {

    @JvmStatic
    fun sendPendingReportsIfEnabled() {
        // Pending reports are uploaded only when getAutoLogAppEventsEnabled() returns true; otherwise this does
        // nothing.
        if (FacebookSdk.getAutoLogAppEventsEnabled()) {
            uploadPendingReports()
        }
    }

    @JvmStatic
    fun listReportFiles(): Array<File> {
        val directory = InstrumentUtility.getInstrumentReportDir() ?: return emptyArray()
        return directory.listFiles(ReportFileFilter)
    }

    @JvmStatic
    fun sendReport(fileName: String?) {
        // Any failure while building or sending the report is swallowed, so callers get no signal
        // that it failed.
        try {
            ErrorReportData(fileName).save()
        } catch (_: Exception) {
        }
    }

    @JvmStatic
    fun uploadPendingReports() {
        // When isDataProcessingRestricted is true, no report files are read and nothing is posted.
        if (Utility.isDataProcessingRestricted) return

        val reportFiles = listReportFiles()
        val reports = ArrayList<ErrorReportData>()

        for (reportFile in reportFiles) {
            val report = ErrorReportData(reportFile)
            // Invalid reports are neither sent nor deleted, so they stay on disk.
            if (report.isValid) {
                reports.add(report)
            }
        }
        // The cap below keeps the first 1000 in this order, so compareTo decides which reports
        // go out when there are more.
        Collections.sort(reports, ReportAgeComparator)

        // At most 1000 reports are sent in one request
        val reportArray = JSONArray()
        run {
            var i = 0
            while (i < reports.size && i < 1000) {
                reportArray.put(reports[i])
                i++
            }
        }

        InstrumentUtility.sendReports("error_reports", reportArray, object : GraphRequest.Callback {
            override fun onCompleted(response: GraphResponse) {
                try {
                    if (response.error == null) {
                        val result = response.jsonObject
                        // Local reports are removed only once the server confirms success
                        if (result != null && result.getBoolean("success")) {
                            for (report in reports) {
                                report.clear()
                            }
                        }
                    }
                } catch (_: JSONException) {
                }
            }
        })
    }

    private object ReportFileFilter : FilenameFilter {
        override fun accept(dir: File?, name: String): Boolean {
            // Accepts names like "error_log_42.json": the prefix, one or more digits, then the
            // extension.
            val pattern = String.format("^%s[0-9]+.json$", "error_log_")
            return Regex(pattern).matches(name)
        }
    }

    private object ReportAgeComparator : Comparator<ErrorReportData> {
        override fun compare(lhs: ErrorReportData, rhs: ErrorReportData): Int {
            return lhs.compareTo(rhs)
        }
    }
}
