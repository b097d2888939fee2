/*
 * Extension on the first VIP fragment that only records a VIP purchase in analytics.
 */
package app.ui.sale

import ru.solritia.findphonebywhistle.view.sale.SaleVipFirstFragment

internal suspend fun SaleVipFirstFragment.onBuyClicked() {
    analytics.buyVip()
}
