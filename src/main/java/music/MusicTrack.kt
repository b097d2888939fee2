package music

/**
 * One prank sound of the prank-sounds list: its label and icon, the sound to play (soundId0, a
 * SoundPlayer name) and, for the ones behind a rewarded ad (callbackSound), the content key that
 * unlocks it (soundId1). target is true while the track is locked.
 */
data class MusicTrack(
    val name: String,
    val icon: Int,
    val callbackSound: Boolean,
    val soundId0: String,
    val soundId1: String? = null,
    val target: Boolean = callbackSound,
)
