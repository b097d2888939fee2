/*
 * Click listener for the two buttons of PrivacyPolicyFragment. Action 0 accepts the policy. Any
 * other action opens the policy text: it hides buttonPrivacyPolicy, shows the scroll view and
 * animates the content layout to a new scroll bias. PrivacyPolicyCheckListener's uncheck branch
 * undoes that view change, so the two must stay in step when views are added or renamed.
 */
package app.clicklisteners;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.transition.TransitionManager;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.ui.binding.PrivacyPolicyBinding;
import app.activity.jobs.ActivityAbs;
import app.viewmodel.PrivacyPolicyViewModel;
import app.viewmodel.SetPersonalizationAdsCoroutine;
import app.viewmodel.SetPrivacyPolicyApplyCoroutine;
import ads2.MainViewModel;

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
            // and personalised ads as true, then calls onPrivacyAccept on the main view model.
            // Each is launched separately.
            case 0: {
                int defaultState = PrivacyPolicyFragment.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(privacyPolicyFragment, "this$0");
                // PrivacyAcceptCoroutine runs on the fragment's lifecycle scope and is cancelled
                // with the fragment. The two stores below run on the view model's scope and are
                // not tied to the fragment.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(privacyPolicyFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new PrivacyAcceptCoroutine(privacyPolicyFragment).invoke(continuation));
                PrivacyPolicyViewModel viewModel = privacyPolicyFragment.getViewModel();
                BuildersKt.launch(viewModel.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new SetPrivacyPolicyApplyCoroutine(viewModel, true).invoke(continuation));
                PrivacyPolicyViewModel personalAdsViewModel = privacyPolicyFragment.getViewModel();
                BuildersKt.launch(personalAdsViewModel.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new SetPersonalizationAdsCoroutine(personalAdsViewModel, true).invoke(continuation));
                MainViewModel mainViewModel = privacyPolicyFragment.primaryViewModel();
                // Runs synchronously right after the three launches and does not wait for any of
                // them, so the stored values may not be written yet when it runs.
                mainViewModel.onPrivacyAccept();
                return;
            }
            default: {
                int defaultState = PrivacyPolicyFragment.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(privacyPolicyFragment, "this$0");
                // Opening the text is counted once in ActivityAbs navCount, even when the binding
                // is null.
                ActivityAbs.Companion.setNavCount(ActivityAbs.Companion.getNavCount() + 1);
                PrivacyPolicyBinding privacyPolicyBinding = privacyPolicyFragment.getBinding();
                // A null binding means there is no view to update, so the branch only leaves the
                // count raised.
                if (privacyPolicyBinding != null) {
                    View buttonPrivacyPolicy = privacyPolicyBinding.buttonPrivacyPolicy;
                    Intrinsics.checkNotNullExpressionValue(buttonPrivacyPolicy, "buttonPrivacyPolicy");
                    buttonPrivacyPolicy.setVisibility(8);
                    View privacyScrollView = privacyPolicyBinding.privacyScrollView;
                    Intrinsics.checkNotNullExpressionValue(privacyScrollView, "privacyScrollView");
                    privacyScrollView.setVisibility(0);
                    // A null transition means the default transition is used. The layout is
                    // recorded as of this call, and changes made after it, such as the bias set
                    // next, are animated on the next layout pass.
                    TransitionManager.beginDelayedTransition(privacyPolicyBinding.contentLayout, null);
                    // 0.7 here against 0.1 in PrivacyPolicyCheckListener's reset; the transition
                    // above animates the move to this value.
                    privacyPolicyFragment.setScrollBias(0.7f);
                }
                return;
            }
        }
    }
}
