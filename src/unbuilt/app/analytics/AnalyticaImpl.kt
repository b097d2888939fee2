/*
 * Sends each app event to several analytics SDKs: Firebase, Yandex Metrica, Facebook, MyTracker,
 * and a call path guarded by v9.b_2.a(). Every event carries a counter and shared session fields
 * read from DataStore. Each public sender reads one named counter from the store, builds a small
 * parameter map and passes it to sendLogEvent. sendLogEvent prepends session_number, sound_number
 * and client_id, turns the result into a Bundle and a string map, and posts it to each SDK in a
 * fixed order. initialize is meant to run at launch: it asks the store which AppState applies,
 * emits the matching first-open, session-start or retention events, then marks the object
 * initialized.
 */
package app.analytics

import android.content.Context
import android.os.Bundle
import android.util.Log
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.my.tracker.MyTracker
import com.yandex.metrica.YandexMetrica
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import sdk.AppContextHolder
import state.AppState
import app.analytics2.DataStore
import utils.ViewUtils
import w9.`a_2$f`
import app.util2.h4_2
import app.util2.l1_2
import java.util.Collections

/**
 * Built from three things: an Android Context, used for the Firebase and Facebook instances; the
 * DataStore that supplies counters, the session number, the launch count and the client id; and
 * the AppVersion whose versionName becomes the first-open event name.
 */
class AnalyticaImpl(
    private val context: Context,
    private val analyticaDataStore: DataStore,
    private val version: AppVersion
) : Analytica {

    /**
     * Screen label sent as screen_name by most events. It starts as "Splash" until a caller
     * assigns another value. Senders that take their own screenName parameter never read this
     * property, because the parameter shadows it.
     */
    override var screenName: String = "Splash"

    /**
     * Read-only view of the private flag below. It becomes true only after initialize has finished
     * its launch events.
     */
    override val isInitialized: Boolean
        get() = initialized

    private var initialized = false
    /**
     * Runs on Dispatchers.IO and branches on the AppState returned by getSession. FirstOpen sends
     * the version-named events plus ev_first_open and ev_session_start. SessionStart sends
     * ev_session_start. Retention sends only ev_retention. RetentionEvents sends ev_session_start
     * then ev_retention. Any other state sends nothing. The flag is set after the when in every
     * branch, so an unmatched state still ends initialized, while an exception thrown by a send
     * skips the assignment and leaves it false.
     */
    override suspend fun initialize() {
        withContext(Dispatchers.IO) {
            when (analyticaDataStore.getSession()) {
                AppState.FirstOpen -> sendFirstOpenEvents()
                AppState.SessionStart -> sendEvSessionStart()
                AppState.Retention -> sendEvRetention()
                AppState.RetentionEvents -> sendRetentionEvents()
                else -> {}
            }

            // Assigned inside the withContext block, so the flag only flips after the chosen sends
            // have returned.
            initialized = true
        }
    }

    /**
     * Reports the version name itself as an event name, with no parameters, to every SDK. Each app
     * version therefore gets its own first-open marker. It then sends the counted ev_first_open
     * and ev_session_start through sendLogEvent, which adds the usual base fields.
     */
    private suspend fun sendFirstOpenEvents() {
        // Writes the version string to logcat before anything is sent, so the name used as the
        // event is visible when debugging.
        logToSystem("version event = ${version.versionName}")
        val versionName = version.versionName
        // Flurry analytics
        if (v9.b_2.a()) {
            // Runs only when v9.b_2.a() returns true. It passes the version name, the CUSTOM
            // constant from h4_2.a_2 and an empty map, in the same call shape that sendLogEvent
            // uses with its string map.
            w9.a_2.l().k(versionName, h4_2.a_2.CUSTOM, Collections.emptyMap<String, String>(), false, false)
        }
        // Facebook analytics
        logFacebookEvent(version.versionName, null)

        // Firebase analytics
        logFirebase(version.versionName, null)

        // MyTracker analytics
        MyTracker.trackEvent(version.versionName)

        // Yandex Metrica analytics
        YandexMetrica.reportEvent(version.versionName)

        // Common analytics event
        sendEvFirstOpen()
        // Common analytics event
        sendEvSessionStart()
    }

    /**
     * Used for the RetentionEvents state. ev_session_start is sent before ev_retention, so each
     * SDK receives them in that order.
     */
    private suspend fun sendRetentionEvents() {
        sendEvSessionStart()
        sendEvRetention()
    }

    /**
     * Spreads the key and value pairs into ViewUtils.bundleOf. sendLogEvent builds the array from
     * its merged map, so the Bundle holds the base fields plus the event's own.
     */
    private fun toBundle(array: Array<Pair<String, Any>>): Bundle =
        ViewUtils.bundleOf(*array)


    // CALLED WHEN USER DID NOT WATCH FULL AD_OFFER
    override suspend fun sendAdOfferSkipped() = withContext(Dispatchers.IO) {
        // Reads the stored value under COUNT_AD_OFFER_SKIPPED and sends it as count, with the
        // current screenName. The same read-then-send pattern repeats in every sender below, each
        // with its own key and event name.
        val ofs = analyticaDataStore.getInt("COUNT_AD_OFFER_SKIPPED")
        sendLogEvent(
            eventName = "ad_offer_skipped",
            mapOf(
                "count" to ofs,
                "screen_name" to screenName
            )
        )
    }

    // CALLED WHEN USER ACCEPT AD_OFFER AND WATCHED FULL AD_OFFER
    override suspend fun sendAdOfferAccepted() = withContext(Dispatchers.IO) {
        // Same layout as the skipped offer, but counted under COUNT_AD_OFFER_ACCEPTED.
        val ofa = analyticaDataStore.getInt("COUNT_AD_OFFER_ACCEPTED")
        sendLogEvent(
            eventName = "ad_offer_accepted",
            mapOf(
                "count" to ofa,
                "screen_name" to screenName
            )
        )
    }

    // CALLED WHEN USER MET CONDITION TO TRIGGER "AD_OFFER"
    override suspend fun sendAdOfferShow() = withContext(Dispatchers.IO) {
        // Counted under COUNT_AD_OFFER_SHOW, so show, accepted and skipped can be compared per
        // user.
        val ofc = analyticaDataStore.getInt("COUNT_AD_OFFER_SHOW")
        sendLogEvent(
            eventName = "ad_offer_show",
            mapOf(
                "count" to ofc,
                "screen_name" to screenName
            )
        )
    }

    // CALLED WHEN USER STARTED TUTORIAL
    override suspend fun sendEvTutorialStart() = withContext(Dispatchers.IO) {
        // Like the other no-argument senders, it reads the screenName property at call time, so
        // the label is whatever was assigned last.
        val evc = analyticaDataStore.getInt("COUNT_EV_TUTORIAL_START")
        sendLogEvent(
            eventName = "ev_tutorial_start",
            mapOf(
                "count" to evc,
                "screen_name" to screenName
            )
        )
    }

    // CALLED WHEN USER FINISHED TUTORIAL FULLY
    override suspend fun sendBtnTutorialFinish() = withContext(Dispatchers.IO) {
        val btc = analyticaDataStore.getInt("COUNT_BTN_TUTORIAL_FINISH")
        sendLogEvent(
            eventName = "btn_tutorial_finish",
            mapOf(
                "count" to btc,
                "screen_name" to screenName
            )
        )
    }

    // CALLED WHEN USER PRESSED BACK BUTTON
    override suspend fun sendBtnBack() = withContext(Dispatchers.IO) {
        val btc = analyticaDataStore.getInt("COUNT_BTN_BACK")
        sendLogEvent(
            eventName = "btn_back",
            mapOf(
                "count" to btc,
                "screen_name" to screenName
            )
        )
    }

    override suspend fun sendBtnShop() = withContext(Dispatchers.IO) {
            val btc = analyticaDataStore.getInt("COUNT_BTN_SHOP")
            sendLogEvent(
                eventName = "btn_shop",
                mapOf(
                    "count" to btc,
                    "screen_name" to screenName
                )
            )
        }


    /**
     * The event name btn_vip does not mirror its key COUNT_BTN_VIP_DIALOG, so both strings are
     * needed when tracing this event across the store and the dashboards.
     */
    override suspend fun sendBtnVipDialog() = withContext(Dispatchers.IO) {
        val btc = analyticaDataStore.getInt("COUNT_BTN_VIP_DIALOG")
        sendLogEvent(
            eventName = "btn_vip",
            mapOf(
                "count" to btc,
                "screen_name" to screenName
            )
        )
    }
    // CALLED WHEN USER PRESSED MIC ACCESS BUTTON
    override suspend fun sendBtnAccessMic() = withContext(Dispatchers.IO) {
        // The mic, cam and str pairs each split into a btn_ event for the button press and an ev_
        // event for the notice, and each uses its own counter key.
        val btc = analyticaDataStore.getInt("COUNT_BTN_ACCESS_MIC")

        sendLogEvent(
            eventName = "btn_access_mic",
            mapOf(
                "count" to btc,
                "screen_name" to screenName
            )
        )
    }

    // CALLED WHEN USER HAS BEEN NOTIFIED THAT MIC ACCESS IS IMPOSSIBLE
    override suspend fun sendEvAccessMic() = withContext(Dispatchers.IO) {
        val evc = analyticaDataStore.getInt("COUNT_EV_ACCESS_MIC")

        sendLogEvent(
            eventName = "ev_access_mic",
            mapOf(
                "count" to evc,
                "screen_name" to screenName
            )
        )
    }


    // CALLED WHEN USER PRESSED CAM ACCESS BUTTON
    override suspend fun sendBtnAccessCam() = withContext(Dispatchers.IO) {
        val btc = analyticaDataStore.getInt("COUNT_BTN_ACCESS_CAM")

        sendLogEvent(
            eventName = "btn_access_cam",
            mapOf(
                "count" to btc,
                "screen_name" to screenName
            )
        )
    }

    // CALLED WHEN USER HAS BEEN NOTIFIED THAT CAM ACCESS IS IMPOSSIBLE
    override suspend fun sendEvAccessCam() = withContext(Dispatchers.IO) {
        val evc = analyticaDataStore.getInt("COUNT_EV_ACCESS_CAM")

        sendLogEvent(
            eventName = "ev_access_cam",
            mapOf(
                "count" to evc,
                "screen_name" to screenName
            )
        )
    }


    /**
     * Storage access button counterpart of btn_access_mic and btn_access_cam, counted under
     * COUNT_BTN_ACCESS_STR.
     */
    override suspend fun sendBtnAccessStr() = withContext(Dispatchers.IO) {
        val btc = analyticaDataStore.getInt("COUNT_BTN_ACCESS_STR")

        sendLogEvent(
            eventName = "btn_access_str",
            mapOf(
                "count" to btc,
                "screen_name" to screenName
            )
        )
    }

    override suspend fun sendEvAccessStr() = withContext(Dispatchers.IO) {
        val evc = analyticaDataStore.getInt("COUNT_EV_ACCESS_STR")

        sendLogEvent(
            eventName = "ev_access_str",
            mapOf(
                "count" to evc,
                "screen_name" to screenName
            )
        )
    }

    // CALLED WHEN USER CLICKS THE PRIVACY POLICY BUTTON
    override suspend fun sendBtnPolicy(screenName: String) = withContext(Dispatchers.IO) {
        // The screenName parameter shadows the property, so screen_name comes from the caller and
        // not from the stored value. The same holds for every sender below that takes a screenName
        // argument.
        val btc = analyticaDataStore.getInt("COUNT_BTN_POLICY")

        sendLogEvent(
            eventName = "btn_policy",
            mapOf(
                "count" to btc,
                "screen_name" to screenName
            )
        )
    }

    // CALLED WHEN USER CLICKS THE START STOP RESPONSE BUTTON
    override suspend fun sendBtnToggleResponse(screenName: String) = withContext(Dispatchers.IO) {
        val btc = analyticaDataStore.getInt("COUNT_BTN_TOGGLE_RESPONSE")

        sendLogEvent(
            eventName = "btn_toggle_response",
            mapOf(
                "count" to btc,
                "screen_name" to screenName
            )
        )
    }

    // CALLED WHEN USER CLICKS THE FLASH RESPONSE BUTTON
    override suspend fun sendBtnFlash(screenName: String) = withContext(Dispatchers.IO) {
        val btc = analyticaDataStore.getInt("COUNT_BTN_FLASH")

        sendLogEvent(
            eventName = "btn_flash",
            mapOf(
                "count" to btc,
                "screen_name" to screenName
            )
        )
    }

    /**
     * Counted under COUNT_BTN_VIBRATION. This is separate from COUNT_BTN_TOGGLE_VIBRATION, which
     * sendBtnToggleVibration reads.
     */
    override suspend fun sendBtnVibration(screenName: String) = withContext(Dispatchers.IO) {
        val btc = analyticaDataStore.getInt("COUNT_BTN_VIBRATION")

        sendLogEvent(
            eventName = "btn_vibration",
            mapOf(
                "count" to btc,
                "screen_name" to screenName
            )
        )
    }

    /**
     * Counted under COUNT_BTN_TOGGLE_FLASH. This is separate from COUNT_BTN_FLASH, which
     * sendBtnFlash reads.
     */
    override suspend fun sendBtnToggleFlash(screenName: String) = withContext(Dispatchers.IO) {
        val btc = analyticaDataStore.getInt("COUNT_BTN_TOGGLE_FLASH")

        sendLogEvent(
            eventName = "btn_toggle_flash",
            mapOf(
                "count" to btc,
                "screen_name" to screenName
            )
        )
    }

    // CALLED WHEN USER CLICKS THE ENERGY MODE TOGGLE
    override suspend fun sendBtnToggleEnergy(screenName: String) = withContext(Dispatchers.IO) {
        val btc = analyticaDataStore.getInt("COUNT_BTN_TOGGLE_ENERGY")

        sendLogEvent(
            eventName = "btn_toggle_energy",
            mapOf(
                "count" to btc,
                "screen_name" to screenName
            )
        )
    }


    // CALLED WHEN USER CLICKS THE VIBRATION MODE TOGGLE
    override suspend fun sendBtnToggleVibration(screenName: String) = withContext(Dispatchers.IO) {
        val btc = analyticaDataStore.getInt("COUNT_BTN_TOGGLE_VIBRATION")

        sendLogEvent(
            eventName = "btn_toggle_vibration",
            mapOf(
                "count" to btc,
                "screen_name" to screenName
            )
        )
    }


    /**
     * screen_name is taken from the argument, so passing a different label from the current
     * property is allowed here.
     */
    override suspend fun sendBtnMain(screenName: String) = withContext(Dispatchers.IO) {
        val btc = analyticaDataStore.getInt("COUNT_BTN_MAIN")

        sendLogEvent(
            eventName = "btn_main",
            mapOf(
                "count" to btc,
                "screen_name" to screenName
            )
        )
    }

    override suspend fun sendBtnMainPrank(screenName: String) = withContext(Dispatchers.IO) {
        val btc = analyticaDataStore.getInt("COUNT_BTN_MAIN_PRANK")

        sendLogEvent(
            eventName = "btn_main_prank",
            mapOf(
                "count" to btc,
                "screen_name" to screenName
            )
        )
    }


    /**
     * Takes no screen argument, so unlike sendBtnMain it reports the current value of the
     * screenName property.
     */
    override suspend fun sendBtnHome() = withContext(Dispatchers.IO) {
        val btnHome = analyticaDataStore.getInt("COUNT_BTN_HOME")

        sendLogEvent(
            eventName = "btn_home",
            mapOf(
                "count" to btnHome,
                "screen_name" to screenName
            )
        )
    }

    // CALLED WHEN USER CLICKED ON SOUND CATEGORY
    override suspend fun sendBtnMainCategory(screenName: String, category: Int) =
        withContext(Dispatchers.IO) {
            // The category argument is added as a third key next to count and screen_name. For
            // example, category 2 on screen "Main" with a stored count of 5 gives count=5,
            // screen_name=Main, category=2, before sendLogEvent adds its base fields.
            val btnCategoryInt = analyticaDataStore.getInt("COUNT_BTN_MAIN_CATEGORY")

            sendLogEvent(
                eventName = "btn_main_category",
                mapOf(
                    "count" to btnCategoryInt,
                    "screen_name" to screenName,
                    "category" to category
                )
            )
        }

    // CALLED WHEN USER CLICKED ON CATEGORY THEMES
    override suspend fun sendBtnThemes(screenName: String) = withContext(Dispatchers.IO) {
        val btnInt = analyticaDataStore.getInt("COUNT_BTN_THEMES")

        sendLogEvent(
            eventName = "btn_themes",
            mapOf(
                "count" to btnInt,
                "screen_name" to screenName
            )
        )
    }

    // CALLED WHEN USER CLICKED ON SETTINGS
    override suspend fun sendBtnSettings() = withContext(Dispatchers.IO) {
        // Uses the property for screen_name, since the method takes no screen argument.
        val btnSettings = analyticaDataStore.getInt("COUNT_BTN_SETTINGS")

        sendLogEvent(
            eventName = "btn_settings",
            mapOf(
                "count" to btnSettings,
                "screen_name" to screenName
            )
        )
    }

    /**
     * Adds the caller's type string and numeric id to count and screen_name. For example,
     * ("sound", 7) gives type=sound, id=7.
     */
    override suspend fun sendEvOpen(type: String, id: Int) = withContext(Dispatchers.IO) {
        val evCount = analyticaDataStore.getInt("COUNT_EV_OPEN")

        sendLogEvent(
            eventName = "ev_open",
            mapOf(
                "count" to evCount,
                "screen_name" to screenName,
                "type"  to type,
                "id" to id
            )
        )
    }

    override suspend fun sendEvResponse() = withContext(Dispatchers.IO) {
        // The try covers both the counter read and the send. If either throws
        // UninitializedPropertyAccessException, the exception is swallowed and a bare
        // ERROR_UNINIT_EX event goes to Firebase only, with no counter or base fields. Any other
        // exception still propagates to the caller.
        try {
            val evCount = analyticaDataStore.getInt("COUNT_EV_RESPONSE")

            sendLogEvent(
                eventName = "ev_response",
                mapOf("count" to evCount, "screen_name" to screenName)
            )
        } catch (e : UninitializedPropertyAccessException){
            FirebaseAnalytics.getInstance(context).logEvent("ERROR_UNINIT_EX", null)
        }
    }

    // CALLED WHEN USER CLICKED ON SOUND CATEGORY
    override suspend fun sendBtnMainCategorySound(screenName: String, btnId: Int) =
        withContext(Dispatchers.IO) {
            // Sends the tapped item's btnId under the key id. screen_name comes from the
            // parameter, not the property.
            val btnCatSound = analyticaDataStore.getInt("COUNT_BTN_MAIN_CATEGORY_SOUND")

            sendLogEvent(
                eventName = "btn_main_category_sound",
                mapOf(
                    "count" to btnCatSound,
                    "screen_name" to screenName,
                    "id" to btnId
                )
            )
        }

    override suspend fun sendBtnWithAdsDialog() = withContext(Dispatchers.IO) {
        // The event name btn_with_ads is shorter than its key COUNT_BTN_WITH_ADS_DIALOG.
        val adsCount = analyticaDataStore.getInt("COUNT_BTN_WITH_ADS_DIALOG")
        sendLogEvent(
            eventName = "btn_with_ads",
            mapOf(
                "count" to adsCount,
                "screen_name" to screenName
            )
            )
    }

    // CALLED WHEN USER SEEN MAIN SCREEN
    override suspend fun sendEvMainScreen() = withContext(Dispatchers.IO) {
        val evCount = analyticaDataStore.getInt("COUNT_EV_MAIN_SCREEN")
        sendLogEvent(
            eventName = "ev_main_screen",
            mapOf(
                "count" to evCount,
                "screen_name" to screenName
            )
        )
    }

    // CALLED WHEN USER OPENED PURCHASE SCREEN
    override suspend fun sendEvPurchase() = withContext(Dispatchers.IO) {
        // Only count is supplied, so this event carries no screen_name. sendLogEvent still adds
        // session_number, sound_number and client_id.
        val countPurchaseEvent = analyticaDataStore.getInt("COUNT_EV_PURCHASE")
        sendLogEvent(
            eventName = "ev_purchase",
            mapOf(
                "count" to countPurchaseEvent
            )
        )
    }

    // CALLED WHEN USER REQUESTED APP RATE
    override suspend fun sendEvRating(value: String, evRating: Int) {
        // Runs without withContext, so the store read and the SDK calls happen on the caller's
        // dispatcher. The value argument becomes screen_name and evRating becomes value. For
        // example, ("Settings", 4) sends screen_name=Settings, value=4.
        val evCount = analyticaDataStore.getInt("COUNT_EV_RATING")

        sendLogEvent(
            eventName = "ev_rating",
            mapOf(
                "count" to evCount,
                "screen_name" to value,
                "value" to evRating
            )
        )
    }

    // CALLED WHEN USER TRIGGERED A NEW REWARDED AD REQUEST
    override suspend fun sendAdRewStart(reward: String, zoneId: String) = withContext(Dispatchers.IO) {
        // reward and zoneId are sent as reward and placement_id. The rewarded and
        // rewarded-interstitial start, show and fail senders share this layout; the key and event
        // name tell them apart, and sendAdRewFail also adds code.
        val adCount = analyticaDataStore.getInt("COUNT_AD_REW_START")

        sendLogEvent(
            eventName = "ad_rew_start",
            mapOf(
                "count" to adCount,
                "screen_name" to screenName,
                "reward" to reward,
                "placement_id" to zoneId
            )
        )
    }

    override suspend fun sendAdRewShow(reward: String, zoneId: String) = withContext(Dispatchers.IO) {
        val adCount = analyticaDataStore.getInt("COUNT_AD_REW_SHOW")

        sendLogEvent(
            eventName = "ad_rew_show",
            mapOf(
                "count" to adCount,
                "screen_name" to screenName,
                "reward" to reward,
                "placement_id" to zoneId
            )
        )
    }

    // CALLED WHEN USER SUCCESSFULLY LOADED REWARDED AD AND USER SAW
    override suspend fun sendAdRewPaid(placementId: String, reward: String, price: Float) {
        // Runs in the caller's context. price stays a Float in the map sent to Yandex, while the
        // string map passed to MyTracker and the guarded call holds its toString form, so 0.0125f
        // becomes "0.0125".
        val countAdRewPaidInt = analyticaDataStore.getInt("COUNT_AD_REW_PAID")

        sendLogEvent(
            eventName = "ad_rew_paid",
            mapOf(
                "count" to countAdRewPaidInt,
                "screen_name" to screenName,
                "placement_id" to placementId,
                "reward" to reward,
                "price" to price
            )
        )
    }

    // CALLED WHEN USER TRIGGERED A NEW REWARDED INTER AD REQUEST
    override suspend fun sendAdInterRewStart(value: String, zoneId: String) = withContext(
        Dispatchers.IO) {
        // The counter key is spelled INTERREW while the event name is spelled intrew. Both strings
        // must be kept as written to match stored counts and reported events.
        val zoneIdInt = analyticaDataStore.getInt("COUNT_AD_INTERREW_START")
        sendLogEvent(
            eventName = "ad_intrew_start",
            mapOf(
                "count" to zoneIdInt,
                "screen_name" to screenName,
                "reward" to value,
                "placement_id" to zoneId
            )
        )
    }

    // CALLED WHEN USER SUCCESSFULLY LOADED REWARDED INTER AD AND USER SEEN
    override suspend fun sendAdInterRewShow(value: String, zoneId: String) = withContext(
        Dispatchers.IO) {
        val zoneIdInt = analyticaDataStore.getInt("COUNT_AD_INTERREW_SHOW")
        sendLogEvent(
            eventName = "ad_intrew_show",
            mapOf(
                "count" to zoneIdInt,
                "screen_name" to screenName,
                "reward" to value,
                "placement_id" to zoneId
            )
        )
    }

    override suspend fun sendAdInterRewFail(value: String, zoneId: String) = withContext(
        Dispatchers.IO) {
        val zoneIdInt = analyticaDataStore.getInt("COUNT_AD_REW_FAIL")
        sendLogEvent(
            eventName = "ad_intrew_fail",
            mapOf(
                "count" to zoneIdInt,
                "screen_name" to screenName,
                "reward" to value,
                "placement_id" to zoneId
            )
        )
    }

    /**
     * Runs in the caller's context. Unlike sendAdRewPaid, it sends no reward field, only
     * placement_id and price.
     */
    override suspend fun sendAdIntRewPaid(placementId: String, price: Float) {
        val adCount = analyticaDataStore.getInt("COUNT_AD_INTREW_PAID")
        sendLogEvent(
            eventName = "ad_intrew_paid",
            mapOf(
                "count" to adCount,
                "screen_name" to screenName,
                "placement_id" to placementId,
                "price" to price
            )
        )
    }

    // CALLED WHEN USER TRIGGERED A NEW BANNER AD REQUEST
    override suspend fun sendAdBanStart(zoneId: String) = withContext(Dispatchers.IO) {
        // Banner start carries no reward or to_screen. placement_id is the only field added to
        // count and screen_name.
        val zoneIdInt = analyticaDataStore.getInt("COUNT_AD_BAN_START")
        sendLogEvent(
            eventName = "ad_ban_start",
            mapOf(
                "count" to zoneIdInt,
                "screen_name" to screenName,
                "placement_id" to zoneId
            )
        )
    }

    // CALLED WHEN USER SUCCESSFULLY LOADED BANNER AD AND USER SEEN
    override suspend fun sendAdBanPaid(adBanPaid: String, priceTimes: Float) {
        // adBanPaid is sent as placement_id and priceTimes as price. The method runs in the
        // caller's context without switching to Dispatchers.IO.
        val adCount = analyticaDataStore.getInt("COUNT_AD_BAN_PAID")
        sendLogEvent(
            eventName = "ad_ban_paid",
            mapOf(
                "count" to adCount,
                "screen_name" to screenName,
                "placement_id" to adBanPaid,
                "price" to priceTimes
            )
        )

    }

    // CALLED WHEN USER TRIGGERED A NEW INSTERSTITIAL AD REQUEST
    override suspend fun sendAdIntStart(value: String, adId: String) = withContext(Dispatchers.IO) {
        // Interstitial events send the value argument as to_screen and adId as placement_id, with
        // the current screenName alongside.
        val adCount = analyticaDataStore.getInt("COUNT_AD_INT_START")
        sendLogEvent(
            "ad_int_start",
            mapOf(
                "count" to adCount,
                "screen_name" to screenName,
                "to_screen" to value,
                "placement_id" to adId
            )
        )
    }

    // CALLED WHEN USER TRIGGERED A NEW INTERSTITIAL TRIGGER
    override suspend fun sendAdIntTrig(value: String, adId: String) {
        // Runs in the caller's context. It has the same shape as sendAdIntStart, counted under
        // COUNT_AD_INT_TRIG.
        val adCount = analyticaDataStore.getInt("COUNT_AD_INT_TRIG")
        sendLogEvent(
            "ad_int_trig",
            mapOf(
                "count" to adCount,
                "screen_name" to screenName,
                "to_screen" to value,
                "placement_id" to adId
            )
        )
    }

    // CALLED WHEN USER SUCCESSFULLY LOADED INTERSTITIAL AD AND USER SEEN
    override suspend fun sendAdIntShow(value: String, adId: String) = withContext(Dispatchers.IO) {
        val adCount = analyticaDataStore.getInt("COUNT_AD_INT_SHOW")
        sendLogEvent(
            eventName = "ad_int_show",
            mapOf(
                "count" to adCount,
                "screen_name" to screenName,
                "to_screen" to value,
                "placement_id" to adId
            )
        )
    }

    // CALLED WHEN USER SUCCESSFULLY FINISHED/CLOSED INTERSTITIAL AD AND USER SEEN
    override suspend fun sendAdIntPaid(value: String, adId: String, price: Float) {
        // Runs in the caller's context, adding price as a Float next to the placement and screen
        // fields.
        val adCount = analyticaDataStore.getInt("COUNT_AD_INT_PAID")
        sendLogEvent(
            eventName = "ad_int_paid",
            mapOf(
                "count" to adCount,
                "screen_name" to screenName,
                "placement_id" to value,
                "to_screen" to adId,
                "price" to price
            )
        )
    }

    // CALLED WHEN REWARDED AD FAILS
    // ad_rew_fail
    override suspend fun sendAdRewFail(value: String, adId: String, code: Int) = withContext(
        Dispatchers.IO) {
        // Adds the caller's integer error code under code. For example, code 3 appears as the Int
        // 3 in the map given to the Bundle and to Yandex, and as the string "3" in the map sent to
        // MyTracker.
        val adCount = analyticaDataStore.getInt("COUNT_AD_REW_FAIL")
        sendLogEvent(
            eventName = "ad_rew_fail",
            mapOf(
                "count" to adCount,
                "screen_name" to screenName,
                "reward" to value,
                "placement_id" to adId,
                "code" to code
            )
        )
    }

    // CALLED WHEN INTERSTITIAL AD FAILS
    override suspend fun sendAdIntFail(value: String, adId: String, errorCode: Int) = withContext(
        Dispatchers.IO) {
        // Same fields as sendAdIntStart, plus errorCode sent as code.
        val adCount = analyticaDataStore.getInt("COUNT_AD_INT_FAIL")
        sendLogEvent(
            eventName = "ad_int_fail",
            mapOf(
                "count" to adCount,
                "screen_name" to screenName,
                "to_screen" to value,
                "placement_id" to adId,
                "code" to errorCode
            )
        )
    }

    // CALLED WHEN REMOTE CONFIG READY (FETCHED AND ACTIVATED)
    // ab_remote_config
    override suspend fun sendAbRemoteConfig(configInfo: String) {
        // Sends the fixed label App instead of screenName, and configInfo as group. Firebase event
        // names are case-sensitive, so AB_remote_config has to be matched exactly, uppercase
        // prefix included.
        val configVal = analyticaDataStore.getInt("COUNT_AB_REMOTE_CONFIG")
        sendLogEvent(
            eventName = "AB_remote_config", mapOf(
                "count" to configVal,
                "screen_name" to "App",
                "group" to configInfo
            )
        )
        return
    }

    /**
     * Sets the AB_user_properties property in Firebase, and in the block guarded by v9.b_2.a()
     * when that returns true, then writes the value to logcat. No counter or base fields are
     * involved here.
     */
    override fun setUserProperty(value: String) {
        // Flurry user property
        if (v9.b_2.a()) {
            val flurry = w9.a_2.l()
            // When w9.a_2.k.get() is false, only a message string goes to l1_2.a and the value is
            // not passed to flurry.d. The Firebase call below runs in either case.
            if (!w9.a_2.k.get()) {
                l1_2.a(2, "FlurryAgentImpl", "Invalid call to UserProperties.add. Flurry is not initialized")
            } else {
                flurry.d(`a_2$f`(flurry, "AB_user_properties", value))
            }
        }
        // Firebase receives the property whatever happened in the guarded block, under the same
        // name AB_user_properties.
        FirebaseAnalytics.getInstance(context).setUserProperty("AB_user_properties", value)
        logToSystem("Property = "+value)

    }

    // CALLED WHEN USER OPENED THE APP FOR THE FIRST TIME
    // ev_first_open
    suspend fun sendEvFirstOpen() {
        // sendFirstOpenEvents calls this before sendEvSessionStart, so ev_first_open is always
        // sent ahead of the session event on a first launch.
        val evFirstCount = analyticaDataStore.getInt("COUNT_EV_FIRST_OPEN")

        sendLogEvent(
            eventName = "ev_first_open",
            mapOf(
                "count" to evFirstCount,
                "screen_name" to screenName
            )
        )

    }

    // CALLED WHEN USER OPENED THE APP RETENTION
    // ev_retention
    suspend fun sendEvRetention() {
        // Reached from initialize for both the Retention and RetentionEvents states. It uses the
        // property value of screenName at that moment.
        val evCount = analyticaDataStore.getInt("COUNT_EV_RETENTION")

        sendLogEvent(
            eventName = "ev_retention",
            mapOf(
                "count" to evCount,
                "screen_name" to screenName
            )
        )

    }

    // CALLED WHEN USER OPENED THE APP
    // ev_session_start
    suspend fun sendEvSessionStart() {
        // Shared by the FirstOpen, SessionStart and RetentionEvents branches of initialize, each
        // counted under COUNT_EV_SESSION_START.
        val evCount = analyticaDataStore.getInt("COUNT_EV_SESSION_START")

        sendLogEvent(
            eventName = "ev_session_start",
            mapOf(
                "count" to evCount,
                "screen_name" to screenName
            )
        )
    }

    /**
     * Merges the base fields with the event's parameters, then sends the same event in order to
     * Firebase, Yandex Metrica, Facebook, the guarded w9 path and MyTracker, and finally to
     * logcat. An exception from an earlier SDK call stops the later ones.
     */
    private suspend fun sendLogEvent(eventName: String, params: Map<String, Any>) {
        // session_number is read from the full store map. A missing entry becomes 0, while a
        // stored value that is not an Int makes the as cast throw ClassCastException.
        val sessionNumber = analyticaDataStore.getAll()["session_number"] as Int? ?: 0
        val soundNumber = analyticaDataStore.getLaunchCount()
        val clientID = analyticaDataStore.getClientId()
        // Base fields go in first and putAll follows, so an event parameter with the same key,
        // such as a caller-supplied client_id, would replace the base value.
        val allParams = mutableMapOf<String, Any>(
            "session_number" to sessionNumber,
            "sound_number" to soundNumber,
            "client_id" to clientID
        )

        allParams.putAll(params)

        // The Bundle built from the merged pairs is shared by the Firebase and Facebook calls.
        val bundle: Bundle = toBundle(allParams.toList().toTypedArray())

        // Every value is stringified for the string-only consumers. For example, count 5 becomes
        // "5" and a Float price 0.5 becomes "0.5".
        val flurryParams = allParams.mapValues { it.value.toString() }

        // Firebase analytics
        logFirebase(eventName, bundle)
        // Yandex Metrica analytics
        YandexMetrica.reportEvent(eventName, allParams)
        // Facebook analytics
        logFacebookEvent(eventName, bundle)

        // Flurry analytics
        if (v9.b_2.a()) {
            if (eventName == null) {
                l1_2.a(6, "FlurryAgent", "String eventId passed to logEvent was null.")
            } else {
                // Reached only when v9.b_2.a() returns true. It passes the stringified map with
                // the CUSTOM constant, the same as in sendFirstOpenEvents.
                w9.a_2.l().k(eventName, h4_2.a_2.CUSTOM, flurryParams, false, false)
            }
        }

        // MyTracker analytics
        MyTracker.trackEvent(eventName, flurryParams)

        // Logs the merged map at verbose level after all SDK calls, so a logged line means every
        // send above returned without throwing.
        Log.v("Events", "Name: $eventName $allParams")
    }

    /**
     * Writes a debug line to logcat under a fixed tag. It is used for the version name and user
     * property messages.
     */
    private fun logToSystem(firstOpen: String) {
        Log.d("3201", firstOpen)
    }

    /**
     * Gets the FirebaseAnalytics instance on each call. A null bundle is used for the
     * version-named first-open event, which carries no parameters.
     */
    private fun logFirebase(eventName: String, bundle: Bundle?) {
        FirebaseAnalytics.getInstance(context).logEvent(eventName, bundle)
    }

    /**
     * Sends only when AppContextHolder.isReady() is true; otherwise the event is dropped with
     * nothing logged. A new AppEventsLogger is created from the stored context on every call.
     */
    fun logFacebookEvent(eventName: String?, bundle: Bundle?) {
        if (AppContextHolder.isReady()) {
            val logger = AppEventsLogger.newLogger(context)
            logger.logEvent(eventName, bundle)
        }
    }
}
