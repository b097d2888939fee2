/*
 * Sends the call prank button event through the pranks fragment's analytics.
 */
package app.clicklisteners

import ru.solritia.findphonebywhistle.view.PranksFragment

suspend fun fakeCallClickCoroutine(fragment: PranksFragment) {
    fragment.analytics.sendBtnPranksCall()
}
