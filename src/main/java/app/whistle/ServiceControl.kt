/*
 * Receives what ServiceControlReceiver forwards: screen changes, vibration and flashlight toggles,
 * and close.
 */
package app.whistle

interface ServiceControl {

    fun onScreenOn()

    fun onScreenOff()

    fun close()

    fun toggleVibration()

    fun toggleFlashlight()
}
