/*
 * Reports an accepted ad offer through the fragment's analytics when run as a coroutine block; the
 * scope is unused.
 */
package app.sale

import kotlinx.coroutines.CoroutineScope
import ru.solritia.findphonebywhistle.view.sale.SaleVipFirstFragment

internal class SaleVipBuyContinuation(private val fragment: SaleVipFirstFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        fragment.analytics.sendAdOfferAccepted()
    }
}
