/*
 * Shows a themed, frameless reward dialog that counts rewarded views toward a goal of two.
 * onCreate picks the theme, onCreateView builds a ChatRowBinding by hand and throws if any
 * required view is absent, and onViewCreated wires analytics, the two row clicks and two streams.
 * SettingsViewModel2 state drives the counter text and the completion path, and AdsViewModel
 * events forward a Dismiss event to the reward view model. The three view models are
 * activity-scoped and built by the injected factory, so any fragment of the same activity that
 * requests them gets the same instances.
 */
package ru.solritia.findphonebywhistle.view.sale

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewbinding.ViewBindings
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import base.BaseDialogFragment
import app.ui.binding.ChatRowBinding
import clicks.SaleClickListener
import javax.inject.Inject
import kotlinx.coroutines.launch
import ru.solritia.findphonebywhistle.R
import app.state.NavigationState
import app.state.SettingsState
import app.state.UpdateEvent
import app.viewmodel.SettingsViewModel2
import app.viewmodel.setBlockOneDayAds
import stats.DialogStats
import ads2.AdsViewModel
import ads2.MainViewModel

class SaleRewardFragment :
    BaseDialogFragment() {

    /**
     * Set only when onCreateView finds every required view, and cleared in onDestroyView; the
     * render methods use safe calls, so events that arrive without a view change nothing.
     */
    private var binding: ChatRowBinding? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val rewardViewModel: SettingsViewModel2 by activityViewModels { viewModelFactory }
    val flowViewModel: AdsViewModel by activityViewModels { viewModelFactory }
    private val settingsViewModel: MainViewModel by activityViewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val preferences = requireContext().getSharedPreferences(
            resources.getString(R.string.app_name),
            Context.MODE_PRIVATE
        )
        // Reads a stored theme style id and falls back to Theme0 when none was saved; setStyle
        // must run here, before the dialog is created, for the theme to apply.
        val style = preferences.getInt("THEME_PREFERENCES", R.style.Theme0)
        setStyle(STYLE_NO_FRAME, style)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_sale_reward, container, false)
        // Id of the first required view that could not be found
        var missingId = R.id.app_compat_text_view
        val appCompatTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.app_compat_text_view)
        if (appCompatTextView != null) {
            missingId = R.id.btn_buy
            val btnBuy = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.btn_buy)
            if (btnBuy != null) {
                missingId = R.id.btn_no
                val btnNo = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.btn_no)
                if (btnNo != null) {
                    missingId = R.id.dial
                    val dial = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.dial)
                    if (dial != null) {
                        missingId = R.id.image_view3
                        val imageView3 = ViewBindings.findChildViewById<ImageView>(view, R.id.image_view3)
                        if (imageView3 != null) {
                            missingId = R.id.image_view5
                            val imageView5 = ViewBindings.findChildViewById<ImageView>(view, R.id.image_view5)
                            if (imageView5 != null) {
                                missingId = R.id.image_view6
                                val imageView6 = ViewBindings.findChildViewById<ImageView>(view, R.id.image_view6)
                                if (imageView6 != null) {
                                    // The cast throws ClassCastException if the layout root is not
                                    // a ConstraintLayout; the root is then passed in two
                                    // constructor positions of the binding.
                                    val root = view as ConstraintLayout
                                    val txtWatchCount = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.txt_watch_count)
                                    if (txtWatchCount != null) {
                                        binding = ChatRowBinding(
                                            root, appCompatTextView, btnBuy, btnNo, dial,
                                            imageView3, imageView5, imageView6, root, txtWatchCount
                                        )
                                        // Gives the dialog window the fade colour as its
                                        // background; requireDialog throws IllegalStateException
                                        // if the fragment has no dialog.
                                        requireDialog().window?.setBackgroundDrawableResource(R.color.color_fade_dialog)
                                        return root
                                    }
                                    missingId = R.id.txt_watch_count
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        // Example: if btn_no is absent, missingId holds R.id.btn_no and the message names that
        // resource.
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // This counts every dismissal, including the pop in renderSettingsState.
        DialogStats.dismissCount++
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        analytics.trackScreen("Sale")
        // Runs in the fragment's lifecycleScope, so it is cancelled when the fragment is destroyed
        // rather than when its view is.
        lifecycleScope.launch {
            analytics.sendAdOfferShow()
        }

        // Tied to viewLifecycleOwner, so observation stops with the view, and a new view receives
        // the latest state again.
        rewardViewModel.state.observe(viewLifecycleOwner) { state: SettingsState ->
            renderSettingsState(state)
        }
        // Both rows use the same listener type and are told apart only by the index passed in.
        binding?.rowTwo?.setOnClickListener(SaleClickListener(this@SaleRewardFragment, 0))
        binding?.rowOne?.setOnClickListener(SaleClickListener(this@SaleRewardFragment, 1))
        // Collected in the fragment's lifecycleScope rather than the view's, so collection
        // continues until the fragment itself is destroyed.
        lifecycleScope.launch {
            flowViewModel.uiEventsFlow.collect {  value: UpdateEvent ->
                renderFlowState(value)
            }
        }
    }

    private fun renderSettingsState(state: SettingsState) {
        val watchCount = state.countRewardWatched
        // Example: with countRewardWatched at 1, the caption reads the watch string followed by
        // (1/2).
        val button = "${getString(R.string.watch)} ($watchCount/2)"
        binding?.caption?.text = button
        // Only an exact count of 2 starts completion; any other count only updates the caption.
        if (watchCount == 2) {
            // Popped through the NavController at once: a plain dismiss pops this dialog later,
            // and the thanks dialog opened above it with it.
            androidx.navigation.fragment.NavHostFragment.findNavController(this).popBackStack()
            settingsViewModel.navState.value = NavigationState.NavigateToHome
            rewardViewModel.startRewardFlow()
            // Launched in the view model's own scope rather than the fragment's, so the pop above
            // does not cancel it.
            rewardViewModel.scope.launch {  rewardViewModel.setBlockOneDayAds() }
        }
    }

    private fun renderFlowState(event: UpdateEvent){
        when (event) {
            UpdateEvent.Dismiss -> {
                rewardViewModel.onWhistleDetected()
            }
            else -> {
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
