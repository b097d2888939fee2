/*
 * Maps a content-type string to the matching item list from the given generator, so callers need
 * only the string and a suspend context to get items.
 */
package app.model.generator

// Picks the item list that matches the given content type.
class ContentItemContinuation(
    private val contentType: String,
    private val generator: ItemListGeneratorImpl,
) {

    /**
     * Runs inside with(generator), so each bare call in the branches resolves against the
     * generator, including its itemSource.
     */
    suspend fun invokeSuspend() =
        with(generator)
        {
            // Matching is exact and case-sensitive, so an unlisted string such as "music" falls to
            // else and yields an empty list.
            when (contentType) {
                "PRANK_MUSIC_MONSTER" -> prankMusicMonster()
                "VIBRATION" -> vibration()
                "PRANK_MUSIC_BURP" -> prankMusicBurp()
                "PRANK_MUSIC_MEOW" -> prankMusicMeow()
                "PRANK_MUSIC_WOOF" -> prankMusicWoof()
                "MUSIC_SOUND_ON_THE_DEVICE" -> itemSource.getItems()
                "FLASHLIGHT" -> flashlight()
                "PRANK_MUSIC_SIREN" -> prankMusicSiren()
                "MUSIC_RINGTONE" -> musicRingtone()
                "MUSIC_8BIT" -> music8bit()
                "MUSIC" -> music()
                "PRANK_MUSIC_LAUGHING" -> prankMusicLaughing()
                "MUSIC_BELLS" -> musicBells()
                "MUSIC_SPACE" -> musicSpace()
                "MUSIC_DEFAULT" -> musicDefault()
                "PRANK_MUSIC_SCREAM" -> prankMusicScream()
                "PRANK_MUSIC" -> prankMusic()
                "PRANK_MUSIC_INDECENT" -> prankMusicIndecent()
                else -> emptyList()
            }
        }
}
