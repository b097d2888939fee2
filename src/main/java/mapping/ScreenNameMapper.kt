package mapping

import android.content.Context
import androidx.navigation.NavBackStackEntry
import ru.solritia.findphonebywhistle.R

/**
 * Turns what the user sees (a content list's title in the app's language, a back-stack
 * destination) into the fixed screen names analytics reports, such as "Game" or "Vibration".
 */
class ScreenNameMapper(private val context: Context) {

    /** A content list's title; a title with no fixed name is reported as it is. */
    fun getScreenName(title: String): String = when (title) {
        context.getString(R.string.settings_melody) -> "Music"
        context.getString(R.string.settings_vibration) -> "Vibration"
        context.getString(R.string.settings_flashlight) -> "Flashlight"
        else -> title
    }

    /** A destination is named after its id: gameFragment is "Game", settingsFragment "Settings". */
    fun map(entry: NavBackStackEntry): String =
        context.resources.getResourceEntryName(entry.destination.id)
            .removeSuffix("Fragment")
            .replaceFirstChar { it.uppercase() }
}
