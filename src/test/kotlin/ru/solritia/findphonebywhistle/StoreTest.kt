/*
 * Robolectric tests of purchases and ads in MainActivity. StoreTest sets the billing view model's
 * state by hand and passes Purchase objects built from JSON directly to processPurchases and
 * handlePurchase, then reads analytics.isBannerHidden to see whether the app became ad-free.
 * SaleAdsTest waits after each start until a rewarded ad has loaded, the splash has gone and
 * pendingFlag is clear, and then drives navigation, ad callbacks and the sale screens, counting
 * interstitials through activity.counter. Its helpers share the activity and controller fields, so
 * start must run first in each test.
 */
package ru.solritia.findphonebywhistle

import android.util.Base64
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.state.BillingState
import app.state.LifecycleSignal
import com.android.billingclient.api.Purchase
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import kotlinx.coroutines.runBlocking
import ru.solritia.findphonebywhistle.view.SettingsFragment
import ru.solritia.findphonebywhistle.view.StoreFragment
import ru.solritia.findphonebywhistle.view.activity.MainActivity

@RunWith(RobolectricTestRunner::class)
class StoreTest {

    /**
     * Idles once after setup so that work posted at start has run.
     */
    private fun start(): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java).setup().get().also { ShadowLooper.idleMainLooper() }

    /**
     * The same JSON is used every time, with purchaseState 0 and acknowledged true; only the
     * product id and the signature vary.
     */
    private fun purchase(productId: String, signature: String) = Purchase(
        """{"orderId":"GPA.1","packageName":"ru.solritia.findphonebywhistle","productId":"$productId",""" +
            """"purchaseTime":1,"purchaseState":0,"purchaseToken":"token","acknowledged":true}""", signature)

    @Test
    fun storeShowsItsItemAndATapEndsOnTheBillingErrorPath() {
        val activity = start()
        activity.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.storeFragment
        ShadowLooper.idleMainLooper()
        val host = activity.supportFragmentManager.findFragmentById(R.id.main_container) as NavHostFragment
        assertEquals(R.id.storeFragment, host.navController.currentDestination?.id)
        val binding = (host.childFragmentManager.primaryNavigationFragment as StoreFragment).binding!!
        // No Play Store here: no product details come, the row waits behind the loading bar.
        assertEquals(View.VISIBLE, binding.loadingBar.visibility)
        // The price and names are set by hand, as product details would supply them.
        activity.billingViewModel.settingsState.value = BillingState("1,99 €", "No ads (Whistle)", "Ad-free")
        assertEquals(View.VISIBLE, binding.item0.visibility)
        // The title shown is "No ads ", the part of "No ads (Whistle)" before the parenthesis.
        assertEquals("No ads ", binding.title.text.toString())
        assertEquals("1,99 €", binding.price.text.toString())
        // Tapping the price starts the purchase request.
        binding.price.performClick()
        ShadowLooper.idleMainLooper()
        // The request was taken and reset; with no product details nothing is bought.
        assertEquals(LifecycleSignal.LifecyclePaused, activity.billingViewModel.eventState.value)
        // Nothing was bought, so the banner stays.
        assertFalse(activity.analytics.isBannerHidden)
    }

    @Test
    fun unsignedOrWronglySignedPurchaseIsRefusedAndAdsStay() {
        val activity = start()
        // Well-formed Base64 that the test expects the signature check to refuse.
        val forged = Base64.encodeToString(ByteArray(256) { 7 }, Base64.NO_WRAP)
        // One purchase has an empty signature and the other the one from above; the test expects
        // both to be refused.
        activity.processPurchases(setOf(purchase("vipversion_new", ""), purchase("noads", forged)))
        ShadowLooper.idleMainLooper()
        assertFalse(activity.analytics.isBannerHidden)
        // The header stays visible, since no ad-free state was reached.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.header).visibility)
    }

    @Test
    fun onlyKnownProductsMakeTheAppAdFree() {
        val activity = start()
        // Both purchases carry the same signature, "x", so only the product id decides the
        // outcome: coins_100 leaves ads on, premium_full turns them off.
        activity.handlePurchase(purchase("coins_100", "x"))
        assertFalse(activity.analytics.isBannerHidden)
        activity.handlePurchase(purchase("premium_full", "x"))
        assertTrue(activity.analytics.isBannerHidden)
    }
}

@RunWith(RobolectricTestRunner::class)
class SaleAdsTest {

    private lateinit var activity: MainActivity
    private lateinit var controller: org.robolectric.android.controller.ActivityController<MainActivity>

    private fun start() {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity = controller.get()
        ShadowLooper.idleMainLooper()
        // The splash starts the ad layer once Remote Config answers.
        waitFor { activity.analytics.isRewardedLoaded && current() != R.id.fragmentSplash && !activity.pendingFlag }
    }

    /**
     * Idles, checks, and sleeps 10 ms, up to 300 times; if the condition never holds, the final
     * assert fails the test with the given message.
     */
    private fun waitFor(condition: () -> Boolean) {
        repeat(300) {
            ShadowLooper.idleMainLooper()
            if (condition()) return
            Thread.sleep(10)
        }
        assertTrue("condition not met", condition())
    }

    private fun host() = activity.supportFragmentManager.findFragmentById(R.id.main_container) as NavHostFragment
    /**
     * Navigates and then idles so that the destination is in place.
     */
    private fun open(id: Int) { host().navController.navigate(id); ShadowLooper.idleMainLooper() }
    private fun current() = host().navController.currentDestination?.id
    private fun click(id: Int) {
        // The last child fragment is the one on top, which may be a dialog.
        val fragment = host().childFragmentManager.fragments.last()
        // A dialog fragment's views live in its dialog window, so they are looked up there first.
        val view = (fragment as? androidx.fragment.app.DialogFragment)?.dialog?.findViewById(id)
            ?: fragment.requireView().findViewById<View>(id)
        // performClick returns true only when a click listener ran, so a view with no handler
        // fails here.
        assertTrue(view.performClick())
        ShadowLooper.idleMainLooper()
    }

    /**
     * The banner is the first child of the ad container.
     */
    private val banner get() = activity.findViewById<android.view.ViewGroup>(R.id.ad_view_container).getChildAt(0)

    /** Opens the melody list from the settings screen, a move that may show an interstitial; true if one showed. */
    private fun openMelodyList(): Boolean {
        activity.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.settingsFragment
        // An interstitial must have loaded before the move, or the move could never show one.
        waitFor { (host().childFragmentManager.primaryNavigationFragment as? SettingsFragment)?.view != null &&
            activity.analytics.isInterstitialLoaded && !activity.pendingFlag }
        // counter counts interstitials shown; it is compared before and after the move.
        val shown = activity.counter
        (host().childFragmentManager.primaryNavigationFragment as SettingsFragment).binding!!.sectionTwo.performClick()
        // The move ends on the melody list, or on the sale reward when that interstitial opens it.
        waitFor { current() == R.id.minoFenFragment || current() == R.id.saleRewardFragment }
        // True when counter grew, meaning an interstitial showed during the move.
        return activity.counter > shown
    }

    @Test
    fun bannerShowsAndEverySecondMoveShowsAnInterstitialTheThirdOpeningTheSaleReward() {
        start()
        val shown = mutableListOf<Boolean>()
        // The loop stops once three interstitials have shown, or after seven moves at most.
        while (activity.counter < 3 && shown.size < 7) {
            shown += openMelodyList()
            // After the first move the banner must be visible and laid out with a height.
            if (shown.size == 1) waitFor { banner.visibility == View.VISIBLE && banner.height > 0 }
        }
        // Moves alternate between showing an interstitial and not, for example false, true, false,
        // true, false.
        assertTrue(shown.zipWithNext().all { (a, b) -> a != b })
        // The move that brings the third interstitial ends on the sale reward screen.
        assertEquals(R.id.saleRewardFragment, current())
        // The sale reward screen sits on top of the melody list.
        assertEquals(R.id.minoFenFragment, host().navController.previousBackStackEntry?.destination?.id)
    }

    @Test
    fun adFreeShowsNoBannerAndNoInterstitial() {
        // The privacy-policy acceptance and the ad-free purchase are stored before the start.
        runBlocking { androidx.test.core.app.ApplicationProvider.getApplicationContext<ru.solritia.findphonebywhistle.application.SoundApp>()
            .component.mainRepositoryProvider.get().run { setPrivacyPolicyApply(true); setAdCancelBuy(true) } }
        start()
        // With the policy accepted, the start ends on the game screen with the banner hidden.
        waitFor { current() == R.id.gameFragment && activity.analytics.isBannerHidden }
        assertEquals(View.GONE, banner.visibility)
        // Because of the short-circuit, the second move runs only if the first showed nothing; the
        // assert passes only if neither move showed an interstitial.
        assertFalse(openMelodyList() || openMelodyList())
        assertEquals(View.GONE, banner.visibility)
    }

    @Test
    fun lockedItemUnlocksAfterARewardedAd() {
        start()
        // A failed load tries again after a second, not at once.
        val google = activity.analytics as ads2.AdManagerGoogle
        // The current ad is cleared so that the loaded state depends only on the retry.
        google.rewardedAd = null
        // Reports a failed load with error code 3 to the callback, as the ad SDK would.
        ads2.RewardedLoadCallback(google, activity).onAdFailedToLoad(com.google.android.gms.ads.LoadAdError(3, "No fill"))
        ShadowLooper.idleMainLooper()
        // Nothing has loaded yet right after the failure.
        assertFalse(google.isRewardedLoaded)
        // Moving the main looper's clock forward one second lets the delayed retry run.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        assertTrue(google.isRewardedLoaded)
        val settings = activity.thirdViewModel.repository
        assertFalse(runBlocking { settings.isThemeAdsShowed() })
        // Posting the THEMES item shows a rewarded ad for it.
        activity.adsViewModel.postContent(model.ContentItem("THEMES", "THEMES"))
        // Once the reward is granted, the themes count as unlocked in storage.
        waitFor { runBlocking { settings.isThemeAdsShowed() } }
        // The ad event is reset to empty after it is handled.
        assertEquals(app.state.AdEvent.AdEventEmpty, activity.adsViewModel.contentLiveData.value)
    }

    @Test
    fun twoRewardedAdsOnTheSaleScreenGiveADayWithoutAds() {
        start()
        open(R.id.saleRewardFragment)
        val repository = activity.thirdViewModel.repository
        // The first rewarded ad only raises the watched count to 1; the test stays on the sale
        // screen.
        click(R.id.btn_buy)
        // Also waits for the next rewarded ad to load so that the second tap can show it.
        waitFor { runBlocking { repository.getCountRewardWatched() } == 1 && activity.analytics.isRewardedLoaded && !activity.pendingFlag }
        assertEquals(R.id.saleRewardFragment, current())
        click(R.id.btn_buy)
        // The second rewarded ad leads to the thanks screen.
        waitFor { current() == R.id.saleRewardThanksFragment }
        // Two watched ads set the 24-hour block on ads.
        waitFor { runBlocking { repository.isBlock24HourAds() } }
        // The watched count goes back to 0 once the block is set.
        assertEquals(0, runBlocking { repository.getCountRewardWatched() })
        // no interstitial and no banner during the day
        assertFalse(openMelodyList() || openMelodyList())
        assertEquals(View.GONE, banner.visibility)
    }

    @Test
    fun saleVipPagesBuysThroughBillingAndSkipsToTheGame() {
        start()
        open(R.id.saleVipFragmentFirst)
        fun screen() = host().childFragmentManager.primaryNavigationFragment as
            ru.solritia.findphonebywhistle.view.sale.SaleVipFirstFragment
        // The pager has three pages.
        assertEquals(3, screen().binding!!.pager.adapter!!.itemCount)
        screen().binding!!.pager.currentItem = 2
        ShadowLooper.idleMainLooper()
        // The page indicator follows the pager to position 2.
        assertEquals(2, screen().binding!!.pageIndicator.selection)
        controller.recreate() // as a rotation does: the pages are made again and keep their places
        activity = controller.get()
        ShadowLooper.idleMainLooper()
        // FragmentStateAdapter tags each page fragment as "f" plus its item id, so "f2" is the
        // third page, brought back after the recreation.
        val page = screen().childFragmentManager.findFragmentByTag("f2")!!.requireView()
        assertEquals(activity.getString(R.string.new_new_sale_page2_text), page.findViewById<android.widget.TextView>(R.id.text_info2).text.toString())
        val binding = screen().binding!!
        // A price is set by hand, since no product details arrive in the test.
        activity.billingViewModel.settingsState.value = BillingState("1,99 €", "VIP", "")
        assertEquals("1,99 €", binding.salePrice.text.toString())
        click(R.id.btn_buy)
        // With no product details, the purchase ends on the paused signal and nothing is bought.
        assertEquals(LifecycleSignal.LifecyclePaused, activity.billingViewModel.eventState.value)
        // btn_no skips the offer and goes to the game screen.
        click(R.id.btn_no)
        waitFor { current() == R.id.gameFragment }
    }

    @Test
    fun russianSaleAndAdBlockInfoGoOnToTheGame() {
        start()
        open(R.id.saleVipFragmentFirstRussian)
        // button_next on the Russian sale page goes on to the game.
        click(R.id.button_next)
        waitFor { current() == R.id.gameFragment }
        open(R.id.adBlockInfoFragment)
        // Opening the ad-block info marks the attention notice as shown in the main repository.
        waitFor { !runBlocking { activity.thirdViewModel.mainRepository.isNotShowedAttention() } }
        // button_next on the ad-block info also returns to the game.
        click(R.id.button_next)
        waitFor { current() == R.id.gameFragment }
    }
}
