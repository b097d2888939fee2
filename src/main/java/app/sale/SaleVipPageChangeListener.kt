/*
 * Moves the page indicator to each newly selected pager position; when the fragment's binding is
 * null, the call does nothing.
 */
package app.sale

import androidx.viewpager2.widget.ViewPager2
import app.ui.binding.SaleVipFirstBinding
import com.rd.PageIndicatorView
import ru.solritia.findphonebywhistle.view.sale.SaleVipFirstFragment

internal class SaleVipPageChangeListener(private val fragment: SaleVipFirstFragment) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        val binding = fragment.binding
        val pageIndicatorView: PageIndicatorView? = binding?.pageIndicator
        pageIndicatorView?.setSelection(position)
    }
}
