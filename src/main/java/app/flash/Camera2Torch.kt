/*
 * Switches the device torch through the camera2 CameraManager, using the first id in its camera
 * list. turnOn fetches the manager from the passed context and stores it with that id; turnOff
 * reuses both fields, so it does nothing while either is still null. Exceptions in either call are
 * printed, not rethrown.
 */
package app.flash

import android.content.Context
import android.content.ContextWrapper
import android.hardware.camera2.CameraManager

class Camera2Torch : TorchController {
    var cameraManager: CameraManager? = null
    var cameraId: String? = null
    override fun turnOn(c: ContextWrapper) {
        cameraManager = c.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        try {
            if (cameraManager!!.cameraIdList.isNotEmpty()) {
                cameraId = cameraManager!!.cameraIdList[0]
                if (cameraId != null) cameraManager!!.setTorchMode(cameraId!!, true)
            }
        } catch (e: ArrayIndexOutOfBoundsException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The receiver context goes unused here.
     */
    override fun ContextWrapper.turnOff() {
        try {
            if (cameraId != null && cameraManager != null) cameraManager!!.setTorchMode(
                cameraId!!,
                false
            )
        } catch (e: ArrayIndexOutOfBoundsException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
