/*
 * Walks MainActivity's first-run navigation under Robolectric, with the main repository's stored
 * flags choosing the route: splash, privacy policy, the first sale screen, then the game tab with
 * the bottom bar shown. The getters re-read the NavHostFragment on each use, so destination and
 * screen always describe the current screen. Every step waits on them through waitFor. Later tests
 * preset the policy and ad-free flags to check the shorter routes, the policy screen reached from
 * settings, and tab switching.
 */
package ru.solritia.findphonebywhistle

import ads2.AdManagerGoogle
import android.view.View
import com.google.ads.mediation.admob.AdMobAdapter
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.state.NavigationState
import app.ui.binding.PrivacyPolicyBinding
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import ru.solritia.findphonebywhistle.application.SoundApp
import ru.solritia.findphonebywhistle.view.PrivacyPolicyFragment
import ru.solritia.findphonebywhistle.view.SplashFragment
import ru.solritia.findphonebywhistle.view.activity.MainActivity
import ru.solritia.findphonebywhistle.view.sale.SaleVipFirstFragment

@RunWith(RobolectricTestRunner::class)
class FirstRunTest {

    /**
     * A getter, so each use fetches the repository from the component of the running application.
     */
    private val repository get() = ApplicationProvider.getApplicationContext<SoundApp>().component.mainRepositoryProvider.get()
    private lateinit var activity: MainActivity
    private val host get() = activity.supportFragmentManager.findFragmentById(R.id.main_container) as NavHostFragment
    private val screen get() = host.childFragmentManager.primaryNavigationFragment
    private val destination get() = host.navController.currentDestination?.id
    /**
     * Valid only while the policy screen is shown; before that the cast throws, which waitFor
     * treats as not yet.
     */
    private val policy get() = (screen as PrivacyPolicyFragment).binding as PrivacyPolicyBinding

    private fun waitFor(what: () -> Boolean) {
        // Up to 200 rounds of 50 ms, about 10 s. Each round runs the main looper's queue first,
        // and a throwing check counts as false.
        for (i in 0 until 200) { ShadowLooper.idleMainLooper(); if (runCatching(what).getOrDefault(false)) return; Thread.sleep(50) }
        // The message names the current destination's resource entry, such as
        // privacyPolicyFragment, to show where navigation stopped.
        throw AssertionError("timed out on " + destination?.let { activity.resources.getResourceEntryName(it) })
    }

    private fun start() {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    @Test
    fun firstRunPassesSplashAndPolicyAndTheSaleScreenToTheGame() {
        // isShown is true only when the bar and all its parents are visible.
        val bars = { activity.findViewById<View>(R.id.navigation).isShown }
        start()
        assertFalse(bars())
        // The accept button must be visible too, which marks the screen's first-run form.
        waitFor { destination == R.id.privacyPolicyFragment && policy.buttonAccept.visibility == View.VISIBLE }
        assertFalse(bars())
        // The policy text stays invisible until its button is tapped.
        assertEquals(View.INVISIBLE, policy.privacyScrollView.visibility)
        policy.buttonPrivacyPolicy.performClick()
        assertEquals(View.VISIBLE, policy.privacyScrollView.visibility)
        policy.buttonAccept.performClick()
        waitFor { destination == R.id.saleVipFragmentFirst }
        assertFalse(bars())
        // Accepting stores both the policy and consent to personalised ads.
        assertTrue(runBlocking { repository.isPrivacyPolicyApplied() && repository.isPersonalizedAds() })
        activity.findViewById<View>(R.id.btn_close).performClick()
        // Closing the sale screen lands on the game with the bar shown.
        waitFor { destination == R.id.gameFragment && bars() }
    }

    @Test
    fun secondStartSkipsThePolicy() {
        runBlocking { repository.setPrivacyPolicyApply(true) }
        start()
        // With the policy already accepted, the start goes straight to the first sale screen.
        waitFor { destination == R.id.saleVipFragmentFirst && screen is SaleVipFirstFragment }
    }

    @Test
    fun aStartAfterBuyingNoAdsGoesStraightToTheGame() {
        runBlocking { repository.setPrivacyPolicyApply(true); repository.setAdCancelBuy(true) }
        start()
        // Once no-ads is bought as well, the sale screen is skipped too.
        waitFor { destination == R.id.gameFragment }
    }

    @Test
    fun policyFromSettingsShowsTheBoxesAndStoresTheirChoice() {
        runBlocking { repository.setPrivacyPolicyApply(true); repository.setAdCancelBuy(true) }
        start()
        waitFor { destination == R.id.gameFragment }
        activity.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.settingsFragment
        waitFor { destination == R.id.settingsFragment }
        // From settings this navigation state ends on the policy screen, as the wait below checks.
        activity.mainViewModel().setNavState(NavigationState.NavigateToSale)
        // the ad requests follow the box: personalised (no npa) while ticked, npa=1 once unticked
        val npa = { (activity.analytics as AdManagerGoogle).buildAdRequest().getNetworkExtrasBundle(AdMobAdapter::class.java)?.getString("npa") }
        waitFor { destination == R.id.privacyPolicyFragment && policy.checkPersonalAds.isChecked && npa() == null }
        // In this form the accept button is gone, and both boxes show the stored choices.
        assertEquals(View.GONE, policy.buttonAccept.visibility)
        assertTrue(policy.checkPolicyStatus.isChecked)
        policy.checkPersonalAds.performClick()
        // Unticking is stored, and the next ad request carries npa=1.
        waitFor { !runBlocking { repository.isPersonalizedAds() } && npa() == "1" }
        // revoking the policy takes the screen back to its first-run form and hides the bars
        policy.checkPolicyStatus.performClick()
        waitFor { policy.buttonAccept.visibility == View.VISIBLE }
        assertFalse(runBlocking { repository.isPrivacyPolicyApplied() })
        // GONE itself, not merely hidden by a parent.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.navigation).visibility)
    }

    @Test
    fun bottomNavigationSwitchesScreensAndTheHeaderBackIconReturns() {
        runBlocking { repository.setPrivacyPolicyApply(true); repository.setAdCancelBuy(true) }
        start()
        waitFor { destination == R.id.gameFragment }
        val navigation = activity.findViewById<BottomNavigationView>(R.id.navigation)
        // Each tab must become the destination and have its view created before the next tap.
        for (tab in listOf(R.id.settingsFragment, R.id.storeFragment, R.id.gameFragment)) {
            navigation.selectedItemId = tab
            waitFor { destination == tab && screen?.view != null }
        }
        // NavigateToShop opens the pranks screen; the header icon then returns to the game.
        activity.mainViewModel().setNavState(NavigationState.NavigateToShop)
        waitFor { destination == R.id.pranksFragment && screen?.view != null }
        activity.findViewById<View>(R.id.icon).performClick()
        waitFor { destination == R.id.gameFragment }
    }
}
