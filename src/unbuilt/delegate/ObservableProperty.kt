/*
 * Base class for a delegated property that keeps its value in a private field, lets a subclass
 * veto each assignment in beforeChange, and lets it react to accepted assignments in afterChange.
 */
package delegate

import kotlin.reflect.KProperty

abstract class ObservableProperty<V>(initialValue: V) : ReadWriteProperty<Any?, V> {
    private var value = initialValue
    open fun beforeChange(property: KProperty<*>, oldValue: V, newValue: V): Boolean = true
    abstract fun afterChange(property: KProperty<*>, oldValue: V, newValue: V)
    override fun getValue(thisRef: Any?, property: KProperty<*>): V = value
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: V) {
        val oldValue = this.value
        // A false return drops the assignment: the value stays and afterChange is not called.
        // There is no equality check, so assigning the same value still reaches afterChange.
        if (!beforeChange(property, oldValue, value))
            return
        this.value = value
        afterChange(property, oldValue, value)
    }
}
