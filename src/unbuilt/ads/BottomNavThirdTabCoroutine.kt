/*
 * Suspending helper that calls analytica.loadThirdTab within the given MainActivity.
 */
package ads

import ru.solritia.findphonebywhistle.view.activity.MainActivity

suspend fun BottomNavThirdTabCoroutine(
    activity: MainActivity
) {
    return activity.run{
        analytica.loadThirdTab()
    }
}
