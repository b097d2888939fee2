/*
 * Mirrors each pager page selection onto the fragment's page indicator, doing nothing once the
 * binding is null.
 */
package app.ui.sale

import androidx.viewpager2.widget.ViewPager2
import ru.solritia.findphonebywhistle.view.sale.SaleVipFirstFragment

internal class SaleVipPageChangeListener(private val fragment: SaleVipFirstFragment) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        fragment.binding?.pageIndicator?.selection = position
    }
}
