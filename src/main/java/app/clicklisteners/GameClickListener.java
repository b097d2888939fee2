package app.clicklisteners;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;

import ru.solritia.findphonebywhistle.R;
import ru.solritia.findphonebywhistle.view.GameFragment;

import ads2.MainViewModel;
import app.activity.jobs.ActivityAbs;
import app.state.NavigationState;
import app.ui.binding.PreferencesBinding;

public final class GameClickListener implements View.OnClickListener {
    // Selects which game screen button this listener serves
    public final int actionId;
    public final GameFragment gameFragment;

    public GameClickListener(GameFragment gameFragment, int i) {
        this.actionId = i;
        this.gameFragment = gameFragment;
    }

    @Override
    public final void onClick(View view) {
        SharedPreferences sharedPreferences;
        SharedPreferences.Editor edit;
        SharedPreferences.Editor putInt;
        switch (this.actionId) {
            case 0:
                GameFragment gameFragment = this.gameFragment;
                int defaultFlags = GameFragment.DEFAULT_FLAGS;
                y7.c_2.h(gameFragment, "this$0");
                gameFragment.toggleFlashlight(false);
                return;
            case 1:
                GameFragment gameFragment2 = this.gameFragment;
                int defaultFlags2 = GameFragment.DEFAULT_FLAGS;
                y7.c_2.h(gameFragment2, "this$0");
                gameFragment2.toggleVibration(false);
                return;
            case 2:
                GameFragment gameFragment3 = this.gameFragment;
                int defaultFlags3 = GameFragment.DEFAULT_FLAGS;
                y7.c_2.h(gameFragment3, "this$0");
                qa.a_2.r(d.e_2.v(gameFragment3), null, 0, new GameSoundButtonAction(gameFragment3, null), 3, null);
                MainViewModel mainViewModel = gameFragment3.getMainViewModel();
                String string = gameFragment3.getString(R.string.settings_melody);
                y7.c_2.g(string, "getString(R.string.settings_melody)");
                mainViewModel.navigateToDialog("MUSIC", string);
                return;
            case 3:
                GameFragment gameFragment4 = this.gameFragment;
                int defaultFlags4 = GameFragment.DEFAULT_FLAGS;
                y7.c_2.h(gameFragment4, "this$0");
                qa.a_2.r(d.e_2.v(gameFragment4), null, 0, new GamePrankMusicAction(gameFragment4, null), 3, null);
                MainViewModel mainViewModel2 = gameFragment4.getMainViewModel();
                String string2 = gameFragment4.getString(R.string.settings_melody);
                y7.c_2.g(string2, "getString(R.string.settings_melody)");
                mainViewModel2.navigateToDialog("PRANK_MUSIC", string2);
                return;
            case 4:
                GameFragment gameFragment5 = this.gameFragment;
                int defaultFlags5 = GameFragment.DEFAULT_FLAGS;
                y7.c_2.h(gameFragment5, "this$0");
                gameFragment5.toggleVibration(true);
                return;
            case 5:
                GameFragment gameFragment6 = this.gameFragment;
                int defaultFlags6 = GameFragment.DEFAULT_FLAGS;
                y7.c_2.h(gameFragment6, "this$0");
                gameFragment6.toggleFlashlight(true);
                return;
            case 6:
                GameFragment gameFragment7 = this.gameFragment;
                int defaultFlags7 = GameFragment.DEFAULT_FLAGS;
                y7.c_2.h(gameFragment7, "this$0");
                ActivityAbs.launchCount++;
                qa.a_2.r(d.e_2.v(gameFragment7), null, 0, new GameSearchAction(gameFragment7, null), 3, null);
                if (gameFragment7.isSearchOn) {
                    gameFragment7.showSearchOff();
                    gameFragment7.getSettingsViewModel().setSettingsLocked(false);
                    return;
                }
                gameFragment7.checkMicPermission();
                return;
            default:
                GameFragment gameFragment8 = this.gameFragment;
                int defaultFlags8 = GameFragment.DEFAULT_FLAGS;
                y7.c_2.h(gameFragment8, "this$0");
                qa.a_2.r(d.e_2.v(gameFragment8), null, 0, new GamePranksAction(gameFragment8, null), 3, null);
                Context context = gameFragment8.getContext();
                if (context != null) {
                    sharedPreferences = context.getSharedPreferences("pranksPrefs", 0);
                } else {
                    sharedPreferences = null;
                }
                if (!(sharedPreferences == null || (edit = sharedPreferences.edit()) == null || (putInt = edit.putInt("pranksButtonStatus", 3)) == null)) {
                    putInt.apply();
                }
                PreferencesBinding preferencesBinding = (PreferencesBinding) gameFragment8.binding;
                if (preferencesBinding != null) {
                    ViewGroup internalRowFour = preferencesBinding.internalRowFour;
                    if (internalRowFour != null) {
                        internalRowFour.clearAnimation();
                    }
                }
                CountDownTimer countDownTimer = gameFragment8.prankAnimationTimer;
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                gameFragment8.getMainViewModel().navState.j(NavigationState.NavigateToShop.INSTANCE);
                return;
        }
    }
}
