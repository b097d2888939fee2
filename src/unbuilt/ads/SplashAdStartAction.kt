package ads

import ads2.AdManager
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

// Действие без аргументов, возвращает Unit
class SplashAdStartAction(
    // Ссылка на активити, в которой происходит событие
    private val activity: BaseActivity,
    // Идентификатор рекламного блока для получения ID в целях аналитики
    private val adUnit: AdManager
) : () -> Unit { // Реализация лямбды () -> Unit

    // Вызов лямбды (функции invoke)
    override fun invoke() {

        activity.servicePreferences.setAdShowing(true)

        activity.pendingFlag = true

        // Отправка аналитики через корутину
        if (activity.pendingTag != null) {
            // The null check happens at invoke time, but the tag is read again in the coroutine.
            // !! throws if pendingTag becomes null first.
            activity.lifecycleScope.launch {
                activity.analytica.logSplashAdNext(activity.pendingTag!!, adUnit.nativeId)
            }
        }
    }
}
