/*
 * Function object that runs CameraAccessAnalyticsCoroutine for its GameFragment in the fragment's
 * lifecycleScope once the lifecycle is at least STARTED.
 */
package app.clicklisteners

import androidx.lifecycle.lifecycleScope
import ru.solritia.findphonebywhistle.view.GameFragment

class GameAccessCameraRef(val receiver: GameFragment) : () -> Unit {
    override fun invoke() {
        receiver.lifecycleScope.launchWhenStarted { CameraAccessAnalyticsCoroutine(receiver)() }
    }
}
