package app.clicklisteners

import ru.solritia.findphonebywhistle.view.PrivacyPolicyFragment

class PrivacyAcceptCoroutine(private val fragment: PrivacyPolicyFragment) {

    suspend operator fun invoke() {
        // Logs an event named "Policy"; changing this string changes the recorded name.
        fragment.analytics.trackEvent("Policy")
    }
}
