package app.viewmodel

/**
 * Ads stay off for 24 hours from now (the repository stores the end time). Null state stays null.
 */
suspend fun SettingsViewModel2.setBlockOneDayAds() {
    repository.startBlock24HourAds()

    state.value = state.value?.copy(isBlock24HourAds = true)
}
