/*
 * Pushes one SettingsState onto the Settings fragment and its views. It stores the panel index on
 * the fragment, then sets the vibration, flashlight and theme switches, the lock icons, the labels
 * and the indicator visibility from the state's flags. It also starts accent animations when hint
 * flags are set. Each call rewrites every listed view from a single state, so the renderer can
 * serve as a plain (SettingsState) -> Unit observer.
 */
package app.ui

import android.view.View
import app.permissions.playAccentAnimation
import ru.solritia.findphonebywhistle.view.SettingsFragment
import ru.solritia.findphonebywhistle.viewmodel.appstates.SettingsState

internal class SettingsStateRenderer(
    private val fragment: SettingsFragment,
) : (SettingsState) -> Unit {

    override fun invoke(
        state: SettingsState,
    ) {
        with(fragment) {
            // panelIndex is set before any binding check, so it still updates when binding is null
            // and all the view updates below are skipped.
            panelIndex = state.panelIndex

            /* The vibration state sets its switch and indicator */
            val vibrationOn = state.vibrationOn
            binding?.run {
                vibrationSwitch.isChecked = vibrationOn

                // GONE, not INVISIBLE, so a hidden indicator takes up no layout space.
                vibrationIndicator.visibility =
                    if (vibrationOn) View.VISIBLE
                    else View.GONE
            }

            /* The flashlight state sets its switch and indicator */
            val flashlightOn = state.flashlightOn
            binding?.run {
                flashlightSwitch.isChecked = flashlightOn

                flashlightIndicator.visibility =
                    if (flashlightOn) View.VISIBLE
                    else View.GONE
            }

            binding?.apply {
                // Switches are clickable exactly when the matching locked flag is true, and the
                // lock icons below show only when that flag is false.
                vibrationSwitch.isClickable = state.vibrationLocked
                flashlightSwitch.isClickable = state.flashlightLocked

                themeSwitch.isChecked = state.themeOn

                iconLockVibration.visibility =
                    if (!state.vibrationLocked) View.VISIBLE
                    else View.GONE
                iconLockFlashlight.visibility =
                    if (!state.flashlightLocked) View.VISIBLE
                    else View.GONE
                iconLockTheme.visibility =
                    if (!state.themeLocked) View.VISIBLE
                    else View.GONE

                vibrationText.text = state.vibrationLabel
                flashlightText.text = state.flashlightLabel

                // Each hint flag starts its own button's animation on its own and hands the
                // fragment to the callback, so both can run in one call.
                if (state.showVibrationHint) {
                    buttonVibration.playAccentAnimation(SettingsSetFalseLambda(this@with))
                }
                if (state.showFlashlightHint) {
                    buttonFlashlight.playAccentAnimation(SettingsSetFalseJLambda(this@with))
                }
            }
        }
    }
}
