package ads

// Действие без аргументов, возвращает Unit
class AdFlagResetAction(
    // Ссылка на активити
    private val activity: BaseActivity
) : () -> Unit { // Реализация лямбды () -> Unit

    /**
     * This clears the same state the start actions set, and also resets navCount.
     */
    override fun invoke() {
        // Сбрасываем все флаги
        BaseActivity.navCount = 0
        activity.pendingFlag = false
        activity.servicePreferences.setAdShowing(false)

    }
}
