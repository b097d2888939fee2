/*
 * Inflates a second tutorial layout into a small photo-card binding. While the fragment is resumed
 * it listens for a local broadcast with a fixed tutorial-whistle action. Each such broadcast plays
 * a rotate animation on the binding's image view. The receiver is registered in onResume and
 * unregistered in onPause, so those two calls must stay paired.
 */
package app.tutorial.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.viewbinding.ViewBindings
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.clicklisteners.BaseBindingFragment
import app.ui.binding.PhotoCardBinding
import ru.solritia.findphonebywhistle.R

class TutorialPage2Fragment : BaseBindingFragment<PhotoCardBinding>() {
    /**
     * Held as a field so the very same instance is registered and later unregistered.
     */
    val whistleReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Checks the action again even though the filter already admits only this one.
            if ("ru.solritia.findphonebywhistle.tutor_whistle" == intent.action) {
                // Uses the nullable binding, so a broadcast arriving with no view does nothing.
                binding?.image?.startAnimation(AnimationUtils.loadAnimation(requireContext(), R.anim.anim_rotate_phone))
            }
        }
    }

    companion object {
        val position = 0
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): PhotoCardBinding {
        val view = inflater.inflate(R.layout.fragment_tutorial_main_page2, container, false)

        // Reports the first required child view that the layout lacks
        fun missing(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // A missing child throws NullPointerException with its resource name; a wrong type fails
        // the cast.
        val iconPhone = ViewBindings.findChildViewById<View>(view, R.id.icon_phone) as ImageView?
            ?: missing(R.id.icon_phone)
        val root = view as ConstraintLayout
        val textDesc = ViewBindings.findChildViewById<View>(view, R.id.text_desc) as AppCompatTextView?
            ?: missing(R.id.text_desc)
        val textTitle = ViewBindings.findChildViewById<View>(view, R.id.text_title) as AppCompatTextView?
            ?: missing(R.id.text_title)

        // The root layout is passed both as the first and the third argument.
        return PhotoCardBinding(root, iconPhone, root, textDesc, textTitle)
    }

    override fun onResume() {
        super.onResume()

        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(
            whistleReceiver, IntentFilter().apply {
                addAction("ru.solritia.findphonebywhistle.tutor_whistle")
            }
        )
    }

    override fun onPause() {
        super.onPause()

        // Unregistering with the same receiver object stops animation requests while the page is
        // not in front.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(whistleReceiver)
    }
}
