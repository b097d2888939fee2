package app.analytics2

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import session.SessionKind
import app.analytics.AnalyticsStore

class AnalyticsImpl(
    private val counters: AnalyticsStore,
    private val context: Context,
    private val tracker: EventSender
) : Analytics {
    var enabled = false
    /**
     * Nothing in this class assigns it, so any send that reads it before a value is set throws
     * UninitializedPropertyAccessException, including the First and Retention branches of
     * initialize.
     */
    private lateinit var screenName: String

    // Sends the start-up event that fits the stored session kind, then marks the tracker as ready.
    override suspend fun initialize() {
        withContext(Dispatchers.IO) {
            when (counters.getSession()) {
                SessionKind.Version -> sendVersionEvent()
                SessionKind.First -> {
                    sendEvSessionStart()
                }

                SessionKind.Retention -> {
                    sendEvRetention()
                }

                SessionKind.Session -> sendSessionEvent()
                else -> Unit
            }
            // Reached only if the chosen send returns normally, so a failed start-up event leaves
            // enabled false; kinds that fall to the else branch send nothing but still set it.
            enabled = true
        }
    }

    private suspend fun sendEvFirstOpen() {
        counters.getCountOf("COUNT_EV_FIRST_OPEN").let { count ->
            mapOf("count" to count, "screen_name" to screenName).also { params ->
                sendDefaultLog("ev_first_open", params)
            }
        }
    }

    override suspend fun sendEvPrankSounds() {
        withContext(Dispatchers.IO) {
            counters.getCountOf("COUNT_EV_PURCHASE").let { count ->
                mapOf("count" to count).also { params ->
                    sendDefaultLog("ev_prank_glass", params)
                }
            }
        }
    }

    private suspend fun sendEvRetention()  {
        counters.getCountOf("COUNT_EV_RETENTION").let { count ->
            mapOf("count" to count, "screen_name" to screenName).also { params ->
                sendDefaultLog("ev_retention", params)
            }
        }
    }


    /**
     * There is no dispatcher switch here, so the store read and the send run on the caller's
     * context.
     */
    override suspend fun sendAdRewPaid(placementId: String, reward: String, price: Float)  {
        counters.getCountOf("COUNT_AD_REW_PAID").let { count ->
            mapOf(
                "count" to count,
                "screen_name" to screenName,
                "placement_id" to placementId,
                "reward" to reward,
                "price" to price
            ).also { params ->
                sendDefaultLog("ad_rew_paid", params)
            }
        }
    }

    private suspend fun sendEvSessionStart()  {
        counters.getCountOf("COUNT_EV_SESSION_START").let { count ->
            mapOf("count" to count, "screen_name" to screenName).also { params ->
                sendDefaultLog("ev_session_start", params)
            }
        }
    }

    override suspend fun sendAdRewShow(reward: String, placementId: String) {
        withContext(Dispatchers.IO) {
            counters.getCountOf("COUNT_AD_REW_SHOW").let { count ->
                mapOf(
                    "count" to count,
                    "screen_name" to screenName,
                    "reward" to reward,
                    "placement_id" to placementId
                ).also { params ->
                    sendDefaultLog("ad_rew_show", params)
                }
            }
        }
    }

    /**
     * The parameter shadows the screenName property, so this event carries the caller's value and
     * works even when the lateinit field was never set.
     */
    override suspend fun sendBtnMainCategorySound(screenName: String, id: Int) {
        withContext(Dispatchers.IO) {
            counters.getCountOf("COUNT_BTN_MAIN_CATEGORY_SOUND").let { count ->
                mapOf("count" to count, "screen_name" to screenName, "id" to id).also { params ->
                    sendDefaultLog("btn_main_category_sound", params)
                }
            }
        }
    }

}
