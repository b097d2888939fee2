/*
 * Checks the Game tab of MainActivity under Robolectric against the settings stored through the
 * reward view model. It covers the detection row starting and stopping the detector service, the
 * microphone permission flow, the switches and lock icons, and the rows that open lists and the
 * pranks screen. Most tests first mark the game as started before, which keeps the first-visit
 * permission dialog away; only the permission test leaves that flag unset. Services are not run:
 * the test drains Robolectric's started and stopped queues for the detector's intent. The pranks
 * button's progress is read from the pranksPrefs shared preferences.
 */
package ru.solritia.findphonebywhistle

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.view.View
import android.widget.TextView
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import ru.solritia.findphonebywhistle.application.SoundApp
import ru.solritia.findphonebywhistle.view.GameFragment
import ru.solritia.findphonebywhistle.view.activity.MainActivity
import ru.solritia.findphonebywhistle.view.service.ServiceDetector

@RunWith(RobolectricTestRunner::class)
class GameTest {

    private val app get() = ApplicationProvider.getApplicationContext<SoundApp>()
    /**
     * Source of the flags the tests set and read back: service running, flashlight and vibration,
     * and whether their ads were shown.
     */
    private val settings get() = app.component.rewardViewModelProvider.get()
    private lateinit var activity: MainActivity
    private val host get() = activity.supportFragmentManager.findFragmentById(R.id.main_container) as NavHostFragment
    /**
     * The screen shown by the nav host, cast to GameFragment; only valid while the Game tab is
     * current.
     */
    private val game get() = host.childFragmentManager.primaryNavigationFragment as GameFragment
    /**
     * binding is null while there is no view, so this is used only after start has waited for the
     * view.
     */
    private val views get() = game.binding!!

    private fun grant(vararg permissions: String) = shadowOf(app as Application).grantPermissions(*permissions)

    /** The program starts and the Game tab is selected; the screen has read the stored settings. */
    private fun start() {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        activity.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.gameFragment
        // Waits for the view and for the first settings state, so the views already show the
        // stored values.
        waitFor { game.view != null && game.settingsViewModel.state.value != null }
    }

    /** Drains the started (or stopped) services looking for the detector (the SDKs start their own too). */
    private fun detector(started: Boolean) = generateSequence {
        // generateSequence stops at the first null, so the queue is drained unless any finds the
        // detector first. Intents read are removed either way, so a later call only sees newer
        // ones.
        shadowOf(app as Application).let { if (started) it.nextStartedService else it.nextStoppedService }
    }.any { it.component?.className == ServiceDetector::class.java.name }

    /**
     * Message text of the newest dialog; the !! throws while no dialog has shown.
     */
    private fun dialogText() = (ShadowDialog.getLatestDialog()!!.findViewById<TextView>(android.R.id.message)).text.toString()

    @Test
    fun detectionButtonStartsAndStopsTheService() {
        grant(Manifest.permission.RECORD_AUDIO, Manifest.permission.POST_NOTIFICATIONS)
        // Marked as not the first start, so no permission dialog appears on entry.
        runBlocking { app.component.mainRepositoryProvider.get().setIsNotFirstStartGame() }
        start()
        assertEquals(activity.getString(R.string.search_off), views.summary.text.toString())
        // rowFive is the detection switch: one tap starts the detector and the next stops it, with
        // the summary and the stored flag following.
        views.rowFive.performClick()
        waitFor { detector(started = true) }
        assertTrue(runBlocking { settings.isServiceStart() })
        assertEquals(activity.getString(R.string.search_on), views.summary.text.toString())
        views.rowFive.performClick()
        waitFor { detector(started = false) }
        assertFalse(runBlocking { settings.isServiceStart() })
        assertEquals(activity.getString(R.string.search_off), views.summary.text.toString())
    }

    @Test
    fun firstVisitAsksForTheMicrophoneAndAfterADenialOffersTheSettings() {
        start()
        // the first visit asks at once (Android 13+: microphone and notifications together)
        waitFor { dialogText() == activity.getString(R.string.permission_mic_new_tiramisu) }
        // button1 is the positive button, which makes the activity request the permissions.
        ShadowDialog.getLatestDialog().findViewById<View>(android.R.id.button1).performClick()
        val asked = shadowOf(activity).lastRequestedPermission
        // 432 is the request code the activity uses for this request.
        assertEquals(432, asked.requestCode)
        // Both permissions are refused.
        activity.onRequestPermissionsResult(432, asked.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED))
        // The refusal is stored, and the fragment remembers that it asked before.
        waitFor { runBlocking { settings.isShownAcceptMicrophone() } && game.isPermissionRequestedBefore }
        views.rowFive.performClick()
        // After a refusal the tap shows the message that offers the settings, not the first
        // request again.
        assertEquals(activity.getString(R.string.permission_mic_last_tiramisu), dialogText())
        // granted from the system dialog: the activity starts the detector
        activity.onRequestPermissionsResult(432, asked.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED))
        waitFor { runBlocking { settings.isServiceStart() } && game.isSearchOn }
    }

    @Test
    fun screenShowsTheStoredState() {
        runBlocking {
            app.component.mainRepositoryProvider.get().setIsNotFirstStartGame()
            // Detection is on, and the flashlight is on and unlocked; vibration is off and still
            // locked.
            settings.setIsServiceStart(true); settings.setIsFlashlightOpen(true); settings.setIsFlashlightAdsShowed(true)
        }
        start()
        assertEquals(activity.getString(R.string.search_on), views.summary.text.toString())
        // alertSwitch follows the flashlight flag and syncSwitch follows the vibration flag.
        assertTrue(views.alertSwitch.isChecked && !views.syncSwitch.isChecked)
        // The lock icon beside flashlight is gone, while the one beside vibration remains.
        assertEquals(View.GONE, views.iconTwo.visibility)
        assertEquals(View.VISIBLE, views.iconThree.visibility)
    }

    @Test
    fun unlockedSwitchesAreStoredForTheService() {
        // Camera granted and both reactions unlocked, so both switches respond to a tap.
        grant(Manifest.permission.CAMERA)
        runBlocking {
            app.component.mainRepositoryProvider.get().setIsNotFirstStartGame()
            settings.setIsFlashlightAdsShowed(true); settings.setIsVibrationAdsShowed(true)
        }
        start()
        assertEquals(View.GONE, views.iconTwo.visibility)
        views.alertSwitch.performClick()
        views.syncSwitch.performClick()
        // the service reads the same repository on each whistle (MainReactForWhistleContinuation)
        waitFor { runBlocking { settings.isFlashlightOpen() && settings.isVibrationOpen() } }
        views.alertSwitch.performClick()
        // A second tap on alertSwitch turns the flashlight off both in the store and on screen.
        waitFor { runBlocking { !settings.isFlashlightOpen() } && !views.alertSwitch.isChecked }
    }

    @Test
    fun lockedReactionAsksForARewardedAd() {
        runBlocking { app.component.mainRepositoryProvider.get().setIsNotFirstStartGame() }
        start()
        assertEquals(View.VISIBLE, views.iconThree.visibility)
        // Vibration starts locked.
        assertFalse(runBlocking { settings.isVibrationAdsShowed() })
        // rowSix is the vibration row; the wait ends when the reward marks vibration unlocked.
        views.rowSix.performClick()
        // the activity's rewarded-ad renderer shows the (blank) rewarded ad; its reward unlocks vibration
        waitFor { runBlocking { settings.isVibrationAdsShowed() } }
    }

    @Test
    fun flashlightRowOpensItsListAndPranksButtonOpensPranks() {
        grant(Manifest.permission.CAMERA)
        runBlocking { // ad-free: the lists open without the interstitial first
            app.component.mainRepositoryProvider.get().run { setIsNotFirstStartGame(); setAdCancelBuy(true) }
        }
        start()
        views.rowThree.performClick()
        waitFor { host.navController.currentDestination?.id == R.id.minoFenFragment }
        // The list screen receives FLASHLIGHT as its contentName argument.
        assertEquals("FLASHLIGHT", host.childFragmentManager.primaryNavigationFragment!!.requireArguments().getString("contentName"))
        // Goes back to Game and waits for its view before the rows are used again.
        host.navController.popBackStack(); waitFor { game.view != null }
        assertEquals(View.VISIBLE, views.rowFour.visibility)
        views.rowFour.performClick()
        waitFor { host.navController.currentDestination?.id == R.id.pranksFragment }
        // once opened, the button shows without pulsing from then on
        assertEquals(3, app.getSharedPreferences("pranksPrefs", Context.MODE_PRIVATE).getInt("pranksButtonStatus", 2))
    }

    @Test
    fun pranksButtonWaitsForItsRevealTime() {
        val prefs = app.getSharedPreferences("pranksPrefs", Context.MODE_PRIVATE)
        // Status 0: the button has not been scheduled yet.
        prefs.edit().putInt("pranksButtonStatus", 0).commit()
        runBlocking { app.component.mainRepositoryProvider.get().setIsNotFirstStartGame() }
        start()
        // The first visit hides the button, stores status 1 and sets a reveal time more than a
        // minute ahead.
        assertEquals(View.INVISIBLE, views.rowFour.visibility)
        assertEquals(1, prefs.getInt("pranksButtonStatus", -1))
        assertTrue(prefs.getLong("timeToShowButton", 0) > System.currentTimeMillis() + 60000)
        // the stored time has passed: the next screen shows it and stores "shown"
        prefs.edit().putLong("timeToShowButton", System.currentTimeMillis() - 1).commit()
        // Leaving for settings and coming back rebuilds the Game screen, which compares the stored
        // time again.
        activity.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.settingsFragment
        ShadowLooper.idleMainLooper()
        activity.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.gameFragment
        waitFor { game.view != null && views.rowFour.visibility == View.VISIBLE }
        // Status 2 marks the button as shown; opening the pranks screen raises it to 3, as the
        // previous test checks.
        assertEquals(2, prefs.getInt("pranksButtonStatus", -1))
    }
}
