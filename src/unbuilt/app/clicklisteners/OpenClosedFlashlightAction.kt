/*
 * Suspends while the fragment's analytics runs trackOpenClosedFlashlight with the source
 * "Settings", so callers need a coroutine.
 */
package app.clicklisteners

import ru.solritia.findphonebywhistle.view.SettingsFragment

class OpenClosedFlashlightAction(private val fragment: SettingsFragment) {
    suspend fun invoke() {
        fragment.analytics.trackOpenClosedFlashlight("Settings")
    }
}
