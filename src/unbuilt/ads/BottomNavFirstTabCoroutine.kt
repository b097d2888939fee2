/*
 * Suspending helper that calls analytica.loadFirstTab within the given MainActivity.
 */
package ads

import ru.solritia.findphonebywhistle.view.activity.MainActivity

suspend fun BottomNavFirstTabCoroutine(
    activity: MainActivity
) {
    return activity.run{
        analytica.loadFirstTab()
    }
}
