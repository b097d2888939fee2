/*
 * Shows a tutorial page with music, flashlight and vibration switch rows and animates them while
 * the page is resumed. inflateBinding builds the binding by hand: it looks up every required child
 * of the inflated layout in a fixed order and throws, naming the first missing view, if any lookup
 * fails. onResume starts a CountDownTimer whose onTick walks the shared step counter through a
 * four-step cycle. onPause cancels the timer and resets the three switches and step, and
 * onDestroyView cancels it and clears the field. Since onPause returns step to 0, each resume
 * replays the cycle from the music switch.
 */
package app.tutorial

import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import binding.FlashlightPageBinding
import ru.solritia.findphonebywhistle.R
import app.ui.SaleVipFirstFragmentBase

class FlashlightPageFragment : SaleVipFirstFragmentBase<FlashlightPageBinding>() {
    override fun inflateBinding(inflater: LayoutInflater, group: ViewGroup?): FlashlightPageBinding {
        val view = inflater.inflate(R.layout.fragment_tutorial_main_page1, group, false)
        // id is updated before each lookup, so when a lookup returns null it still names that view
        // for the exception message at the end.
        var id = R.id.button_flashlight
        val buttonFlashlight = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.button_flashlight)
        if (buttonFlashlight != null) {
            id = R.id.button_music
            val buttonMusic = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.button_music)
            if (buttonMusic != null) {
                id = R.id.button_vibration
                val buttonVibration = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.button_vibration)
                if (buttonVibration != null) {
                    id = R.id.divider_flashlight
                    val dividerFlashlight = ViewBindings.findChildViewById<View>(view, R.id.divider_flashlight)
                    if (dividerFlashlight != null) {
                        id = R.id.divider_music
                        val dividerMusic = ViewBindings.findChildViewById<View>(view, R.id.divider_music)
                        if (dividerMusic != null) {
                            id = R.id.divider_vibration
                            val dividerVibration = ViewBindings.findChildViewById<View>(view, R.id.divider_vibration)
                            if (dividerVibration != null) {
                                id = R.id.icon_flashlight
                                val iconFlashlight = ViewBindings.findChildViewById<ImageView>(view, R.id.icon_flashlight)
                                if (iconFlashlight != null) {
                                    id = R.id.icon_music
                                    val iconMusic = ViewBindings.findChildViewById<ImageView>(view, R.id.icon_music)
                                    if (iconMusic != null) {
                                        id = R.id.icon_vibration
                                        val iconVibration = ViewBindings.findChildViewById<ImageView>(view, R.id.icon_vibration)
                                        if (iconVibration != null) {
                                            // The root is cast only after the buttons, dividers
                                            // and icons are found; as throws ClassCastException if
                                            // the layout root is not a ConstraintLayout.
                                            val root = view as ConstraintLayout
                                            id = R.id.switch_flashlight
                                            val switchFlashlight = ViewBindings.findChildViewById<SwitchCompat>(view, R.id.switch_flashlight)
                                            if (switchFlashlight != null) {
                                                id = R.id.switch_music
                                                val switchMusic = ViewBindings.findChildViewById<SwitchCompat>(view, R.id.switch_music)
                                                if (switchMusic != null) {
                                                    id = R.id.switch_vibration
                                                    val switchVibration = ViewBindings.findChildViewById<SwitchCompat>(view, R.id.switch_vibration)
                                                    if (switchVibration != null) {
                                                        id = R.id.text_desc
                                                        val textDesc = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.text_desc)
                                                        if (textDesc != null) {
                                                            id = R.id.text_flashlight
                                                            val textFlashlight = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.text_flashlight)
                                                            if (textFlashlight != null) {
                                                                id = R.id.text_music
                                                                val textMusic = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.text_music)
                                                                if (textMusic != null) {
                                                                    id = R.id.text_title
                                                                    val textTitle = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.text_title)
                                                                    if (textTitle != null) {
                                                                        id = R.id.text_vibration
                                                                        val textVibration = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.text_vibration)
                                                                        if (textVibration != null) {
                                                                            // The argument order must match the
                                                                            // FlashlightPageBinding constructor exactly. root
                                                                            // appears twice, as the binding root and as a
                                                                            // separate layout field.
                                                                            return FlashlightPageBinding(root, buttonFlashlight, buttonMusic,
                                                                                buttonVibration, dividerFlashlight, dividerMusic, dividerVibration, iconFlashlight,
                                                                                iconMusic, iconVibration, root, switchFlashlight, switchMusic,
                                                                                switchVibration, textDesc, textFlashlight, textMusic, textTitle,
                                                                                textVibration)
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the tracked id into
        // its full resource name for the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
    
    /**
     * Created in onResume, cancelled in onPause, and cancelled and cleared in onDestroyView; it is
     * null before the first resume.
     */
    private var timer: CountDownTimer? = null
    
    /**
     * Index into the cycle run by onTick: 0 turns music on, 1 flashlight, 2 vibration, and 3 turns
     * all off. Each tick acts on the current value and then advances it.
     */
    private var step = 0
    
    override fun onDestroyView() {
        // Stops further ticks once the view is destroyed. Clearing the field drops the reference
        // to the anonymous timer, which refers back to this fragment.
        timer?.cancel()
        timer = null
        super.onDestroyView()
    }
    
    override fun onPause() {
        super.onPause()
        try {
            // Stops the demo and returns all three switches and step to their starting state, so
            // the next resume begins again with the music switch.
            timer?.cancel()
            step = 0
            binding?.switchMusic?.isChecked = false
            binding?.switchFlashlight?.isChecked = false
            binding?.switchVibration?.isChecked = false
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        }
    }
    
    override fun onResume() {
        super.onResume()
        // Cancels any timer left from an earlier resume, so only one timer ever drives the
        // switches.
        timer?.cancel()
        // Turns the demo switches on one after another, then resets them all.
        timer = object : CountDownTimer(60000, 1500) {
            override fun onTick(millisUntilFinished: Long) {
                try {
                    when (step) {
                        0 -> {
                            step = 1
                            binding?.switchMusic?.isChecked = true
                            // isPressed is set and then cleared within the same tick, so the row
                            // is left unpressed after every step.
                            binding?.buttonMusic?.isPressed = true
                            binding?.buttonMusic?.isPressed = false
                        }
                        1 -> {
                            step = 2
                            binding?.switchFlashlight?.isChecked = true
                            binding?.buttonFlashlight?.isPressed = true
                            binding?.buttonFlashlight?.isPressed = false
                        }
                        2 -> {
                            step = 3
                            binding?.switchVibration?.isChecked = true
                            binding?.buttonVibration?.isPressed = true
                            binding?.buttonVibration?.isPressed = false
                        }
                        3 -> {
                            // Tick four of each cycle turns all three switches off without
                            // pressing any row. Tick five then finds step 0 and turns music on
                            // again.
                            step = 0
                            binding?.switchMusic?.isChecked = false
                            binding?.switchFlashlight?.isChecked = false
                            binding?.switchVibration?.isChecked = false
                        }
                    }
                } catch (e: IndexOutOfBoundsException) {
                    e.printStackTrace()
                    // An IndexOutOfBoundsException while updating views stops the timer, and the
                    // demo stays still until the next onResume.
                    timer?.cancel()
                }
            }
            
            override fun onFinish() {
            }
        }
        timer?.start()
    }
}
