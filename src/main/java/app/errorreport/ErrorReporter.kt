package app.errorreport

import com.facebook.internal.j_2
import com.facebook.s_2
import com.facebook.v_2
import com.facebook.y_2
import text.PatternMatcher
import util.CollectionUtils
import instrumentation.AnrFileUtils
import java.io.File
import java.io.FilenameFilter
import java.util.ArrayList
import java.util.Comparator
import org.json.JSONArray
import org.json.JSONException

object ErrorReporter {

    @JvmStatic
    fun sendPendingReportsIfEnabled() {
        // Pending reports are uploaded only when s_2.j() returns true; otherwise this does
        // nothing.
        if (s_2.j()) {
            uploadPendingReports()
        }
    }

    @JvmStatic
    fun listReportFiles(): Array<File> {
        val directory = AnrFileUtils.reportDirectory() ?: return emptyArray()
        return directory.listFiles(ReportFileFilter)
    }

    @JvmStatic
    fun sendReport(fileName: String?) {
        // Any failure while building or sending the report is swallowed, so callers get no signal
        // that it failed.
        try {
            ErrorReport(fileName).send()
        } catch (_: Exception) {
        }
    }

    @JvmStatic
    fun uploadPendingReports() {
        // When j_2.S() is true, no report files are read and nothing is posted.
        if (j_2.S()) return

        val reportFiles = listReportFiles()
        val reports = ArrayList<ErrorReport>()

        for (reportFile in reportFiles) {
            val report = ErrorReport(reportFile)
            // Invalid reports are neither sent nor deleted, so they stay on disk.
            if (report.isValid) {
                reports.add(report)
            }
        }
        // The cap below keeps the first 1000 in this order, so compareAgeTo decides which reports
        // go out when there are more.
        CollectionUtils.sort(reports, ReportAgeComparator)

        // At most 1000 reports are sent in one request
        val reportArray = JSONArray()
        run {
            var i = 0
            while (i < reports.size && i < 1000) {
                reportArray.put(reports[i])
                i++
            }
        }

        AnrFileUtils.postReports("error_reports", reportArray, object : v_2.b_2 {
            override fun a(response: y_2) {
                try {
                    if (response.b() == null) {
                        val result = response.d()
                        // Local reports are removed only once the server confirms success
                        if (result != null && result.getBoolean("success")) {
                            for (report in reports) {
                                report.delete()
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
            return PatternMatcher(pattern).matches(name)
        }
    }

    private object ReportAgeComparator : Comparator<ErrorReport> {
        override fun compare(lhs: ErrorReport, rhs: ErrorReport): Int {
            return lhs.compareAgeTo(rhs)
        }
    }
}
