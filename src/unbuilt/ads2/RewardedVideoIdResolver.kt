/*
 * Chooses the rewarded video ad unit ID from string resources according to the manager's
 * remoteState.
 */
package ads2

import ru.solritia.findphonebywhistle.R

class RewardedVideoIdResolver(private val manager: AdManagerGoogle) : () -> String {
    /**
     * remoteState is read on each call, and any value other than the three named states falls back
     * to the default rewarded ID.
     */
    override fun invoke(): String = when (manager.remoteState) {
        "test" -> manager.context.getString(R.string.ad_mob_video_id_test)
        "test2" -> manager.context.getString(R.string.ad_mob_video_id_test2)
        "control" -> manager.context.getString(R.string.ad_mob_video_id_control)
        else -> manager.context.getString(R.string.ad_mob_rewarded_id)
    }

}
