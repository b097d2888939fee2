package ads

class ObserveBooleanCoroutine(
    private val activity: BaseActivity
) {
    /**
     * The observed flag is passed straight through as the ad manager's non-personalized setting.
     */
    suspend fun run(
        visible: Boolean
    ) {
        activity.adManager.setNonPersonalized(visible)
    }
}
