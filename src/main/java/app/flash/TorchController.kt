/*
 * Contract for torch switches: turnOn takes a context, while turnOff runs with one as its
 * receiver.
 */
package app.flash

import android.content.ContextWrapper

interface TorchController {
    fun turnOn(c: ContextWrapper)
    fun ContextWrapper.turnOff()
}
