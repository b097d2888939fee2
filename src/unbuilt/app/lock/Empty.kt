/*
 * Wrapper around one value; LockStates wraps its lock markers in it.
 */
package app.lock

internal class Empty(@JvmField val value: Any?) {
    override fun toString(): String = "Empty[$value]"
}
