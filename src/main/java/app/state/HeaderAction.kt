/*
 * Closed set of header commands: set info or a back button with a screen name and icon, reset,
 * no-op, or error.
 */
package app.state

sealed class HeaderAction {

    data class Error(val message: String?) : HeaderAction()
    object HeaderNoop : HeaderAction()
    data class SetHeaderInfo(val screenName: String, val buttonBackIcon: Int) : HeaderAction()
    data class SetHeaderBackButton(val screenName: String, val buttonBackIcon: Int) : HeaderAction()
    object HeaderReset : HeaderAction()
}
