/*
 * Stores open in the repository first, then mirrors it into non-null state.
 */
package app.viewmodel

suspend fun SettingsViewModel2.setIsPSMOpen(open: Boolean) {
    repository.setIsPSMOpen(open)

    state.value = state.value?.copy(isPSMOpen = open)
}
