/*
 * Adapts a no-argument callback into an Animation.AnimationListener that runs it on each animation
 * end and ignores start and repeat.
 */
package app.ui

import android.view.animation.Animation

class AnimationEndListener(private val callback : ()->Unit) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?){ }

    override fun onAnimationEnd(animation: Animation) {
        callback()
    }

    override fun onAnimationRepeat(animation: Animation?) = Unit
}
