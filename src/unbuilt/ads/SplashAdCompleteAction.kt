package ads

import ads2.AdManager
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import model.ContentChooseState

// Действие без аргументов, возвращает Unit
class SplashAdCompleteAction(
    // Ссылка на активити, в которой происходит событие
    private val activity: BaseActivity,
    // Контентная запись (состояние контента) для обновления ViewModel
    private val state: ContentChooseState,
    // Идентификатор рекламного блока для аналитики
    private val adUnit: AdManager
) : () -> Unit { // Реализация лямбды () -> Unit

    // Вызов лямбды (функции invoke)
    override fun invoke() {

        // Сбрасываем состояние
        activity.servicePreferences.setAdShowing(false)
        BaseActivity.navCount = 0

        // Сохранение состояния в ViewModel
        state.hasChanged = activity.counter == 3
        // hasChanged is true only when counter is exactly 3. It is set before update, so the
        // ViewModel receives the final value.
        activity.secondViewModel.update(state)
        activity.pendingFlag = false

        // Отправка аналитики через корутину
        if (activity.pendingTag != null) {
            // pendingTag is checked now but read again in the coroutine. If it is cleared in
            // between, !! throws.
            activity.lifecycleScope.launch {
                activity.analytica.logSplashAdAfter(activity.pendingTag!!, adUnit.nativeId)
            }
        }
    }
}
