package app.analytics2

import android.content.Context
import app.analytics.AnalyticsStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Every event reads its own named counter and sends that value as "count" alongside a
 * "screen_name", so each event needs a distinct counter key.
 */
class AnalyticsImpl : Analytics {
    // Name of the screen currently shown, sent with events that take no screen argument
    override var screenName: String
    private val context: Context

    private val counters: AnalyticsStore
    private val tracker: EventSender

    var enabled = false

    /**
     * The screenName parameter shadows the property, so the caller's value is sent, not the
     * current screen.
     */
    override suspend fun sendBtnMainPrank(screenName: String) = withContext(Dispatchers.Default) {
        val countName = "COUNT_BTN_MAIN_PRANK"
        val count = counters.getCountOf(countName)
        val sendingParams = mapOf("count" to count, "screen_name" to screenName)
        val eventName = "btn_main_prank"
        sendDefaultLog(eventName, sendingParams)
    }

    override suspend fun sendEvMainScreen() = withContext(Dispatchers.Default) {
        val countName = "COUNT_EV_MAIN_SCREEN"
        val count = counters.getCountOf(countName)
        val sendingParams = mapOf("count" to count, "screen_name" to screenName)
        val eventName = "ev_main_screen"
        sendDefaultLog(eventName, sendingParams)
    }

    /**
     * Unlike most senders here, this runs on the caller's dispatcher because there is no
     * withContext.
     */
    override suspend fun sendEvRating(screenName: String, value: Int) {
        val countName = "COUNT_EV_RATING"
        val count = counters.getCountOf(countName)
        val sendingParams = mapOf("count" to count, "screen_name" to screenName, "value" to value)
        val eventName = "ev_rating"
        sendDefaultLog(eventName, sendingParams)
    }

    override suspend fun sendBtnToggleResponse(screenName: String) = withContext(Dispatchers.Default) {
        val countName = "COUNT_BTN_TOGGLE_RESPONSE"
        val count = counters.getCountOf(countName)
        val sendingParams = mapOf("count" to count, "screen_name" to screenName)
        val eventName = "btn_toggle_response"
        sendDefaultLog(eventName, sendingParams)
    }

    override suspend fun sendAbRemoteConfig(group: String) {
        val countName = "COUNT_AB_REMOTE_CONFIG"
        val count = counters.getCountOf(countName)
        // The screen is fixed to "App" rather than the current screen, so this event does not
        // depend on screenName having been set.
        val sendingParams = mapOf("count" to count, "screen_name" to "App", "group" to group)
        val eventName = "AB_remote_config"
        sendDefaultLog(eventName, sendingParams)
    }

    override suspend fun sendBtnToggleVibration(screenName: String) = withContext(Dispatchers.Default) {
        val countName = "COUNT_BTN_TOGGLE_VIBRATION"
        val count = counters.getCountOf(countName)
        val sendingParams = mapOf("count" to count, "screen_name" to screenName)
        val eventName = "btn_toggle_vibration"
        sendDefaultLog(eventName, sendingParams)
    }

    override suspend fun sendAdBanStart(placementId: String) = withContext(Dispatchers.Default) {
        val countName = "COUNT_AD_BAN_START"
        val count = counters.getCountOf(countName)
        val sendingParams = mapOf("count" to count, "screen_name" to screenName, "placement_id" to placementId)
        val eventName = "ad_ban_start"
        sendDefaultLog(eventName, sendingParams)
    }

    /**
     * Runs on the caller's dispatcher, and price is sent as the Float it was given.
     */
    override suspend fun sendAdIntRewPaid(placementId: String, price: Float) {
        val countName = "COUNT_AD_INTREW_PAID"
        val count = counters.getCountOf(countName)
        val sendingParams = mapOf(
                "count" to count,
                "screen_name" to screenName,
                "placement_id" to placementId,
                "price" to price
        )
        val eventName = "ad_intrew_paid"
        sendDefaultLog(eventName, sendingParams)
    }

    /**
     * This event takes no screen argument, so it sends the current screenName property.
     */
    override suspend fun sendBtnPranksCall() = withContext(Dispatchers.Default) {
        val countName = "COUNT_BTN_WITH_ADS_DIALOG"
        val count = counters.getCountOf(countName)
        val sendingParams = mapOf("count" to count, "screen_name" to screenName)
        val eventName = "btn_prank_call"
        sendDefaultLog(eventName, sendingParams)
    }

}
