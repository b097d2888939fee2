/*
 * Actions that FlashlightReceiver forwards from its broadcasts to the registered listener.
 */
package app.whistle

interface ServiceCallbacks {
    fun toggleFlashlight()
    fun vibrate()
    fun close()
    fun onScreenOff()
    fun onScreenOn()
}
