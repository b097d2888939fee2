/*
 * Extension on MainActivity that sends a back-stack pop event to analytics.
 */
package app.activity.jobs

import ru.solritia.findphonebywhistle.view.activity.MainActivity

internal suspend fun MainActivity.popBackStackJob() {
    analytics().logPopBackStack()
}
