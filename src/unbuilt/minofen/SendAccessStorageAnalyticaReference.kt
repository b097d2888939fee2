/*
 * Adapts the analytics suspend call to a plain callback by launching it in the fragment's
 * lifecycleScope, so invoke returns at once.
 */
package minofen

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import ru.solritia.findphonebywhistle.view.content.MinoFenFragment

internal class SendAccessStorageAnalyticaReference(
    private val receiver: MinoFenFragment
) : () -> Unit {
    override fun invoke() {
        val fragment = receiver
        fragment.lifecycleScope.launch {
            fragment.sendAccessStorageAnalyticaCoroutine()
        }
    }
}
