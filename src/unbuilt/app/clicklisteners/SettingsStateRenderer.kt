/*
 * Applies a SettingsState to SettingsFragment. The full-version flag is copied onto the fragment,
 * and the switches, panels, lock icons, texts and click animations are set from the state's
 * fields. autoSwitch and sectionFour follow the vibration flag, wifiSwitch and
 * panelChooseFlashlight follow the flashlight flag, and darkSwitch follows the PSM flag.
 */
package app.clicklisteners

import android.view.View
import app.state.SettingsState
import app.utils.animateClick
import ru.solritia.findphonebywhistle.view.SettingsFragment

class SettingsStateRenderer(val receiver: SettingsFragment) : (SettingsState) -> Unit {
    override fun invoke(state: SettingsState) {
        receiver.isFullVersion = state.isFullVersion
        val isVibrationOpen = state.isVibrationOpen
        receiver.binding?.autoSwitch?.isChecked = isVibrationOpen
        receiver.binding?.sectionFour?.visibility = if (isVibrationOpen) View.VISIBLE else View.GONE
        val isFlashlightOpen = state.isFlashlightOpen
        receiver.binding?.wifiSwitch?.isChecked = isFlashlightOpen
        receiver.binding?.panelChooseFlashlight?.visibility =
            if (isFlashlightOpen) View.VISIBLE else View.GONE
        receiver.binding?.apply {
            // A switch is clickable only once its ads were shown, and its lock icon is visible
            // exactly while they were not. For example, isVibrationAdsShowed false gives an
            // unclickable autoSwitch with iconLockVibration visible.
            autoSwitch.isClickable = state.isVibrationAdsShowed
            wifiSwitch.isClickable = state.isFlashlightAdsShowed
            darkSwitch.isChecked = state.isPSMOpen
            iconLockVibration.visibility = if (state.isVibrationAdsShowed) View.GONE else View.VISIBLE
            iconLockFlashlight.visibility = if (state.isFlashlightAdsShowed) View.GONE else View.VISIBLE
            iconLockTheme.visibility = if (state.isThemeAdsShowed) View.GONE else View.VISIBLE
            volumeText.text = state.vibrationString
            versionText.text = state.flashlightString
            if (state.isShowVibrationAnimation) {
                animateClick(buttonVibration, VibrationButtonAction(receiver))
            }
            if (state.isShowFlashlightAnimation) {
                animateClick(buttonFlashlight, FlashlightButtonAction(receiver))
            }
        }
    }
}
