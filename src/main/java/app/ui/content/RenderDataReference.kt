package app.ui.content

import android.view.View
import app.state.NavigationState
import app.state.UiEvent
import app.ui.dialogs.PermissionDialogs
import ru.solritia.findphonebywhistle.view.content.MinoFenFragment

/**
 * Routes each UiEvent to the fragment's view models, views or navigation.
 */
class RenderDataReference constructor(private val fragment: MinoFenFragment) : (UiEvent) -> Unit {
    override fun invoke(state: UiEvent) {
        when (state) {
            is UiEvent.ActivityEvent -> fragment.activityViewModel.post(state.event)

            is UiEvent.Selected -> {
                fragment.soundSettings.select(state.name)
                // Reloads the list so it reflects the new selection.
                fragment.viewModel.loadContent(fragment.contentNameArgument())
            }

            is UiEvent.Unselected -> {
                fragment.soundSettings.unselect(state.name)
                fragment.viewModel.loadContent(fragment.contentNameArgument())
            }

            is UiEvent.ContentLoaded -> {
                val items = state.items
                // The empty view replaces the list when there is nothing to show
                if (items.isEmpty()) {
                    fragment.binding?.recyclerView?.visibility = View.GONE
                    fragment.binding?.emptyView?.visibility = View.VISIBLE
                } else {
                    fragment.binding?.recyclerView?.visibility = View.VISIBLE
                    fragment.binding?.emptyView?.visibility = View.GONE
                }
                (fragment.binding?.recyclerView?.adapter as MinoFenAdapter).submitList(items)
                // Called only after the new list has been submitted.
                fragment.contentStateViewModel.onListRendered()
            }

            is UiEvent.Error -> state.message?.let { PermissionDialogs.showMessage(fragment, it) }

            is UiEvent.OpenList -> {
                val listName = state.listName
                val itemNameHeader = state.itemNameHeader
                val navigation = fragment.navigationViewModel
                // When skipPreScreen is set the list opens directly. Otherwise the pre-screen for
                // this header is shown first.
                navigation.navigationEvents.value = if (navigation.skipPreScreen) {
                    NavigationState.OpenList(listName, itemNameHeader)
                } else {
                    NavigationState.WithPreScreen(
                        navigation.preScreens.forHeader(itemNameHeader),
                        NavigationState.OpenList(listName, itemNameHeader)
                    )
                }
                // Reloads the content after the navigation event has been posted.
                fragment.viewModel.loadContent(fragment.contentNameArgument())
            }
        }
    }
}

// Reads the navigation arguments of the fragment and returns the content name
private fun MinoFenFragment.contentNameArgument(): String {
    // Both "contentName" and "itemNameHeader" must be present and non-null. Otherwise
    // IllegalArgumentException is thrown, even though only contentName is returned.
    val bundle = requireArguments()
    // Sets the class loader before reading any values from the bundle.
    bundle.classLoader = MinoFenFragmentArgs::class.java.classLoader
    if (!bundle.containsKey("contentName")) {
        throw IllegalArgumentException("Required argument \"contentName\" is missing and does not have an android:defaultValue")
    }
    val contentName = bundle.getString("contentName")
        ?: throw IllegalArgumentException("Argument \"contentName\" is marked as non-null but was passed a null value.")
    if (!bundle.containsKey("itemNameHeader")) {
        throw IllegalArgumentException("Required argument \"itemNameHeader\" is missing and does not have an android:defaultValue")
    }
    val itemNameHeader = bundle.getString("itemNameHeader")
        ?: throw IllegalArgumentException("Argument \"itemNameHeader\" is marked as non-null but was passed a null value.")
    return MinoFenFragmentArgs(contentName, itemNameHeader).contentName
}
