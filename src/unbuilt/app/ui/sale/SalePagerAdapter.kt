/*
 * Shows a three-page pager where each page is a fragment that picks its icon, title and text by
 * index. The adapter builds each page through newInstance, which stores the position in the
 * fragment's arguments. The page inflates its binding in onCreateView, fills it in onViewCreated
 * from three parallel resource arrays, and drops it in onDestroyView.
 */
package app.ui.sale

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import ru.solritia.findphonebywhistle.R
import ru.solritia.findphonebywhistle.databinding.MinoFenItemBinding

class SalePagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    /**
     * Must equal the length of the three resource arrays below, or a page would index past their
     * end.
     */
    override fun getItemCount(): Int = 3

    override fun createFragment(position: Int): Fragment {
        return SalePageFragment.newInstance(position)
    }

    class SalePageFragment : Fragment() {

        // Read from the arguments, which the system keeps when it makes the page again.
        private val position: Int get() = requireArguments().getInt("position")

        private var binding: MinoFenItemBinding? = null

        companion object {
            /**
             * pageIcons, pageTitles and pageTexts are parallel: entry i of each belongs to page i,
             * so all three must keep the same order and length.
             */
            private val pageIcons = intArrayOf(
                R.drawable.sale_icon_no_ads,
                R.drawable.sale_icon_key,
                R.drawable.sale_icon_theme
            )

            private val pageTitles = intArrayOf(
                R.string.new_new_sale_page0_title,
                R.string.new_new_sale_page1_title,
                R.string.new_new_sale_page2_title
            )

            private val pageTexts = intArrayOf(
                R.string.new_new_sale_page0_text,
                R.string.new_new_sale_page1_text,
                R.string.new_new_sale_page2_text
            )

            fun newInstance(position: Int): SalePageFragment {
                val fragment = SalePageFragment()
                fragment.arguments = Bundle().apply { putInt("position", position) }
                return fragment
            }
        }

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View {

            return MinoFenItemBinding.inflate(inflater, container, false).also { binding = it }.root
        }

        override fun onDestroyView() {
            // Cleared because the fragment can outlive its view; the next onCreateView sets it
            // again.
            binding = null
            super.onDestroyView()
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)

            // Normally set by onCreateView just before; returning quietly avoids a crash if it is
            // null.
            val binding = binding ?: return

            binding.iconImageView.setImageResource(pageIcons[position])
            binding.textInfo.setText(pageTitles[position])
            binding.textInfo2.setText(pageTexts[position])
        }
    }
}
