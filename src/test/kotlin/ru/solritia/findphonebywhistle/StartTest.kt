package ru.solritia.findphonebywhistle

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import ru.solritia.findphonebywhistle.application.SoundApp
import ru.solritia.findphonebywhistle.view.SplashFragment
import ru.solritia.findphonebywhistle.view.activity.MainActivity

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun appStartsToSplashScreen() {
        assertTrue(ApplicationProvider.getApplicationContext<android.app.Application>() is SoundApp)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        val host = activity.supportFragmentManager.findFragmentById(R.id.main_container) as NavHostFragment
        assertEquals(R.id.fragmentSplash, host.navController.currentDestination?.id)
        val splash = host.childFragmentManager.primaryNavigationFragment as SplashFragment
        assertEquals(View.VISIBLE, splash.requireView().findViewById<View>(R.id.progress_bar).visibility)
    }
}
