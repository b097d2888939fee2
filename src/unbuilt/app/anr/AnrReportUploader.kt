/*
 * Uploads stored ANR reports. It reads report files from the report directory, keeps those that
 * pass isValid, orders them with ReportComparator, and sends at most five as a JSON array under
 * "anr_reports". When the response JSON reports success, the files of those same reports are
 * deleted, so unsent ones remain for a later upload. Any throwable is passed to
 * CrashShieldReporter.
 */
package app.anr

import com.facebook.internal.z_2
import java.util.concurrent.atomic.AtomicBoolean
import n9.AnrReport
import n9.ReportFileFilter
import n9.ReportSender
import app.crash.CrashShieldReporter
import org.json.JSONArray
import org.json.JSONException

object AnrReportUploader {

    val uploading =
        AtomicBoolean(false)

    fun uploadReports() {

        if (CrashShieldReporter.isIgnored(AnrReportUploader::class.java)) return

        try {

            if (z_2.C()) return

            val directory =
                ReportSender.reportDirectory()

            val files =
                directory?.listFiles(ReportFileFilter.filter) ?: arrayOf()

            val reports =
                ArrayList<AnrReport>(files.size)

            for (file in files) {
                reports.add(
                    AnrReport.fromFile(file)
                )
            }

            val validReports =
                reports.filter { it.isValid() }.sortedWith(ReportComparator)

            val array =
                JSONArray()

            // At most five reports are sent per upload
            for (index in 0 until minOf(validReports.size, 5)) {
                array.put(validReports[index])
            }

            ReportSender.sendReports("anr_reports", array) { response ->

                try {

                    if (response.d == null) {

                        val json =
                            response.a

                        if (json != null && json.getBoolean("success")) {

                            // take(5) matches the five entries put into the array above, so only
                            // files that were actually sent are removed. A JSONException leaves
                            // all files in place.
                            for (report in validReports.take(5)) {
                                ReportSender.deleteReportFile(report.fileName)
                            }
                        }
                    }
                } catch (ignore: JSONException) {
                }
            }

        } catch (fault: Throwable) {

            CrashShieldReporter.reportCrash(fault, AnrReportUploader::class.java)
        }
    }

    object ReportComparator : Comparator<AnrReport> {

        /**
         * The order comes entirely from AnrReport.compareWith. The sort above uses it to choose
         * which five reports go first.
         */
        override fun compare(first: AnrReport, second: AnrReport): Int {

            return first.compareWith(second)
        }
    }
}
