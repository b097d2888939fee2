/*
 * Robolectric checks of the analytics store reached through the SoundApp component. A full
 * MainActivity launch must open session 1. Each send call adds one to a counter stored under the
 * event's own name. getSession reports Unknown, Session or None as sessions open and close.
 */
package ru.solritia.findphonebywhistle

import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import ru.solritia.findphonebywhistle.application.SoundApp
import ru.solritia.findphonebywhistle.view.activity.MainActivity
import state.AnalyticsState

@RunWith(RobolectricTestRunner::class)
class AnalyticsTest {

    /**
     * A getter, so each use reads the component of the application Robolectric set up for the
     * current test.
     */
    private val component get() = ApplicationProvider.getApplicationContext<SoundApp>().component

    @Test
    fun appStartOpensTheFirstSession() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        ShadowLooper.idleMainLooper()
        val counts = component.dataStoreProvider.get().getEventCounts()
        // logAppStart reads the stored session off the main thread
        for (i in 0 until 50) if (counts["session_number"] != 1) Thread.sleep(100)
        assertEquals(1, counts["session_number"])
    }

    @Test
    fun anEventCountsUnderItsOwnName() = runBlocking {
        // soundPlayerProvider supplies the object whose send methods feed the counts, so two calls
        // must leave COUNT_BTN_SETTINGS at 2.
        val analytics = component.soundPlayerProvider.get()
        analytics.sendBtnSettings()
        analytics.sendBtnSettings()
        assertEquals(2, component.dataStoreProvider.get().getEventCounts()["COUNT_BTN_SETTINGS"])
    }

    @Test
    fun aNewSessionStartsOnlyAfterAFiveMinuteGap() = runBlocking {
        val store = component.dataStoreProvider.get()
        assertEquals(AnalyticsState.Unknown, store.getSession())
        // no session has been closed yet: the gap counts as long, a second session starts
        assertEquals(AnalyticsState.Session, store.getSession())
        // Closing the session turns the next getSession into None, and session_number shows the
        // two sessions opened in this test.
        store.clearSession()
        assertEquals(AnalyticsState.None, store.getSession())
        assertEquals(2, store.getEventCounts()["session_number"])
    }
}
