package app.tutorial.ui

import android.view.View
import androidx.viewpager2.widget.ViewPager2

/**
 * A [ViewPager2.PageTransformer] that zooms out the page when it is changing position.
 */
class ZoomPageTransformer : ViewPager2.PageTransformer {

    override fun transformPage(page: View, position: Float) {
        when {
            position < -1 -> { // [-Infinity,-1)
                // This page is way off-screen to the left.
                page.alpha = 0f
            }

            position <= 1 -> { // [-1,1]
                // Modify the default slide transition to shrink the page as well
                val scaleFactor: Float = 0.85f.coerceAtLeast(1 - Math.abs(position))
                val vertMargin = page.height * (1 - scaleFactor) / 2
                val horzMargin = page.width * (1 - scaleFactor) / 2
                // Pulls the shrunken page toward the centre by horzMargin minus half of
                // vertMargin. For example, a 1000×2000 page at scale 0.9 has margins 50 and 100,
                // giving translationX 0.
                page.translationX = if (position < 0) {
                    horzMargin - vertMargin / 2
                } else {
                    (-horzMargin) + vertMargin / 2
                }

                // Scale the page down (between 0.85 and 1)
                page.scaleX = scaleFactor
                page.scaleY = scaleFactor

                // Fade the page relative to its size.
                page.alpha = (0.5f + (((scaleFactor - 0.85f) / (1 - 0.85f)) * (1 - 0.5f)))
            }

            else -> { // (1,+Infinity]
                // This page is way off-screen to the right.
                page.alpha = 0f
            }
        }
    }
}
