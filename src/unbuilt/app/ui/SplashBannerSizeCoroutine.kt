/*
 * Suspending extension that passes the ad manager's banner id and the given width to
 * analytics.sendBannerSize.
 */
package app.ui

import ru.solritia.findphonebywhistle.view.SplashFragment

suspend fun SplashFragment.splashBannerSizeCoroutine(adWidth: Float) =
    analytics.sendBannerSize(adManager.bannerId(), adWidth)
