/*
 * Stores value in the repository, then copies it into non-null state.
 */
package app.viewmodel

suspend fun SettingsViewModel2.setShownAcceptCamera(value: Boolean) {
    repository.setShownAcceptCamera(value)
    state.value = state.value?.copy(isShownAcceptCamera = value)
}
