/*
 * Takes a banner ad price and records it with the ad manager's banner id, in a coroutine on the
 * activity's lifecycleScope, which is cancelled if the activity is destroyed first.
 */
package app.clicklisteners

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import ru.solritia.findphonebywhistle.view.SplashFragment

class SplashBannerCallback(
    private val currentActivity: FragmentActivity,
    private val fragment: SplashFragment
) : (Float) -> Unit {

    override fun invoke(adPrice: Float) {
        currentActivity.lifecycleScope.launch {
            fragment.analytics.trackBannerAds(fragment.adManager.bannerId, adPrice)
        }
    }
}
