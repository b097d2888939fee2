package ads

import ru.solritia.findphonebywhistle.view.activity.MainActivity

/**
 * Notifies analytics that the camera permission was granted.
 */
suspend fun CameraPermissionCoroutine(activity: MainActivity) {
    // Takes no AdManager and logs no ad id, unlike the ad loggers.
    activity.getAnalytica().onCameraPermissionGranted()
}
