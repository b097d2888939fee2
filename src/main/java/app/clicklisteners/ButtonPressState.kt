package app.clicklisteners

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.ui.binding.FeedItemBinding

/**
 * The answered fake call (layout fake_call_in_progress): the caller's name, number and photo; the
 * end-call button closes the call screen.
 */
class ButtonPressState(
    val callerName: String,
    val callerNumber: String,
    val photoUri: String?,
) : Fragment() {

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
