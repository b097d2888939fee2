/*
 * Exposes isButton5Pressed on a ButtonPressState receiver as a mutable property reference that
 * reads and writes the field through casts.
 */
package app.clicklisteners

import kotlin.jvm.internal.MutablePropertyReference0Impl

class Button5PressedProperty(receiver: Any) : MutablePropertyReference0Impl(receiver, ButtonPressState::class.java, "isButton5Pressed", "isButton5Pressed()Z", 0) {
    override fun get() = (receiver as ButtonPressState).isButton5Pressed

    /**
     * A value that is not a non-null Boolean fails the cast and throws.
     */
    override fun set(value: Any?) {
        (receiver as ButtonPressState).isButton5Pressed = value as Boolean
    }
}
