package runnables

import android.content.SharedPreferences
import ru.solritia.findphonebywhistle.view.GameFragment

/**
 * Posted by GameFragment.scheduleButtonReveal for the stored reveal time: shows the pranks button,
 * starts its pulsing and stores status 2, as the fragment does when it finds the time already past.
 */
class ButtonRevealRunnable(
    private val fragment: GameFragment,
    private val sharedPreferences: SharedPreferences,
) : Runnable {
    override fun run() {
        fragment.setPranksButtonVisible(true)
        fragment.startPranksButtonAnimation()
        sharedPreferences.edit().putInt("pranksButtonStatus", 2).apply()
    }
}
