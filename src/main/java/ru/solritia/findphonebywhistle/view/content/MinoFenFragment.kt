/*
 * Shows a list of content items for the content name passed in the navigation arguments, with the
 * header argument used as the screen name. onViewCreated reads the arguments and starts loading
 * the items. It sends both the item list and the settings state to render callbacks that receive
 * this fragment. It also runs InitViewModelsCoroutine for each UI event while the view exists.
 * Adapter clicks go through ChooseItemAction to the two click methods, which may start a coroutine
 * and always mark the item selected.
 */
package ru.solritia.findphonebywhistle.view.content

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.sound.SoundPlayer
import app.clicklisteners.BaseBindingFragment
import app.ui.content.ChooseInnerMusicCoroutine
import app.ui.content.ChooseItemAction
import app.ui.content.ChooseMusicCoroutine
import app.ui.content.MinoFenAdapter
import app.ui.content.InitViewModelsCoroutine
import minofen.MinoFenFragmentArgs
import app.ui.content.RenderDataReference
import app.ui.content.RenderSettingsReference
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import mapping.ScreenNameMapper
import mapping.SoundMapper
import model.ContentItem
import ru.solritia.findphonebywhistle.R
import app.viewmodel.ContentViewModel
import app.viewmodel.SettingsViewModel2
import app.ui.binding.ListWithTitleBinding

class MinoFenFragment : BaseBindingFragment<ListWithTitleBinding>() {

    @Inject
    lateinit var screenNameMapping: ScreenNameMapper

    @Inject
    lateinit var sound: SoundPlayer

    @Inject
    lateinit var soundMapper: SoundMapper

    val viewModel: ContentViewModel by viewModels { viewModelFactory }
    /**
     * Scoped to the hosting activity, so fragments of the same activity share this instance and
     * its state.
     */
    private val musicViewModel: SettingsViewModel2 by activityViewModels { viewModelFactory }

    private var screenName: String? = null

    var isPlaying = false

    // The storage permission was asked before: ChooseItemAction then offers the last dialog
    var restored = false

    // Navigation arguments, read and validated anew on each access
    private val safeArgs: MinoFenFragmentArgs
        get() {
            val bundle = requireArguments()
            bundle.classLoader = MinoFenFragmentArgs::class.java.classLoader
            // The key check and the null check are separate, so a missing key and an explicit null
            // value each fail with their own message.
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
            return MinoFenFragmentArgs(contentName, itemNameHeader)
        }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ListWithTitleBinding {
        // attachToRoot is false: the container only supplies layout parameters, and the fragment
        // machinery attaches the view.
        val view = inflater.inflate(R.layout.fragment_choose_music, container, false)
        // Tracks which lookup is running (list first, then text_info), so the exception names the
        // first required view that was not found.
        var missingId = R.id.list
        val list = ViewBindings.findChildViewById<RecyclerView>(view, R.id.list)
        if (list != null) {
            missingId = R.id.text_info
            val textInfo = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.text_info)
            if (textInfo != null) {
                // The layout root is cast without a check, so a different root type fails here
                // with a ClassCastException.
                return ListWithTitleBinding(view as ConstraintLayout, list, textInfo)
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        // Cleared so that a later onResume without a view does not report a stale screen name.
        screenName = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Null before onViewCreated and after onDestroyView, so in those windows neither analytics
        // nor the message is updated.
        screenName
            ?.also {
                analytics.screenName = screenNameMapping.getScreenName(it)
                primaryViewModel.showMessage(it, R.drawable.ic_btn_back)
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each use of safeArgs parses and validates the bundle again; here that happens twice.
        screenName = safeArgs.itemNameHeader
        val contentName = safeArgs.contentName
        viewModel.contentItems.observe(viewLifecycleOwner, RenderDataReference(this))
        viewModel.loadContent(contentName)

        musicViewModel.state.observe(viewLifecycleOwner, RenderSettingsReference(this))

        // Collected in the view lifecycle scope, so collection stops when the view is destroyed
        // and events never reach a dead binding.
        secondaryViewModel.uiEventsFlow
            .onEach { InitViewModelsCoroutine(it, this, contentName) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        binding?.list?.adapter = MinoFenAdapter(
            onItemClick = ChooseItemAction(this)
        )

        // Turns off item change animations, so list updates are applied without animation.
        binding?.list?.itemAnimator = null
    }

    fun onFirstItemClick(item: ContentItem) {
        val iconRes = item.status
        // An item whose status icon is ic_block_ads only gets selected and starts no coroutine. An item
        // with no icon is treated like any other item.
        if (iconRes == null || iconRes != R.drawable.ic_block_ads) {
            // lifecycleScope runs on Dispatchers.Main.immediate, so on the main thread this
            // coroutine runs up to its first suspension before selectItem is called. It is tied to
            // the fragment, not the view.
            lifecycleScope.launch { ChooseInnerMusicCoroutine(this@MinoFenFragment, item) }
        }
        viewModel.selectItem(item)
    }

    /**
     * Same flow as onFirstItemClick, except that it launches ChooseMusicCoroutine.
     */
    fun onSecondItemClick(item: ContentItem) {
        val iconRes = item.status
        // As in onFirstItemClick, only an ic_block_ads status skips the coroutine.
        if (iconRes == null || iconRes != R.drawable.ic_block_ads) {
            lifecycleScope.launch { ChooseMusicCoroutine(this@MinoFenFragment, item) }
        }
        viewModel.selectItem(item)
    }
}
