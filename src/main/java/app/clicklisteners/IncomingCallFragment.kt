/*
 * Shows a full-screen fake incoming call. The caller's name, number, ringtone and optional photo
 * travel in the fragment arguments. createBinding inflates the layout and checks it for every
 * required view. onViewCreated then starts a looping ringtone and a repeating vibration and fills
 * the views. onDestroyView ends both alerts through stopAlerts. Two views get
 * NavigationClickListener instances told apart by the codes 0 and 1, and each attach sends an
 * analytics event.
 */
package app.clicklisteners

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import app.ui.binding.AvatarRowBinding
import com.google.android.material.imageview.ShapeableImageView
import kotlinx.coroutines.launch
import ru.solritia.findphonebywhistle.R

class IncomingCallFragment() : BaseBindingFragment<AvatarRowBinding>() {

    // The call's values stand in the arguments, which the system keeps when it makes the fragment
    // again (a rotation, a restored process).
    constructor(callerName: String, callerNumber: String, ringtoneUri: String, photoUri: String?) : this() {
        arguments = bundleOf("callerName" to callerName, "callerNumber" to callerNumber,
            "ringtoneUri" to ringtoneUri, "photoUri" to photoUri)
    }

    /**
     * Each getter reads the arguments on every access. requireArguments throws
     * IllegalStateException when no arguments were set, and the !! throws when a required key is
     * absent. A fragment made with the no-argument constructor therefore needs these keys in its
     * arguments before the view is created.
     */
    val callerName: String get() = requireArguments().getString("callerName")!!
    val callerNumber: String get() = requireArguments().getString("callerNumber")!!
    val ringtoneUri: String get() = requireArguments().getString("ringtoneUri")!!
    /**
     * Only the photo may be absent; a null here leaves the photo view as the layout defines it.
     */
    val photoUri: String? get() = requireArguments().getString("photoUri")

    /**
     * Both are set in onViewCreated and released or cancelled in stopAlerts; they stay null until
     * the view exists.
     */
    var mediaPlayer: MediaPlayer? = null
    var vibrator: Vibrator? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): AvatarRowBinding {
        // attachToRoot is false, so the view is not added to container here; the returned
        // binding's root is handed back to the fragment to attach.
        val view = inflater.inflate(R.layout.fake_incoming_call, container, false)

        // Each required view is looked up in turn; the id of the first missing one is reported.
        var id = R.id.button_accept_call
        val buttonAcceptCall = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.button_accept_call)
        if (buttonAcceptCall != null) {
            id = R.id.button_deny_call
            val buttonDenyCall = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.button_deny_call)
            if (buttonDenyCall != null) {
                id = R.id.caller_photo
                val callerPhoto = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.caller_photo)
                if (callerPhoto != null) {
                    id = R.id.icon_accept_call
                    val iconAcceptCall = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.icon_accept_call)
                    if (iconAcceptCall != null) {
                        id = R.id.icon_deny_call
                        val iconDenyCall = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.icon_deny_call)
                        if (iconDenyCall != null) {
                            id = R.id.image_caller_photo
                            val imageCallerPhoto =
                                ViewBindings.findChildViewById<ShapeableImageView>(view, R.id.image_caller_photo)
                            if (imageCallerPhoto != null) {
                                // The layout's root must be a ConstraintLayout, or this cast
                                // throws ClassCastException; it fills both the first and the
                                // eighth binding constructor argument.
                                val root = view as ConstraintLayout
                                id = R.id.text_caller_name
                                val textCallerName =
                                    ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.text_caller_name)
                                if (textCallerName != null) {
                                    id = R.id.text_caller_number
                                    val textCallerNumber =
                                        ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.text_caller_number)
                                    if (textCallerNumber != null) {
                                        return AvatarRowBinding(
                                            root,
                                            buttonAcceptCall,
                                            buttonDenyCall,
                                            callerPhoto,
                                            iconAcceptCall,
                                            iconDenyCall,
                                            imageCallerPhoto,
                                            root,
                                            textCallerName,
                                            textCallerNumber
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still holds the last id tried. For example, a layout without icon_deny_call reaches
        // this line with id set to R.id.icon_deny_call, and the message names that view.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // lifecycleScope is cancelled when the fragment is destroyed, so a send still suspended at
        // that point stops. Each attach launches one send.
        lifecycleScope.launch {
            analytics().sendEvPranksCall()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // MediaPlayer.create returns null when the ringtone cannot be opened; the safe calls below
        // then leave the call silent while the vibration still runs.
        mediaPlayer = MediaPlayer.create(context, Uri.parse(ringtoneUri))
        mediaPlayer?.isLooping = true
        mediaPlayer?.start()

        val vibrator = context?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        this.vibrator = vibrator
        if (Build.VERSION.SDK_INT >= 26) {
            // The pattern {0, 1000, 1000} with repeat index 0 means no delay, 1000 ms on and 1000
            // ms off, then back to the start: one second of buzzing in every two seconds until
            // cancel.
            val vibrationEffect = VibrationEffect.createWaveform(longArrayOf(0, 1000, 1000), 0)
            vibrator.vibrate(vibrationEffect)
        } else {
            // Before API 26, the same pattern and repeat index go through the older long-array
            // overload.
            vibrator.vibrate(longArrayOf(0, 1000, 1000), 0)
        }

        binding?.caption?.text = callerName
        binding?.subtitle?.text = callerNumber
        photoUri?.let { binding?.thumbnail?.setImageURI(Uri.parse(it)) }
        // One listener class serves both views; the code 0 or 1 tells them apart.
        binding?.actions?.setOnClickListener(NavigationClickListener(this, 0))
        binding?.content?.setOnClickListener(NavigationClickListener(this, 1))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Without this, the looping ringtone and vibration would outlive the view; onViewCreated
        // starts them again.
        stopAlerts()
    }

    /**
     * release frees the player, so the field is dropped to null. A second call then only cancels
     * the vibrator again.
     */
    fun stopAlerts() {
        mediaPlayer?.stop()
        mediaPlayer?.release()
        mediaPlayer = null
        vibrator?.cancel()
    }
}
