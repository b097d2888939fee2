package app.analytics2

import android.content.Context
import android.util.Log
import app.analytics.AnalyticsStore
import com.google.firebase.analytics.FirebaseAnalytics
import com.my.tracker.MyTracker
import com.yandex.metrica.YandexMetrica
import java.util.Collections
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import q8.b_2
import r8.a_2
import r8.c4_2

class AnalyticaImpl(
    private val context: Context,
    private val analyticaDataStore: AnalyticsStore,
    private val version: AppVersion,
) : Analytics {
    private var started = false

    /**
     * Read when each event is built, so events carry the screen set at that moment; before any
     * change they report "Splash".
     */
    override var screenName: String = "Splash"

    // Reports the app version as an event to every analytics backend, then sends the stats.
    private suspend fun sendVersionEvent() {
        Log.d("3201", "version event = ${version.eventName}")
        val eventName = version.eventName
        // Only the call below depends on b_2.a(); Firebase, MyTracker and Yandex always receive
        // the version event.
        if (b_2.a()) {
            a_2.l().k(eventName, c4_2.a_2.CUSTOM, Collections.emptyMap<String, String>(), false, false)
        }
        FirebaseAnalytics.getInstance(context).logEvent(version.eventName, null)
        MyTracker.trackEvent(version.eventName)
        YandexMetrica.reportEvent(version.eventName)
        // Ad and session stats are sent after the version event has gone to every backend.
        sendAdStats()
        sendSessionStats()
    }

    private suspend fun sendAllStats() {
        // Session stats are sent before summary stats.
        sendSessionStats()
        sendSummaryStats()
    }

    override suspend fun sendBtnPranksGlass() = withContext(Dispatchers.Default){
        // This count is read under the key "COUNT_BTN_WITH_ADS_DIALOG", not one named after the
        // event.
        val countOfBtnPranksGlass = analyticaDataStore.getCountOf("COUNT_BTN_WITH_ADS_DIALOG")
        val param = mutableMapOf(
            "count" to countOfBtnPranksGlass,
            "screen_name" to screenName,
        )
        sendDefaultLog("btn_prank_glass",param)
    }

    override suspend fun sendBtnAccessStr() = withContext(Dispatchers.Default){
        val countOfBtnAccessStr = analyticaDataStore.getCountOf("COUNT_BTN_ACCESS_STR")
        val param = mutableMapOf(
            "count" to countOfBtnAccessStr,
            "screen_name" to screenName,
        )
        sendDefaultLog("btn_access_str",param)
    }

    override suspend fun sendBtnAccessMic() = withContext( Dispatchers.Default) {
        val countOfAccessMic = analyticaDataStore.getCountOf("COUNT_BTN_ACCESS_MIC")
        val param = mutableMapOf(
            "count" to countOfAccessMic,
            "screen_name" to screenName,
        )
        sendDefaultLog("btn_access_mic",param)
    }

    override suspend fun sendAdRewStart(type : String, placementId: String) = withContext(
        Dispatchers.Default) {
        val param = mutableMapOf(
            "count" to analyticaDataStore.getCountOf("COUNT_AD_REW_START"),
            "screen_name" to screenName,
            "reward" to type,
            "placement_id" to placementId
        )
        sendDefaultLog("ad_rew_start", param)
    }

    override suspend fun sendBtnShop() =  withContext( Dispatchers.Default){
        val countOfBtnShop = analyticaDataStore.getCountOf("COUNT_BTN_SHOP")
        val param = mutableMapOf(
            "count" to countOfBtnShop,
            "screen_name" to screenName,
        )
        sendDefaultLog("btn_shop",param)
    }

    /**
     * No dispatcher switch here, so this runs on the caller's context, unlike the button events
     * that use Dispatchers.Default.
     */
    override suspend fun sendAdIntPaid(placementId: String, toScreen: String, price: Float) {
        val count = analyticaDataStore.getCountOf("COUNT_AD_INT_PAID")
        // The values mix strings with a Float price, so sendDefaultLog receives a map with mixed
        // value types.
        val param = mutableMapOf(
            "count" to count,
            "screen_name" to screenName,
            "placement_id" to placementId,
            "to_screen" to toScreen,
            "price" to price,
        )
        sendDefaultLog("ad_int_paid", param)
    }

    override suspend fun sendAdBanPaid(placementId: String, price: Float) {
        val count = analyticaDataStore.getCountOf("COUNT_AD_BAN_PAID")
        val param = mutableMapOf(
            "count" to count,
            "screen_name" to screenName,
            "placement_id" to placementId,
            "price" to price,
        )
        sendDefaultLog("ad_ban_paid", param)
    }

}
