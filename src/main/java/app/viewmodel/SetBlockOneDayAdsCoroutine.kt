package app.viewmodel

/**
 * The saved block time resets to 0 first. Null state stays null.
 */
suspend fun SettingsViewModel2.setBlockOneDayAds() {
    repository.saveAdsBlockTime(0)
    repository.blockOneDayAds()

    state.value = state.value?.copy(one_day_ads = true)
}
