/*
 * Reacts to checkbox changes on a PrivacyPolicyFragment, with the checkbox chosen by kind. Kind 0
 * writes the new checked state to the view model as the personalization setting. For any other
 * kind, unchecking clears the apply flag, returns the layout to its collapsed form and points the
 * MainViewModel back at the Privacy state. Checking a box of that kind does nothing.
 */
package app.ui;

import android.view.View;
import android.widget.CompoundButton;

import ru.solritia.findphonebywhistle.view.PrivacyPolicyFragment;

import app.viewmodel.PrivacyPolicyViewModel;
import app.viewmodel.PrivacyPolicySetApplyLambda;
import app.viewmodel.PrivacyPolicySetPersonalizationLambda;
import app.viewmodel.main.MainViewModel;

import databinding.PrivacyPolicyBinding;

import state.ContentChooseAction;
import state.ContentChooseState;

import app.util2.y2_2;

public final class PrivacyPolicyCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final PrivacyPolicyFragment fragment;
    /**
     * kind 0 is the personalization checkbox behaviour. Every other value is the apply checkbox
     * behaviour.
     */
    public final int kind;

    public PrivacyPolicyCheckedListener(PrivacyPolicyFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (this.kind) {
            case 0:
                PrivacyPolicyFragment fragment = this.fragment;
                int zero = PrivacyPolicyFragment.ZERO;
                xh.m_2.f(fragment, "this$0");
                PrivacyPolicyViewModel viewModel = fragment.getViewModel();
                // isChecked is passed through unchanged, so both checking and unchecking are
                // written.
                y2_2.q(viewModel.scope, null, 0, new PrivacyPolicySetPersonalizationLambda(viewModel, isChecked, null), 3, null);
                return;
            default:
                PrivacyPolicyFragment fragment2 = this.fragment;
                int zero2 = PrivacyPolicyFragment.ZERO;
                xh.m_2.f(fragment2, "this$0");
                // Only the unchecked case acts. A true isChecked falls through to the bare return.
                if (!isChecked) {
                    PrivacyPolicyViewModel viewModel2 = fragment2.getViewModel();
                    y2_2.q(viewModel2.scope, null, 0, new PrivacyPolicySetApplyLambda(viewModel2, false, null), 3, null);
                    // binding can be null. In that case the layout reset is skipped, but the apply
                    // flag and the navigation updates below still run.
                    PrivacyPolicyBinding binding = (PrivacyPolicyBinding) fragment2.binding;
                    if (binding != null) {
                        View buttonPrivacyPolicy = binding.buttonPrivacyPolicy;
                        xh.m_2.e(buttonPrivacyPolicy, "buttonPrivacyPolicy");
                        // Visibility 0 is VISIBLE, 8 is GONE and 4 is INVISIBLE. This reverses
                        // PrivacyPolicyClickListener's non-zero kind, which hides
                        // buttonPrivacyPolicy and shows privacyScrollView.
                        buttonPrivacyPolicy.setVisibility(0);
                        View checkPolicyStatus = binding.checkPolicyStatus;
                        xh.m_2.e(checkPolicyStatus, "checkPolicyStatus");
                        checkPolicyStatus.setVisibility(8);
                        View checkPersonalAds = binding.checkPersonalAds;
                        xh.m_2.e(checkPersonalAds, "checkPersonalAds");
                        checkPersonalAds.setVisibility(8);
                        // The rules text and the accept button are shown again, while both
                        // checkboxes were hidden just above.
                        View textRules = binding.textRules;
                        xh.m_2.e(textRules, "textRules");
                        textRules.setVisibility(0);
                        View buttonAccept = binding.buttonAccept;
                        xh.m_2.e(buttonAccept, "buttonAccept");
                        buttonAccept.setVisibility(0);
                        // INVISIBLE, unlike GONE, keeps the scroll view's space in the layout.
                        binding.privacyScrollView.setVisibility(4);
                        // Bias 0.1f is used here, while the opening path in
                        // PrivacyPolicyClickListener sets 0.7f. fullScroll(33), which is FOCUS_UP,
                        // jumps the scroll view back to its top.
                        fragment2.setScrollBias(0.1f);
                        binding.privacyScrollView.fullScroll(33);
                    }
                    MainViewModel mainViewModel = fragment2.getMainViewModel();
                    // navigationState gets Privacy first, and then errorState gets Dismiss.
                    mainViewModel.navigationState.j(ContentChooseState.Privacy.INSTANCE);
                    mainViewModel.errorState.j(ContentChooseAction.Dismiss.INSTANCE);
                    return;
                }
                return;
        }
    }
}
