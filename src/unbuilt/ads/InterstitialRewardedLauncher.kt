package ads

import androidx.lifecycle.lifecycleScope
import content.ContentItem
import kotlinx.coroutines.launch

// Callback, принимающий progress (int); значение не используется
class InterstitialRewardedLauncher(
    // Ссылка на активити, в которой происходит показ
    private val activity: BaseActivity,
    // Контентная запись для получения ID рекламы
    private val adRecord: ContentItem
) : (Int) -> Unit { // Реализация лямбды (Int) -> Unit

    // Вызов лямбды (функции invoke) с аргументом progress
    override fun invoke(progress: Int) {

        // Progress is ignored here. The impression is logged with interstitialRewardId from
        // activity.adManager, not from a passed-in ad unit.
        activity.servicePreferences.setAdShowing(false)
        activity.pendingFlag = false

        // Отправка аналитики (логирование показа)
        activity.lifecycleScope.launch {
            // Логируем показ рекламы
            activity.analytica.logAdImpression(adRecord.adId, activity.adManager.interstitialRewardId)
        }
    }
}
