package utils

import android.content.Context
import android.content.pm.PackageManager

object FlashlightUtils {

    /** True when the device has a camera flash that can serve as a torch. */
    fun hasFlashlight(context: Context): Boolean =
        context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)
}
