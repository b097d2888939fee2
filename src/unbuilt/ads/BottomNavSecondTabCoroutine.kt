/*
 * Suspending helper that calls analytica.loadSecondTab within the given MainActivity.
 */
package ads

import ru.solritia.findphonebywhistle.view.activity.MainActivity

suspend fun BottomNavSecondTabCoroutine(
    activity: MainActivity
) {
    return activity.run{
        analytica.loadSecondTab()
    }
}
