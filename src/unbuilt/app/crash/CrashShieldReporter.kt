package app.crash

import app.core.FeatureFlags
import app.crash.report.AnrReport
import app.crash.report.CrashReportLogger
import java.util.Collections
import java.util.WeakHashMap

object CrashShieldReporter {

    var enabled = false

    // Objects are held weakly, so they can still be garbage collected
    private val ignoredObjects = Collections.newSetFromMap(WeakHashMap<Any, Boolean>())

    /**
     * While disabled, obj is not even marked ignored. Once added, obj stays ignored until
     * collected, even when the crash-shield flag is off.
     */
    fun reportCrash(throwable: Throwable, obj: Any) {
        if (!enabled) return

        ignoredObjects.add(obj)
        if (FeatureFlags.isCrashShieldEnabled) {
            CrashReportLogger.log(throwable)
            AnrReport(throwable, AnrReport.CrashType.CrashShield).report()
        }
    }

    /**
     * Returns true if the object has already been reported
     */
    fun isIgnored(obj: Any): Boolean {
        return obj in ignoredObjects
    }
}
