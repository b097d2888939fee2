/*
 * Handles button clicks on a PrivacyPolicyFragment. Kind 0 accepts: it passes four coroutine
 * objects to y2_2.q, one for the fragment, apply set to true, personalization set to true, and
 * PrivacyAcceptCoroutine on the MainViewModel's scope. Any other kind opens the policy text by
 * hiding the policy button, showing the scroll view and raising the scroll bias.
 * PrivacyPolicyCheckedListener undoes that layout change when its apply box is unchecked.
 */
package app.ui;

import android.view.View;

import ads.BaseActivity;

import app.viewmodel.PrivacyPolicyViewModel;
import app.viewmodel.PrivacyPolicySetApplyLambda;
import app.viewmodel.PrivacyPolicySetPersonalizationLambda;
import app.viewmodel.main.MainViewModel;
import app.viewmodel.main.PrivacyAcceptCoroutine;

import databinding.PrivacyPolicyBinding;

import ru.solritia.findphonebywhistle.view.PrivacyPolicyFragment;

import app.util2.y2_2;

public final class PrivacyPolicyClickListener implements View.OnClickListener {
    public final PrivacyPolicyFragment fragment;
    public final int kind;

    public PrivacyPolicyClickListener(PrivacyPolicyFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                PrivacyPolicyFragment fragment = this.fragment;
                int zero = PrivacyPolicyFragment.ZERO;
                xh.m_2.f(fragment, "this$0");
                // Accepting sets both apply and personalization to true in one click, whatever
                // state the checkboxes were in.
                y2_2.q(androidx.activity.k_2.q(fragment), null, 0, new PrivacyPolicyInitCoroutine(fragment, null), 3, null);
                PrivacyPolicyViewModel viewModel = fragment.getViewModel();
                y2_2.q(viewModel.scope, null, 0, new PrivacyPolicySetApplyLambda(viewModel, true, null), 3, null);
                PrivacyPolicyViewModel viewModel2 = fragment.getViewModel();
                y2_2.q(viewModel2.scope, null, 0, new PrivacyPolicySetPersonalizationLambda(viewModel2, true, null), 3, null);
                MainViewModel mainViewModel = fragment.getMainViewModel();
                // The accept step goes through the main view model's own scope, while the setting
                // updates above use the privacy view model's scope.
                y2_2.q(mainViewModel.scope, null, 0, new PrivacyAcceptCoroutine(mainViewModel, null), 3, null);
                return;
            default:
                PrivacyPolicyFragment fragment2 = this.fragment;
                int zero2 = PrivacyPolicyFragment.ZERO;
                xh.m_2.f(fragment2, "this$0");
                // Counts as navigation even when binding is null and nothing else changes.
                BaseActivity.navCount++;
                PrivacyPolicyBinding binding = (PrivacyPolicyBinding) fragment2.binding;
                if (binding != null) {
                    View buttonPrivacyPolicy = binding.buttonPrivacyPolicy;
                    xh.m_2.e(buttonPrivacyPolicy, "buttonPrivacyPolicy");
                    buttonPrivacyPolicy.setVisibility(8);
                    View privacyScrollView = binding.privacyScrollView;
                    xh.m_2.e(privacyScrollView, "privacyScrollView");
                    privacyScrollView.setVisibility(0);
                    // Called with the root and null after both visibility changes and before the
                    // bias is set.
                    u1.m_2.a(binding.root, null);
                    // 0.7f is the opened position. PrivacyPolicyCheckedListener resets it to 0.1f.
                    fragment2.setScrollBias(0.7f);
                    return;
                }
                return;
        }
    }
}
