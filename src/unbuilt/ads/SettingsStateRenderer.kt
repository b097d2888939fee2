package ads

import android.view.View
import appstates.SettingsState
import ru.solritia.findphonebywhistle.view.activity.MainActivity

/**
 * Reacts to [SettingsState].
 *
 * UI side effects:
 * - Shows the ads container unless [SettingsState.adsDisabled] is set
 * - Forwards both flags to the ad manager
 */
fun MainActivity.renderSettingsState(settingsState: SettingsState) {

        binding?.adsContainer?.apply {
            // The container is visible exactly when adsDisabled is false.
            visibility = if (settingsState.adsDisabled.not()) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
        // The native flag follows nativeAdsEnabled independently of adsDisabled.
        adManager.setNativeVisible(settingsState.nativeAdsEnabled)
        // adsDisabled is passed through without negation.
        adManager.setBannerVisible(settingsState.adsDisabled)
    }
