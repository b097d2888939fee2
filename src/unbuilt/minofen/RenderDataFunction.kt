/*
 * Renders each MinoFenAppState into the fragment. The two content states and NavigateEvent first
 * store or open the chosen entry, then navigate back with the contentName taken from the
 * fragment's arguments. ItemsLoaded switches between the list and the placeholder and feeds the
 * adapter. Errors become toasts, and PlayEvent is forwarded to the choose view model.
 */
package minofen

import android.view.View
import app.permissions.showFragmentToast
import ru.solritia.findphonebywhistle.view.content.MinoFenFragment
import ru.solritia.findphonebywhistle.viewmodel.appstates.MinoFenAppState

class RenderDataFunction(private val receiver: MinoFenFragment) : (MinoFenAppState) -> Unit {

    override fun invoke(state: MinoFenAppState) {
        with(receiver) {
            when (state) {
                is MinoFenAppState.OpenContent -> {
                    // The content is saved before navigateBack runs, so the save happens while
                    // this fragment is still showing.
                    getContentStorage().saveContent(state.name)
                    getNavigator().navigateBack(
                        MinoFenFragmentArgs.fromBundle(requireArguments()).contentName
                    )
                }
                is MinoFenAppState.OpenContentHeader -> {
                    getContentStorage().saveHeaderContent(state.name)
                    getNavigator().navigateBack(
                        MinoFenFragmentArgs.fromBundle(requireArguments()).contentName
                    )
                }
                is MinoFenAppState.NavigateEvent -> {
                    // The list is opened through the main view model using listName and
                    // itemNameHeader, not inside this fragment.
                    getMainViewModel().openList(state.listName, state.itemNameHeader)
                    getNavigator().navigateBack(
                        MinoFenFragmentArgs.fromBundle(requireArguments()).contentName
                    )
                }
                is MinoFenAppState.ItemsLoaded -> {
                    val items = state.items
                    // An empty list shows the placeholder instead of the list
                    if (items.isEmpty()) {
                        binding?.recyclerView?.visibility = View.GONE
                        binding?.emptyView?.visibility = View.VISIBLE
                    } else {
                        binding?.recyclerView?.visibility = View.VISIBLE
                        binding?.emptyView?.visibility = View.GONE
                    }
                    (binding?.recyclerView?.adapter as MinoFenAdapter).submitList(items)
                    loadingView.hide()
                }
                is MinoFenAppState.ErrorEvent -> state.message?.let { showFragmentToast(it) }
                is MinoFenAppState.PlayEvent -> getChooseViewModel().play(state.item)
            }
        }
    }

}
