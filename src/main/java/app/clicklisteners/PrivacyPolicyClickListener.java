package app.clicklisteners;

import android.view.View;

import app.ui.binding.PrivacyPolicyBinding;
import app.activity.jobs.ActivityAbs;
import app.viewmodel.PrivacyPolicyViewModel;
import app.viewmodel.SetPersonalizationAdsCoroutine;
import app.viewmodel.SetPrivacyPolicyApplyCoroutine;
import ads2.MainViewModel;
import ads2.PrivacyAcceptAction;

import ru.solritia.findphonebywhistle.view.PrivacyPolicyFragment;

public final class PrivacyPolicyClickListener implements View.OnClickListener {
    public final PrivacyPolicyFragment fragment;
    public final int action;

    public PrivacyPolicyClickListener(PrivacyPolicyFragment privacyPolicyFragment, int action) {
        this.action = action;
        this.fragment = privacyPolicyFragment;
    }

    @Override
    public final void onClick(View view) {
        PrivacyPolicyFragment privacyPolicyFragment = this.fragment;
        switch (this.action) {
            // On accept, this starts the fragment's accept coroutine. It stores policy acceptance
            // and personalised ads as true, then runs PrivacyAcceptAction on the main view model.
            // Each is launched separately.
            case 0: {
                int defaultState = PrivacyPolicyFragment.DEFAULT_STATE;
                y7.c_2.h(privacyPolicyFragment, "this$0");
                qa.a_2.r(d.e_2.v(privacyPolicyFragment), null, 0, new PrivacyAcceptCoroutine(privacyPolicyFragment, null), 3, null);
                PrivacyPolicyViewModel viewModel = privacyPolicyFragment.getViewModel();
                qa.a_2.r(viewModel.scope, null, 0, new SetPrivacyPolicyApplyCoroutine(viewModel, true, null), 3, null);
                PrivacyPolicyViewModel personalAdsViewModel = privacyPolicyFragment.getViewModel();
                qa.a_2.r(personalAdsViewModel.scope, null, 0, new SetPersonalizationAdsCoroutine(personalAdsViewModel, true, null), 3, null);
                MainViewModel mainViewModel = privacyPolicyFragment.primaryViewModel();
                qa.a_2.r(mainViewModel.scope, null, 0, new PrivacyAcceptAction(mainViewModel, null), 3, null);
                return;
            }
            default: {
                int defaultState = PrivacyPolicyFragment.DEFAULT_STATE;
                y7.c_2.h(privacyPolicyFragment, "this$0");
                ActivityAbs.clickCount++;
                // With a null binding, only the click count changes.
                PrivacyPolicyBinding privacyPolicyBinding = (PrivacyPolicyBinding) privacyPolicyFragment.binding;
                if (privacyPolicyBinding != null) {
                    View buttonPrivacyPolicy = privacyPolicyBinding.buttonPrivacyPolicy;
                    y7.c_2.g(buttonPrivacyPolicy, "buttonPrivacyPolicy");
                    // Visibility 8 is GONE and 0 is VISIBLE: the button disappears and the policy
                    // text scrolls into view.
                    buttonPrivacyPolicy.setVisibility(8);
                    View privacyScrollView = privacyPolicyBinding.privacyScrollView;
                    y7.c_2.g(privacyScrollView, "privacyScrollView");
                    privacyScrollView.setVisibility(0);
                    s1.l_2.a(privacyPolicyBinding.contentLayout, null);
                    // 0.7f here pairs with the 0.1f set when the policy checkbox is cleared.
                    privacyPolicyFragment.setScrollBias(0.7f);
                }
                return;
            }
        }
    }
}
