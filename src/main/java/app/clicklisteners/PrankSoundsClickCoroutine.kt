/*
 * Sends the sounds prank button event through the pranks fragment's analytics.
 */
package app.clicklisteners

import ru.solritia.findphonebywhistle.view.PranksFragment

suspend fun prankSoundsClickCoroutine(fragment: PranksFragment) {
    fragment.analytics.sendBtnPranksSounds()
}
