/*
 * Reports the reward status through the fragment's analytics when run as a coroutine block; the
 * scope argument is unused.
 */
package app.sale

import kotlinx.coroutines.CoroutineScope
import ru.solritia.findphonebywhistle.view.sale.SaleRewardFragment

internal class SaleRewardStatusCollector(private val fragment: SaleRewardFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        fragment.analytics.trackRewardStatus()
    }
}
