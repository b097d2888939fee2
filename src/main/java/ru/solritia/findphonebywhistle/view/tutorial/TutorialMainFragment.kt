package ru.solritia.findphonebywhistle.view.tutorial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import app.clicklisteners.BaseBindingFragment
import app.clicklisteners.FragmentClickListener
import app.tutorial.PageChangeListener
import app.tutorial.TutorialFinishListener
import app.tutorial.ui.TutorialPagerAdapter
import bindings.TutorialMainBinding
import com.rd.PageIndicatorView
import ru.solritia.findphonebywhistle.R

/**
 * The tutorial, opened from the header's info icon: three pages, next pages on, the last page's
 * button (and skip) go back to the Game screen.
 */
class TutorialMainFragment : BaseBindingFragment<TutorialMainBinding>() {

    companion object {
        const val initialPage = 0
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): TutorialMainBinding {
        val view = inflater.inflate(R.layout.fragment_tutorial_main, container, false)

        // Reports the first required child view that the layout lacks
        fun missing(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        return TutorialMainBinding(
            view,
            ViewBindings.findChildViewById<ViewPager2>(view, R.id.view_pager) ?: missing(R.id.view_pager),
            ViewBindings.findChildViewById<PageIndicatorView>(view, R.id.indicator) ?: missing(R.id.indicator),
            ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.btn_skip) ?: missing(R.id.btn_skip),
            ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.btn_next) ?: missing(R.id.btn_next)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            viewPager.adapter = TutorialPagerAdapter(this@TutorialMainFragment)
            // Sets indicator, skip and next/finish for each page shown
            viewPager.registerOnPageChangeCallback(PageChangeListener(this@TutorialMainFragment))
            btnNext.setOnClickListener(FragmentClickListener(this))
            btnSkip.setOnClickListener(TutorialFinishListener(this@TutorialMainFragment, 0))
        }
    }
}
