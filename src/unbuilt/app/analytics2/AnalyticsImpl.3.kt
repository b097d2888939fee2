package app.analytics2

import android.content.Context
import app.analytics.AnalyticsStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/*
 * This file shows part of the AnalyticsImpl class: suspending methods that read an event
 * counter from the store and send the event with the current screen name.
 * Members used here and declared in other parts:
 *   suspend fun sendDefaultLog(eventName: String, params: Map<String, Any?>)
 */
class AnalyticsImpl(
    private val context: Context,
    private val counters: AnalyticsStore,
    private val tracker: EventSender,
) : Analytics {
    private var enabled: Boolean = false

    /**
     * Null until set. Events that use it then send a null "screen_name" value, which the
     * Map<String, Any?> params allow.
     */
    private var screenName: String? = null

    override suspend fun sendEvAccessMic() {
        // The store read and the send both run on the IO dispatcher. The caller suspends until
        // sendDefaultLog returns.
        withContext(Dispatchers.IO) {
            val count: Int = counters.getCountOf("COUNT_EV_ACCESS_MIC")
            // The count is read first, so the event carries the value the store held at that
            // moment.
            sendDefaultLog("ev_access_mic", mapOf("count" to count, "screen_name" to screenName))
        }
    }

    override suspend fun sendAdInterRewShow(reward: String, placementId: String) {
        withContext(Dispatchers.IO) {
            val count = counters.getCountOf("COUNT_AD_INTERREW_SHOW")
            sendDefaultLog(
                "ad_intrew_show",
                mapOf(
                    "count" to count,
                    "screen_name" to screenName,
                    "reward" to reward,
                    "placement_id" to placementId
                )
            )
        }
    }

    /**
     * The screenName parameter shadows the property, so this event reports the caller's screen
     * name, not the stored one.
     */
    override suspend fun sendBtnToggleFlash(screenName: String) {
        withContext(Dispatchers.IO) {
            val count: Int = counters.getCountOf("COUNT_BTN_TOGGLE_FLASH")
            sendDefaultLog(
                "btn_toggle_flash",
                mapOf("count" to count, "screen_name" to screenName)
            )
        }
    }

    /**
     * The parameter screenName also shadows the property here, and category is sent as an Int.
     */
    override suspend fun sendBtnMainCategory(screenName: String, category: Int) {
        withContext(Dispatchers.IO) {
            val count: Int = counters.getCountOf("COUNT_BTN_MAIN_CATEGORY")
            sendDefaultLog(
                "btn_main_category",
                mapOf(
                    "count" to count,
                    "screen_name" to screenName,
                    "category" to category
                )
            )
        }
    }

    override suspend fun sendAdOfferAccepted() {
        withContext(Dispatchers.IO) {
            val count: Int = counters.getCountOf("COUNT_AD_OFFER_ACCEPTED")
            sendDefaultLog(
                "ad_offer_accepted",
                mapOf(
                    "count" to count,
                    "screen_name" to screenName,
                )
            )
        }
    }

    override suspend fun sendEvTutorialStart() {
        withContext(Dispatchers.IO) {
            val count: Int = counters.getCountOf("COUNT_EV_TUTORIAL_START")
            sendDefaultLog(
                "ev_tutorial_start",
                mapOf(
                    "count" to count,
                    "screen_name" to screenName
                )
            )
        }
    }

    override suspend fun sendBtnPranks() {
        withContext(Dispatchers.IO) {
            // The count comes from the COUNT_BTN_WITH_ADS_DIALOG counter, whose key does not
            // follow the event name.
            val count: Int = counters.getCountOf("COUNT_BTN_WITH_ADS_DIALOG")
            sendDefaultLog(
                "btn_pranks",
                mapOf(
                    "count" to count,
                    "screen_name" to screenName
                )
            )
        }
    }

    override suspend fun sendBtnBack() {
        withContext(Dispatchers.IO) {
            val count: Int = counters.getCountOf("COUNT_BTN_BACK")
            sendDefaultLog(
                "btn_back",
                mapOf(
                    "count" to count,
                    "screen_name" to screenName
                )
            )
        }
    }

}
