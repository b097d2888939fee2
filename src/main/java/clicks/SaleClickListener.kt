package clicks

import android.view.View
import model.ContentItem
import ru.solritia.findphonebywhistle.view.sale.SaleRewardFragment

/**
 * Buttons of the sale-reward dialog: 0 (btn_no) closes it; 1 (btn_buy) asks for a rewarded ad,
 * whose reward (AdsViewModel.unlockReward, key SALE_FREE_ADS) counts one watched ad.
 */
class SaleClickListener(private val fragment: SaleRewardFragment, private val code: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (code) {
            0 -> fragment.dismissAllowingStateLoss()
            else -> fragment.flowViewModel.postContent(ContentItem("SALE_FREE_ADS", "SALE_FREE_ADS"))
        }
    }
}
