/*
 * Copies isVibrationOpen from each SettingsState into the fragment's settingsState, replacing the
 * previous value on every emission.
 */
package minofen

import ru.solritia.findphonebywhistle.view.content.MinoFenFragment
import ru.solritia.findphonebywhistle.viewmodel.appstates.SettingsState

class RenderSettingsFunction(private val receiver: MinoFenFragment) : (SettingsState) -> Unit {

    override fun invoke(state: SettingsState) {
        with(receiver) {
            settingsState = state.isVibrationOpen
        }
    }

}
