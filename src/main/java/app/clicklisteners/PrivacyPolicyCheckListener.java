/*
 * Reacts to the two checkboxes of PrivacyPolicyFragment. Action 0 stores the new personalised-ads
 * value through PrivacyPolicyViewModel on that view model's scope. Any other action reacts only to
 * an uncheck. It then stores policy acceptance as false, reverses the view changes made by
 * PrivacyPolicyClickListener's default branch, and sends MainViewModel to onboarding with a no-op
 * header.
 */
package app.clicklisteners;

import android.view.View;
import android.widget.CompoundButton;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.ui.binding.PrivacyPolicyBinding;
import app.viewmodel.PrivacyPolicyViewModel;
import app.viewmodel.SetPersonalizationAdsCoroutine;
import app.viewmodel.SetPrivacyPolicyApplyCoroutine;
import app.state.HeaderAction;
import app.state.NavigationState;
import ads2.MainViewModel;

import ru.solritia.findphonebywhistle.view.PrivacyPolicyFragment;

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
                Intrinsics.checkNotNullParameter(privacyPolicyFragment, "this$0");
                PrivacyPolicyViewModel viewModel = privacyPolicyFragment.getViewModel();
                // checked is passed as it is, so unticking stores false and ticking stores true.
                // The launch is not awaited.
                BuildersKt.launch(viewModel.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new SetPersonalizationAdsCoroutine(viewModel, checked).invoke(continuation));
                return;
            }
            default: {
                int defaultState = PrivacyPolicyFragment.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(privacyPolicyFragment, "this$0");
                // Ticking the box does nothing in this branch; only an uncheck withdraws
                // acceptance.
                if (!checked) {
                    PrivacyPolicyViewModel viewModel = privacyPolicyFragment.getViewModel();
                    // Acceptance is written as false on the view model's scope, apart from and not
                    // awaited by the view changes below.
                    BuildersKt.launch(viewModel.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new SetPrivacyPolicyApplyCoroutine(viewModel, false).invoke(continuation));
                    PrivacyPolicyBinding privacyPolicyBinding = privacyPolicyFragment.getBinding();
                    // The binding can be null when there is no view. The layout reset is then
                    // skipped, but the navigation at the end still runs.
                    if (privacyPolicyBinding != null) {
                        View buttonPrivacyPolicy = privacyPolicyBinding.buttonPrivacyPolicy;
                        Intrinsics.checkNotNullExpressionValue(buttonPrivacyPolicy, "buttonPrivacyPolicy");
                        // Visibility 0 is View.VISIBLE, 8 is View.GONE and 4 is View.INVISIBLE.
                        // This group shows the policy button, rules and accept button again and
                        // hides the checkboxes and the scroll view.
                        buttonPrivacyPolicy.setVisibility(0);
                        View checkPolicyStatus = privacyPolicyBinding.checkPolicyStatus;
                        Intrinsics.checkNotNullExpressionValue(checkPolicyStatus, "checkPolicyStatus");
                        checkPolicyStatus.setVisibility(8);
                        View checkPersonalAds = privacyPolicyBinding.checkPersonalAds;
                        Intrinsics.checkNotNullExpressionValue(checkPersonalAds, "checkPersonalAds");
                        checkPersonalAds.setVisibility(8);
                        View textRules = privacyPolicyBinding.textRules;
                        Intrinsics.checkNotNullExpressionValue(textRules, "textRules");
                        textRules.setVisibility(0);
                        View buttonAccept = privacyPolicyBinding.buttonAccept;
                        Intrinsics.checkNotNullExpressionValue(buttonAccept, "buttonAccept");
                        buttonAccept.setVisibility(0);
                        // INVISIBLE rather than GONE keeps the scroll view's space in the layout
                        // while hiding it.
                        privacyPolicyBinding.privacyScrollView.setVisibility(4);
                        // 0.1 is the counterpart of the 0.7 that PrivacyPolicyClickListener sets
                        // when it opens the text.
                        privacyPolicyFragment.setScrollBias(0.1f);
                        // 33 is View.FOCUS_UP, so the hidden scroll view is reset to its top for
                        // the next time it is shown.
                        privacyPolicyBinding.privacyScrollView.fullScroll(33);
                    }
                    MainViewModel mainViewModel = privacyPolicyFragment.primaryViewModel();
                    // Runs after the view reset and whether or not the binding existed.
                    mainViewModel.getNavState().setValue(NavigationState.NavigateToOnboarding.INSTANCE);
                    mainViewModel.getMessages().setValue(HeaderAction.HeaderNoop.INSTANCE);
                }
                return;
            }
        }
    }
}
