package app.sale

import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import ru.solritia.findphonebywhistle.view.sale.SaleVipFirstFragment

/**
 * Buttons of the sale VIP screen. Codes: 0 "no" and 2 close skip the offer (to the game); 1 the
 * screen itself and 3 buy start the purchase through the Store's billing (BillingActivityAbs).
 */
class SaleClickListener(private val fragment: SaleVipFirstFragment, private val code: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (code) {
            0, 2 -> fragment.skipBuy()
            else -> {
                fragment.lifecycleScope.launch { SaleVipBuyContinuation(fragment).invoke(this) }
                fragment.viewModel.emitDefaultEvent()
            }
        }
    }
}
