/*
 * Two bare action markers carrying no data, told apart only by type.
 */
package app.state

sealed class SimpleAction {
    object SimpleActionTwo : SimpleAction()
    object SimpleActionOne : SimpleAction()
}
