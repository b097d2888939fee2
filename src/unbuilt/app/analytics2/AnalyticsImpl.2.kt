package app.analytics2

import android.content.Context
import android.util.Log
import app.analytics.AnalyticsStore
import com.flurry.android.FlurryAgent
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AnalyticsImpl(
    private val context: Context,
    private val counters: AnalyticsStore,
    private val database: AppDatabase,
    var screenName: String
) : Analytics {

    var isEnabled: Boolean = false

    override suspend fun sendBtnSettings() {
        // The counter read and the send both run on the IO dispatcher, so callers can use these
        // methods from the main thread.
        withContext(Dispatchers.IO) {
            val count= counters.getCountOf("COUNT_BTN_SETTINGS")
            val params= mapOf("count" to count,"screen_name" to screenName)
            sendDefaultLog("btn_settings", params)
        }
    }
    override suspend fun sendAdInterRewFail(rewardType: String, placementId: String?) {
        withContext(Dispatchers.IO) {
            val count= counters.getCountOf("COUNT_AD_REW_FAIL")
            // placementId is nullable, so this map can pass a null value on to sendDefaultLog.
            val params= mapOf(
                "count" to count,"screen_name" to screenName,
                "reward" to rewardType,"placement_id" to placementId
            )
            sendDefaultLog("ad_intrew_fail", params)
        }
    }
    override suspend fun sendAdIntShow(toScreen: String, placementId: String?) {
        withContext(Dispatchers.IO) {
            val count= counters.getCountOf("COUNT_AD_INT_SHOW")
            val params= mapOf(
                "count" to count,
                "screen_name" to screenName,
                "to_screen" to toScreen,
                "placement_id" to placementId
            )
            sendDefaultLog("ad_int_show", params)
        }
    }
    override suspend fun sendBtnAccessCam() {
        withContext(Dispatchers.IO) {
            val count= counters.getCountOf("COUNT_BTN_ACCESS_CAM")
            val params= mapOf("count" to count,"screen_name" to screenName)
            sendDefaultLog("btn_access_cam", params)
        }
    }
    override suspend fun sendBtnMain(btnName: String) {
        withContext(Dispatchers.IO) {
            val count= counters.getCountOf("COUNT_BTN_MAIN")
            val params= mapOf("count" to count,"screen_name" to btnName)
            sendDefaultLog("btn_main", params)
        }
    }
    override suspend fun sendEvPranksCall() {
        withContext(Dispatchers.IO) {
            val count= counters.getCountOf("COUNT_EV_PURCHASE")
            val params:Map<String,Any> = mapOf("count" to count)
            sendDefaultLog("ev_prank_call", params)
        }
    }
    override suspend fun sendEvPrankGlass() {
        withContext(Dispatchers.IO) {
            val count= counters.getCountOf("COUNT_EV_PURCHASE")
            val params:Map<String,Any> = mapOf("count" to count)
            sendDefaultLog("ev_prank_glass", params)
        }
    }
    override suspend fun sendBtnPranksSounds() {
        withContext(Dispatchers.IO) {
            val count= counters.getCountOf("COUNT_BTN_WITH_ADS_DIALOG")
            val params= mapOf("count" to count,"screen_name" to screenName)
            sendDefaultLog("btn_prank_sounds", params)
        }
    }

    /**
     * Not suspending, so both SDK calls run on the caller's thread. The same key is used for
     * Flurry and Firebase so the A/B value matches in both.
     */
    override fun setUserProperty(value: String) {
        //Flurry
        FlurryAgent.UserProperties.add("AB_user_properties", value)
        //Firebase
        FirebaseAnalytics.getInstance(context).setUserProperty("AB_user_properties", value)
        Log.d("3201", "Property = $value")
    }

}
