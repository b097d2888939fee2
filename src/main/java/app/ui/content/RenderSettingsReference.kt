/*
 * Copies the settings flag isShownAcceptStorage into the fragment's restored field, which
 * ChooseItemAction reads to choose a storage dialog.
 */
package app.ui.content

import app.state.SettingsState
import ru.solritia.findphonebywhistle.view.content.MinoFenFragment

class RenderSettingsReference constructor(private val fragment: MinoFenFragment) : (SettingsState) -> Unit {
    override fun invoke(state: SettingsState) {
        fragment.restored = state.isShownAcceptStorage
    }
}
