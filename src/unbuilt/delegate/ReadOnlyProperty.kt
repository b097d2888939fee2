/*
 * Functional interface for read-only delegates, so an instance can be written as a lambda taking
 * thisRef and property.
 */
package delegate

import kotlin.reflect.KProperty

fun interface ReadOnlyProperty<in T, out V> {
    fun getValue(thisRef: T, property: KProperty<*>): V
}
