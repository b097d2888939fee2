/*
 * Exposes isButton2Pressed on a ButtonPressState receiver as a mutable property reference that
 * reads and writes the field through casts.
 */
package app.clicklisteners

import kotlin.jvm.internal.MutablePropertyReference0Impl

class Button2PressedProperty(receiver: Any) : MutablePropertyReference0Impl(receiver, ButtonPressState::class.java, "isButton2Pressed", "isButton2Pressed()Z", 0) {
    override fun get() = (receiver as ButtonPressState).isButton2Pressed

    /**
     * A value that is not a non-null Boolean fails the cast and throws.
     */
    override fun set(value: Any?) {
        (receiver as ButtonPressState).isButton2Pressed = value as Boolean
    }
}
