package ads

import ads2.AdManager
import androidx.lifecycle.lifecycleScope
import content.ContentItem
import kotlinx.coroutines.launch

// Действие без аргументов, возвращает Unit
class InterstitialRewardedStartAction(
    // Ссылка на активити, в которой происходит событие
    private val activity: BaseActivity,
    // Объект рекламы для получения ID в целях аналитики
    private val adRecord: ContentItem,
    // Рекламный блок для получения rewardId в целях аналитики
    private val adUnit: AdManager
) : () -> Unit { // Реализация лямбды () -> Unit

    // Вызов лямбды (функции invoke)
    override fun invoke() {

        // This sets the state that InterstitialRewardedLauncher and AdFlagResetAction clear. Both
        // flags are set synchronously, before the analytics coroutine starts.
        activity.pendingFlag = true

        activity.servicePreferences.setAdShowing(true)

        // Отправка аналитики через корутину
        activity.lifecycleScope.launch {
            activity.analytica.logRewardedAdSave(adRecord.adId, adUnit.rewardId)
        }
    }
}
