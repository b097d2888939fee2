/*
 * Routes broadcasts to the service callbacks: three app actions toggle the flashlight, vibrate or
 * close, and screen on and off also store the screen state in preferences. Each call first injects
 * servicePreferences from the Application, which must implement AppDependencies.
 */
package app.whistle

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.analytics2.PreferenceStore
import app.di.AppDependencies
import app.di.inject

class FlashlightReceiver : BroadcastReceiver() {

    lateinit var servicePreferences: PreferenceStore

    var serviceCallbacks: ServiceCallbacks? = null

    override fun onReceive(context: Context, intent: Intent) {
        val applicationContext = context.applicationContext as Application
        // Failing fast here keeps the lateinit servicePreferences from being read uninjected
        // below.
        if (applicationContext !is AppDependencies) {
            throw RuntimeException(String.format("%s does not implement %s", applicationContext.javaClass.canonicalName, AppDependencies::class.java.canonicalName))
        }
        inject(this, applicationContext)

        // With no serviceCallbacks set, app actions do nothing, while screen events still update
        // preferences.
        when (intent.action) {
            "ru.solritia.findphonebywhistle.flashlight" -> serviceCallbacks?.toggleFlashlight()
            "ru.solritia.findphonebywhistle.vibration" -> serviceCallbacks?.vibrate()
            "ru.solritia.findphonebywhistle.service.close" -> serviceCallbacks?.close()
            Intent.ACTION_SCREEN_OFF -> {
                servicePreferences.setScreenActive(false)
                serviceCallbacks?.onScreenOff()
            }
            Intent.ACTION_SCREEN_ON -> {
                servicePreferences.setScreenActive(true)
                serviceCallbacks?.onScreenOn()
            }
        }
    }
}
