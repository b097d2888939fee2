package model

/**
 * One entry of the content lists (a melody, a vibration pattern, a flashlight mode, a prank sound):
 * key is its group, the list it is shown in ("MUSIC", "VIBRATION", "MUSIC_BELLS", ...), name its
 * content name, under which its status is stored, and path the melody path a chosen melody is
 * stored together with (a track's own list, so tracks of one list can be chosen side by side).
 * title is the text shown, icon its picture, status the status icon (ic_block_ads: locked,
 * ic_accept: chosen, null: free). A device track: key and path "MUSIC_SOUND_ON_THE_DEVICE",
 * name its media store id.
 */
data class ContentItem(
    val key: String,
    val name: String,
    val path: String = key,
    val title: String = "",
    val icon: Int? = null,
    val status: Int? = null,
    val color: Int = 0,
)
