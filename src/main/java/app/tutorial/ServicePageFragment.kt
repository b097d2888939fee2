/*
 * Shows a tutorial page with one switch row and animates that switch while the page is resumed.
 * createBinding builds the view binding by hand from the inflated layout. onResume starts a
 * CountDownTimer whose onTick advances the step counter, onPause cancels it and resets the switch
 * and step, and onDestroyView cancels and drops it. Because pausing returns step to 0, each resume
 * replays the cycle from its start.
 */
package app.tutorial

import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.clicklisteners.BaseBindingFragment
import app.ui.binding.SwitchRowBinding
import ru.solritia.findphonebywhistle.R

class ServicePageFragment : BaseBindingFragment<SwitchRowBinding>() {
    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): SwitchRowBinding {
        val view = inflater.inflate(R.layout.fragment_tutorial_main_page0, group, false)
        // id always holds the view currently being looked up, so the exception below names the
        // first missing one.
        var id = R.id.button_service
        val buttonService = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.button_service)
        if (buttonService != null) {
            val root = view as ConstraintLayout
            id = R.id.switch_service
            val switchService = ViewBindings.findChildViewById<SwitchCompat>(view, R.id.switch_service)
            if (switchService != null) {
                id = R.id.text_desc
                val textDesc = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.text_desc)
                if (textDesc != null) {
                    id = R.id.text_service
                    val textService = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.text_service)
                    if (textService != null) {
                        id = R.id.text_title
                        val textTitle = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.text_title)
                        if (textTitle != null) {
                            // The root ConstraintLayout fills two binding fields, once as the root
                            // and once as a separate view.
                            return SwitchRowBinding(root, buttonService, root, switchService, textDesc, textService, textTitle)
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
    
    private var timer: CountDownTimer? = null
    
    /**
     * Position in the demo cycle: 0 only before the first tick, then alternating between 1 (next
     * tick checks the switch) and 2 (next tick unchecks it).
     */
    private var step = 0
    
    override fun onDestroyView() {
        timer?.cancel()
        timer = null
        super.onDestroyView()
    }
    
    override fun onPause() {
        super.onPause()
        try {
            timer?.cancel()
            // Resetting step here makes the next onResume begin with the idle first tick again.
            step = 0
            binding?.toggle?.isChecked = false
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        }
    }
    
    override fun onResume() {
        super.onResume()
        // Cancels any earlier timer so a repeated resume never leaves two timers driving the same
        // switch.
        timer?.cancel()
        // Toggles the demo switch back and forth while the page is shown.
        timer = object : CountDownTimer(60000, 2000) {
            override fun onTick(millisUntilFinished: Long) {
                try {
                    when (step) {
                        // The first tick only advances the step, so the first three ticks give
                        // nothing, on, off, and from then on every tick flips the switch.
                        0 -> {
                            step = 1
                        }
                        1 -> {
                            step = 2
                            binding?.toggle?.isChecked = true
                            binding?.body?.isPressed = true
                            binding?.body?.isPressed = false
                        }
                        2 -> {
                            step = 1
                            binding?.toggle?.isChecked = false
                            binding?.body?.isPressed = true
                            binding?.body?.isPressed = false
                        }
                    }
                } catch (e: IndexOutOfBoundsException) {
                    e.printStackTrace()
                    // An IndexOutOfBoundsException while updating views ends the demo until the
                    // next onResume creates a new timer.
                    timer?.cancel()
                }
            }
            
            override fun onFinish() {
            }
        }
        timer?.start()
    }
}
