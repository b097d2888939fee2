package app.clicklisteners

import model.ContentItem
import music.MusicTrack
import ru.solritia.findphonebywhistle.view.PrankSoundChooseFragment

/**
 * A tap on a prank sound: a locked one asks for the rewarded ad that unlocks it (its soundId1 is
 * the content key AdsViewModel.unlockReward knows) and has the list reloaded when the screen comes
 * back; an open one plays at once.
 */
class PrankSoundClickListener(private val fragment: PrankSoundChooseFragment) : (MusicTrack) -> Unit {
    override fun invoke(track: MusicTrack) {
        val key = track.soundId1
        if (track.target && key != null) {
            fragment.needsReload = true
            fragment.secondaryViewModel.postContent(ContentItem(key, key))
        } else {
            fragment.billing.playSound(track.soundId0)
        }
    }
}
