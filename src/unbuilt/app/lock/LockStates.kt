/*
 * Shared lock-state markers; the two _STATE fields wrap LOCKED and UNLOCKED in Empty.
 */
package app.lock

import markers.Marker

internal object LockStates {
    @JvmField val LOCKED = Marker("LOCKED")
    @JvmField val UNLOCK_FAIL = Marker("UNLOCK_FAIL")
    @JvmField val UNLOCKED = Marker("UNLOCKED")
    @JvmField val LOCKED_STATE = Empty(LOCKED)
    @JvmField val UNLOCKED_STATE = Empty(UNLOCKED)
}
