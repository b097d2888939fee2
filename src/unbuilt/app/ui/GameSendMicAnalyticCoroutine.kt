/*
 * Suspending extension on GameFragment that forwards to its analytics object's sendAccessMic.
 */
package app.ui

import ru.solritia.findphonebywhistle.view.GameFragment

suspend fun GameFragment.gameSendMicAnalyticCoroutine() =
    analytics.sendAccessMic()
