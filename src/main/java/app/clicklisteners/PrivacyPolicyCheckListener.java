package app.clicklisteners;

import android.view.View;
import android.widget.CompoundButton;

import app.ui.binding.PrivacyPolicyBinding;
import app.viewmodel.PrivacyPolicyViewModel;
import app.viewmodel.SetPersonalizationAdsCoroutine;
import app.viewmodel.SetPrivacyPolicyApplyCoroutine;
import app.state.HeaderAction;
import app.state.NavigationState;
import ads2.MainViewModel;

import ru.solritia.findphonebywhistle.view.PrivacyPolicyFragment;

/**
 * Action 0 follows the personalised-ads checkbox. Any other action handles the policy checkbox.
 */
public final class PrivacyPolicyCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final PrivacyPolicyFragment fragment;
    public final int action;

    public PrivacyPolicyCheckListener(PrivacyPolicyFragment privacyPolicyFragment, int action) {
        this.action = action;
        this.fragment = privacyPolicyFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        PrivacyPolicyFragment privacyPolicyFragment = this.fragment;
        switch (this.action) {
            case 0: {
                int defaultState = PrivacyPolicyFragment.DEFAULT_STATE;
                y7.c_2.h(privacyPolicyFragment, "this$0");
                PrivacyPolicyViewModel viewModel = privacyPolicyFragment.getViewModel();
                // The new checked value is stored as given, whether on or off.
                qa.a_2.r(viewModel.scope, null, 0, new SetPersonalizationAdsCoroutine(viewModel, checked, null), 3, null);
                return;
            }
            default: {
                int defaultState = PrivacyPolicyFragment.DEFAULT_STATE;
                y7.c_2.h(privacyPolicyFragment, "this$0");
                // Checking the policy box does nothing here. Only unchecking revokes acceptance
                // and restores the pre-acceptance screen.
                if (!checked) {
                    PrivacyPolicyViewModel viewModel = privacyPolicyFragment.getViewModel();
                    qa.a_2.r(viewModel.scope, null, 0, new SetPrivacyPolicyApplyCoroutine(viewModel, false, null), 3, null);
                    PrivacyPolicyBinding privacyPolicyBinding = (PrivacyPolicyBinding) privacyPolicyFragment.binding;
                    if (privacyPolicyBinding != null) {
                        View buttonPrivacyPolicy = privacyPolicyBinding.buttonPrivacyPolicy;
                        y7.c_2.g(buttonPrivacyPolicy, "buttonPrivacyPolicy");
                        // This restores the pre-acceptance layout. The button, rules and accept
                        // button become VISIBLE (0), and both checkboxes become GONE (8). The
                        // scroll view becomes INVISIBLE (4), so it still occupies layout space.
                        buttonPrivacyPolicy.setVisibility(0);
                        View checkPolicyStatus = privacyPolicyBinding.checkPolicyStatus;
                        y7.c_2.g(checkPolicyStatus, "checkPolicyStatus");
                        checkPolicyStatus.setVisibility(8);
                        View checkPersonalAds = privacyPolicyBinding.checkPersonalAds;
                        y7.c_2.g(checkPersonalAds, "checkPersonalAds");
                        checkPersonalAds.setVisibility(8);
                        View textRules = privacyPolicyBinding.textRules;
                        y7.c_2.g(textRules, "textRules");
                        textRules.setVisibility(0);
                        View buttonAccept = privacyPolicyBinding.buttonAccept;
                        y7.c_2.g(buttonAccept, "buttonAccept");
                        buttonAccept.setVisibility(0);
                        privacyPolicyBinding.privacyScrollView.setVisibility(4);
                        privacyPolicyFragment.setScrollBias(0.1f);
                        // 33 is View.FOCUS_UP, so the hidden scroll view is reset to its top.
                        privacyPolicyBinding.privacyScrollView.fullScroll(33);
                    }
                    // Runs even when binding is null, so NavigateToOnboarding and HeaderNoop are
                    // passed regardless of the view.
                    MainViewModel mainViewModel = privacyPolicyFragment.primaryViewModel();
                    mainViewModel.suppressPrivacyPrompt.j(NavigationState.NavigateToOnboarding.INSTANCE);
                    mainViewModel.messages.j(HeaderAction.HeaderNoop.INSTANCE);
                }
                return;
            }
        }
    }
}
