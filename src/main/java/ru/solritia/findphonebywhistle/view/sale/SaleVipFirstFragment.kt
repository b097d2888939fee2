/*
 * Shows a sale screen that starts with the price hidden behind a progress bar and fills in the
 * price once billing state arrives from the activity-scoped SettingsViewModel. onViewCreated wires
 * the tap targets, the pager and the state observer, and renderData then runs for each observed
 * value. skipBuy records the skip and moves straight on to the game screen.
 */
package ru.solritia.findphonebywhistle.view.sale

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.clicklisteners.BaseBindingFragment
import app.sale.SaleClickListener
import app.sale.SaleFragmentAdapter
import app.sale.SaleVipPageChangeListener
import app.ui.binding.SaleVipFirstBinding
import app.viewmodel.SettingsViewModel
import kotlinx.coroutines.launch
import app.state.BillingState

class SaleVipFirstFragment : BaseBindingFragment<SaleVipFirstBinding>() {

    /**
     * Scoped to the host activity, so every fragment in that activity using the same factory
     * shares this instance and its state.
     */
    val viewModel by activityViewModels<SettingsViewModel> { viewModelFactory }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): SaleVipFirstBinding {

        return SaleVipFirstBinding.inflate(
            inflater,
            container,
            false
        )
    }

    override fun onResume() {
        super.onResume()
        analytics.trackScreen("Sale")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bound to viewLifecycleOwner, so renderData stops being called once this fragment's view
        // is destroyed, even if the fragment itself lives on.
        viewModel.settingsState.observe(viewLifecycleOwner, ::renderData)

        (binding as SaleVipFirstBinding?)?.btnNo?.setOnClickListener(SaleClickListener(this, 0))
        // The whole screen layout is a tap target as well
        (binding as SaleVipFirstBinding?)?.root?.setOnClickListener(SaleClickListener(this, 1))
        (binding as SaleVipFirstBinding?)?.btnClose?.setOnClickListener(SaleClickListener(this, 2))
        (binding as SaleVipFirstBinding?)?.salePrice?.visibility = View.GONE
        (binding as SaleVipFirstBinding?)?.progressBar?.visibility = View.VISIBLE

        (binding as SaleVipFirstBinding?)?.apply {
            // Both the adapter and the page-change callback receive this fragment, so the pager is
            // built anew each time the view is recreated.
            pager.adapter = SaleFragmentAdapter(this@SaleVipFirstFragment)
            pager.registerOnPageChangeCallback(SaleVipPageChangeListener(this@SaleVipFirstFragment))
        }
    }

    // The buy button is wired up only once the price has been loaded
    private fun renderData(state: BillingState) {
        val price = state.price
        (binding as SaleVipFirstBinding?)?.apply {
            // Each new state sets a fresh listener on btnBuy that replaces the previous one, so
            // repeated emissions never stack handlers.
            salePrice.text = price
            salePrice.visibility = View.VISIBLE
            progressBar.visibility = View.GONE
            btnBuy.setOnClickListener(SaleClickListener(this@SaleVipFirstFragment, 3))
        }
    }

    fun skipBuy() {
        // Tracking is not awaited; showGameScreen runs straight away, and the launch is
        // cancelled if the fragment is destroyed.
        lifecycleScope.launch {
            analytics.sendAdOfferSkipped()
        }
        primaryViewModel.showGameScreen()
    }

    companion object {
        private const val START_PAGE = 0
    }

}
