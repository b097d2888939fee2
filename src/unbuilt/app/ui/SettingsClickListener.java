/*
 * Dispatches clicks on a SettingsFragment by the kind fixed at construction. Panel kinds (0, 4, 7,
 * 10) pass a coroutine object to y2_2.q and then call navigateToScreen with a key and a
 * string-resource title. On/off kinds pass true or false to the fragment's vibration, prank or
 * flashlight handler. Kind 1 opens themes or goes through the premium flow, depending on the lock
 * icon. Kinds 2 and 3 count the navigation and push a ContentChooseState to
 * MainViewModel.navigationState.
 */
package app.ui;

import android.view.View;

import ads.BaseActivity;

import app.viewmodel.main.MainViewModel;

import databinding.SettingsBinding;

import ru.solritia.findphonebywhistle.R;
import ru.solritia.findphonebywhistle.view.SettingsFragment;

import state.ContentChooseState;

import app.util2.y2_2;

public final class SettingsClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View v) {
        // Mapping: 0 is music, 1 is themes, 2 is settings, 3 is policy, 4 is prank music, 5 and 6
        // are vibration on and off, 7 is the vibration panel, 8 and 9 are prank on and off, 10 is
        // the flashlight panel, 11 is flashlight on, and any other value is flashlight off.
        int kind = this.kind;
        // i starts at 1, meaning the lock icon is visible, and is cleared to 0 otherwise. Only
        // case 1 reads it.
        int i = 1;
        switch (kind) {
            case 0:
                SettingsFragment fragment = this.fragment;
                int index = SettingsFragment.index;
                xh.m_2.f(fragment, "this$0");
                y2_2.q(androidx.activity.k_2.q(fragment), null, 0, new SettingsMusicPanelCoroutine(fragment, null), 3, null);
                MainViewModel mainViewModel = fragment.getMainViewModel();
                String title = fragment.getString(R.string.settings_melody);
                xh.m_2.e(title, "getString(R.string.settings_melody)");
                mainViewModel.navigateToScreen("MUSIC", title);
                return;
            case 1:
                SettingsFragment fragment2 = this.fragment;
                int index2 = SettingsFragment.index;
                xh.m_2.f(fragment2, "this$0");
                SettingsBinding binding = (SettingsBinding) fragment2.binding;
                // Without a binding, the click is ignored: neither the premium flow nor navigation
                // runs.
                if (binding != null) {
                    View iconLockTheme = binding.iconLockTheme;
                    xh.m_2.e(iconLockTheme, "iconLockTheme");
                    // Example: a lock icon at VISIBLE (0) keeps i at 1 and calls
                    // handlePremiumClick. GONE (8) or INVISIBLE (4) sets i to 0 and opens themes.
                    if (iconLockTheme.getVisibility() != 0) {
                        i = 0;
                    }
                    if (i != 0) {
                        fragment2.handlePremiumClick("THEMES", "THEMES");
                        return;
                    }
                    y2_2.q(androidx.activity.k_2.q(fragment2), null, 0, new SettingsThemeScreenCoroutine(fragment2, null), 3, null);
                    MainViewModel mainViewModel2 = fragment2.getMainViewModel();
                    // If privacy is not yet accepted, Themes is wrapped in Named with the label
                    // Skins instead of being pushed directly.
                    mainViewModel2.navigationState.j(mainViewModel2.isPrivacyAccepted ? ContentChooseState.Themes.INSTANCE : new ContentChooseState.Named("Skins", ContentChooseState.Themes.INSTANCE));
                    return;
                }
                return;
            case 2:
                BaseFragment fragment3 = this.fragment;
                int index3 = SettingsFragment.index;
                xh.m_2.f(fragment3, "this$0");
                // Only cases 2 and 3 add to the shared navCount. The panel and toggle cases leave
                // it alone.
                BaseActivity.navCount++;
                fragment3.getMainViewModel().navigationState.j(ContentChooseState.Settings.INSTANCE);
                return;
            case 3:
                BaseFragment fragment4 = this.fragment;
                int index4 = SettingsFragment.index;
                xh.m_2.f(fragment4, "this$0");
                BaseActivity.navCount++;
                MainViewModel mainViewModel3 = fragment4.getMainViewModel();
                // Uses the same wrapping rule as case 1, with the label Policy around
                // ContentChooseState.Policy.
                mainViewModel3.navigationState.j(mainViewModel3.isPrivacyAccepted ? ContentChooseState.Policy.INSTANCE : new ContentChooseState.Named("Policy", ContentChooseState.Policy.INSTANCE));
                return;
            case 4:
                SettingsFragment fragment5 = this.fragment;
                int index5 = SettingsFragment.index;
                xh.m_2.f(fragment5, "this$0");
                y2_2.q(androidx.activity.k_2.q(fragment5), null, 0, new SettingsPrankPanelCoroutine(fragment5, null), 3, null);
                MainViewModel mainViewModel4 = fragment5.getMainViewModel();
                String title2 = fragment5.getString(R.string.settings_melody);
                xh.m_2.e(title2, "getString(R.string.settings_melody)");
                // Prank music reuses the settings_melody title. Only the key and the coroutine
                // differ from case 0.
                mainViewModel4.navigateToScreen("PRANK_MUSIC", title2);
                return;
            case 5:
                SettingsFragment fragment6 = this.fragment;
                int index6 = SettingsFragment.index;
                xh.m_2.f(fragment6, "this$0");
                // Cases 5 and 6, 8 and 9, and 11 and default are on/off pairs that pass true and
                // then false to the same handler.
                fragment6.handleVibrationClick(true);
                return;
            case 6:
                SettingsFragment fragment7 = this.fragment;
                int index7 = SettingsFragment.index;
                xh.m_2.f(fragment7, "this$0");
                fragment7.handleVibrationClick(false);
                return;
            case 7:
                SettingsFragment fragment8 = this.fragment;
                int index8 = SettingsFragment.index;
                xh.m_2.f(fragment8, "this$0");
                y2_2.q(androidx.activity.k_2.q(fragment8), null, 0, new SettingsVibrationPanelCoroutine(fragment8, null), 3, null);
                MainViewModel mainViewModel5 = fragment8.getMainViewModel();
                String title3 = fragment8.getString(R.string.settings_vibration);
                xh.m_2.e(title3, "getString(R.string.settings_vibration)");
                // The key VIBRATION is paired with the settings_vibration title, unlike the melody
                // panels.
                mainViewModel5.navigateToScreen("VIBRATION", title3);
                return;
            case 8:
                SettingsFragment fragment9 = this.fragment;
                int index9 = SettingsFragment.index;
                xh.m_2.f(fragment9, "this$0");
                fragment9.handlePrankClick(true);
                return;
            case 9:
                SettingsFragment fragment10 = this.fragment;
                int index10 = SettingsFragment.index;
                xh.m_2.f(fragment10, "this$0");
                fragment10.handlePrankClick(false);
                return;
            case 10:
                SettingsFragment fragment11 = this.fragment;
                int index11 = SettingsFragment.index;
                xh.m_2.f(fragment11, "this$0");
                y2_2.q(androidx.activity.k_2.q(fragment11), null, 0, new SettingsFlashlightPanelCoroutine(fragment11, null), 3, null);
                MainViewModel mainViewModel6 = fragment11.getMainViewModel();
                String title4 = fragment11.getString(R.string.settings_flashlight);
                xh.m_2.e(title4, "getString(R.string.settings_flashlight)");
                // The key FLASHLIGHT is paired with the settings_flashlight title.
                mainViewModel6.navigateToScreen("FLASHLIGHT", title4);
                return;
            case 11:
                SettingsFragment fragment12 = this.fragment;
                int index12 = SettingsFragment.index;
                xh.m_2.f(fragment12, "this$0");
                fragment12.handleFlashlightClick(true);
                return;
            default:
                SettingsFragment fragment13 = this.fragment;
                int index13 = SettingsFragment.index;
                xh.m_2.f(fragment13, "this$0");
                fragment13.handleFlashlightClick(false);
                return;
        }
    }

    /**
     * Values 0 to 11 hit explicit cases. Any other value turns the flashlight off.
     */
    public final int kind;
    public final SettingsFragment fragment;

    public SettingsClickListener(SettingsFragment fragment, int kind) {
        // The switch has only a default branch, so fragment is assigned for every kind.
        switch (this.kind = kind) {
            default: this.fragment = fragment;
        }
    }
}
