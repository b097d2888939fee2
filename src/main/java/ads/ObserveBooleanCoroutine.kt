package ads

import app.activity.jobs.ActivityAbs

class ObserveBooleanCoroutine(
    private val activity: ActivityAbs
) {
    /**
     * The observed flag is passed straight through as the ad manager's personalised-ads setting.
     */
    suspend fun run(
        visible: Boolean
    ) {
        activity.analytics.setPersonalizedAds(visible)
    }
}
