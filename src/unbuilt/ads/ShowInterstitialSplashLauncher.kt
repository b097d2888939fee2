package ads

import ads2.AdManager
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

// Callback, принимающий progress (int): сбрасывает флаги показа рекламы
// и запускает корутину.
class ShowInterstitialSplashLauncher(
    // Ссылка на активити, в которой происходит показ
    private val activity: BaseActivity,
    // Идентификатор рекламного блока, используемый в корутине
    private val adUnit: AdManager
) : (Int) -> Unit { // Реализация лямбды (Int) -> Unit

    // Вызов лямбды (функции invoke) с аргументом progress
    override fun invoke(progress: Int) {

        // Flags are cleared before the coroutine starts, so the ad counts as finished even if the
        // lifecycle cancels the delayed coroutine.
        activity.servicePreferences.setAdShowing(false)
        activity.pendingFlag = false

        // Запуск корутины
        activity.lifecycleScope.launch {
            // Suspend-функция, вызываемая в корутине
            interstitialDelayedCoroutine(activity, adUnit, progress)
        }
    }
}
