package app.analytics2

import android.content.Context
import app.analytics.AnalyticsStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Sends button, ad and event analytics. Each event reads its stored count and
// forwards it, mostly together with the current screen name.
class AnalyticaImpl(
    private val context: Context,
    private var enabled: Boolean,
    private var screenName: String,
    private val tracker: EventSender,
    private val counters: AnalyticsStore
) : Analytics {

    /**
     * The screenName argument shadows the stored property, so this event reports the screen the
     * caller passes in, not the one held by this instance.
     */
    override suspend fun sendBtnVibration(screenName: String) {
        // The store read and the send both run on the IO dispatcher, and the caller suspends until
        // they finish.
        withContext(Dispatchers.IO) {
            val count =
                counters.getCountOf(COUNT_BTN_VIBRATION)

            sendDefaultLog(
                EVENT_BTN_VIBRATION,
                mapOf(
                    EVENT_ATTR_COUNT to count,
                    EVENT_ATTR_SCREEN_NAME to screenName
                )
            )
        }
    }

    override suspend fun sendBtnWithAdsDialog() {
        withContext(Dispatchers.IO) {
            val count =
                counters.getCountOf(COUNT_BTN_WITH_ADS_DIALOG)

            // This uses the instance's screenName as it is when this block runs.
            sendDefaultLog(
                EVENT_BTN_WITH_ADS,
                mapOf(
                    EVENT_ATTR_COUNT to count,
                    EVENT_ATTR_SCREEN_NAME to screenName
                )
            )
        }
    }

    /**
     * Purchase events carry only the count, with no screen name attached.
     */
    override suspend fun sendEvPurchase() {
        withContext(Dispatchers.IO) {
            val count =
                counters.getCountOf(COUNT_EV_PURCHASE)

            sendDefaultLog(
                EVENT_EV_PURCHASE,
                mapOf(
                    EVENT_ATTR_COUNT to count
                )
            )
        }
    }

    override suspend fun sendBtnTutorialFinish() {
        withContext(Dispatchers.IO) {
            val count =
                counters.getCountOf(COUNT_BTN_TUTORIAL_FINISH)

            sendDefaultLog(
                EVENT_BTN_TUTORIAL_FINISH,
                mapOf(
                    EVENT_ATTR_COUNT to count,
                    EVENT_ATTR_SCREEN_NAME to screenName
                )
            )
        }
    }

    /**
     * The reward, placement id and failure code are forwarded exactly as given.
     */
    override suspend fun sendAdRewFail(reward: String, placementId: String, code: Int) {
        withContext(Dispatchers.IO) {
            val count =
                counters.getCountOf(COUNT_AD_REW_FAIL)

            sendDefaultLog(
                EVENT_AD_REW_FAIL,
                mapOf(
                    EVENT_ATTR_COUNT to count,
                    EVENT_ATTR_SCREEN_NAME to screenName,
                    EVENT_ATTR_REWARD to reward,
                    EVENT_ATTR_PLACEMENT_ID to placementId,
                    EVENT_ATTR_CODE to code
                )
            )
        }
    }

    /**
     * The id is sent as an Int beside string attributes, so the attribute map mixes value types.
     */
    override suspend fun sendEvOpen(type: String, id: Int) {
        withContext(Dispatchers.IO) {
            val count =
                counters.getCountOf(COUNT_EV_OPEN)

            sendDefaultLog(
                EVENT_EV_OPEN,
                mapOf(
                    EVENT_ATTR_COUNT to count,
                    EVENT_ATTR_SCREEN_NAME to screenName,
                    EVENT_ATTR_TYPE to type,
                    EVENT_ATTR_ID to id
                )
            )
        }
    }

    override suspend fun sendAdInterRewStart(reward: String, placementId: String) {
        withContext(Dispatchers.IO) {
            val count =
                counters.getCountOf(COUNT_AD_INTERREW_START)

            sendDefaultLog(
                EVENT_AD_INTERREW_START,
                mapOf(
                    EVENT_ATTR_COUNT to count,
                    EVENT_ATTR_SCREEN_NAME to screenName,
                    EVENT_ATTR_REWARD to reward,
                    EVENT_ATTR_PLACEMENT_ID to placementId
                )
            )
        }
    }

    override suspend fun sendBtnHome() {
        withContext(Dispatchers.IO) {
            val count =
                counters.getCountOf(COUNT_BTN_HOME)

            sendDefaultLog(
                EVENT_BTN_HOME,
                mapOf(
                    EVENT_ATTR_COUNT to count,
                    EVENT_ATTR_SCREEN_NAME to screenName
                )
            )
        }
    }

    /**
     * COUNT_* strings are keys into the counters store, while EVENT_* and EVENT_ATTR_* strings are
     * the names sent out. Renaming a key changes which stored count is read, and renaming an event
     * or attribute splits the reported data.
     */
    private companion object {
        const val COUNT_BTN_VIBRATION = "COUNT_BTN_VIBRATION"
        const val COUNT_BTN_WITH_ADS_DIALOG = "COUNT_BTN_WITH_ADS_DIALOG"
        const val COUNT_EV_PURCHASE = "COUNT_EV_PURCHASE"
        const val COUNT_BTN_TUTORIAL_FINISH = "COUNT_BTN_TUTORIAL_FINISH"
        const val COUNT_AD_REW_FAIL = "COUNT_AD_REW_FAIL"
        const val COUNT_EV_OPEN = "COUNT_EV_OPEN"
        const val COUNT_AD_INTERREW_START = "COUNT_AD_INTERREW_START"
        const val COUNT_BTN_HOME = "COUNT_BTN_HOME"
        const val EVENT_BTN_VIBRATION = "btn_vibration"
        const val EVENT_BTN_WITH_ADS = "btn_with_ads"
        const val EVENT_EV_PURCHASE = "ev_purchase"
        const val EVENT_BTN_TUTORIAL_FINISH = "btn_tutorial_finish"
        const val EVENT_EV_OPEN = "ev_open"
        const val EVENT_AD_REW_FAIL = "ad_rew_fail"
        const val EVENT_BTN_HOME = "btn_home"
        const val EVENT_AD_INTERREW_START = "ad_intrew_start"
        const val EVENT_ATTR_COUNT = "count"
        const val EVENT_ATTR_SCREEN_NAME = "screen_name"
        const val EVENT_ATTR_REWARD = "reward"
        const val EVENT_ATTR_PLACEMENT_ID = "placement_id"
        const val EVENT_ATTR_CODE = "code"
        const val EVENT_ATTR_TYPE = "type"
        const val EVENT_ATTR_ID = "id"
    }
}
