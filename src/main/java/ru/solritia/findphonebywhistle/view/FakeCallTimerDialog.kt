/*
 * Shows a frameless dialog for choosing the fake call delay. The root and six rows each get a
 * TimerDialogClickListener with its own flag, and selectedTimerMillis decides which of four icons
 * is visible. The selected delay is saved in onSaveInstanceState and read back in onCreate, so it
 * survives recreation. listener is set by the caller or, in onAttach, by a parent fragment that
 * implements OnDelaySetListener.
 */
package ru.solritia.findphonebywhistle.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import base.BaseDialogFragment
import app.clicklisteners.TimerDialogClickListener
import app.clicklisteners.OnDelaySetListener
import ru.solritia.findphonebywhistle.R
import app.ui.binding.ToolbarRowBinding

// The default makes the constructor without arguments that the system calls when it makes the dialog again.
class FakeCallTimerDialog(selectedTimerMillis: Long = 0L) : BaseDialogFragment() {

    companion object {
        val FLAG_NONE = 0
    }

    var binding: ToolbarRowBinding? = null
    /**
     * Set by the fake call screen that shows the dialog; a dialog that the system makes again takes
     * its parent fragment in onAttach.
     */
    lateinit var listener: OnDelaySetListener
    /**
     * Delay in milliseconds; only 0, 10000, 30000 and 60000 have a matching icon.
     */
    var selectedTimerMillis: Long

    init {
        this.selectedTimerMillis = selectedTimerMillis
    }


    fun updateTimerIcons() {
        binding?.run {
            // All four icons are hidden first so that at most one is visible afterwards.
            iconThree.visibility = View.INVISIBLE
            iconOne.visibility = View.INVISIBLE
            iconTwo.visibility = View.INVISIBLE
            iconFour.visibility = View.INVISIBLE
        }
        // For example, 30000 shows iconOne, while 5000 matches no branch and leaves every icon
        // hidden.
        when (selectedTimerMillis) {
            0L -> {
                binding?.iconFour?.visibility = View.VISIBLE
            }
            10000L -> {
                binding?.iconThree?.visibility = View.VISIBLE
            }
            30000L -> {
                binding?.iconOne?.visibility = View.VISIBLE
            }
            60000L -> {
                binding?.iconTwo?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * A parent that is not an OnDelaySetListener leaves listener as it was; if it was never set,
     * reading it throws UninitializedPropertyAccessException.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (parentFragment as? OnDelaySetListener)?.let { listener = it }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putLong("selectedTimerMillis", selectedTimerMillis)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getLong returns 0 for a missing key, which selects iconFour.
        savedInstanceState?.let { selectedTimerMillis = it.getLong("selectedTimerMillis") }
        requireContext().run {
            val sharedPreferences = getSharedPreferences(getString(R.string.app_name), Context.MODE_PRIVATE)
            // Same theme lookup as the melody dialog: a saved style id or Theme0, applied before
            // the dialog is built.
            val savedStyle = sharedPreferences.getInt("THEME_PREFERENCES", R.style.Theme0)

            setStyle(STYLE_NO_FRAME, savedStyle)
        }
        isCancelable = true
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_dialog_fakecall_timer, container, false)
        val binding = ToolbarRowBinding.bind(view)
        this.binding = binding
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        return this.binding?.root
    }

    override fun onDestroyView() {
        // Cleared before super so no destroyed views stay referenced.
        this.binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireDialog().window?.setBackgroundDrawableResource(R.color.color_fade_dialog)

        binding?.run {
            // Flag 0 goes to the root and 1 to 6 to the rows; each listener also receives this
            // dialog.
            root.setOnClickListener(TimerDialogClickListener(this@FakeCallTimerDialog, FLAG_NONE))
            rowThree.setOnClickListener(TimerDialogClickListener(this@FakeCallTimerDialog, 1))
            rowFour.setOnClickListener(TimerDialogClickListener(this@FakeCallTimerDialog, 2))
            rowSix.setOnClickListener(TimerDialogClickListener(this@FakeCallTimerDialog, 3))
            rowFive.setOnClickListener(TimerDialogClickListener(this@FakeCallTimerDialog, 4))
            rowOne.setOnClickListener(TimerDialogClickListener(this@FakeCallTimerDialog, 5))
            rowTwo.setOnClickListener(TimerDialogClickListener(this@FakeCallTimerDialog, 6))
        }

        // Marks the current delay once the views and their listeners are in place.
        updateTimerIcons()
    }
}
