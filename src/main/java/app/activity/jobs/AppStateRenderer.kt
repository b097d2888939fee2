/*
 * Applies each HeaderAction to MainActivity's header, bottom navigation and banner, and holds no
 * state of its own. The binding writes use safe calls, so with a null binding they are skipped
 * while the navigation and banner calls still run.
 */
package app.activity.jobs

import app.state.HeaderAction
import android.widget.TextView
import app.permissions.showToast
import com.google.android.material.bottomnavigation.BottomNavigationView
import ru.solritia.findphonebywhistle.view.activity.MainActivity

class AppStateRenderer(private val receiver: MainActivity) :
    Function1<HeaderAction, Unit> {
    override fun invoke(p1: HeaderAction) {
        when (p1) {
            is HeaderAction.SetHeaderInfo -> {
                with(receiver) {
                    val header = p1.screenName
                    val icon = p1.buttonBackIcon
                    showNavigation()
                    analytics.updateBannerVisibility()
                    (binding?.title as TextView?)?.text = header
                    binding?.icon?.setImageResource(icon)
                    // SetHeaderBackButton sets the same title and icon but passes 0 instead of 1
                    // here, and it leaves the navigation bar and banner as they are.
                    binding?.icon?.setOnClickListener(MainClickListener(this, 1))
                }
            }

            is HeaderAction.SetHeaderBackButton -> {
                with(receiver) {
                    val header = p1.screenName
                    val icon = p1.buttonBackIcon
                    (binding?.title as TextView?)?.text = header
                    binding?.icon?.setImageResource(icon)
                    binding?.icon?.setOnClickListener(MainClickListener(this, 0))
                }
            }


            is HeaderAction.Error -> {
                // A null message shows no toast.
                p1.message?.let { receiver.showToast(it) }
            }

            is HeaderAction.HeaderReset -> {
                (receiver.binding?.navigation as BottomNavigationView?)?.menu?.getItem(1)?.isChecked = true

                receiver.showNavigation()
                receiver.analytics.updateBannerVisibility()



            }

            is HeaderAction.HeaderNoop -> {
                // This is the opposite of HeaderReset: the navigation bar and the banner are both
                // hidden.
                receiver.hideNavigation()
                receiver.analytics.hideBanner()

            }

        }
    }
}
