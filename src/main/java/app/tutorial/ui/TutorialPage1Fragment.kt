/*
 * Inflates a tutorial layout into a settings-panel binding, then animates it while the fragment is
 * resumed. Every required child view is looked up one by one and passed by position into the
 * binding constructor. In onResume a countdown timer ticks every 1.5 seconds and walks a four-step
 * cycle kept in step: it turns three switches on one at a time, briefly pressing a layout with
 * each, then turns all three off. onPause stops the timer and resets step and the switches,
 * onResume starts a fresh timer, and onDestroyView cancels and drops it.
 */
package app.tutorial.ui

import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewbinding.ViewBindings
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import app.clicklisteners.BaseBindingFragment
import app.ui.binding.SettingsPanelBinding
import ru.solritia.findphonebywhistle.R

class TutorialPage1Fragment : BaseBindingFragment<SettingsPanelBinding>() {
    /**
     * Kept so onResume, onPause and onDestroyView can cancel the running instance; null when no
     * timer exists.
     */
    var timer: CountDownTimer? = null
    /**
     * Next action of the cycle, 0 to 3; 0 means the next tick turns on the first switch.
     */
    var step = 0

    /**
     * Inflates with attachToRoot false, since the fragment attaches the returned root itself.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): SettingsPanelBinding {
        val view = inflater.inflate(
            R.layout.fragment_tutorial_main_page1,
            container,
            false
        )

        // Reports the first required child view that the layout lacks
        fun missing(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Each lookup casts to the expected widget type; an absent view throws
        // NullPointerException naming the resource, while a view of another type fails the cast.
        val buttonFlashlight = ViewBindings.findChildViewById<View>(view, R.id.button_flashlight) as ConstraintLayout?
            ?: missing(R.id.button_flashlight)
        val buttonMusic = ViewBindings.findChildViewById<View>(view, R.id.button_music) as ConstraintLayout?
            ?: missing(R.id.button_music)
        val buttonVibration = ViewBindings.findChildViewById<View>(view, R.id.button_vibration) as ConstraintLayout?
            ?: missing(R.id.button_vibration)
        val dividerFlashlight: View = ViewBindings.findChildViewById<View>(view, R.id.divider_flashlight)
            ?: missing(R.id.divider_flashlight)
        val dividerMusic: View = ViewBindings.findChildViewById<View>(view, R.id.divider_music)
            ?: missing(R.id.divider_music)
        val dividerVibration: View = ViewBindings.findChildViewById<View>(view, R.id.divider_vibration)
            ?: missing(R.id.divider_vibration)
        val iconFlashlight = ViewBindings.findChildViewById<View>(view, R.id.icon_flashlight) as ImageView?
            ?: missing(R.id.icon_flashlight)
        val iconMusic = ViewBindings.findChildViewById<View>(view, R.id.icon_music) as ImageView?
            ?: missing(R.id.icon_music)
        val iconVibration = ViewBindings.findChildViewById<View>(view, R.id.icon_vibration) as ImageView?
            ?: missing(R.id.icon_vibration)
        // The layout's top element must be a ConstraintLayout or this cast throws.
        val root = view as ConstraintLayout
        val switchFlashlight = ViewBindings.findChildViewById<View>(view, R.id.switch_flashlight) as SwitchCompat?
            ?: missing(R.id.switch_flashlight)
        val switchMusic = ViewBindings.findChildViewById<View>(view, R.id.switch_music) as SwitchCompat?
            ?: missing(R.id.switch_music)
        val switchVibration = ViewBindings.findChildViewById<View>(view, R.id.switch_vibration) as SwitchCompat?
            ?: missing(R.id.switch_vibration)
        val textDesc = ViewBindings.findChildViewById<View>(view, R.id.text_desc) as AppCompatTextView?
            ?: missing(R.id.text_desc)
        val textFlashlight = ViewBindings.findChildViewById<View>(view, R.id.text_flashlight) as AppCompatTextView?
            ?: missing(R.id.text_flashlight)
        val textMusic = ViewBindings.findChildViewById<View>(view, R.id.text_music) as AppCompatTextView?
            ?: missing(R.id.text_music)
        val textTitle = ViewBindings.findChildViewById<View>(view, R.id.text_title) as AppCompatTextView?
            ?: missing(R.id.text_title)
        val textVibration = ViewBindings.findChildViewById<View>(view, R.id.text_vibration) as AppCompatTextView?
            ?: missing(R.id.text_vibration)

        // The root layout fills both the first and the eleventh constructor slots.
        return SettingsPanelBinding(
            root, buttonFlashlight, buttonMusic, buttonVibration,
            dividerFlashlight, dividerMusic, dividerVibration,
            iconFlashlight, iconMusic, iconVibration, root,
            switchFlashlight, switchMusic, switchVibration,
            textDesc, textFlashlight, textMusic, textTitle, textVibration
        )
    }

    override fun onDestroyView() {
        // Stops ticks that would otherwise write to a binding being torn down.
        timer?.cancel()
        timer = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

        // Cancels any earlier timer first, so two timers never advance the same step counter.
        timer?.cancel()
        // Runs 60 seconds at 1.5-second ticks, about 40 ticks or ten full cycles; onFinish does
        // nothing, so the demo stops until the next onResume.
        timer = object : CountDownTimer(60000, 1500) {
            override fun onTick(millisUntilFinished: Long) {
                try {
                    // The step is advanced before the views change, so the next tick moves on even
                    // if a binding property is null.
                    when (step) {
                        0 -> {
                            step = 1
                            binding?.vibrateSwitch?.isChecked = true
                            // Sets pressed and clears it at once, so the layout does not stay in
                            // the pressed state.
                            binding?.bodyLayout?.isPressed = true
                            binding?.bodyLayout?.isPressed = false
                        }
                        1 -> {
                            step = 2
                            binding?.notifySwitch?.isChecked = true
                            binding?.headerLayout?.isPressed = true
                            binding?.headerLayout?.isPressed = false
                        }
                        2 -> {
                            step = 3
                            binding?.soundSwitch?.isChecked = true
                            binding?.footerLayout?.isPressed = true
                            binding?.footerLayout?.isPressed = false
                        }
                        3 -> {
                            // Wrapping to 0 restarts the cycle, and clearing all three switches
                            // lets each be seen turning on again.
                            step = 0
                            binding?.vibrateSwitch?.isChecked = false
                            binding?.notifySwitch?.isChecked = false
                            binding?.soundSwitch?.isChecked = false
                        }
                    }
                } catch (ex: IndexOutOfBoundsException) {
                    // On that exception the tick logs it and stops the whole animation.
                    ex.printStackTrace()
                    timer?.cancel()
                }
            }

            override fun onFinish() {

            }
        }
        timer?.start()
    }

    override fun onPause() {
        super.onPause()

        try {
            timer?.cancel()
            // Resetting step here makes the next onResume start from the first switch.
            step = 0
            binding?.vibrateSwitch?.isChecked = false
            binding?.notifySwitch?.isChecked = false
            binding?.soundSwitch?.isChecked = false
        } catch (ex: IndexOutOfBoundsException) {
            ex.printStackTrace()
        }
    }
}
