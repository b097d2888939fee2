/*
 * Keeps the tutorial pager's indicator and bottom buttons in step with the selected page. Index 2
 * of the zero-based positions hides btnSkip and makes btnNext a finish button, and any other page
 * restores both.
 */
package app.tutorial

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.clicklisteners.FragmentClickListener
import ru.solritia.findphonebywhistle.R
import ru.solritia.findphonebywhistle.view.tutorial.TutorialMainFragment

internal class PageChangeListener(private val fragment: TutorialMainFragment) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        fragment.binding?.indicator?.setSelection(position)
        if (position == 2) {
            fragment.binding?.btnSkip?.visibility = View.GONE
            fragment.binding?.btnNext?.setText(R.string.tutor_finish)
            fragment.binding?.btnNext?.setOnClickListener(
                TutorialFinishListener(
                    fragment,
                    1
                )
            )
        } else {
            // Inside apply, this is the binding, so FragmentClickListener receives the binding
            // rather than the fragment. This branch also undoes the index-2 changes when the user
            // pages back.
            fragment.binding?.apply {
                btnSkip.visibility = View.VISIBLE
                btnNext.setText(R.string.tutor_next)
                btnNext.setOnClickListener(
                    FragmentClickListener(this)
                )
            }
        }
    }
}
