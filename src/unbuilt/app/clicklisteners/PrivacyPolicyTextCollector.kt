package app.clicklisteners

import app.ui.binding.PrivacyPolicyBinding
import ru.solritia.findphonebywhistle.view.PrivacyPolicyFragment

class PrivacyPolicyTextCollector(private val fragment: PrivacyPolicyFragment) {

    suspend operator fun invoke(text: String) {
        // Does nothing when the fragment has no binding.
        val binding = fragment.binding as PrivacyPolicyBinding?
        val textView = if (binding != null) binding.policyTextView else null
        // Backslashes are stripped last. Doing that first would turn "\n" into a bare "n".
        if (textView != null) {
            // Turn escaped sequences from the source text into real line breaks and tabs
            textView.text = text.replace("\\n", "\n").replace("\\t", "\t").replace("\\", "")
        }
    }
}
