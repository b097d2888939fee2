/*
 * Adds setValue to the read-only contract for var properties. T is contravariant, while V stays
 * invariant because it is both read and written.
 */
package delegate

import kotlin.reflect.KProperty

interface ReadWriteProperty<in T, V> : ReadOnlyProperty<T, V> {
    override fun getValue(thisRef: T, property: KProperty<*>): V
    fun setValue(thisRef: T, property: KProperty<*>, value: V)
}
