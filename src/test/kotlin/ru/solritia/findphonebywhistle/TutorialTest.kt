/*
 * Drives MainActivity from the game tab into the tutorial and back, checking that a whistle
 * broadcast animates the second tutorial page. The test first stores the not-first-start flag,
 * then opens the game tab, taps the header icon, pages forward with the Next button until it shows
 * the finish text, fires the whistle broadcast and finishes. Each step waits on the main looper,
 * because navigation and view binding land later than the click that starts them.
 */
package ru.solritia.findphonebywhistle

import android.content.Intent
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.tutorial.ui.TutorialPage2Fragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import ru.solritia.findphonebywhistle.application.SoundApp
import ru.solritia.findphonebywhistle.view.activity.MainActivity
import ru.solritia.findphonebywhistle.view.tutorial.TutorialMainFragment

@RunWith(RobolectricTestRunner::class)
class TutorialTest {

    /**
     * This member takes precedence over the top-level waitFor in this class, so it allows 60 tries
     * of 50 ms each, about 3 s, rather than 200.
     */
    private fun waitFor(what: () -> Boolean) {
        // runCatching makes a predicate that throws, for example on a binding that is not yet set,
        // count as false.
        for (i in 0 until 60) { ShadowLooper.idleMainLooper(); if (runCatching(what).getOrDefault(false)) return; Thread.sleep(50) }
        throw AssertionError("timed out")
    }

    @Test
    fun headerInfoOpensTheTutorialWhichReactsToAWhistleAndFinishesToTheGame() {
        val app = ApplicationProvider.getApplicationContext<SoundApp>()
        // runBlocking makes the flag write complete before the activity is built.
        runBlocking { app.component.mainRepositoryProvider.get().setIsNotFirstStartGame() }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.main_container) as NavHostFragment
        ShadowLooper.idleMainLooper()
        activity.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.gameFragment
        // Waiting for the listener matters because performClick on a view with no listener does
        // nothing.
        waitFor { host.navController.currentDestination?.id == R.id.gameFragment && activity.binding?.icon?.hasOnClickListeners() == true }
        activity.binding!!.icon.performClick()
        waitFor { host.navController.currentDestination?.id == R.id.tutorialMainFragment }
        val tutorial = host.childFragmentManager.primaryNavigationFragment as TutorialMainFragment
        waitFor { tutorial.binding != null }
        val views = tutorial.binding!!
        views.btnNext.performClick(); waitFor { views.viewPager.currentItem == 1 }
        views.btnNext.performClick()
        waitFor { views.btnNext.text.toString() == activity.getString(R.string.tutor_finish) }
        // single() fails if page 2 is absent or attached twice.
        val page2 = tutorial.childFragmentManager.fragments.filterIsInstance<TutorialPage2Fragment>().single()
        waitFor { page2.isResumed }
        // the detector sends this on each heard whistle: the phone picture shakes
        LocalBroadcastManager.getInstance(app).sendBroadcast(Intent("ru.solritia.findphonebywhistle.tutor_whistle"))
        // one task at a time: the shake is seen before the animation runs out and clears itself
        val image = page2.binding!!.image
        // This steps at most 50 tasks and stops as soon as the animation is set, so it cannot run
        // past the shake. Any error thrown by a task is swallowed.
        for (i in 0 until 50) if (image.animation == null) runCatching { shadowOf(Looper.getMainLooper()).runOneTask() }
        assertNotNull(image.animation)
        // This third click presses the button that now shows the finish text.
        views.btnNext.performClick()
        waitFor { host.navController.currentDestination?.id == R.id.gameFragment }
        assertEquals(R.id.gameFragment, host.navController.currentDestination?.id)
    }
}
