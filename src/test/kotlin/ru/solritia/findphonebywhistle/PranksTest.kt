/*
 * Robolectric tests drive the pranks screens from the program's start: each test builds
 * MainActivity, sends its NavHostFragment to the pranks destination, taps a row, and then checks
 * the resulting fragment, started intent, service, alarm or sound. The helpers share the activity
 * and controller fields, so openFakeCall or openPrank must run before host, current, callNow,
 * startedCrack or ring. Every click is followed by idle so that posted main-thread work and
 * navigation finish before the assertions read anything. A fake call reaches the test only as an
 * intent aimed at IncomingCallActivity, so ring builds that activity from the intent by hand.
 */
package ru.solritia.findphonebywhistle

import android.app.ActivityManager
import android.app.AlarmManager
import android.content.ComponentName
import android.media.SoundPool
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowWindowManagerImpl
import ru.solritia.findphonebywhistle.view.BrokenScreenFragment
import ru.solritia.findphonebywhistle.view.PrankSoundChooseFragment
import ru.solritia.findphonebywhistle.view.service.BrokenScreenService
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.clicklisteners.ButtonPressState
import app.clicklisteners.IncomingCallFragment
import app.contacts.ContactsManager
import model.Contact
import model.ContentItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast
import ru.solritia.findphonebywhistle.view.FakeCallFragment
import ru.solritia.findphonebywhistle.view.FakeCallMelodyDialog
import ru.solritia.findphonebywhistle.view.FakeCallTimerDialog
import ru.solritia.findphonebywhistle.view.NewContactFragment
import ru.solritia.findphonebywhistle.view.PranksFragment
import ru.solritia.findphonebywhistle.view.activity.IncomingCallActivity
import ru.solritia.findphonebywhistle.view.activity.MainActivity

@RunWith(RobolectricTestRunner::class)
class PranksTest {

    /**
     * The application context; it is used for system services, resource strings and the broadcast
     * that stops the crack.
     */
    private val app: Context = ApplicationProvider.getApplicationContext()
    /**
     * Set by openFakeCall and openPrank, and set again after controller.recreate() because
     * recreation makes a new MainActivity instance.
     */
    private lateinit var activity: MainActivity
    /**
     * Only openFakeCall stores it, so only tests that start through openFakeCall can recreate
     * MainActivity.
     */
    private lateinit var controller: ActivityController<MainActivity>

    @Before
    fun setUp() {
        // Overlay permission starts out granted so that a crack pick can start its service at
        // once; crackWaitsForTheOverlayPermission turns it off for its own case.
        ShadowSettings.setCanDrawOverlays(true)
        // Every media source the shadow MediaPlayer loads reports a 1000 ms length and no
        // preparation delay, so the ringing call's player can start and report isPlaying.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
    }

    /**
     * The cast fails the test if main_container holds no NavHostFragment.
     */
    private fun host() = activity.supportFragmentManager.findFragmentById(R.id.main_container) as NavHostFragment
    /**
     * The primary navigation fragment is the destination now on screen; the !! fails the test if
     * none is set.
     */
    private fun current(): Fragment = host().childFragmentManager.primaryNavigationFragment!!
    private fun idle() = ShadowLooper.idleMainLooper()

    /** Lets the data-store reads on the IO threads finish and their results reach the main thread. */
    private fun settle() = repeat(10) { Thread.sleep(30); idle() }

    /** The program's start, then the pranks screen and its fake-call button. */
    private fun openFakeCall(): FakeCallFragment {
        // The controller is kept so that fakeCallDialogsAndTheCallScreensOutliveARecreation can
        // recreate this same activity later.
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity = controller.get()
        idle()
        // Navigates straight to the pranks destination instead of going through the bottom
        // navigation.
        host().navController.navigate(R.id.pranksFragment)
        idle()
        (current() as PranksFragment).binding!!.rowOne.performClick()
        idle()
        // The cast fails if row one did not lead to the fake-call screen.
        return current() as FakeCallFragment
    }

    /** The program's start, then the pranks screen and one of its buttons. */
    private fun openPrank(row: Int): Fragment {
        // The controller is not kept here, so tests that start through openPrank cannot recreate
        // the activity.
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        host().navController.navigate(R.id.pranksFragment)
        idle()
        val pranks = (current() as PranksFragment).binding!!
        // The index picks the row: 0 is rowOne, 1 rowTwo, 2 rowThree, and any other index throws.
        // For example, openPrank(1) taps rowTwo, which the crack tests cast to
        // BrokenScreenFragment.
        listOf(pranks.rowOne, pranks.rowTwo, pranks.rowThree)[row].performClick()
        idle()
        return current()
    }

    /** The next start of the crack service (the SDKs start theirs too). */
    private fun startedCrack(): Intent? = generateSequence { shadowOf(activity).nextStartedService }
        .firstOrNull { it.component?.className == BrokenScreenService::class.java.name }

    /**
     * Row one on the fake-call screen calls at once; the intent it started is read from the
     * activity's shadow. The timed-call test starts nothing here, so it reads nextStartedActivity
     * itself and expects null.
     */
    private fun callNow(screen: FakeCallFragment): Intent {
        screen.binding!!.rowOne.performClick()
        idle()
        return shadowOf(activity).nextStartedActivity
    }

    /** The incoming call as the intent starts it; returns its content. */
    private fun ring(intent: Intent): Pair<IncomingCallActivity, IncomingCallFragment> {
        // The shadow only records the start, so the activity is built and set up here from that
        // same intent.
        val call = Robolectric.buildActivity(IncomingCallActivity::class.java, intent).setup().get()
        idle()
        // The ringing screen sits in R.id.root of the call activity; the cast fails if some other
        // fragment is there.
        return call to call.supportFragmentManager.findFragmentById(R.id.root) as IncomingCallFragment
    }

    @Test
    fun chosenCallerRingsNowAndDecliningCloses() {
        val screen = openFakeCall()
        screen.binding!!.rowTwo.performClick()
        idle()
        // The caller list is the destination that row two opened.
        val list = current().requireView().findViewById<RecyclerView>(R.id.list)
        // Measuring and laying out the RecyclerView makes it bind its rows; without a layout
        // findViewHolderForAdapterPosition returns null. A height of 5000 leaves room for all
        // three rows.
        list.measure(0, 0); list.layout(0, 0, 1000, 5000)
        assertEquals(3, list.adapter!!.itemCount)
        // The callers are listed by name: Dad, Mom, Police; Dad has no number and shows none.
        assertEquals("", list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.textNumber).text.toString())
        // Position 2 is Police in the order named above; its choose button records the pick.
        list.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.button_contact_choose).performClick()
        // Goes back by hand to the fake-call screen, where the pick must already be in effect.
        host().navController.popBackStack()
        idle()
        val intent = callNow(current() as FakeCallFragment)
        assertEquals(IncomingCallActivity::class.java.name, intent.component!!.className)
        // The chosen caller rides on the intent under the fakeContactName extra.
        assertEquals("Police", intent.getStringExtra("fakeContactName"))
        val (call, content) = ring(intent)
        // The ringing screen shows the caller's number as its subtitle.
        assertEquals("911", content.binding!!.subtitle.text.toString())
        assertTrue(content.mediaPlayer!!.isPlaying)
        // The actions view declines the call: the activity finishes and the fragment's player is
        // let go and set to null.
        content.binding!!.actions.performClick()
        assertTrue(call.isFinishing)
        assertNull(content.mediaPlayer)
    }

    @Test
    fun newCallerComesAfterTheRewardedAdAndAnsweringShowsTheCall() {
        var screen = openFakeCall()
        // Row three asks for a new caller, which is locked at first.
        screen.binding!!.rowThree.performClick()
        settle()
        // First time: the rewarded ad is asked for, the screen stays.
        assertTrue(current() is FakeCallFragment)
        // A posted content value shows that the rewarded ad was requested.
        assertNotNull(screen.secondaryViewModel.contentLiveData.value)
        // Grants the reward for the CREATE_CALLER_SCREEN item directly, standing in for a watched
        // ad.
        screen.secondaryViewModel.unlockReward(ContentItem("CREATE_CALLER_SCREEN", "CREATE_CALLER_SCREEN"))
        settle()
        // With the reward granted, the same row now opens NewContactFragment.
        screen.binding!!.rowThree.performClick()
        settle()
        val form = (current() as NewContactFragment).binding!!
        // The field named emailInput takes the caller's name and passwordInput the number, as the
        // intent extras checked below show.
        form.emailInput.setText("Boss")
        form.passwordInput.setText("12345")
        // The actions view saves the caller and leads back to the fake-call screen.
        form.actions.performClick()
        idle()
        // Read again from the nav host rather than reusing the earlier reference, so the clicks
        // reach the screen now shown.
        screen = current() as FakeCallFragment
        val intent = callNow(screen)
        assertEquals("Boss", intent.getStringExtra("fakeContactName"))
        assertEquals("12345", intent.getStringExtra("fakeContactPhoneNumber"))
        val (call, content) = ring(intent)
        // Tapping the content answers the call; R.id.root then holds ButtonPressState.
        content.binding!!.content.performClick()
        idle()
        val answered = call.supportFragmentManager.findFragmentById(R.id.root) as ButtonPressState
        assertEquals("Boss", answered.binding!!.primaryText.text.toString())
        // Answering lets go of the ring tone player.
        assertNull(content.mediaPlayer)
        // The footer hangs up and finishes the call activity.
        answered.binding!!.footer.performClick()
        assertTrue(call.isFinishing)
    }

    @Test
    fun fakeCallDialogsAndTheCallScreensOutliveARecreation() {
        var screen = openFakeCall()
        // No caller was picked, so this call carries the default caller's name.
        val intent = callNow(screen)
        val name = intent.getStringExtra("fakeContactName")
        // The controller is kept so that this call activity can be recreated.
        val call = Robolectric.buildActivity(IncomingCallActivity::class.java, intent).setup()
        idle()
        call.recreate() // as a rotation does, while it rings and once answered
        idle()
        val ringing = call.get().supportFragmentManager.findFragmentById(R.id.root) as IncomingCallFragment
        // The caller's name comes back in the caption after recreation while the call is still
        // ringing.
        assertEquals(name, ringing.binding!!.caption.text.toString())
        ringing.binding!!.content.performClick()
        idle()
        // A second recreation happens after answering; the answered screen must keep the name too.
        call.recreate()
        idle()
        assertEquals(name, (call.get().supportFragmentManager.findFragmentById(R.id.root) as ButtonPressState).binding!!.primaryText.text.toString())
        // Row four opens the melody dialog under the tag melodyDialogTag.
        screen.binding!!.rowFour.performClick()
        idle()
        (screen.childFragmentManager.findFragmentByTag("melodyDialogTag") as FakeCallMelodyDialog).binding!!.buttonDefaultMelody.performClick()
        idle()
        // The melody dialog is opened again so that it is showing when the activity is recreated,
        // together with the timer dialog from row five.
        screen.binding!!.rowFour.performClick()
        screen.binding!!.rowFive.performClick()
        idle()
        (screen.childFragmentManager.findFragmentByTag("timerDialogTag") as FakeCallTimerDialog).binding!!.rowFour.performClick() // 10 seconds
        // Both dialogs are open during recreation; they must come back from the child fragment
        // manager under their tags.
        controller.recreate()
        activity = controller.get()
        idle()
        // The recreated activity has a new fake-call fragment, so it is looked up again.
        screen = current() as FakeCallFragment
        val melody = screen.childFragmentManager.findFragmentByTag("melodyDialogTag") as FakeCallMelodyDialog
        // A visible defaultMelodyFrame marks the default melody as the current pick.
        assertEquals(View.VISIBLE, melody.binding!!.defaultMelodyFrame.visibility)
        val timer = screen.childFragmentManager.findFragmentByTag("timerDialogTag") as FakeCallTimerDialog
        // iconThree marks the 10-second choice, the same mapping the timed-call test checks.
        assertEquals(View.VISIBLE, timer.binding!!.iconThree.visibility)
        timer.binding!!.rowOne.performClick() // accept
        idle()
        // Ten seconds are stored as 10000 ms in fakeCallSettings.scheduledTime.
        assertEquals(10000L, screen.fakeCallSettings.scheduledTime)
    }

    @Test
    fun timedCallIsScheduledAndRingsWhenTheAlarmFires() {
        val screen = openFakeCall()
        screen.binding!!.rowFive.performClick()
        idle()
        val timer = screen.childFragmentManager.findFragmentByTag("timerDialogTag") as FakeCallTimerDialog
        timer.binding!!.rowFour.performClick() // 10 seconds
        // Row four of the timer lights iconThree while iconFour stays invisible, so the row and
        // icon numbers do not line up.
        assertEquals(View.VISIBLE, timer.binding!!.iconThree.visibility)
        assertEquals(View.INVISIBLE, timer.binding!!.iconFour.visibility)
        timer.binding!!.rowOne.performClick() // accept
        idle()
        // 10 seconds become 10000 ms in the settings once the choice is accepted.
        assertEquals(10000L, screen.fakeCallSettings.scheduledTime)
        // Taken just before the tap, this is the lower bound for when the alarm may fire.
        val before = System.currentTimeMillis()
        screen.binding!!.rowOne.performClick()
        idle()
        // With a timer set, nothing starts now; a toast and an alarm take the place of the call.
        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals(app.getString(R.string.call_is_scheduled), ShadowToast.getTextOfLatestToast())
        val alarm = shadowOf(activity.getSystemService(AlarmManager::class.java)).peekNextScheduledAlarm()!!
        // The trigger must be 10000 ms after the tap. For example, before = 1,000,000 gives an
        // allowed range from 1,010,000 to the current time plus 10000.
        assertTrue(alarm.triggerAtTime in before + 10000..System.currentTimeMillis() + 10000)
        // The shadow AlarmManager never fires on its own, so the alarm's PendingIntent is sent by
        // hand.
        alarm.operation!!.send()
        idle()
        // The start from the sent PendingIntent is recorded on the application's shadow, not the
        // activity's.
        val fired = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity
        assertEquals(IncomingCallActivity::class.java.name, fired.component!!.className)
        val (_, content) = ring(fired)
        assertTrue(content.mediaPlayer!!.isPlaying)
        // The default caller's name fills the caption even though no caller was picked.
        assertTrue(content.binding!!.caption.text.isNotEmpty())
    }

    @Test
    fun contactsRoundTripThroughTheStore() {
        val store = ContactsManager(app)
        // The built-in contacts, which the assertions below show as Mom, Dad and Police with ids
        // below 3.
        val defaults = store.createDefaultContacts()
        // A name with a comma checks that a comma inside a field survives the save and load.
        store.saveContacts(defaults + Contact(3, "Ann", "555", null, false) + Contact(4, "Lee, Bo", "556", null, false))
        // Sorted by id so that the check does not depend on the order in which the store returns
        // contacts.
        val loaded = store.loadContacts().sortedBy { it.id }
        assertEquals(listOf("Mom", "Dad", "Police", "Ann", "Lee, Bo"), loaded.map { it.name })
        assertEquals("556", loaded[4].phone)
        // A contact saved with a null photo loads back with null.
        assertNull(loaded[3].photo)
        // The Police default's photo is an android.resource URI built from the package name and
        // drawable id.
        assertEquals(Uri.parse("android.resource://${app.packageName}/${R.drawable.contact_police_photo}"), loaded[2].photo)
        // Only the three defaults carry isDefault; the two added contacts were saved with false.
        assertTrue(loaded.take(3).all { it.isDefault })
    }

    @Test
    fun chosenCrackShowsOverTheScreenChangesAndStops() {
        // Index 1 taps rowTwo, which leads to the crack picker.
        val screen = openPrank(1) as BrokenScreenFragment
        // cellOne picks crack picture 1.
        screen.binding!!.cellOne.performClick()
        // Other SDKs start services too, so startedCrack skips over them to the crack service's
        // intent.
        val start = startedCrack()!!
        assertEquals(1, start.getIntExtra("screenNumber", 0))
        // The service is built by hand with the recorded intent, since the shadow only records the
        // start; startId is 1.
        val service = Robolectric.buildService(BrokenScreenService::class.java, start).create().startCommand(0, 1)
        // The shadow window manager lists the views added to windows, where the overlay appears.
        val windows = Shadow.extract<ShadowWindowManagerImpl>(app.getSystemService(WindowManager::class.java))
        // Exactly one ImageView overlay must be on screen.
        val overlay = windows.views.filterIsInstance<ImageView>().single()
        assertEquals(R.drawable.broken_screen_1, shadowOf(overlay.drawable).createdFromResId)
        // iconOne marks picture 1 as the current pick.
        assertEquals(View.VISIBLE, screen.binding!!.iconOne.visibility)
        // Running: the next pick only changes the picture.
        shadowOf(app.getSystemService(ActivityManager::class.java)).setServices(listOf(
            ActivityManager.RunningServiceInfo().apply { this.service = ComponentName(app, BrokenScreenService::class.java) }))
        // Because the service is now reported as running, the next pick is sent as an image change
        // instead of a fresh start.
        screen.binding!!.cellThree.performClick()
        val change = startedCrack()!!
        assertEquals("CHANGE_IMAGE_ACTION", change.action)
        // The same service instance handles the change with startId 2.
        service.withIntent(change).startCommand(0, 2)
        // The overlay view is reused: still one ImageView, and the same one.
        assertEquals(listOf(overlay), windows.views.filterIsInstance<ImageView>())
        assertEquals(R.drawable.broken_screen_3, shadowOf(overlay.drawable).createdFromResId)
        // The notification's stop broadcast ends it and clears the pick.
        app.sendBroadcast(Intent(BrokenScreenService.STOP_ACTION).setPackage(app.packageName))
        // Idling delivers the broadcast to the receiver.
        idle()
        // The stop broadcast makes the service call stopSelf.
        assertTrue(shadowOf(service.get()).isStoppedBySelf)
        // The stop also clears the screen's mark on picture 3.
        assertEquals(View.INVISIBLE, screen.binding!!.iconThree.visibility)
        // Robolectric does not destroy a service that stopped itself, so onDestroy is run by hand;
        // the overlay goes away there.
        service.destroy()
        assertTrue(windows.views.none { it === overlay })
        // The clean button stops it from the screen.
        screen.binding!!.cellFive.performClick()
        // The clean cell asks to stop the service, which the shadow records as a stopped service.
        assertEquals(BrokenScreenService::class.java.name, shadowOf(activity).nextStoppedService.component!!.className)
    }

    @Test
    fun crackWaitsForTheOverlayPermission() {
        // Without overlay permission, a crack pick must not start the service.
        ShadowSettings.setCanDrawOverlays(false)
        val screen = openPrank(1) as BrokenScreenFragment
        screen.binding!!.cellTwo.performClick()
        idle()
        // No crack service started while the permission is missing.
        assertNull(startedCrack())
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        // The pick (2) is remembered in the view model while the dialog asks for permission.
        assertEquals(2, screen.getViewModel().screen.value)
        // Allowed in the overlay settings, which answer "cancelled" on the way back.
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        // The dialog's positive button opens the system overlay settings for a result.
        idle()
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION, request.intent.action)
        // The permission is granted before the result comes back, as happens when the user allows
        // it in settings.
        ShadowSettings.setCanDrawOverlays(true)
        // Even with RESULT_CANCELED, the remembered pick 2 is started once the permission is on.
        shadowOf(activity).receiveResult(request.intent, android.app.Activity.RESULT_CANCELED, null)
        assertEquals(2, startedCrack()!!.getIntExtra("screenNumber", 0))
    }

    @Test
    fun tappedPrankSoundPlaysAndALockedOneAsksForTheAd() {
        // Index 2 taps rowThree, the prank sound list.
        val screen = openPrank(2) as PrankSoundChooseFragment
        // Which sounds are locked is read in the background, so the rows are let settle first.
        settle()
        val list = screen.binding!!.list
        // Layout makes the RecyclerView bind its rows so that view holders can be read.
        list.measure(0, 0); list.layout(0, 0, 1000, 5000)
        assertEquals(11, list.adapter!!.itemCount)
        fun row(i: Int) = list.findViewHolderForAdapterPosition(i)!!.itemView
        // A visible status image marks a locked sound (row 0); on row 3 it is gone, so that sound
        // is open.
        assertEquals(View.VISIBLE, row(0).findViewById<View>(R.id.status_image_view).visibility)
        assertEquals(View.GONE, row(3).findViewById<View>(R.id.status_image_view).visibility)
        // Tapping an open sound plays it at once.
        row(3).performClick()
        // The SoundPool sits in a private field of screen.billing, reached by reflection so that
        // its shadow can report what was played.
        val pool = shadowOf(screen.billing.javaClass.getDeclaredField("soundPool").let { it.isAccessible = true; it.get(screen.billing) as SoundPool })
        assertTrue(pool.wasResourcePlayed(R.raw.sound_laugh_0))
        // A locked one does not play: it goes to the rewarded ad (the store's renderer) and the
        // list reloads when the screen comes back.
        row(0).performClick()
        // The locked sound is not played; a rewarded ad is requested instead.
        assertFalse(pool.wasResourcePlayed(R.raw.sound_fart_0))
        // needsReload makes the list load again when the screen comes back after the ad.
        assertTrue(screen.needsReload)
    }
}
