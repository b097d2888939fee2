package ads

import ads2.AdManager
import androidx.lifecycle.lifecycleScope
import content.ContentItem
import kotlinx.coroutines.launch

// Действие без аргументов, возвращает Unit
class InterstitialRewardedPrepareAction(
    // Ссылка на активити, в которой происходит событие
    private val activity: BaseActivity,
    // Контентная запись, связанная с рекламой
    private val adRecord: ContentItem,
    // Идентификатор рекламного блока
    private val adUnit: AdManager
) : () -> Unit { // Реализация лямбды () -> Unit

    // Вызов лямбды (функции invoke)
    override fun invoke() {

        // Сбрасываем счетчик навигации
        BaseActivity.navCount = 0

        // Добавляем запись в ViewModel
        activity.firstViewModel.addRecord(adRecord)

        // Отправка аналитики (загрузка и вознаграждение) через корутину
        activity.lifecycleScope.launch {
            // Логируем запрос на рекламу
            activity.analytica.logAdRequest(adRecord.adId, adUnit.interstitialRewardId)
            // The lookup runs after logAdRequest returns, so the reward event for this adId is
            // always logged after its request event.
            val position = activity.positionListMapping.positionOf(adRecord.adId)
            // Логируем вознаграждение
            activity.analytica.logAdReward(adRecord.adId, position)
        }
    }
}
