package app.activity.jobs

import app.state.HeaderAction
import app.util.ToastHelper
import ru.solritia.findphonebywhistle.view.activity.MainActivity

class AppStateRenderer(private val receiver: MainActivity) :
    Function1<HeaderAction, Unit> {
    override fun invoke(p1: HeaderAction) {
        when (p1) {
            is HeaderAction.SetHeaderInfo -> {
                // The info header also shows navigation and resets the view model header. The
                // back-button header below changes only the title and icon.
                with(receiver) {
                    val header = p1.screenName
                    val icon = p1.buttonBackIcon
                    showNavigation()
                    mainViewModel.resetHeader()
                    binding?.title?.text = header
                    binding?.icon?.setImageResource(icon)
                    // The second argument to MainClickListener differs per header type: 1 here and
                    // 0 for the back-button header.
                    binding?.icon?.setOnClickListener(MainClickListener(this, 1))
                }
            }

            is HeaderAction.SetHeaderBackButton -> {
                with(receiver) {
                    val header = p1.screenName
                    val icon = p1.buttonBackIcon
                    binding?.title?.text = header
                    binding?.icon?.setImageResource(icon)
                    binding?.icon?.setOnClickListener(MainClickListener(this, 0))
                }
            }


            is HeaderAction.HeaderError -> {
                // A null message shows no toast.
                p1.message?.let { ToastHelper.show(receiver, it) }
            }

            is HeaderAction.HeaderReset -> {
                // Checks the menu item at index 1. A null binding, navigation or menu skips this
                // silently.
                receiver.binding?.navigation?.menu?.getItem(1)?.isChecked = true

                receiver.showNavigation()
                receiver.mainViewModel.resetHeader()



            }

            is HeaderAction.HeaderNoop -> {
                // Both the navigation and the header are hidden together.
                receiver.hideNavigation()
                receiver.mainViewModel.hideHeader()

            }

        }
    }
}
