package app.activity.jobs

import android.view.View
import app.state.SettingsState
import ru.solritia.findphonebywhistle.view.activity.MainActivity

class SettingsStateRenderer(private val receiver: MainActivity) :
    Function1<SettingsState, Unit> {
    override fun invoke(p1: SettingsState) {
        with(receiver) {
            // The header is hidden once ad cancellation is bought. Both flags are forwarded to the
            // ad manager on every state.
            (binding?.header as View?)?.visibility = if (p1.isAdCancelBuy) View.GONE else View.VISIBLE
            analytics.isNativeHidden = p1.isBlock24HourAds
            analytics.isBannerHidden = p1.isAdCancelBuy
            // A state that comes after the screen's header has shown the banner would otherwise
            // leave it on screen ad-free or during the 24 hours; the headers alone show it.
            if (p1.isAdCancelBuy || p1.isBlock24HourAds) analytics.hideBanner()
        }

    }
}
