package ads

import ads2.AdManager
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

// Callback, принимающий progress (float)
class SplashAdDelayLauncher(
    // Ссылка на активити, в которой происходит событие
    private val activity: BaseActivity,
    // Идентификатор рекламного блока
    private val adUnit: AdManager
) : (Float) -> Unit { // Реализация лямбды (Float) -> Unit
    // Вызов лямбды (функции invoke)
    override fun invoke(progress: Float) {

        // pendingTag is read when the coroutine runs, not at invoke time. If it is null then,
        // the log is skipped.
        activity.lifecycleScope.launch {
            val tag = activity.pendingTag ?: return@launch
            // Отправка аналитики
            activity.analytica.logSplashAdDelay(
                adUnit.nativeId,
                tag,
                progress
            )

        }
    }
}
