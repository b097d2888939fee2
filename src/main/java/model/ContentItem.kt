package model

/**
 * One entry of the content lists (a melody, a vibration pattern, a flashlight mode, a prank sound):
 * key is its group ("MUSIC", "VIBRATION", ...), name its content name, under which its status is
 * stored, and path the melody path a chosen melody is stored together with.
 */
data class ContentItem(val key: String, val name: String, val path: String = "")
