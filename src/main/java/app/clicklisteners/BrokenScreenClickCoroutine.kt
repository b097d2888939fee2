/*
 * Sends the glass prank button event through the pranks fragment's analytics.
 */
package app.clicklisteners

import ru.solritia.findphonebywhistle.view.PranksFragment

suspend fun brokenScreenClickCoroutine(fragment: PranksFragment) {
    fragment.analytics.sendBtnPranksGlass()
}
