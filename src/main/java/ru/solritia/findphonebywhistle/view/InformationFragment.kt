/*
 * Shows a frameless dialog whose text view displays the low-volume message. onCreate picks the
 * dialog theme from a stored preference. onCreateView inflates R.layout.fragment_information into
 * an EmptyStateBinding, which binding holds until onDestroyView clears it. onViewCreated then sets
 * a faded window background, the text, and a FragmentClickListener on the content view.
 */
package ru.solritia.findphonebywhistle.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBindings
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import app.ui.binding.EmptyStateBinding
import app.clicklisteners.FragmentClickListener
import ru.solritia.findphonebywhistle.R

class InformationFragment : DialogFragment() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    private var binding: EmptyStateBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The theme id comes from the private preferences file named by the app_name string.
        // R.style.Theme0 is used when THEME_PREFERENCES is absent.
        val sharedPref = requireContext()
            .getSharedPreferences(
                getString(R.string.app_name), Context.MODE_PRIVATE
            )

        val key = sharedPref.getInt(
            "THEME_PREFERENCES",
            R.style.Theme0
        )

        // Runs in onCreate so that the style is set before the dialog is built.
        setStyle(STYLE_NO_FRAME, key)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val view = inflater.inflate(R.layout.fragment_information, container, false)
        val layout = view as ConstraintLayout
        // text_info is the only required child. If it is missing, creation aborts with its
        // resource name.
        val textInfo = ViewBindings.findChildViewById<View>(view, R.id.text_info) as AppCompatTextView?
        if (textInfo == null) {
            val resourceName = view.resources.getResourceName(R.id.text_info)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        // The root layout is passed for two of the three slots.
        binding = EmptyStateBinding(layout, layout, textInfo)
        return layout
    }

    override fun onDestroyView() {
        // Cleared before super so that the binding does not outlive the view. Later safe calls on
        // binding then do nothing.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireDialog throws if no dialog exists. The window may be null, hence the safe call.
        requireDialog().window?.setBackgroundDrawableResource(R.color.color_fade_dialog)

        (binding?.label as AppCompatTextView?)?.text =
            getString(R.string.msg_low_volume)

        /**
         * Обработчик нажатия на любое место экрана.
         */
        (binding?.content as View?)?.setOnClickListener(FragmentClickListener(this))
    }

}
