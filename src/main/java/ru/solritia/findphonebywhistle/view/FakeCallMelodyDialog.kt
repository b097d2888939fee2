/*
 * Shows a frameless dialog for choosing the fake call melody. The system ringtone picker opens
 * through an activity result launcher, and a picked URI goes to the listener with false before the
 * dialog closes. The listener is resolved in onAttach, preferring the parent fragment over the
 * host context. defaultSelected survives recreation through the saved state bundle and decides
 * which of two selection frames is visible. binding is non-null only between onCreateView and
 * onDestroyView, so every view access goes through safe calls.
 */
package ru.solritia.findphonebywhistle.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import base.BaseDialogFragment
import app.clicklisteners.OnSoundSelectedListener
import app.clicklisteners.MelodyDialogClickListener
import ru.solritia.findphonebywhistle.R
import app.ui.binding.FakeCallMelodyBinding

// The default makes the constructor without arguments that the system calls when it makes the dialog again.
class FakeCallMelodyDialog(
    defaultSelected: Boolean? = null
) : BaseDialogFragment() {

    companion object {
        /**
         * Flag given to the click listener of the root view; the three buttons use 1, 2 and 3.
         */
        val FLAG_NONE = 0
    }

    var binding: FakeCallMelodyBinding? = null
    var listener: OnSoundSelectedListener? = null
    /**
     * Read back from the saved state in onCreate, which replaces the constructor value after
     * recreation.
     */
    var defaultSelected: Boolean?
    private val requestCode = 909

    init {
        this.defaultSelected = defaultSelected
    }

    // null hides both frames; true marks the default melody, false the chosen one
    fun updateSelectionIcons(defaultSelected: Boolean?) {
        // When binding is null, as before onCreateView or after onDestroyView, none of these calls
        // changes anything.
        defaultSelected?.let {
            if (defaultSelected == true) {
                binding?.defaultMelodyFrame?.visibility = View.VISIBLE
                binding?.melodyFrame?.visibility = View.INVISIBLE
            } else if (defaultSelected == false) {
                binding?.melodyFrame?.visibility = View.VISIBLE
                binding?.defaultMelodyFrame?.visibility = View.INVISIBLE
            }
        } ?: let {
            binding?.defaultMelodyFrame?.visibility = View.INVISIBLE
            binding?.melodyFrame?.visibility = View.INVISIBLE
        }
    }

    /**
     * Registered as a field initializer so the launcher exists before the fragment is created, as
     * AndroidX requires.
     */
    private val pickerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (it.resultCode == Activity.RESULT_OK) {
            // The ringtone picker puts its choice in EXTRA_RINGTONE_PICKED_URI, and the intent
            // data URI is the fallback; when both are null, nothing is reported and the dialog
            // stays open.
            val uri: Uri? = it.data?.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI)
                ?: it.data?.data
            uri?.let {
                listener?.onSoundSelected(it, false)
                dismiss()
            }
        }
    }

    fun launchRingtonePicker() {
        val intent = Intent(RingtoneManager.ACTION_RINGTONE_PICKER)
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_RINGTONE)
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TITLE, getString(R.string.music_choose))
        // A null existing URI opens the picker with no ringtone preselected.
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI, null as Parcelable?)
        pickerLauncher.launch(intent, null)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results with other request codes only reach the superclass; code 909 gets the same
        // handling as the launcher callback.
        if (requestCode == this.requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                val uri: Uri? =
                    data?.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI) ?: data?.data
                uri?.let {
                    listener?.onSoundSelected(it, false)
                    dismiss()
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If neither the parent fragment nor the context implements OnSoundSelectedListener, the
        // hard cast throws ClassCastException.
        listener =
            (parentFragment as? OnSoundSelectedListener)
                ?: context as OnSoundSelectedListener
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable("defaultSelected", defaultSelected)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Cast back to Boolean?, so a null that was saved stays null.
        savedInstanceState?.let { defaultSelected = it.getSerializable("defaultSelected") as Boolean? }
        requireContext().run {
            val sharedPreferences = getSharedPreferences(getString(R.string.app_name), Context.MODE_PRIVATE)
            // The theme resource id comes from the preferences file named after the app name
            // string and defaults to Theme0; setStyle has to run here, before the dialog is built.
            val savedStyle = sharedPreferences.getInt("THEME_PREFERENCES", R.style.Theme0)
            setStyle(STYLE_NO_FRAME, savedStyle)
        }
        isCancelable = true
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_dialog_fakecall_melody, container, false)
        val binding = FakeCallMelodyBinding.bind(view)
        this.binding = binding
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        return this.binding?.root
    }

    override fun onDestroyView() {
        // Cleared before super so the fragment keeps no reference to views that are being
        // destroyed.
        this.binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Replaces the transparent background set in onCreateView with the fade colour.
        requireDialog().window?.setBackgroundDrawableResource(R.color.color_fade_dialog)
        this.binding?.run {
            root.setOnClickListener(MelodyDialogClickListener(this@FakeCallMelodyDialog, FLAG_NONE))
            buttonChooseMelody.setOnClickListener(MelodyDialogClickListener(this@FakeCallMelodyDialog, 1))
            buttonDefaultMelody.setOnClickListener(MelodyDialogClickListener(this@FakeCallMelodyDialog, 2))
            buttonClose.setOnClickListener(MelodyDialogClickListener(this@FakeCallMelodyDialog, 3))
        }
        // Applies the restored or constructor state once the views exist.
        updateSelectionIcons(defaultSelected)
    }
}
