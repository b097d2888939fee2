/*
 * Extension on MainActivity that sends a camera-permission-granted event to analytics.
 */
package app.activity.jobs

import ru.solritia.findphonebywhistle.view.activity.MainActivity

internal suspend fun MainActivity.cameraPermissionJob() {
    analytics().logCameraPermissionGranted()
}
