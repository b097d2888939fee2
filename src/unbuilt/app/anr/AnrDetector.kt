/*
 * Detects when this app's process is listed as not responding and sends one report for each
 * distinct main-thread stack. checkTask is a Runnable that looks up the ActivityManager and passes
 * it to checkProcessErrors. lastStackTrace is state kept between checks to suppress repeats. Both
 * entry points return early when CrashShieldReporter marks them ignored, and they hand caught
 * throwables to reportCrash.
 */
package app.anr

import android.app.ActivityManager
import android.content.Context
import android.os.Looper
import app.crash.CrashShieldReporter
import app.util2.AppContextHolder
import org.json.JSONArray
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import n9.AnrReport
import n9.ReportSender

object AnrDetector {

    /**
     * Compared with the uid of each error-state process, so entries for other apps are skipped.
     */
    val appUid: Int =
        android.os.Process.myUid()

    val scheduler: ScheduledExecutorService =
        Executors.newSingleThreadScheduledExecutor()

    /**
     * Holds the JSON text of the last reported main-thread stack, so each distinct stack is sent
     * only once.
     */
    var lastStackTrace: String = ""

    val checkTask: Runnable = object : Runnable {

        override fun run() {

            if (CrashShieldReporter.isIgnored(this)) return

            try {

                val manager =
                    AppContextHolder.get().getSystemService(Context.ACTIVITY_SERVICE)
                            as ActivityManager

                checkProcessErrors(manager)

            } catch (ignore: Exception) {

            } catch (fault: Throwable) {

                CrashShieldReporter.reportCrash(fault, this)
            }
        }
    }

    fun checkProcessErrors(manager: ActivityManager) {

        if (CrashShieldReporter.isIgnored(AnrDetector::class.java)) return

        try {

            val processes = manager.processesInErrorState ?: return

            for (info in processes) {

                if (info.condition == ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING &&
                    info.uid == appUid
                ) {

                    val mainThread = Looper.getMainLooper().thread

                    val stackArray = JSONArray()

                    for (element in mainThread.stackTrace) {
                        stackArray.put(element.toString())
                    }

                    // The whole serialized stack acts as the identity. If the hang is unchanged,
                    // later checks find an equal string and send nothing new.
                    val id = stackArray.toString()

                    if (id != lastStackTrace && ReportSender.isAnrThread(mainThread)) {

                        lastStackTrace = id

                        AnrReport(info.shortMsg, id, null).send()
                    }
                }
            }

        } catch (fault: Throwable) {

            CrashShieldReporter.reportCrash(fault, AnrDetector::class.java)
        }
    }
}
