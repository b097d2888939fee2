/*
 * Chooses the rewarded ad unit id from string resources based on adManager.remoteState, which is
 * read again on every invoke() call.
 */
package app.ads

import ru.solritia.findphonebywhistle.R

class RewardedIdProvider(private val adManager: AdManagerGoogle) : () -> String {

    /**
     * Any state other than the three listed uses ad_mob_rewarded_id.
     */
    override fun invoke(): String = when (adManager.remoteState) {
        "test" -> adManager.context.getString(R.string.ad_mob_video_id_test)
        "test2" -> adManager.context.getString(R.string.ad_mob_video_id_test2)
        "control" -> adManager.context.getString(R.string.ad_mob_video_id_control)
        else -> adManager.context.getString(R.string.ad_mob_rewarded_id)
    }
}
