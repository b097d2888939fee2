package app.analytics2

import android.content.Context
import android.util.Log

import androidx.core.os.bundleOf

import com.google.firebase.analytics.FirebaseAnalytics
import com.my.tracker.MyTracker
import com.yandex.metrica.YandexMetrica

import app.analytics.AnalyticsStore

import eg.l0_2

import kotlinx.coroutines.withContext

import q8.b_2

import r8.a_2
import r8.c4_2
import r8.l1_2

class AnalyticsImpl(
    private val context: Context,
    private val counters: AnalyticsStore,
    private val tracker: EventSender
) : Analytics {
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, so every
     * event that sends screen_name depends on it being set first.
     */
    private lateinit var screenName: String
    private var enabled = false

    override suspend fun sendEvAccessStr() = withContext(l0_2.d) {
        val count = counters.getCountOf("COUNT_EV_ACCESS_STR")
        val params = mapOf(
            "count" to count,
            "screen_name" to screenName
        )
        sendDefaultLog("ev_access_str", params)
    }

    override fun isInitialized(): Boolean = enabled

    override suspend fun sendEvPranks() = withContext(l0_2.d) {
        val count = counters.getCountOf("COUNT_EV_PURCHASE")
        val params = mapOf(
            "count" to count
        )
        sendDefaultLog("ev_pranks", params)
    }

    override suspend fun sendEvResponse() = withContext(l0_2.d) {
        // Only this event catches the uninitialized screen name and logs ERROR_UNINIT_EX instead;
        // the other events let the exception propagate.
        try {
            val count = counters.getCountOf("COUNT_EV_RESPONSE")
            val params = mapOf(
                "count" to count,
                "screen_name" to screenName
            )
            sendDefaultLog("ev_response", params)
        } catch (e: UninitializedPropertyAccessException) {
            FirebaseAnalytics.getInstance(context)
                .a.zzy("ERROR_UNINIT_EX", null)
        }
    }

    /**
     * Unlike the other events, this runs on the caller's context, not inside withContext.
     */
    override suspend fun sendAdIntTrig(paramTo: String, placementId: String) {
        val count = counters.getCountOf("COUNT_AD_INT_TRIG")
        val params = mapOf(
            "count" to count,
            "screen_name" to screenName,
            "to_screen" to paramTo,
            "placement_id" to placementId
        )
        sendDefaultLog("ad_int_trig", params)
    }

    override suspend fun sendAdOfferSkipped() = withContext(l0_2.d) {
        val count = counters.getCountOf("COUNT_AD_OFFER_SKIPPED")
        val params = mapOf(
            "count" to count,
            "screen_name" to screenName
        )
        sendDefaultLog("ad_offer_skipped", params)
    }

    override suspend fun sendEvAccessCam() = withContext(l0_2.d) {
        val count = counters.getCountOf("COUNT_EV_ACCESS_CAM")
        val params = mapOf(
            "count" to count,
            "screen_name" to screenName
        )
        sendDefaultLog("ev_access_cam", params)
    }

    suspend fun sendDefaultLog(eventName: String, paramsMap: Map<String, Any>) {
        // A missing session_number entry is sent as 0.
        val sessionNumber = counters.getEventCounts()["session_number"] ?: 0
        val soundNumber = counters.getLaunchCount()
        val clientId = counters.getClientId()
        val params = mutableMapOf<String, Any>(
            "session_number" to sessionNumber,
            "sound_number" to soundNumber,
            "client_id" to clientId
        )
        // Added after the shared fields, so a caller key with the same name replaces the shared
        // value.
        params.putAll(paramsMap)
        val fbParams = params.map { (key, value) ->
            key to value
        }.toTypedArray()
        // Values are stringified, e.g. count 3 becomes "3"; YandexMetrica gets the original typed
        // values instead.
        val yaParams = HashMap<String, String>().apply {
            params.keys.forEach { k -> put(k, params.getValue(k).toString()) }
        }
        FirebaseAnalytics.getInstance(context)
            .a.zzy(eventName, bundleOf(*fbParams))
        YandexMetrica.reportEvent(eventName, params)
        // Flurry custom event
        if (b_2.a()) {
            if (eventName == null) {
                l1_2.a(6, "FlurryAgent", "String eventId passed to logEvent was null.")
            } else {
                a_2.l().k(eventName, c4_2.a_2.CUSTOM, yaParams, false, false)
            }
        }
        MyTracker.trackEvent(eventName, yaParams)
        Log.v("Events", "Name: $eventName $params")
    }
}
