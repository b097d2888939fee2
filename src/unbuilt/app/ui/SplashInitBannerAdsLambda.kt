/*
 * Function object that, when invoked, starts a coroutine reporting the fragment's banner id
 * through its analytics.
 */
package app.ui

import androidx.fragment.app.p_2
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

import ru.solritia.findphonebywhistle.view.SplashFragment

class SplashInitBannerAdsLambda(private val activity: p_2, private val fragment: SplashFragment) : () -> Unit {
    override fun invoke() {
        // invoke returns without waiting for the report, and the coroutine is cancelled if the
        // holder's lifecycle is destroyed first.
        activity.lifecycleScope.launch {
            fragment.analytics.sendBannerEvent(fragment.adManager.bannerId())
        }
    }
}
