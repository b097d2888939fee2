/*
 * Sets up the application process in two stages. attachBaseContext runs the multidex install step
 * before any other code, and onCreate then starts three analytics services in a fixed order: first
 * the SDK its log lines call Flurry, then YandexMetrica, then MyTracker. The Flurry block runs
 * only when b_2.a() returns true, and the atomic flag a_2.j keeps it from starting twice; that
 * flag is set only after every configuration call has been queued on implInt. All three keys come
 * from string resources, and an empty Flurry key throws when that block runs.
 */
package ru.solritia.findphonebywhistle.application

import android.content.Context
import android.content.pm.ApplicationInfo
import android.text.TextUtils
import android.util.Log
import com.my.tracker.MyTracker
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig
import core.BaseApplication
import java.io.File
import o2.j_2
import q8.b_2
import q8.f_2
import r8.a5_2
import r8.a_2
import r8.i0_2
import r8.k6_2
import r8.l1_2
import r8.s2_2
import r8.v_2
import ru.solritia.findphonebywhistle.R
import analytics.ReportScheduler

class SoundApp : BaseApplication() {

    // Installs secondary dex files on VMs without native multidex support
    public override fun attachBaseContext(context: Context) {
        super.attachBaseContext(context)
        Log.i("MultiDex", "Installing application")
        // When g1.a_2.b is true, the install step is skipped and only logged.
        if (g1.a_2.b) {
            Log.i("MultiDex", "VM has multidex support, MultiDex support library is disabled.")
        } else {
            try {
                // getApplicationInfo can throw on a test Context, so that case becomes null and
                // the method returns early instead of failing.
                val applicationInfo: ApplicationInfo? = try {
                    getApplicationInfo()
                } catch (e: RuntimeException) {
                    Log.w(
                        "MultiDex",
                        "Failure while trying to obtain ApplicationInfo from Context. Must be running in test mode. Skip patching.",
                        e
                    )
                    null
                }
                if (applicationInfo == null) {
                    Log.i(
                        "MultiDex",
                        "No ApplicationInfo available, i.e. running on a test Context: MultiDex support library is disabled."
                    )
                    return
                }
                // Receives the APK path, the app data directory and the "secondary-dexes" folder
                // name; any exception is logged and rethrown as a RuntimeException carrying its
                // message, which stops startup.
                g1.a_2.c(
                    this, File(applicationInfo.sourceDir), File(applicationInfo.dataDir), "secondary-dexes",
                    "", true
                )
            } catch (e: Exception) {
                Log.e("MultiDex", "MultiDex installation failure", e)
                throw RuntimeException(
                    android.support.v4.media.b_2.a("MultiDex installation failed (")
                        .append(e.message).append(").").toString()
                )
            }
            Log.i("MultiDex", "install done")
        }
    }

    override fun onCreate() {
        super.onCreate()

        // Starts empty and is handed to a_2.d, and this method never adds to it.
        val activities = ArrayList<Any>()

        val enableCommerce = f_2.a
        val inc = ReportScheduler.INSTANCE

        // Flurry initialization
        val logData = getString(R.string.flurry_id)
        if (b_2.a()) {
            if (TextUtils.isEmpty(logData)) {
                throw IllegalArgumentException("API key not specified")
            }
            i0_2.a = applicationContext
            j_2.a().c = logData
            val implInt = a_2.l()
            if (a_2.j.get()) {
                l1_2.a(2, "FlurryAgentImpl", "Invalid call to Init. Flurry is already initialized")
            } else {
                l1_2.a(2, "FlurryAgentImpl", "Initializing Flurry SDK")
                if (a_2.j.get()) {
                    l1_2.a(2, "FlurryAgentImpl", "Overridden call to register. Flurry is already initialized")
                }
                s2_2.a()
                implInt.d(a_2.d(implInt, this, activities))
                // Creates the shared a5_2 instance lazily under a class lock, so concurrent
                // callers get the same object.
                val defaults = synchronized(a5_2::class.java) {
                    if (a5_2.p == null) {
                        a5_2.p = a5_2()
                    }
                    a5_2.p
                }
                // When k6_2.a() is non-null, the fields of the defaults object are copied into its
                // module slots one by one.
                val modules = k6_2.a()
                if (modules != null) {
                    modules.a.j(defaults.g)
                    modules.b.j(defaults.h)
                    modules.c.j(defaults.e)
                    modules.d.j(defaults.f)
                    modules.e.j(defaults.k)
                    modules.f.j(defaults.c)
                    modules.g.j(defaults.d)
                    modules.h.j(defaults.j)
                    modules.i.j(defaults.a)
                    modules.j.j(defaults.i)
                    modules.k.j(defaults.b)
                    modules.l.j(defaults.l)
                    modules.n.j(defaults.m)
                    modules.o.j(defaults.n)
                    modules.p.j(defaults.o)
                }
                val settings = j_2.a()
                // Falls back to the API key stored in c above when b is empty.
                if (TextUtils.isEmpty(settings.b)) {
                    settings.b = settings.c
                }
                k6_2.a().i.h()
                val locationModule = k6_2.a().a
                // Turns off location reporting and logs the matching warning at level 5.
                locationModule.k = false
                l1_2.a(5, "LocationProvider", "Location analytics report is disabled, please enable it to improve your Flurry analytics metrics.")
                locationModule.d(v_2(locationModule))
                k6_2.a().f.l = true
                l1_2.a = false
                l1_2.b = 2
                // Queues further settings on implInt in order: 10000L with ReportScheduler, a
                // true/false pair, the f_2.a commerce flag, and a false flag.
                implInt.d(a_2.b(implInt, 10000L, inc))
                implInt.d(a_2.h(implInt, true, false))
                implInt.d(a_2.e(implInt, enableCommerce, this))
                implInt.d(a_2.g(implInt, false))
                // Set last, so a later call takes the "already initialized" branch instead of
                // running setup again.
                a_2.j.set(true)
            }
        }

        val key = getString(R.string.app_metrica_key_id)
        val configBuilder = YandexMetricaConfig.newConfigBuilder(key).build()
        YandexMetrica.activate(applicationContext, configBuilder)
        // Auto-tracking is enabled right after activation, so activities opened from startup
        // onward are tracked.
        YandexMetrica.enableActivityAutoTracking(this)

        val myKey = getString(R.string.my_tracker_key_id)
        // Buffering and forcing periods of 10 and 20 are set on the config before initTracker is
        // called with the key.
        MyTracker.getTrackerConfig().let {
            it.setBufferingPeriod(10)
            it.setForcingPeriod(20)
        }
        MyTracker.initTracker(myKey, this)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
