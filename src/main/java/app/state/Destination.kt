/*
 * Five singleton destinations in a sealed hierarchy, so matching them with `when` can be
 * exhaustive.
 */
package app.state

sealed class Destination {

    object Home: Destination()

    object Back: Destination()

    object Close: Destination()

    object Retry: Destination()

    object Done: Destination()

}
