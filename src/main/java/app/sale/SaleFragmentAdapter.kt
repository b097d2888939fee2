/*
 * Shows a three-page pager. Each page is a SalePageFragment whose position is stored in its
 * arguments and indexes three parallel resource arrays, so page 0 gets the first icon, title and
 * text. Each page binds its views by hand in onCreateView, fills them in onViewCreated and drops
 * the binding in onDestroyView.
 */
package app.sale

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewbinding.ViewBindings.findChildViewById
import app.ui.binding.PhotoCardBinding
import ru.solritia.findphonebywhistle.R
import ru.solritia.findphonebywhistle.R.id as ViewId
import android.view.View

class SaleFragmentAdapter constructor(fragment: Fragment) : FragmentStateAdapter(fragment) {

    /**
     * Must not exceed the length of the resource arrays below; a position of 3 or more would throw
     * when the page indexes them.
     */
    override fun getItemCount() = 3

    override fun createFragment(position: Int): Fragment {
        return SalePageFragment.newInstance(position)
    }

    class SalePageFragment : Fragment() {

        companion object {
            /**
             * The three arrays are parallel and indexed by page position, so an entry added to one
             * needs matching entries in the other two.
             */
            private val iconResIds = intArrayOf(
                R.drawable.sale_icon_no_ads,
                R.drawable.sale_icon_key,
                R.drawable.sale_icon_theme
            )
            private val titleResIds = intArrayOf(
                R.string.new_new_sale_page0_title,
                R.string.new_new_sale_page1_title,
                R.string.new_new_sale_page2_title
            )
            private val textResIds = intArrayOf(
                R.string.new_new_sale_page0_text,
                R.string.new_new_sale_page1_text,
                R.string.new_new_sale_page2_text
            )

            /**
             * Stores the position under the key "position", the same key the position getter reads
             * back.
             */
            fun newInstance(position: Int): SalePageFragment {
                val fragment = SalePageFragment()
                fragment.arguments = Bundle().apply { putInt("position", position) }
                return fragment
            }
        }

        // Read from the arguments, which the system keeps when it makes the page again.
        private val position: Int get() = requireArguments().getInt("position")

        /**
         * Non-null only between onCreateView and onDestroyView, so the fragment holds no views
         * after its view is destroyed.
         */
        private var binding: PhotoCardBinding? = null

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View {
            val view = inflater.inflate(R.layout.fragment_sale_page, container, false)
            // Binds the page views by hand and reports the first one that is missing
            var missingId = ViewId.icon_image_view
            val iconImageView = findChildViewById<View>(view, ViewId.icon_image_view) as ImageView?
            if (iconImageView != null) {
                // The layout root is cast to ConstraintLayout and passed twice to
                // PhotoCardBinding; a layout with another root type throws ClassCastException
                // here.
                val root = view as ConstraintLayout
                missingId = ViewId.text_info
                val textInfo = findChildViewById<View>(view, ViewId.text_info) as AppCompatTextView?
                if (textInfo != null) {
                    missingId = ViewId.text_info2
                    val textInfo2 = findChildViewById<View>(view, ViewId.text_info2) as AppCompatTextView?
                    if (textInfo2 != null) {
                        this.binding = PhotoCardBinding(root, iconImageView, root, textInfo, textInfo2)
                        return root
                    }
                }
            }
            // missingId holds the ID of the last lookup tried, which is the one that returned
            // null; if text_info2 is absent, the exception names text_info2.
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }

        override fun onDestroyView() {
            binding = null
            super.onDestroyView()
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            // Runs after onCreateView has set the binding; the title goes to text1 and the body
            // text to text2.
            binding?.let {
                it.image.setImageResource(iconResIds[position])
                it.text1.setText(titleResIds[position])
                it.text2.setText(textResIds[position])
            }
        }
    }
}
