/*
 * Passes the ad manager's bannerId to sendBannerAds on the splash fragment's analytics.
 */
package app.clicklisteners

import ru.solritia.findphonebywhistle.view.SplashFragment

suspend fun splashBannerAdsCoroutine(fragment: SplashFragment) {
    fragment.analytics.sendBannerAds(fragment.adManager.bannerId)
}
