/*
 * Function object that calls sendAccessCameraAnalytic on the held GameFragment each time it is
 * invoked.
 */
package app.ui

import ru.solritia.findphonebywhistle.view.GameFragment

class SendCameraAnalyticRef(private val receiver: GameFragment) : () -> Unit {
    override fun invoke() = receiver.sendAccessCameraAnalytic()
}
