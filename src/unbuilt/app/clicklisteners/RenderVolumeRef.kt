/*
 * Sets the volume seek bar to the music stream volume plus the given offset, using a base of 0
 * when there is no AudioManager. For example, volume 5 and offset 2 give progress 7.
 */
package app.clicklisteners

import android.media.AudioManager
import ru.solritia.findphonebywhistle.view.SettingsFragment

class RenderVolumeRef(val receiver: SettingsFragment) : (Int) -> Unit {
    override fun invoke(intValue: Int) {
        receiver.binding?.volumeSeek?.progress =
            (receiver.audioManager?.getStreamVolume(AudioManager.STREAM_MUSIC) ?: 0) + intValue
    }
}
