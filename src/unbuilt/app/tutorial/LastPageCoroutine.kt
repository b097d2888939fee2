/*
 * Suspends until awaitResult on the fragment's controller() returns.
 */
package app.tutorial

import ru.solritia.findphonebywhistle.view.tutorial.TutorialMainFragment

internal suspend fun lastPageCoroutine(fragment: TutorialMainFragment) {
    fragment.controller().awaitResult()
}
