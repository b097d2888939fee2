package app.flash

import android.content.ContextWrapper
import android.graphics.SurfaceTexture
import android.hardware.Camera

import java.io.IOException

@Suppress("DEPRECATION")
class LegacyCameraTorch : TorchController {
    var camera: Camera? = null
    override fun turnOn(c: ContextWrapper) {
        // Skips when a camera is already held, so repeated calls do not open camera 0 twice.
        if (Camera.getNumberOfCameras() > 0 && camera == null) {
            try {
                camera = Camera.open(0)
                var params: Camera.Parameters? = null
                val cameraParams = camera?.parameters
                if (cameraParams != null) {
                    val supportedFlashModes = cameraParams.supportedFlashModes
                    if (supportedFlashModes != null) {
                        // Prefers continuous torch mode and falls back to flash-on; with neither,
                        // the camera is released and its reference dropped so the calls below are skipped.
                        if (supportedFlashModes.contains(Camera.Parameters.FLASH_MODE_TORCH)) {
                            cameraParams.flashMode = Camera.Parameters.FLASH_MODE_TORCH
                        } else if (supportedFlashModes.contains(Camera.Parameters.FLASH_MODE_ON)) {
                            cameraParams.flashMode = Camera.Parameters.FLASH_MODE_ON
                        } else {
                            camera?.release()
                            camera = null
                        }
                        params = cameraParams
                    }
                }
                camera?.parameters = params
                try {
                    // A new texture gives the preview a target before it starts; an IOException
                    // here is logged and the preview still starts.
                    camera?.setPreviewTexture(SurfaceTexture(0))
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                camera?.startPreview()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Turns the flash off, then stops and releases the camera and clears it, so a later turnOn can
     * open it again.
     */
    override fun ContextWrapper.turnOff() {
        try {
            val params = camera?.parameters
            if (params != null) params.flashMode = Camera.Parameters.FLASH_MODE_OFF
            camera?.parameters = params
            camera?.stopPreview()
            camera?.release()
            camera = null
        } catch (e: RuntimeException) {
            e.printStackTrace()
        }
    }
}
