package app.analytics2

import android.content.Context
import android.util.Log
import androidx.core.os.bundleOf
import com.flurry.android.FlurryAgent
import com.google.firebase.analytics.FirebaseAnalytics
import com.my.tracker.MyTracker
import com.yandex.metrica.YandexMetrica
import java.util.Collections
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import state.AnalyticsState

/**
 * context is used only to get the FirebaseAnalytics instance. counters supplies every count, the
 * session kind, the launch count, the event-count map and the client id. version supplies
 * versionName for the start-up version event.
 */
class AnalyticsImpl(
    private val context: Context,
    private val counters: DataStore,
    private val version: EventSender
) : Analytics {
    /**
     * Read when each event's attribute map is built, not when the action happened, so an event
     * built after logScreen or trackScreen changed it reports the new screen. Starts as "Splash"
     * until one of them is called. Methods that take their own screenName parameter shadow this
     * property and report the argument instead.
     */
    override var screenName: String = "Splash"

    /**
     * Set true only at the end of initialize, after its start-up event has been sent, and stays
     * false if that throws. isInitialized returns it; because it is public, any holder of this
     * class can also change it.
     */
    var enabled = false

    // Set once a purchase has made the app ads-free.
    private var adsFree = false

    /**
     * The screenName parameter shadows the property, so the screen_name sent is the caller's
     * argument. Runs on Dispatchers.Default, and the expression body returns the Unit that
     * withContext passes back from sendDefaultLog.
     */
    override suspend fun sendBtnMainPrank(screenName: String) = withContext(Dispatchers.Default) {
        val countName = "COUNT_BTN_MAIN_PRANK"
        val count = counters.getCountOf(countName)
        val sendingParams = mapOf("count" to count, "screen_name" to screenName)
        val eventName = "btn_main_prank"
        sendDefaultLog(eventName, sendingParams)
    }

    /**
     * Takes no argument, so screen_name is the tracked screenName property at the moment the map
     * is built.
     */
    override suspend fun sendEvMainScreen() = withContext(Dispatchers.Default) {
        val countName = "COUNT_EV_MAIN_SCREEN"
        val count = counters.getCountOf(countName)
        val sendingParams = mapOf("count" to count, "screen_name" to screenName)
        val eventName = "ev_main_screen"
        sendDefaultLog(eventName, sendingParams)
    }

    /**
     * Has no withContext, so the counter read and the SDK calls run in the caller's coroutine
     * context. value is an Int added as an extra "value" attribute.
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

    /**
     * screen_name is the fixed string "App", not the tracked screen, and group is sent as its own
     * attribute. Reached through applyRemoteState.
     */
    override suspend fun sendAbRemoteConfig(group: String) {
        val countName = "COUNT_AB_REMOTE_CONFIG"
        val count = counters.getCountOf(countName)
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

    /**
     * Reached through sendBannerAds; runs on Dispatchers.Default.
     */
    override suspend fun sendAdBanStart(placementId: String) = withContext(Dispatchers.Default) {
        val countName = "COUNT_AD_BAN_START"
        val count = counters.getCountOf(countName)
        val sendingParams = mapOf("count" to count, "screen_name" to screenName, "placement_id" to placementId)
        val eventName = "ad_ban_start"
        sendDefaultLog(eventName, sendingParams)
    }

    /**
     * No dispatcher switch. price stays a Float for Firebase and Yandex, and sendDefaultLog turns
     * it into text such as "0.25" for Flurry and MyTracker.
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
     * Counts under COUNT_BTN_WITH_ADS_DIALOG. sendBtnPranksSounds, sendBtnPranks,
     * sendBtnPranksGlass and sendBtnWithAdsDialog read the same key, so all of them report from
     * one counter.
     */
    override suspend fun sendBtnPranksCall() = withContext(Dispatchers.Default) {
        val countName = "COUNT_BTN_WITH_ADS_DIALOG"
        val count = counters.getCountOf(countName)
        val sendingParams = mapOf("count" to count, "screen_name" to screenName)
        val eventName = "btn_prank_call"
        sendDefaultLog(eventName, sendingParams)
    }



    /**
     * From here on most send methods switch to Dispatchers.IO instead of Default. Either way, the
     * DataStore read and the SDK calls run on a background dispatcher.
     */
    override suspend fun sendBtnSettings() {
        withContext(Dispatchers.IO) {
            val count= counters.getCountOf("COUNT_BTN_SETTINGS")
            val params= mapOf("count" to count,"screen_name" to screenName)
            sendDefaultLog("btn_settings", params)
        }
    }
    /**
     * Sent as ad_intrew_fail but counted under COUNT_AD_REW_FAIL, the same key sendAdRewFail reads
     * through its constant.
     */
    override suspend fun sendAdInterRewFail(rewardType: String, placementId: String) {
        withContext(Dispatchers.IO) {
            val count= counters.getCountOf("COUNT_AD_REW_FAIL")
            val params= mapOf(
                "count" to count,"screen_name" to screenName,
                "reward" to rewardType,"placement_id" to placementId
            )
            sendDefaultLog("ad_intrew_fail", params)
        }
    }
    /**
     * Reached through logInterstitialSecond and logInterstitialShown. to_screen is the destination
     * argument, while screen_name stays the tracked property.
     */
    override suspend fun sendAdIntShow(toScreen: String, placementId: String) {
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
    /**
     * btnName is sent under the screen_name key, so this event's screen_name carries the button
     * name rather than the tracked screen.
     */
    override suspend fun sendBtnMain(btnName: String) {
        withContext(Dispatchers.IO) {
            val count= counters.getCountOf("COUNT_BTN_MAIN")
            val params= mapOf("count" to count,"screen_name" to btnName)
            sendDefaultLog("btn_main", params)
        }
    }
    /**
     * Like ev_prank_glass, ev_pranks and ev_purchase, this counts under COUNT_EV_PURCHASE. It
     * sends only count plus the common attributes, with no screen_name.
     */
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
     * Sets the AB_user_properties user property on Flurry and Firebase only; Yandex and MyTracker
     * get no user property here. It is not suspending and switches no dispatcher, so it runs on
     * the calling thread. Reached through saveRemoteState with the A/B group.
     */
    override fun setUserProperty(value: String) {
        //Flurry
        FlurryAgent.UserProperties.add("AB_user_properties", value)
        //Firebase
        FirebaseAnalytics.getInstance(context).setUserProperty("AB_user_properties", value)
        // Debug trace under the fixed tag "3201", the same tag sendVersionEvent uses.
        Log.d("3201", "Property = $value")
    }



    /**
     * Reached through logPermissionsGranted.
     */
    override suspend fun sendEvAccessMic() {
        withContext(Dispatchers.IO) {
            val count: Int = counters.getCountOf("COUNT_EV_ACCESS_MIC")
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
     * The screenName parameter shadows the property, as in sendBtnMainPrank.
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
     * category is an Int, sent as-is to Firebase and Yandex and as its decimal text to Flurry and
     * MyTracker.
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

    /**
     * Also counts under COUNT_BTN_WITH_ADS_DIALOG; see sendBtnPranksCall.
     */
    override suspend fun sendBtnPranks() {
        withContext(Dispatchers.IO) {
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

    /**
     * Target of trackBackFromGame, logGameBack and logPopBackStack, so all three back paths
     * produce the same btn_back event.
     */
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



    /**
     * Expression-bodied form of the same pattern; its return value is the Unit that withContext
     * passes back from sendDefaultLog.
     */
    override suspend fun sendEvAccessStr() = withContext(Dispatchers.IO) {
        val count = counters.getCountOf("COUNT_EV_ACCESS_STR")
        val params = mapOf(
            "count" to count,
            "screen_name" to screenName
        )
        sendDefaultLog("ev_access_str", params)
    }

    /**
     * Reports only whether initialize has finished; it does not check the SDKs themselves.
     */
    override fun isInitialized(): Boolean = enabled

    override suspend fun sendEvPranks() = withContext(Dispatchers.IO) {
        val count = counters.getCountOf("COUNT_EV_PURCHASE")
        val params = mapOf(
            "count" to count
        )
        sendDefaultLog("ev_pranks", params)
    }

    /**
     * Reached through logWhistleDetected.
     */
    override suspend fun sendEvResponse() = withContext(Dispatchers.IO) {
        // If reading the counter or sending throws UninitializedPropertyAccessException, which
        // Kotlin raises when a lateinit property is read before assignment, Firebase alone gets a
        // parameterless ERROR_UNINIT_EX event instead. Every other exception still reaches the
        // caller. A throw partway through sendDefaultLog leaves the SDKs called before it already
        // notified.
        try {
            val count = counters.getCountOf("COUNT_EV_RESPONSE")
            val params = mapOf(
                "count" to count,
                "screen_name" to screenName
            )
            sendDefaultLog("ev_response", params)
        } catch (e: UninitializedPropertyAccessException) {
            FirebaseAnalytics.getInstance(context)
                .logEvent("ERROR_UNINIT_EX", null)
        }
    }

    /**
     * Reached through logSplashAd, which passes its toScreen as paramTo. No dispatcher switch, so
     * it runs in the caller's context.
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

    override suspend fun sendAdOfferSkipped() = withContext(Dispatchers.IO) {
        val count = counters.getCountOf("COUNT_AD_OFFER_SKIPPED")
        val params = mapOf(
            "count" to count,
            "screen_name" to screenName
        )
        sendDefaultLog("ad_offer_skipped", params)
    }

    override suspend fun sendEvAccessCam() = withContext(Dispatchers.IO) {
        val count = counters.getCountOf("COUNT_EV_ACCESS_CAM")
        val params = mapOf(
            "count" to count,
            "screen_name" to screenName
        )
        sendDefaultLog("ev_access_cam", params)
    }

    /**
     * Every event passes through here. Example: sendBtnBack on screen Main with count 3,
     * session_number 2 in getEventCounts and launch count 5 builds session_number=2,
     * sound_number=5, client_id, count=3, screen_name=Main. It is public and not an override, so
     * code holding this class can send any event name directly.
     */
    suspend fun sendDefaultLog(eventName: String, paramsMap: Map<String, Any>) {
        // A missing session_number entry yields 0 rather than failing. sound_number comes from the
        // launch count, not from the event-count map.
        val sessionNumber = counters.getEventCounts()["session_number"] ?: 0
        val soundNumber = counters.getLaunchCount()
        val clientId = counters.getClientId()
        val params = mutableMapOf<String, Any>(
            "session_number" to sessionNumber,
            "sound_number" to soundNumber,
            "client_id" to clientId
        )
        // Caller attributes are added after the common ones, so a caller key named session_number,
        // sound_number or client_id would replace the common value. None of the callers here use
        // those keys.
        params.putAll(paramsMap)
        // Turns the map into key-value pairs so bundleOf can build a Bundle. bundleOf picks the
        // Bundle type from each value's runtime class, for example Int counts and Float prices,
        // and throws IllegalArgumentException for a type it does not support.
        val fbParams = params.map { (key, value) ->
            key to value
        }.toTypedArray()
        // Flurry and MyTracker take Map<String, String>, so every value is converted with
        // toString: count 3 becomes "3" and price 0.5f becomes "0.5".
        val yaParams = HashMap<String, String>().apply {
            params.keys.forEach { k -> put(k, params.getValue(k).toString()) }
        }
        FirebaseAnalytics.getInstance(context)
            .logEvent(eventName, bundleOf(*fbParams))
        // Yandex gets the original typed map, not the string copy.
        YandexMetrica.reportEvent(eventName, params)
        // Flurry custom event
        FlurryAgent.logEvent(eventName, yaParams)
        MyTracker.trackEvent(eventName, yaParams)
        // Verbose log of the merged map, written only after all four SDK calls have returned.
        Log.v("Events", "Name: $eventName $params")
    }

    // Sends the start-up event that fits the stored session kind, then marks the tracker as ready.
    override suspend fun initialize() {
        // Runs on Dispatchers.IO. The private helpers it calls do not switch dispatchers
        // themselves, so they run there too.
        withContext(Dispatchers.IO) {
            // Unknown sends the version event, first open and session start. Session sends session
            // start, and SecondDay sends retention. SecondDayNew sends session start, then
            // retention. Any other state sends nothing but still sets enabled.
            when (counters.getSession()) {
                AnalyticsState.Unknown -> sendVersionEvent()
                AnalyticsState.Session -> {
                    sendEvSessionStart()
                }

                AnalyticsState.SecondDay -> {
                    sendEvRetention()
                }

                AnalyticsState.SecondDayNew -> sendAllStats()
                else -> Unit
            }
            // Reached even when the state sent no event; it is skipped only if a branch throws.
            enabled = true
        }
    }

    /**
     * Called only from sendVersionEvent, that is, for the Unknown session state.
     */
    private suspend fun sendEvFirstOpen() {
        counters.getCountOf("COUNT_EV_FIRST_OPEN").let { count ->
            mapOf("count" to count, "screen_name" to screenName).also { params ->
                sendDefaultLog("ev_first_open", params)
            }
        }
    }

    /**
     * Counts under COUNT_EV_PURCHASE like the other prank events and sends no screen_name.
     */
    override suspend fun sendEvPrankSounds() {
        withContext(Dispatchers.IO) {
            counters.getCountOf("COUNT_EV_PURCHASE").let { count ->
                mapOf("count" to count).also { params ->
                    sendDefaultLog("ev_prank_glass", params)
                }
            }
        }
    }

    /**
     * Called from initialize for SecondDay and from sendAllStats for SecondDayNew.
     */
    private suspend fun sendEvRetention()  {
        counters.getCountOf("COUNT_EV_RETENTION").let { count ->
            mapOf("count" to count, "screen_name" to screenName).also { params ->
                sendDefaultLog("ev_retention", params)
            }
        }
    }


    /**
     * No dispatcher switch, so it runs in the caller's coroutine context. price keeps its Float
     * type for Firebase and Yandex.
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

    /**
     * Called for the Session state, from sendVersionEvent and from sendAllStats. So a session
     * start goes out in every state except SecondDay and states the when does not match.
     */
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
     * The screenName parameter shadows the property. id is sent unchanged as an Int attribute.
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



    override suspend fun sendAdOfferShow() {
        withContext(Dispatchers.IO) {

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
     * screen is the caller's value and is sent as screen_name in place of the tracked property.
     * sendBtnThemes, sendBtnFlash and sendBtnToggleEnergy do the same.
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

    /**
     * Counted under COUNT_BTN_VIP_DIALOG but sent under the event name btn_vip.
     */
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
     * Reached through logInterstitialFourth, which passes toScreen first.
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
     * code is the Int failure code passed by logInterstitialFifth. It goes to Firebase and Yandex
     * as an Int and to Flurry and MyTracker as text.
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


    // Reports the app version as an event to every analytics backend, then sends the stats.
    private suspend fun sendVersionEvent() {
        // Sends the raw versionName as the event name without going through sendDefaultLog. So
        // this event carries no session_number, sound_number, client_id or count attributes.
        // Flurry gets an empty map and Firebase a null bundle, both meaning no parameters.
        Log.d("3201", "version event = ${version.versionName}")
        val eventName = version.versionName
        FlurryAgent.logEvent(eventName, Collections.emptyMap<String, String>())
        FirebaseAnalytics.getInstance(context).logEvent(version.versionName, null)
        MyTracker.trackEvent(version.versionName)
        YandexMetrica.reportEvent(version.versionName)
        // First open and session start are called only after the version event has been handed to
        // all four SDKs.
        sendEvFirstOpen()
        sendEvSessionStart()
    }

    /**
     * Used for the SecondDayNew state: session start first, then retention, both tagged with the
     * current screenName.
     */
    private suspend fun sendAllStats() {
        sendEvSessionStart()
        sendEvRetention()
    }

    /**
     * Also counts under COUNT_BTN_WITH_ADS_DIALOG. mutableMapOf infers Map<String, Any>, which
     * sendDefaultLog accepts, and the map is not changed afterwards.
     */
    override suspend fun sendBtnPranksGlass() = withContext(Dispatchers.Default){
        val countOfBtnPranksGlass = counters.getCountOf("COUNT_BTN_WITH_ADS_DIALOG")
        val param = mutableMapOf(
            "count" to countOfBtnPranksGlass,
            "screen_name" to screenName,
        )
        sendDefaultLog("btn_prank_glass",param)
    }

    override suspend fun sendBtnAccessStr() = withContext(Dispatchers.Default){
        val countOfBtnAccessStr = counters.getCountOf("COUNT_BTN_ACCESS_STR")
        val param = mutableMapOf(
            "count" to countOfBtnAccessStr,
            "screen_name" to screenName,
        )
        sendDefaultLog("btn_access_str",param)
    }

    override suspend fun sendBtnAccessMic() = withContext( Dispatchers.Default) {
        val countOfAccessMic = counters.getCountOf("COUNT_BTN_ACCESS_MIC")
        val param = mutableMapOf(
            "count" to countOfAccessMic,
            "screen_name" to screenName,
        )
        sendDefaultLog("btn_access_mic",param)
    }

    /**
     * The count is read inside the map literal, and reward carries the caller's type argument.
     */
    override suspend fun sendAdRewStart(type : String, placementId: String) = withContext(
        Dispatchers.Default) {
        val param = mutableMapOf(
            "count" to counters.getCountOf("COUNT_AD_REW_START"),
            "screen_name" to screenName,
            "reward" to type,
            "placement_id" to placementId
        )
        sendDefaultLog("ad_rew_start", param)
    }

    override suspend fun sendBtnShop() =  withContext( Dispatchers.Default){
        val countOfBtnShop = counters.getCountOf("COUNT_BTN_SHOP")
        val param = mutableMapOf(
            "count" to countOfBtnShop,
            "screen_name" to screenName,
        )
        sendDefaultLog("btn_shop",param)
    }

    /**
     * Reached through logSplashRatio. No dispatcher switch, and price stays a Float for Firebase
     * and Yandex.
     */
    override suspend fun sendAdIntPaid(placementId: String, toScreen: String, price: Float) {
        val count = counters.getCountOf("COUNT_AD_INT_PAID")
        val param = mutableMapOf(
            "count" to count,
            "screen_name" to screenName,
            "placement_id" to placementId,
            "to_screen" to toScreen,
            "price" to price,
        )
        sendDefaultLog("ad_int_paid", param)
    }

    /**
     * Reached through trackBannerAds; runs in the caller's context.
     */
    override suspend fun sendAdBanPaid(placementId: String, price: Float) {
        val count = counters.getCountOf("COUNT_AD_BAN_PAID")
        val param = mutableMapOf(
            "count" to count,
            "screen_name" to screenName,
            "placement_id" to placementId,
            "price" to price,
        )
        sendDefaultLog("ad_ban_paid", param)
    }



    /**
     * From here on, keys and event names come from the companion constants. Changing a constant
     * affects only these methods, not the same strings written as literals elsewhere in the class.
     */
    override suspend fun sendBtnVibration(screenName: String) {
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

    /**
     * Reads the same COUNT_BTN_WITH_ADS_DIALOG key as the prank buttons, here through the
     * constant.
     */
    override suspend fun sendBtnWithAdsDialog() {
        withContext(Dispatchers.IO) {
            val count =
                counters.getCountOf(COUNT_BTN_WITH_ADS_DIALOG)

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
     * Shares COUNT_EV_PURCHASE with the prank events and, like them, sends no screen_name.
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
     * type and id pass through as String and Int attributes alongside screen_name.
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

    /**
     * Counted under COUNT_AD_INTERREW_START and sent as ad_intrew_start, matching the
     * ad_intrew_show and ad_intrew_fail names used above.
     */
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

    // The calls of the screens, the activity and the service, each sent as the event it names.
    override fun logScreen(screen: String) { screenName = screen }

    /**
     * Like logScreen, it only replaces screenName and sends nothing; later events report the new
     * value.
     */
    override fun trackScreen(screen: String) { screenName = screen }

    /**
     * Stores the A/B group as a user property on Flurry and Firebase and sends no event, unlike
     * applyRemoteState.
     */
    override fun saveRemoteState(group: String) = setUserProperty(group)

    override suspend fun applyRemoteState(group: String) = sendAbRemoteConfig(group)

    /**
     * Nothing guards against repeats, so calling it again reruns initialize with whatever session
     * state counters then returns.
     */
    override suspend fun logAppStart() = initialize()

    override suspend fun logWhistleDetected() = sendEvResponse()

    override suspend fun logPermissionsGranted() = sendEvAccessMic()

    /**
     * Both the denied and the granted camera callbacks send ev_access_cam, so the event alone does
     * not tell them apart.
     */
    override suspend fun logCameraDenied() = sendEvAccessCam()

    override suspend fun logCameraPermissionGranted() = sendEvAccessCam()

    override suspend fun trackBackFromGame() = sendBtnBack()

    override suspend fun logGameBack() = sendBtnBack()

    override suspend fun logPopBackStack() = sendBtnBack()

    override suspend fun sendBannerAds(placementId: String) = sendAdBanStart(placementId)

    override suspend fun trackBannerAds(placementId: String, price: Float) = sendAdBanPaid(placementId, price)

    /**
     * The splash ad maps to ad_int_trig, with the arguments reordered to match
     * sendAdIntTrig(paramTo, placementId).
     */
    override suspend fun logSplashAd(placementId: String, toScreen: String) = sendAdIntTrig(toScreen, placementId)

    override suspend fun logInterstitialFourth(placementId: String, toScreen: String) = sendAdIntStart(toScreen, placementId)

    override suspend fun logInterstitialSecond(placementId: String, toScreen: String) = sendAdIntShow(toScreen, placementId)

    /**
     * Sends the same ad_int_show event as logInterstitialSecond, built from toScreen and
     * placementId.
     */
    override suspend fun logInterstitialShown(toScreen: String, placementId: String, adType: Int) = sendAdIntShow(toScreen, placementId)

    /**
     * Splash ratio is reported as ad_int_paid with the price, forwarding placementId before
     * toScreen.
     */
    override suspend fun logSplashRatio(toScreen: String, placementId: String, price: Float) = sendAdIntPaid(placementId, toScreen, price)

    override suspend fun logInterstitialFifth(placementId: String, toScreen: String, code: Int) = sendAdIntFail(toScreen, placementId, code)

    /**
     * adsFree lives only in this instance's memory, so a new AnalyticsImpl starts at false. No
     * send method here reads it.
     */
    override fun isAdsFree(): Boolean = adsFree

    override fun setAdsFree(value: Boolean) { adsFree = value }

    /**
     * COUNT_* name the counters read from counters, EVENT_* the event names sent, and EVENT_ATTR_*
     * the attribute keys. Only the methods after sendAdBanPaid use them.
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
