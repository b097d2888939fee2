/*
 * Shows the privacy policy screen and binds it to a fragment-scoped view model. When the "isFirst"
 * argument is present and false, the layout switches to a review mode: the two consent checkboxes
 * and the scroll view are shown, and the accept button, policy button and rules text are hidden.
 * Saved consent values reach the checkboxes through the state LiveData and RenderDataReference,
 * while the policy text arrives through policyFlow. Each click or check listener is built with
 * this fragment and an index, 0 or 1.
 */
package ru.solritia.findphonebywhistle.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import app.ui.binding.PrivacyPolicyBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ru.solritia.findphonebywhistle.R
import app.clicklisteners.BaseBindingFragment
import app.clicklisteners.CounterClickListener
import app.clicklisteners.DefaultClickListener
import app.clicklisteners.PrivacyPolicyCheckListener
import app.clicklisteners.PrivacyPolicyClickListener
import app.clicklisteners.PrivacyPolicyFragmentArgs
import app.viewmodel.PrivacyPolicyViewModel

class PrivacyPolicyFragment : BaseBindingFragment<PrivacyPolicyBinding>() {
    companion object {
        const val DEFAULT_STATE = 0
    }

    /**
     * The owner is the fragment itself, so the view model lives in this fragment's store, not the
     * activity's.
     */
    private val owner: ViewModelStoreOwner by lazy(LazyThreadSafetyMode.NONE) { this }
    /**
     * Creation extras fall back to Empty when the owner has no default factory.
     */
    val viewModel: PrivacyPolicyViewModel by createViewModelLazy(
        PrivacyPolicyViewModel::class, storeProducer = { owner.viewModelStore },
        extrasProducer = { (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty }, factoryProducer = { viewModelFactory }
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        // The class loader is set before any reads, so values whose classes come from the app's
        // loader can be unparcelled.
        args.classLoader = PrivacyPolicyFragmentArgs::class.java.classLoader
        // A missing flag counts as the first launch
        if (args.containsKey("isFirst") && !args.getBoolean("isFirst")) {
            binding?.run {
                buttonPrivacyPolicy.visibility = View.GONE
                checkPersonalAds.visibility = View.VISIBLE
                checkPolicyStatus.visibility = View.VISIBLE
                textRules.visibility = View.GONE
                buttonAccept.visibility = View.GONE
                privacyScrollView.visibility = View.VISIBLE
                // Vertical bias runs from 0 (top) to 1 (bottom), so 0.95 places the scroll view
                // near the bottom of its constrained space.
                setScrollBias(0.95f)
            }
        }
        // The observer is tied to viewLifecycleOwner, so it detaches when the view is destroyed.
        // It is registered before getPrivacyState is called.
        viewModel.state.observe(viewLifecycleOwner, RenderDataReference(this))
        viewModel.getPrivacyState()

        binding?.buttonAccept?.setOnClickListener(PrivacyPolicyClickListener(this, 0))
        binding?.buttonPrivacyPolicy?.setOnClickListener(PrivacyPolicyClickListener(this, 1))
        binding?.checkPersonalAds?.setOnClickListener(CounterClickListener.INSTANCE)
        binding?.checkPersonalAds?.setOnCheckedChangeListener(PrivacyPolicyCheckListener(this, 0))
        binding?.checkPolicyStatus?.setOnClickListener(DefaultClickListener.INSTANCE_ONE)
        binding?.checkPolicyStatus?.setOnCheckedChangeListener(PrivacyPolicyCheckListener(this, 1))
        // This collects for the view's lifetime and stops once the view is destroyed.
        viewModel.policyFlow.onEach { text -> binding?.textPrivacyPolicy?.text = text }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Reassigning the changed params requests a new layout, which is what makes the new bias take
     * effect.
     */
    fun setScrollBias(percent: Float) {
        val params = binding?.privacyScrollView?.layoutParams as ConstraintLayout.LayoutParams
        params.verticalBias = percent
        binding?.privacyScrollView?.layoutParams = params
    }

    override fun onResume() {
        super.onResume()
        analytics().logScreen("Policy")
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): PrivacyPolicyBinding =
        PrivacyPolicyBinding.bind(inflater.inflate(R.layout.fragment_policy, container, false))
}
