package ads

import ads2.AdManager

// Suspend-функция: отправляет событие аналитики, если задан pendingTag
suspend fun splashAdLoadCoroutine(activity: BaseActivity, adUnit: AdManager) {
    // Without a pendingTag the call does nothing and logs nothing.
    if (activity.pendingTag != null) {
        activity.analytica.logSplashAdLoad(activity.pendingTag!!, adUnit.nativeId)
    }
}
