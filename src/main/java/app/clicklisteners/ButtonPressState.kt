package app.clicklisteners

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.ui.binding.FeedItemBinding

/**
 * The answered fake call (layout fake_call_in_progress): the caller's name, number and photo; the
 * end-call button closes the call screen.
 */
class ButtonPressState() : Fragment() {

    // Kept in the arguments, as in IncomingCallFragment, so the system can make the screen again.
    constructor(callerName: String, callerNumber: String, photoUri: String?) : this() {
        arguments = bundleOf("callerName" to callerName, "callerNumber" to callerNumber, "photoUri" to photoUri)
    }

    val callerName: String get() = requireArguments().getString("callerName")!!
    val callerNumber: String get() = requireArguments().getString("callerNumber")!!
    val photoUri: String? get() = requireArguments().getString("photoUri")

    var binding: FeedItemBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FeedItemBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.primaryText?.text = callerName
        binding?.secondaryText?.text = callerNumber
        photoUri?.let { binding?.preview?.setImageURI(Uri.parse(it)) }
        binding?.footer?.setOnClickListener { activity?.finish() }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
}
