/*
 * Suspends on the repository check and then sets policyState directly, so run it on the main
 * dispatcher.
 */
package app.viewmodel

import app.state.Command

suspend fun SplashViewModel.startSplash() {
    val isAccepted = mainRepository.isPrivacyPolicyApplied()
    policyState.value = if (isAccepted) Command.Confirm else Command.Skip
}
