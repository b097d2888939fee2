/*
 * Calls sendCameraAccess on the settings fragment's analytica, with no arguments.
 */
package app.clicklisteners

import ru.solritia.findphonebywhistle.view.SettingsFragment

suspend fun settingsCameraAnalyticCoroutine(fragment: SettingsFragment) {
    fragment.analytica.sendCameraAccess()
}
