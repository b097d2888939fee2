/*
 * Two-state signal telling whether a lifecycle is resumed or paused.
 */
package app.state

sealed class LifecycleSignal {
    object LifecycleResumed : LifecycleSignal()
    object LifecyclePaused : LifecycleSignal()
}
