/*
 * Shows one store product on a layout bound with checked child lookups, driven by two view models
 * shared with the activity. Billing state fills in the title, description and price, swaps the
 * loading bar for the product row and attaches click listeners. Settings state hides the price and
 * shows the status icon once isAdCancelBuy is set. refreshBilling reads that status icon, so it
 * asks the billing view model for its default event only while the purchase is not shown as done.
 */
package ru.solritia.findphonebywhistle.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.viewbinding.ViewBindings
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import app.activity.jobs.ActivityAbs
import app.clicklisteners.BaseBindingFragment
import app.clicklisteners.StoreClickListener
import app.state.BillingState
import app.state.SettingsState
import app.ui.binding.StoreBinding
import app.viewmodel.SettingsViewModel
import app.viewmodel.SettingsViewModel2
import ru.solritia.findphonebywhistle.R

/**
 * Store screen showing the billing product.
 */
class StoreFragment : BaseBindingFragment<StoreBinding>() {

    /**
     * Holds the pattern matching content inside parentheses.
     */
    private companion object {
        /**
         * Used in renderBillingData to drop every parenthesised part of the product title, so
         * "Remove ads (Whistle)" becomes "Remove ads " with the trailing space kept, since replace
         * does not trim.
         */
        val parenthesesRegex = "\\([^)]+\\)".toRegex()
    }

    /**
     * The [SettingsViewModel] instance shared with the activity,
     * providing the billing state.
     */
    private val billingViewModel by activityViewModels<SettingsViewModel> { viewModelFactory }

    /**
     * The [SettingsViewModel2] instance shared with the activity,
     * providing the settings state.
     */
    private val settingsViewModel by activityViewModels<SettingsViewModel2> { viewModelFactory }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): StoreBinding {
        val view = inflater.inflate(R.layout.fragment_store, parent, false)
        // Look up every required child view; the id of the first missing one is reported
        var id = R.id.description0
        val description0: AppCompatTextView? = ViewBindings.findChildViewById(view, id)
        if (description0 != null) {
            id = R.id.divider_item0
            val dividerItem0: View? = ViewBindings.findChildViewById(view, id)
            if (dividerItem0 != null) {
                id = R.id.icon0
                val icon0: ImageView? = ViewBindings.findChildViewById(view, id)
                if (icon0 != null) {
                    id = R.id.item0
                    val item0: ConstraintLayout? = ViewBindings.findChildViewById(view, id)
                    if (item0 != null) {
                        id = R.id.loading_bar
                        val loadingBar: ProgressBar? = ViewBindings.findChildViewById(view, id)
                        if (loadingBar != null) {
                            id = R.id.price0
                            val price0: AppCompatTextView? = ViewBindings.findChildViewById(view, id)
                            if (price0 != null) {
                                // The root cast sits inside the checks, so a layout whose root is
                                // not a ConstraintLayout fails with a ClassCastException instead
                                // of the missing-view message; the same root is passed as both the
                                // first and the eighth constructor argument.
                                val root = view as ConstraintLayout
                                id = R.id.status0
                                val status0: ImageView? = ViewBindings.findChildViewById(view, id)
                                if (status0 != null) {
                                    id = R.id.text_info
                                    val textInfo: AppCompatTextView? = ViewBindings.findChildViewById(view, id)
                                    if (textInfo != null) {
                                        id = R.id.title0
                                        val title0: AppCompatTextView? = ViewBindings.findChildViewById(view, id)
                                        if (title0 != null) {
                                            return StoreBinding(
                                                root, description0, dividerItem0, icon0, item0, loadingBar,
                                                price0, root, status0, textInfo, title0,
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the numeric id left
        // in id into its resource name for the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    fun refreshBilling() {
        // Every call is counted in the shared ActivityAbs.navCount, which
        // ThemesFragment.selectTheme resets to zero.
        ActivityAbs.navCount++

        if (binding?.status0?.isVisible == false) {
            // Runs only while a binding exists and status0 is hidden; with no binding the
            // comparison with false fails, and once renderSettingsData has shown status0 the
            // request is skipped.
            billingViewModel.emitDefaultEvent()
        }
    }

    override fun onResume() {
        super.onResume()
        // The analytics screen event and the store title with the info icon are sent again each
        // time the fragment returns to the foreground, not only on first display.
        analytics.trackScreen("Store")
        primaryViewModel.showNotification(getString(R.string.store), R.drawable.btn_info)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observe changes to the state variable using LiveData.
        // Whenever the state changes, the observer will be notified.
        billingViewModel.settingsState.observe(viewLifecycleOwner, ::renderBillingData)

        // Observe changes to the state variable using LiveData.
        // Whenever the state changes, the observer will be notified.
        settingsViewModel.state.observe(viewLifecycleOwner, ::renderSettingsData)

        // Called after both observers are registered on viewLifecycleOwner, so their updates stop
        // when the view is destroyed; each render function still checks binding for null.
        settingsViewModel.onWhistleDetected()
    }

    private fun renderBillingData(state: BillingState) {
        val viewBinding = binding ?: return

        // The first billing state ends the loading phase: the product row appears and the progress
        // bar is removed from the layout.
        viewBinding.item0.visibility = View.VISIBLE
        viewBinding.loadingBar.visibility = View.GONE
        viewBinding.title.text = state.title.replace(parenthesesRegex, "")
        viewBinding.description.text = state.description
        viewBinding.price.text = state.price
        // The price and the product row get separate StoreClickListener instances told apart only
        // by the integer, 0 for the price and 1 for the row.
        binding?.price?.setOnClickListener(
            StoreClickListener(this, 0)
        )
        binding?.item0?.setOnClickListener(
            StoreClickListener(this, 1)
        )
    }

    private fun renderSettingsData(state: SettingsState) {
        // No branch shows the price again, so once a state with isAdCancelBuy arrives the price
        // stays hidden and status0 stays visible for the life of this view.
        if (state.isAdCancelBuy) {
            binding?.price?.visibility = View.GONE
            binding?.status0?.visibility = View.VISIBLE
        }
    }
}
