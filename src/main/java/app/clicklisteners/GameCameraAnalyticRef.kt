/*
 * Callable that launches CameraAccessAnalyticsCoroutine, given the game fragment, in that
 * fragment's lifecycle scope.
 */
package app.clicklisteners

import androidx.lifecycle.lifecycleScope
import ru.solritia.findphonebywhistle.view.GameFragment

class GameCameraAnalyticRef(private val receiver: GameFragment): () -> Unit {
    override operator fun invoke() {
        // The block waits until the lifecycle is at least CREATED.
        receiver.lifecycleScope.launchWhenCreated {
            CameraAccessAnalyticsCoroutine(receiver)()
        }
    }
}
