/*
 * Saves value in the repository, then copies it into state unless state is null.
 */
package app.viewmodel

suspend fun SettingsViewModel2.setShownAcceptStorage(value: Boolean) {
    repository.setShownAcceptStorage(value)
    state.value = state.value?.copy(isShownAcceptStorage = value)
}
