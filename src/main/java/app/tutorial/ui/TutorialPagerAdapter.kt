/*
 * Supplies three pager pages: position 0 is ServicePageFragment, 1 the switch demo page, and any
 * other position the whistle page.
 */
package app.tutorial.ui

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.tutorial.ServicePageFragment

class TutorialPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int = 3

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> ServicePageFragment()
            1 -> TutorialPage1Fragment()
            else -> TutorialPage2Fragment()
        }
    }
}
