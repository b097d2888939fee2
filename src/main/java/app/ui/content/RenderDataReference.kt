/*
 * Applies UI events from the view model to the MinoFen screen: playing sounds, showing the list or
 * the empty text, posting ad content, toasting errors and setting navigation state. Sound and
 * navigation events end by reloading content under the fragment's contentName argument, which a
 * private extension reads from its arguments bundle.
 */
package app.ui.content

import android.view.View
import app.state.NavigationState
import app.state.UiEvent
import app.permissions.showFragmentToast
import minofen.MinoFenFragmentArgs
import ru.solritia.findphonebywhistle.view.content.MinoFenFragment

class RenderDataReference constructor(private val fragment: MinoFenFragment) : (UiEvent) -> Unit {
    override fun invoke(state: UiEvent) {
        when (state) {
            is UiEvent.ShowAds -> fragment.secondaryViewModel.postContent(state.contentData)

            is UiEvent.PlaySound -> {
                fragment.sound.playSound(state.soundName)
                // Reload after starting the sound, using the name from the navigation arguments.
                fragment.viewModel.loadContent(fragment.contentNameArgument())
            }

            is UiEvent.PlaySoundByDevice -> {
                // Device sounds are played from a URI rather than by name, and the reload follows
                // as for PlaySound.
                fragment.sound.playFromUri(state.soundName)
                fragment.viewModel.loadContent(fragment.contentNameArgument())
            }

            is UiEvent.SuccessGenerateList -> {
                val items = state.itemList
                // The empty view replaces the list when there is nothing to show
                if (items.isEmpty()) {
                    fragment.binding?.list?.visibility = View.GONE
                    fragment.binding?.emptyText?.visibility = View.VISIBLE
                } else {
                    fragment.binding?.list?.visibility = View.VISIBLE
                    fragment.binding?.emptyText?.visibility = View.GONE
                }
                (fragment.binding?.list?.adapter as MinoFenAdapter).submitList(items)
            }

            is UiEvent.Error -> state.message?.let { fragment.showFragmentToast(it) }

            is UiEvent.NavigateInnerList -> {
                val listName = state.listName
                val itemNameHeader = state.itemNameHeader
                val navigation = fragment.primaryViewModel
                // With ad cancel bought the list opens directly. Otherwise an interstitial for
                // this header is shown first.
                navigation.navState.value = if (navigation.isAdCancelBuy()) {
                    NavigationState.MusicToInnerMusicListScreen(listName, itemNameHeader)
                } else {
                    // The interstitial carries the same destination, with the screen name mapped
                    // from the header, e.g. header H gives ShowInterstitialAd(getScreenName(H),
                    // MusicToInnerMusicListScreen(list, H)).
                    NavigationState.ShowInterstitialAd(
                        fragment.screenNameMapping.getScreenName(itemNameHeader),
                        NavigationState.MusicToInnerMusicListScreen(listName, itemNameHeader)
                    )
                }
                // Reload happens after the navigation state is set, in both branches.
                fragment.viewModel.loadContent(fragment.contentNameArgument())
            }
        }
    }
}

// Reads the navigation arguments of the fragment and returns the content name
private fun MinoFenFragment.contentNameArgument(): String {
    // Both arguments are checked even though only contentName is returned. A missing key or a null
    // value for either throws IllegalArgumentException, e.g. a bundle with contentName only fails
    // on itemNameHeader.
    val bundle = requireArguments()
    // The class loader is set on the bundle before any key is read.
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
