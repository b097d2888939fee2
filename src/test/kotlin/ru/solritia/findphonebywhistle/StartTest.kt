/*
 * Robolectric test that the application class is SoundApp and that MainActivity's first screen
 * after its nav host is SplashFragment with the progress bar visible; fragment lifecycle callbacks
 * record the views as they are created.
 */
package ru.solritia.findphonebywhistle

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ru.solritia.findphonebywhistle.application.SoundApp
import ru.solritia.findphonebywhistle.view.SplashFragment
import ru.solritia.findphonebywhistle.view.activity.MainActivity

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun appStartsToSplashScreen() {
        assertTrue(ApplicationProvider.getApplicationContext<android.app.Application>() is SoundApp)
        // Built without setup, so the callbacks are registered before any fragment is created.
        val controller = Robolectric.buildActivity(MainActivity::class.java)
        val shown = mutableListOf<Fragment>()
        var progressBar: Int? = null
        // Passing true as the second argument makes the callbacks also see the nav host's child
        // fragments, where the splash lives.
        controller.get().supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
                shown += f
                // Visibility is read when the view is created, before later code can change it.
                if (f is SplashFragment) progressBar = v.findViewById<View>(R.id.progress_bar).visibility
            }
        }, true)
        controller.setup()
        // the nav host's first screen is the splash, with its progress bar
        assertTrue(shown.map { it.javaClass.simpleName }.toString(), shown.first { it !is NavHostFragment } is SplashFragment)
        assertEquals(View.VISIBLE, progressBar)
    }
}
