package app.viewmodel

/**
 * Persists first, then mirrors into state. Null state stays null.
 */
suspend fun SettingsViewModel2.setShownAcceptStorage(value: Boolean) {
    repository.saveShownAcceptStorage(value)
    state.value = state.value?.copy(shownAcceptStorage = value)
}
