package app.clicklisteners;

import android.view.View;

import com.google.android.gms.internal.consent_sdk.zzc;

import app.ui.binding.ScrollSettingsBinding;
import consent.ConsentInfoUpdateListener;
import app.activity.jobs.ActivityAbs;
import app.state.NavigationState;
import ads2.MainViewModel;

import ru.solritia.findphonebywhistle.R;
import ru.solritia.findphonebywhistle.view.SettingsFragment;

/**
 * Action values 0 to 11 each pick a branch. Any other value turns safe energy off.
 */
public final class SettingsClickListener implements View.OnClickListener {
    public final int action;
    public final SettingsFragment fragment;

    public SettingsClickListener(SettingsFragment settingsFragment, int action) {
        this.action = action;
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
                y7.c_2.h(fragment, "this$0");
                // The panel coroutine starts before navigateTo. Both MUSIC and PRANK_MUSIC use the
                // settings_melody title.
                qa.a_2.r(d.e_2.v(fragment), null, 0, new ChooseMusicPanelAction(fragment, null), 3, null);
                MainViewModel mainViewModel = fragment.primaryViewModel();
                String string = fragment.getString(R.string.settings_melody);
                y7.c_2.g(string, "getString(R.string.settings_melody)");
                mainViewModel.navigateTo("MUSIC", string);
                return;
            }
            case 1: {
                SettingsFragment fragment = this.fragment;
                int defaultValue = SettingsFragment.DEFAULT_VALUE;
                y7.c_2.h(fragment, "this$0");
                ScrollSettingsBinding scrollSettingsBinding = (ScrollSettingsBinding) fragment.binding;
                // With a null binding, this click does nothing.
                if (scrollSettingsBinding != null) {
                    View iconLockTheme = scrollSettingsBinding.iconLockTheme;
                    y7.c_2.g(iconLockTheme, "iconLockTheme");
                    // A VISIBLE (0) lock icon means only an analytics event is sent. Otherwise the
                    // themes coroutine runs, and without secondFlag, NavigateToTerms is wrapped in
                    // ShowInterstitialAd tagged "Skins".
                    if (iconLockTheme.getVisibility() == 0) {
                        fragment.sendAnalyticsEvent("THEMES", "THEMES");
                    } else {
                        qa.a_2.r(d.e_2.v(fragment), null, 0, new ThemesClickCoroutine(fragment, null), 3, null);
                        MainViewModel mainViewModel = fragment.primaryViewModel();
                        mainViewModel.suppressPrivacyPrompt.j(mainViewModel.secondFlag ? NavigationState.NavigateToTerms.INSTANCE : new NavigationState.ShowInterstitialAd("Skins", NavigationState.NavigateToTerms.INSTANCE));
                    }
                }
                return;
            }
            case 2: {
                BaseBindingFragment fragment = this.fragment;
                int defaultValue = SettingsFragment.DEFAULT_VALUE;
                y7.c_2.h(fragment, "this$0");
                ActivityAbs.clickCount++;
                // NavigateToPrivacy is always passed directly, never wrapped in
                // ShowInterstitialAd.
                fragment.primaryViewModel().suppressPrivacyPrompt.j(NavigationState.NavigateToPrivacy.INSTANCE);
                return;
            }
            case 3: {
                SettingsFragment fragment = this.fragment;
                int defaultValue = SettingsFragment.DEFAULT_VALUE;
                y7.c_2.h(fragment, "this$0");
                tb.d_2.a_2 parametersBuilder = new tb.d_2.a_2();
                parametersBuilder.a = false;
                tb.d_2 requestParameters = new tb.d_2(parametersBuilder);
                tb.c_2 consentInformation = zzc.zza(fragment.requireContext()).zzb();
                // Stored consent is reset before the update is requested, so the consent state
                // starts over. The result goes to ConsentInfoUpdateListener.
                consentInformation.reset();
                consentInformation.requestConsentInfoUpdate(fragment.requireActivity(), requestParameters, new ConsentInfoUpdateListener(fragment), e9.p0_2.n);
                // Navigation follows right after the request is sent; it does not wait for the
                // listener callback.
                ActivityAbs.clickCount++;
                MainViewModel mainViewModel = fragment.primaryViewModel();
                mainViewModel.suppressPrivacyPrompt.j(mainViewModel.secondFlag ? NavigationState.NavigateToSale.INSTANCE : new NavigationState.ShowInterstitialAd("Policy", NavigationState.NavigateToSale.INSTANCE));
                return;
            }
            case 4: {
                SettingsFragment fragment = this.fragment;
                int defaultValue = SettingsFragment.DEFAULT_VALUE;
                y7.c_2.h(fragment, "this$0");
                qa.a_2.r(d.e_2.v(fragment), null, 0, new ChoosePrankPanelAction(fragment, null), 3, null);
                MainViewModel mainViewModel = fragment.primaryViewModel();
                String string = fragment.getString(R.string.settings_melody);
                y7.c_2.g(string, "getString(R.string.settings_melody)");
                mainViewModel.navigateTo("PRANK_MUSIC", string);
                return;
            }
            // The toggles come in pairs: 5/6 turn vibration on/off, 8/9 turn flashlight on/off,
            // and 11/any other value turn safe energy on/off.
            case 5: {
                SettingsFragment fragment = this.fragment;
                int defaultValue = SettingsFragment.DEFAULT_VALUE;
                y7.c_2.h(fragment, "this$0");
                fragment.toggleVibration(true);
                return;
            }
            case 6: {
                SettingsFragment fragment = this.fragment;
                int defaultValue = SettingsFragment.DEFAULT_VALUE;
                y7.c_2.h(fragment, "this$0");
                fragment.toggleVibration(false);
                return;
            }
            case 7: {
                SettingsFragment fragment = this.fragment;
                int defaultValue = SettingsFragment.DEFAULT_VALUE;
                y7.c_2.h(fragment, "this$0");
                qa.a_2.r(d.e_2.v(fragment), null, 0, new ChooseVibrationPanelAction(fragment, null), 3, null);
                MainViewModel mainViewModel = fragment.primaryViewModel();
                // Vibration and flashlight panels use their own title strings, unlike the two
                // melody panels.
                String string = fragment.getString(R.string.settings_vibration);
                y7.c_2.g(string, "getString(R.string.settings_vibration)");
                mainViewModel.navigateTo("VIBRATION", string);
                return;
            }
            case 8: {
                SettingsFragment fragment = this.fragment;
                int defaultValue = SettingsFragment.DEFAULT_VALUE;
                y7.c_2.h(fragment, "this$0");
                fragment.toggleFlashlight(true);
                return;
            }
            case 9: {
                SettingsFragment fragment = this.fragment;
                int defaultValue = SettingsFragment.DEFAULT_VALUE;
                y7.c_2.h(fragment, "this$0");
                fragment.toggleFlashlight(false);
                return;
            }
            case 10: {
                SettingsFragment fragment = this.fragment;
                int defaultValue = SettingsFragment.DEFAULT_VALUE;
                y7.c_2.h(fragment, "this$0");
                qa.a_2.r(d.e_2.v(fragment), null, 0, new ChooseFlashlightPanelAction(fragment, null), 3, null);
                MainViewModel mainViewModel = fragment.primaryViewModel();
                String string = fragment.getString(R.string.settings_flashlight);
                y7.c_2.g(string, "getString(R.string.settings_flashlight)");
                mainViewModel.navigateTo("FLASHLIGHT", string);
                return;
            }
            case 11: {
                SettingsFragment fragment = this.fragment;
                int defaultValue = SettingsFragment.DEFAULT_VALUE;
                y7.c_2.h(fragment, "this$0");
                fragment.toggleSafeEnergy(true);
                return;
            }
            default: {
                SettingsFragment fragment = this.fragment;
                int defaultValue = SettingsFragment.DEFAULT_VALUE;
                y7.c_2.h(fragment, "this$0");
                fragment.toggleSafeEnergy(false);
                return;
            }
        }
    }
}
