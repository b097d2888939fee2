/*
 * Chooses the interstitial ad unit ID from string resources according to the manager's
 * remoteState.
 */
package ads2

import ru.solritia.findphonebywhistle.R

class InterSplashIdResolver(private val manager: AdManagerGoogle) : () -> String {
    /**
     * remoteState is read on each call, and any value other than the three named states falls back
     * to the splash ID.
     */
    override fun invoke(): String = when (manager.remoteState) {
        "test" -> manager.context.getString(R.string.ad_mob_inter_id_test)
        "test2" -> manager.context.getString(R.string.ad_mob_inter_id_test2)
        "control" -> manager.context.getString(R.string.ad_mob_inter_id_control)
        else -> manager.context.getString(R.string.ad_mob_inter_splash_id)
    }
}
