package app.analytics2

import android.content.Context
import app.analytics.AnalyticsStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// This file shows part of the AnalyticsImpl class. This part sends the button, ad and
// screen events, each with its counter value, through the default log function.
// Members used here, declared in other parts:
//   suspend fun sendDefaultLog(eventName: String, params: Map<String, Any>)
class AnalyticsImpl(
    private val context: Context,
    private val tracker: EventSender,
    private val counters: AnalyticsStore
) : Analytics {

    private var enabled: Boolean = false
    /**
     * Read by the events that take no screen argument (ad offer, VIP button, interstitial start
     * and fail). Until something assigns it, they report this initial value.
     */
    private var screenName: String = ""

    override suspend fun sendAdOfferShow() {
        // The counter read and the log call both run on the IO dispatcher, so a caller on the main
        // thread does not block, but each call still suspends until the log call returns.
        withContext(Dispatchers.IO) {

            // Each event reads its own counter key. Sharing a key between events would mix their
            // counts in the "count" parameter.
            val count = counters.getCountOf("COUNT_AD_OFFER_SHOW")

            sendDefaultLog(
                "ad_offer_show",
                mapOf(
                    "count" to count,
                    "screen_name" to screenName
                )
            )
        }
    }

    /**
     * Unlike sendAdOfferShow, this takes the screen name from the argument, not the stored field.
     */
    override suspend fun sendBtnPolicy(screen: String) {
        withContext(Dispatchers.IO) {

            val count = counters.getCountOf("COUNT_BTN_POLICY")

            sendDefaultLog(
                "btn_policy",
                mapOf(
                    "count" to count,
                    "screen_name" to screen
                )
            )
        }
    }

    override suspend fun sendBtnVipDialog() {
        withContext(Dispatchers.IO) {

            val count = counters.getCountOf("COUNT_BTN_VIP_DIALOG")

            sendDefaultLog(
                "btn_vip",
                mapOf(
                    "count" to count,
                    "screen_name" to screenName
                )
            )
        }
    }

    override suspend fun sendBtnThemes(screen: String) {
        withContext(Dispatchers.IO) {

            val count = counters.getCountOf("COUNT_BTN_THEMES")

            sendDefaultLog(
                "btn_themes",
                mapOf(
                    "count" to count,
                    "screen_name" to screen
                )
            )
        }
    }

    override suspend fun sendBtnFlash(screen: String) {
        withContext(Dispatchers.IO) {

            val count = counters.getCountOf("COUNT_BTN_FLASH")

            sendDefaultLog(
                "btn_flash",
                mapOf(
                    "count" to count,
                    "screen_name" to screen
                )
            )
        }
    }

    /**
     * screen_name is the current screen from the field, while to_screen is the argument the caller
     * passes.
     */
    override suspend fun sendAdIntStart(toScreen: String, placementId: String) {
        withContext(Dispatchers.IO) {

            val count = counters.getCountOf("COUNT_AD_INT_START")

            sendDefaultLog(
                "ad_int_start",
                mapOf(
                    "count" to count,
                    "screen_name" to screenName,
                    "to_screen" to toScreen,
                    "placement_id" to placementId,
                )
            )
        }
    }

    /**
     * Sends the same fields as ad_int_start plus code, passed through unchanged.
     */
    override suspend fun sendAdIntFail(toScreen: String, placementId: String, code: Int) {
        withContext(Dispatchers.IO) {

            val count = counters.getCountOf("COUNT_AD_INT_FAIL")

            sendDefaultLog(
                "ad_int_fail",
                mapOf(
                    "count" to count,
                    "screen_name" to screenName,
                    "to_screen" to toScreen,
                    "placement_id" to placementId,
                    "code" to code
                )
            )
        }
    }

    override suspend fun sendBtnToggleEnergy(screen: String) {
        withContext(Dispatchers.IO) {

            val count = counters.getCountOf("COUNT_BTN_TOGGLE_ENERGY")

            sendDefaultLog(
                "btn_toggle_energy",
                mapOf(
                    "count" to count,
                    "screen_name" to screen
                )
            )
        }
    }
}
