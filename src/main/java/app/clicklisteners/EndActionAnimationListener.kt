/*
 * Adapts Animation.AnimationListener to a single lambda that runs when the animation ends; start
 * and repeat events do nothing.
 */
package app.clicklisteners

import android.view.animation.Animation

class EndActionAnimationListener(
    val onEnd: () -> Unit
) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {}
    override fun onAnimationEnd(animation: Animation) = onEnd()
    override fun onAnimationRepeat(animation: Animation) {}
}
