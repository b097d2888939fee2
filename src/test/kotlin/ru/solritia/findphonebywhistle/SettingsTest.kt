/*
 * Robolectric tests of the Settings tab. Each test calls start, which builds MainActivity, selects
 * the Settings item in the bottom navigation and waits until SettingsFragment has both its view
 * and its view-model state. The test then taps a row or switch and checks the stored value through
 * the repositories from the application's component, the navigation destination, or a started
 * intent. The getters are worked out again on every read, so after navigation or a second start
 * they reach the new activity and fragment. Stored values are read with runBlocking, and waitFor
 * covers checks that depend on background writes and later UI updates.
 */
package ru.solritia.findphonebywhistle

import android.Manifest
import android.app.Application
import android.content.Intent
import android.media.AudioManager
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import ru.solritia.findphonebywhistle.application.SoundApp
import ru.solritia.findphonebywhistle.view.SettingsFragment
import ru.solritia.findphonebywhistle.view.activity.MainActivity
import ru.solritia.findphonebywhistle.view.service.ServiceDetector

@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    private val app get() = ApplicationProvider.getApplicationContext<SoundApp>()
    /**
     * The repository reached through rewardViewModelProvider; it holds the stored switch states.
     */
    private val repo get() = app.component.rewardViewModelProvider.get()
    private lateinit var activity: MainActivity
    private val host get() = activity.supportFragmentManager.findFragmentById(R.id.main_container) as NavHostFragment
    /**
     * The last fragment in the nav host's child manager is taken as the one on screen.
     */
    private val current get() = host.childFragmentManager.fragments.last()
    /**
     * The cast fails if the screen shown is not the settings screen.
     */
    private val views get() = (current as SettingsFragment).binding!!
    private val destination get() = host.navController.currentDestination?.id

    /** Starts the program and opens the Settings tab; bought = ad-free (no interstitials, nothing locked). */
    private fun start(bought: Boolean = true) {
        // The ad-cancel purchase is written before the activity is built, so the start already
        // reads it.
        if (bought) runBlocking { app.component.mainRepositoryProvider.get().setAdCancelBuy(true) }
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        activity.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.settingsFragment
        // Waits until the fragment has both its view and its state; the switches are read only
        // after that.
        waitFor { (current as SettingsFragment).settingsViewModel.state.value != null && current.view != null }
    }

    @Test
    fun reactionSwitchesAreStoredAndSurviveARestart() {
        // The camera permission is granted before the start so that the flashlight switch can turn
        // on.
        shadowOf(app as Application).grantPermissions(Manifest.permission.CAMERA)
        start()
        views.switch1.performClick()
        // switch1 is the switch whose tap turns on isFlashlightOpen in the repository.
        waitFor { runBlocking { repo.isFlashlightOpen() } && views.switch1.isChecked }
        // One tap logs the event COUNT_BTN_TOGGLE_FLASH once in the data store's counts.
        waitFor { app.component.dataStoreProvider.get().getEventCounts()["COUNT_BTN_TOGGLE_FLASH"] == 1 }
        views.switch3.performClick()
        // switch3 stores isVibrationOpen and makes sectionFour visible.
        waitFor { runBlocking { repo.isVibrationOpen() } && views.sectionFour.visibility == View.VISIBLE }
        // A second start builds a new activity that must read both switches back from storage.
        start()
        assertTrue(views.switch1.isChecked && views.switch3.isChecked)
    }

    @Test
    fun lockedThemesUnlockAfterARewardedAd() {
        // Not bought, so themes start locked.
        start(bought = false)
        // iconThree is the lock on the themes row.
        assertEquals(View.VISIBLE, views.iconThree.visibility)
        // While themes are locked this row asks for a rewarded ad; in the bought case it opens the
        // themes list.
        views.privacyRow.performClick()
        waitFor { runBlocking { repo.isThemeAdsShowed() } && views.iconThree.visibility == View.GONE }
    }

    @Test
    fun listRowOpensItsChoiceList() {
        start()
        // sectionOne opens the choice list for the flashlight, passing contentName FLASHLIGHT.
        views.sectionOne.performClick()
        waitFor { destination == R.id.minoFenFragment }
        assertEquals("FLASHLIGHT", current.requireArguments().getString("contentName"))
    }

    @Test
    fun volumeSliderSetsTheMusicStreamAndFollowsTheKeys() {
        start()
        val audio = activity.getSystemService(AudioManager::class.java)
        // Calls the slider's listener directly with fromUser true, so the change is handled as if
        // the user made it.
        shadowOf(views.seek).onSeekBarChangeListener.onProgressChanged(views.seek, 3, true)
        // Progress 3 becomes volume 3 on the music stream.
        assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_MUSIC))
        // Sets a known starting point for the key press.
        views.seek.progress = 3
        // A volume-up key in the activity must move the slider from 3 to 4.
        activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, null)
        waitFor { views.seek.progress == 4 }
    }

    @Test
    fun turningScreenOffModeOffStoresItAndExplainsIt() {
        start()
        // switch2 starts checked.
        assertTrue(views.switch2.isChecked)
        views.switch2.performClick()
        // Turning it off opens the information screen at once, without an idle.
        assertEquals(R.id.infoPSMFragment, destination)
        // Its view is made and left without idling the looper: InfoPSM's endless animations keep it busy.
        host.childFragmentManager.executePendingTransactions()
        // btn_next on the information screen returns to settings.
        current.requireView().findViewById<View>(R.id.btn_next).performClick()
        host.childFragmentManager.executePendingTransactions()
        assertEquals(R.id.settingsFragment, destination)
        // The switch's new off state is stored.
        waitFor { runBlocking { !repo.isPSMOpen() } }
    }

    @Test
    fun chosenThemeIsStoredAndTheAppRestartsThroughTheSplash() {
        start()
        views.privacyRow.performClick()
        waitFor { destination == R.id.themesFragment }
        // item2 picks the second theme, stored as R.style.Theme2.
        current.requireView().findViewById<View>(R.id.item2).performClick()
        assertEquals(R.style.Theme2, app.component.themeRepositoryProvider.get().selectedTheme)
        // The theme change stops the ServiceDetector service.
        assertEquals(ServiceDetector::class.java.name, shadowOf(app as Application).nextStoppedService?.component?.className)
        // The app restarts through the splash destination so that the new theme takes effect.
        assertEquals(R.id.fragmentSplash, destination)
    }

    /**
     * Sends only an ACTION_DOWN at the view's corner; the rating stars react to this alone.
     */
    private fun touch(id: Int) = current.requireView().findViewById<View>(id)
        .dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))

    @Test
    fun lowRatingAsksForAReviewHighRatingOpensTheStorePage() {
        start()
        views.notifyRow.performClick()
        waitFor { destination == R.id.dialogRatingFragment }
        // One star opens the review layer instead of the store.
        touch(R.id.image_view_star1)
        assertEquals(View.VISIBLE, current.requireView().findViewById<View>(R.id.layer_review).visibility)
        touch(R.id.image_view_star4)
        // Four stars start a VIEW intent for the app's store page, built from the package name.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://play.google.com/store/apps/details?id=${activity.packageName}", intent.dataString)
        // The thanks view shows once the store page is opened.
        assertEquals(View.VISIBLE, current.requireView().findViewById<View>(R.id.thanks).visibility)
    }

    @Test
    fun privacyPolicyOpensFromSettings() {
        start()
        views.footerRow.performClick()
        waitFor { destination == R.id.privacyPolicyFragment }
        // Opened from settings, the privacy policy receives isFirst as false.
        assertFalse(current.requireArguments().getBoolean("isFirst"))
    }

    @Test
    fun lowVolumeNoticeShowsAndATapClosesIt() {
        start()
        // A local broadcast with this action asks for the low-volume notice.
        LocalBroadcastManager.getInstance(app).sendBroadcast(Intent("ru.solritia.findphonebywhistle.low"))
        waitFor { destination == R.id.dialogInfoVolumeFragment }
        val text = current.requireView().findViewById<TextView>(R.id.text_info)
        assertEquals(activity.getString(R.string.msg_low_volume), text.text.toString())
        // A tap on the notice's root view closes it and returns to settings.
        current.requireView().performClick()
        waitFor { destination == R.id.settingsFragment }
    }
}
