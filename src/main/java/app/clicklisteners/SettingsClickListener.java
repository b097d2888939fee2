/*
 * Routes each tap on SettingsFragment to one of thirteen branches chosen by action. Actions 0, 4,
 * 7 and 10 launch a panel coroutine on the fragment's lifecycle scope and then call navigateTo
 * with a fixed key and a localised title. Actions 5, 6, 8, 9, 11 and the default call a toggle
 * with true or false. Actions 1 to 3 set a MainViewModel navigation state, either directly or
 * through ShowInterstitialAd when secondFlag is false. Action 1 first sends analytics, and action
 * 3 first resets and re-requests user consent. navCount is raised only in actions 2 and 3.
 */
package app.clicklisteners;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

import app.ui.binding.ScrollSettingsBinding;
import app.activity.jobs.ActivityAbs;
import app.activity.jobs.ConsentInfoListener;
import app.state.NavigationState;
import ads2.MainViewModel;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import ru.solritia.findphonebywhistle.R;
import ru.solritia.findphonebywhistle.view.activity.MainActivity;
import ru.solritia.findphonebywhistle.view.SettingsFragment;

/**
 * Action values 0 to 11 each pick a branch. Any other value handles the safe energy switch.
 */
public final class SettingsClickListener implements View.OnClickListener {
    public final int action;
    public final SettingsFragment fragment;

    public SettingsClickListener(SettingsFragment settingsFragment, int action) {
        this.action = action;
        // The switch has only a default, so every action value stores the fragment the same way.
        switch (action) {
            default:
                this.fragment = settingsFragment;
                return;
        }
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                SettingsFragment fragment = this.fragment;
                int defaultValue = SettingsFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The panel coroutine is cancelled with the fragment's lifecycle. launch returns
                // at once, so navigateTo below does not wait for it to finish.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new ChooseMusicPanelAction(fragment).invoke(continuation));
                MainViewModel mainViewModel = fragment.primaryViewModel();
                String string = fragment.getString(R.string.settings_melody);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.settings_melody)");
                // The first argument is a fixed key and the second a title read from resources at
                // click time, so the title follows the current locale.
                mainViewModel.navigateTo("MUSIC", string);
                return;
            }
            case 1: {
                SettingsFragment fragment = this.fragment;
                int defaultValue = SettingsFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // If the cast binding is null, the branch does nothing at all, not even analytics.
                ScrollSettingsBinding scrollSettingsBinding = (ScrollSettingsBinding) fragment.getBinding();
                if (scrollSettingsBinding != null) {
                    View iconLockTheme = scrollSettingsBinding.iconThree;
                    Intrinsics.checkNotNullExpressionValue(iconLockTheme, "iconLockTheme");
                    // 0 is View.VISIBLE. While iconThree is shown, the tap only sends a "THEMES"
                    // analytics event and does not navigate. Once it is hidden, the tap sends the
                    // themes button event and moves on.
                    if (iconLockTheme.getVisibility() == 0) {
                        fragment.sendAnalyticsEvent("THEMES", "THEMES");
                    } else {
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> fragment.analytics().sendBtnThemes("Settings", continuation));
                        MainViewModel mainViewModel = fragment.primaryViewModel();
                        // When secondFlag is true, NavigateToTerms is set directly; otherwise it
                        // is wrapped in ShowInterstitialAd labelled "Skins".
                        mainViewModel.getNavState().setValue(mainViewModel.secondFlag ? NavigationState.NavigateToTerms.INSTANCE : new NavigationState.ShowInterstitialAd("Skins", NavigationState.NavigateToTerms.INSTANCE));
                    }
                }
                return;
            }
            case 2: {
                // Typed as BaseBindingFragment, which SettingsFragment is here; only
                // primaryViewModel is used from it.
                BaseBindingFragment fragment = this.fragment;
                int defaultValue = SettingsFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ActivityAbs.Companion.setNavCount(ActivityAbs.Companion.getNavCount() + 1);
                // This branch alone reaches its destination with no secondFlag or interstitial
                // check.
                fragment.primaryViewModel().getNavState().setValue(NavigationState.NavigateToPrivacy.INSTANCE);
                return;
            }
            case 3: {
                SettingsFragment fragment = this.fragment;
                int defaultValue = SettingsFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Marks the request as not being for a user under the age of consent.
                ConsentRequestParameters requestParameters = new ConsentRequestParameters.Builder().setTagForUnderAgeOfConsent(false).build();
                ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(fragment.requireContext());
                // Stored consent is reset before the update is requested, so the consent state
                // starts over. The result goes to ConsentInfoListener.
                consentInformation.reset();
                // requestConsentInfoUpdate is asynchronous, and ConsentLoadListener receives the
                // failure callback. The cast to MainActivity throws ClassCastException if the host
                // activity is of another type.
                consentInformation.requestConsentInfoUpdate(fragment.requireActivity(), requestParameters, new ConsentInfoListener((MainActivity) fragment.requireActivity(), 0), new ConsentLoadListener(fragment));
                // The count and navigation run at once, without waiting for either consent
                // callback.
                ActivityAbs.Companion.setNavCount(ActivityAbs.Companion.getNavCount() + 1);
                MainViewModel mainViewModel = fragment.primaryViewModel();
                // When secondFlag is true, NavigateToSale is set directly; otherwise
                // ShowInterstitialAd labelled "Policy" wraps the same NavigateToSale.
                mainViewModel.getNavState().setValue(mainViewModel.secondFlag ? NavigationState.NavigateToSale.INSTANCE : new NavigationState.ShowInterstitialAd("Policy", NavigationState.NavigateToSale.INSTANCE));
                return;
            }
            case 4: {
                SettingsFragment fragment = this.fragment;
                int defaultValue = SettingsFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new ChoosePrankPanelAction(fragment).invoke(continuation));
                MainViewModel mainViewModel = fragment.primaryViewModel();
                String string = fragment.getString(R.string.settings_melody);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.settings_melody)");
                // Uses the same title resource as the "MUSIC" branch; only the key differs.
                mainViewModel.navigateTo("PRANK_MUSIC", string);
                return;
            }
            // The toggles come in pairs, row then switch: 5/6 vibration, 8/9 flashlight, and
            // 11/any other value safe energy.
            case 5: {
                SettingsFragment fragment = this.fragment;
                int defaultValue = SettingsFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The pair differs only in this flag: action 5 passes true and action 6 passes
                // false to the same method.
                fragment.toggleVibration(true);
                return;
            }
            case 6: {
                SettingsFragment fragment = this.fragment;
                int defaultValue = SettingsFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.toggleVibration(false);
                return;
            }
            case 7: {
                SettingsFragment fragment = this.fragment;
                int defaultValue = SettingsFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Follows the action 0 pattern with the vibration panel, key and title.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new ChooseVibrationPanelAction(fragment).invoke(continuation));
                MainViewModel mainViewModel = fragment.primaryViewModel();
                String string = fragment.getString(R.string.settings_vibration);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.settings_vibration)");
                mainViewModel.navigateTo("VIBRATION", string);
                return;
            }
            case 8: {
                SettingsFragment fragment = this.fragment;
                int defaultValue = SettingsFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.toggleFlashlight(true);
                return;
            }
            case 9: {
                SettingsFragment fragment = this.fragment;
                int defaultValue = SettingsFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.toggleFlashlight(false);
                return;
            }
            case 10: {
                SettingsFragment fragment = this.fragment;
                int defaultValue = SettingsFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Follows the action 0 pattern with the flashlight panel, key and title.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new ChooseFlashlightPanelAction(fragment).invoke(continuation));
                MainViewModel mainViewModel = fragment.primaryViewModel();
                String string = fragment.getString(R.string.settings_flashlight);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.settings_flashlight)");
                mainViewModel.navigateTo("FLASHLIGHT", string);
                return;
            }
            case 11: {
                SettingsFragment fragment = this.fragment;
                int defaultValue = SettingsFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Action 11 passes true. The default branch passes false for every other value,
                // including negatives and numbers above 11.
                fragment.onClickSwitchPSM(true);
                return;
            }
            default: {
                SettingsFragment fragment = this.fragment;
                int defaultValue = SettingsFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.onClickSwitchPSM(false);
                return;
            }
        }
    }
}
