/*
 * Starts sendAccessStorageAnalyticaCoroutine in the fragment's lifecycle scope, so it is cancelled
 * with that lifecycle. ChooseItemAction hands this to both storage permission requests.
 */
package app.ui.content

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import minofen.sendAccessStorageAnalyticaCoroutine
import ru.solritia.findphonebywhistle.view.content.MinoFenFragment

class SendAccessStorageAnalyticsReference constructor(private val fragment: MinoFenFragment) : () -> Unit {
    override fun invoke(): Unit = fragment.run {
        lifecycleScope.launch { this@run.sendAccessStorageAnalyticaCoroutine() }
    }
}
