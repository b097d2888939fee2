package app.activity.jobs

import android.view.View
import app.state.SettingsState
import ru.solritia.findphonebywhistle.view.activity.MainActivity

class SettingsStateRenderer(private val receiver: MainActivity) :
    Function1<SettingsState, Unit> {
    override fun invoke(p1: SettingsState) {
        with(receiver) {
            // The header is hidden once ad cancellation is bought. Both flags are forwarded to the
            // view model on every state.
            binding?.header?.visibility = if (p1.isAdCancelBuy) View.GONE else View.VISIBLE
            mainViewModel.setBlock24HourAds(p1.isBlock24HourAds)
            mainViewModel.setAdCancelBuy(p1.isAdCancelBuy)
        }

    }
}
