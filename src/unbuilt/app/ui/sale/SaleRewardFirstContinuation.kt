/*
 * Extension on the reward fragment that only records a buy event in analytics.
 */
package app.ui.sale

import ru.solritia.findphonebywhistle.view.sale.SaleRewardFragment

internal suspend fun SaleRewardFragment.onRewarded() {
    analytics.buy()
}
