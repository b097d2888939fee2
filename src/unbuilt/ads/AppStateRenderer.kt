package ads

import app.permissions.showToast
import appstates.MainAppState
import ru.solritia.findphonebywhistle.view.activity.MainActivity

/**
 * Reacts to [MainAppState] emissions.
 *
 * UI side effects:
 * - [MainAppState.Toast] → shows the message as a toast, if present
 * - [MainAppState.GoneAds] → hides the views and the banner ad
 * - [MainAppState.GameMenuState] → checks the second bottom navigation item and shows the views
 * - [MainAppState.Rating] → shows the views, sets title text and icon and the icon's click listener
 * - [MainAppState.Ratings] → sets title text and icon and the icon's click listener
 */
fun MainActivity.renderAppState(appState: MainAppState) {
    when(appState) {
            is MainAppState.Toast -> {
                val message: String? = appState.message
                // A null message shows no toast.
                message?.let { text ->
                    showToast(context = this@renderAppState, message = text)
                }
            }
            is MainAppState.GoneAds -> {
                // The views are hidden and the banner is hidden; nothing else changes.
                hideViews()
                adManager.hideBanner()
            }
            is MainAppState.GameMenuState -> {
                // getItem(1) is the second item, since the index is zero-based. A null binding or
                // menu skips this line.
                binding?.bottomNavigation?.menu?.getItem(1)?.isChecked = true
                showViews()
                adManager.onSettingsShown()
            }
            is MainAppState.Rating -> {
                val text = appState.title
                val icon = appState.icon
                showViews()
                adManager.onSettingsShown()
                binding?.titleText?.text = text
                binding?.titleIcon?.setImageResource(icon)
                // Rating passes 1 to the listener. Ratings passes 0 and skips showViews and
                // onSettingsShown.
                binding?.titleIcon?.setOnClickListener(TitleIconClickListener(this, 1))
            }
            is MainAppState.Ratings -> {
                val text = appState.title
                val icon = appState.icon
                binding?.titleText?.text = text
                binding?.titleIcon?.setImageResource(icon)
                binding?.titleIcon?.setOnClickListener(TitleIconClickListener(this, 0))
            }
        }
}
