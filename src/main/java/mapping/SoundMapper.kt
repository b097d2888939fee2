package mapping

/**
 * The position analytics reports for a content item: a track (MUSIC_BELLS_1, ...) by its number in
 * its list, a category by its place in the melody or prank list, -1 for anything else.
 */
class SoundMapper {

    private val melodies = listOf(
        "MUSIC_DEFAULT", "MUSIC_BELLS", "MUSIC_RINGTONE", "MUSIC_SPACE", "MUSIC_8BIT", "MUSIC_SOUND_ON_THE_DEVICE",
    )
    private val pranks = listOf(
        "PRANK_MUSIC_INDECENT", "PRANK_MUSIC_LAUGHING", "PRANK_MUSIC_MONSTER", "PRANK_MUSIC_SIREN",
        "PRANK_MUSIC_BURP", "PRANK_MUSIC_SCREAM", "PRANK_MUSIC_MEOW", "PRANK_MUSIC_WOOF",
    )

    fun map(key: String): Int =
        when (key) {
            in melodies -> melodies.indexOf(key)
            in pranks -> pranks.indexOf(key)
            else -> key.substringAfterLast('_').toIntOrNull() ?: -1
        }
}
