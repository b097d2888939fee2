/*
 * Sealed events: two singletons and `UpdateList`, which carries a content name string.
 */
package app.state

sealed class UpdateEvent {

    object Cancel: UpdateEvent()

    data class UpdateList(val contentName: String): UpdateEvent()

    object Dismiss: UpdateEvent()

}
