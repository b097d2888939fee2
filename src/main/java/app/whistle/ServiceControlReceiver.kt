/*
 * Turns system screen broadcasts and three app-defined actions into calls on a ServiceControl.
 * Screen on and off are first saved to the injected PreferenceStore and then forwarded; the custom
 * actions only forward. When serviceControl is null, screen changes are still saved but nothing
 * else happens.
 */
package app.whistle

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.analytics2.PreferenceStore
import dagger.android.AndroidInjection
import dagger.android.HasAndroidInjector
import javax.inject.Inject

class ServiceControlReceiver : BroadcastReceiver() {

    @Inject
    lateinit var servicePreferences: PreferenceStore
    /**
     * Null until assigned from outside; every use is a safe call, so without a target the action
     * is dropped.
     */
    var serviceControl: ServiceControl? = null

    override fun onReceive(context: Context, intent: Intent) {
        val application = context.applicationContext as Application
        if (application is HasAndroidInjector) {
            // Injection runs on every broadcast before servicePreferences is used; an application
            // that is not HasAndroidInjector throws instead.
            AndroidInjection.inject(this, application)
            when (intent.action) {
                Intent.ACTION_SCREEN_OFF -> {
                    servicePreferences.setScreenActive(false)
                    serviceControl?.onScreenOff()
                }
                Intent.ACTION_SCREEN_ON -> {
                    servicePreferences.setScreenActive(true)
                    serviceControl?.onScreenOn()
                }
                ACTION_VIBRATION -> serviceControl?.toggleVibration()
                ACTION_FLASHLIGHT -> serviceControl?.toggleFlashlight()
                ACTION_STOP_SERVICE -> serviceControl?.close()
                else -> {}
            }
        } else {
            throw RuntimeException(String.format("%s does not implement %s",
                application.javaClass.canonicalName, HasAndroidInjector::class.java.canonicalName))
        }
    }

    companion object {
        /**
         * Senders must use these exact action strings; an intent with any other action reaches the
         * empty else branch and does nothing.
         */
        const val ACTION_FLASHLIGHT = "ru.solritia.findphonebywhistle.flashlight"
        const val ACTION_VIBRATION = "ru.solritia.findphonebywhistle.vibration"
        const val ACTION_STOP_SERVICE = "ru.solritia.findphonebywhistle.service.close"
    }
}
