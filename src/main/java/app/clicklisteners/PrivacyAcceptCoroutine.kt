package app.clicklisteners

import ru.solritia.findphonebywhistle.view.PrivacyPolicyFragment

class PrivacyAcceptCoroutine(private val fragment: PrivacyPolicyFragment) {

    suspend operator fun invoke() {
        // Logs the policy button event for the screen "Policy"; changing this string changes the recorded name.
        fragment.analytics.sendBtnPolicy("Policy")
    }
}
