package ads

import ads2.AdManager
import androidx.lifecycle.lifecycleScope
import content.ContentItem
import kotlinx.coroutines.launch

// Callback, принимающий progress (float)
class RewardedAdLauncher(
    // Ссылка на активити.
    private val activity: BaseActivity,
    // Модель рекламы для получения ID.
    private val adUnit: AdManager,
    // Объект рекламы для получения ID.
    private val adRecord: ContentItem
): (Float) -> Unit { // Реализация лямбды (Float) -> Unit
    override fun invoke(progress: Float) {

        // Unlike the interstitial launchers, this leaves pendingFlag and the ad-showing preference
        // untouched. It only logs progress with rewardId.
        activity.lifecycleScope.launch {
            // Отправка аналитики (Suspend-функция)
            activity.analytica.logRewardedAd(adUnit.rewardId, adRecord.adId, progress)
        }
    }
}
