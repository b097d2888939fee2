/*
 * Immutable snapshot of settings flags, two display strings, a reward count and a service flag. As
 * a data class it gets value equality and `copy()`, so any change means building a new instance
 * with `copy()` rather than mutating fields.
 */
package app.state

data class SettingsState(
    val isVibrationOpen: Boolean,
    val isFlashlightOpen: Boolean,
    val isPSMOpen: Boolean,
    val isVibrationAdsShowed: Boolean,
    val isFlashlightAdsShowed: Boolean,
    val isThemeAdsShowed: Boolean,
    val isShownAcceptMicrophone: Boolean,
    val isShownAcceptCamera: Boolean,
    val isShownAcceptStorage: Boolean,
    val isShowVibrationAnimation: Boolean,
    val isShowFlashlightAnimation: Boolean,
    val vibrationString: String,
    val flashlightString: String,
    val isRequestCameraPermission: Boolean,
    val countRewardWatched: Int,
    val isBlock24HourAds: Boolean,
    val isAdCancelBuy: Boolean,
    val isServiceStart: Boolean)
