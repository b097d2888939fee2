/*
 * Exposes isButton1Pressed on a ButtonPressState receiver as a mutable property reference that
 * reads and writes the field through casts.
 */
package app.clicklisteners

import kotlin.jvm.internal.MutablePropertyReference0Impl

class Button1PressedProperty(receiver: Any) : MutablePropertyReference0Impl(receiver, ButtonPressState::class.java, "isButton1Pressed", "isButton1Pressed()Z", 0) {
    override fun get() = (receiver as ButtonPressState).isButton1Pressed

    /**
     * A value that is not a non-null Boolean fails the cast and throws.
     */
    override fun set(value: Any?) {
        (receiver as ButtonPressState).isButton1Pressed = value as Boolean
    }
}
