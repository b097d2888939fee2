/*
 * No-argument callback that starts splashBannerAdsCoroutine for the fragment on the activity's
 * lifecycleScope; invoke returns at once, and the work ends with the activity's lifecycle.
 */
package app.clicklisteners

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import ru.solritia.findphonebywhistle.view.SplashFragment

class SplashBannerLauncher(
    private val currentActivity: FragmentActivity,
    private val fragment: SplashFragment
) : () -> Unit {

    override fun invoke() {
        currentActivity.lifecycleScope.launch {
            splashBannerAdsCoroutine(fragment)
        }
    }
}
