/*
 * lock suspends and needs a non-null owner, while unlock also accepts null.
 */
package app.lock

interface Locker {
    suspend fun lock(owner: Any)
    fun unlock(owner: Any?)
}
