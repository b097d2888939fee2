/*
 * Routes taps on the game screen to GameFragment, with one button per listener chosen by actionId.
 * Paired branches switch the flashlight or vibration off or on. The sound and prank music buttons
 * launch a lifecycle-scoped coroutine and open a melody dialog through MainViewModel, and the
 * search button toggles search. The remaining branch records the pranks button state in shared
 * preferences, stops its animation and navigates to the shop.
 */
package app.clicklisteners;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;

import ru.solritia.findphonebywhistle.R;
import ru.solritia.findphonebywhistle.view.GameFragment;

import androidx.lifecycle.LifecycleOwnerKt;

import ads2.MainViewModel;
import app.activity.jobs.ActivityAbs;
import app.state.NavigationState;
import app.ui.GameServiceClickCoroutineKt;
import app.ui.binding.PreferencesBinding;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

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
                // Throws if gameFragment is null, and the same check opens every branch.
                Intrinsics.checkNotNullParameter(gameFragment, "this$0");
                // Branches 0 and 5 differ only in the flag passed: false here and true there.
                gameFragment.toggleFlashlight(false);
                return;
            case 1:
                GameFragment gameFragment2 = this.gameFragment;
                int defaultFlags2 = GameFragment.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(gameFragment2, "this$0");
                gameFragment2.toggleVibration(false);
                return;
            case 2:
                GameFragment gameFragment3 = this.gameFragment;
                int defaultFlags3 = GameFragment.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(gameFragment3, "this$0");
                // The coroutine is launched first, and the dialog request follows without waiting
                // for it, because launch returns at once.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(gameFragment3), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new GameSoundButtonAction(gameFragment3).invoke(continuation));
                MainViewModel mainViewModel = gameFragment3.getPrimaryViewModel();
                String string = gameFragment3.getString(R.string.settings_melody);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.settings_melody)");
                // "MUSIC" tells the view model which dialog to open, and the title is the
                // localized melody settings string.
                mainViewModel.navigateToDialog("MUSIC", string);
                return;
            case 3:
                GameFragment gameFragment4 = this.gameFragment;
                int defaultFlags4 = GameFragment.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(gameFragment4, "this$0");
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(gameFragment4), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new GamePrankMusicAction(gameFragment4).invoke(continuation));
                MainViewModel mainViewModel2 = gameFragment4.getPrimaryViewModel();
                String string2 = gameFragment4.getString(R.string.settings_melody);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.settings_melody)");
                // Works like the sound button but uses the "PRANK_MUSIC" key.
                mainViewModel2.navigateToDialog("PRANK_MUSIC", string2);
                return;
            case 4:
                GameFragment gameFragment5 = this.gameFragment;
                int defaultFlags5 = GameFragment.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(gameFragment5, "this$0");
                gameFragment5.toggleVibration(true);
                return;
            case 5:
                GameFragment gameFragment6 = this.gameFragment;
                int defaultFlags6 = GameFragment.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(gameFragment6, "this$0");
                gameFragment6.toggleFlashlight(true);
                return;
            case 6:
                GameFragment gameFragment7 = this.gameFragment;
                int defaultFlags7 = GameFragment.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(gameFragment7, "this$0");
                // The shared navigation counter in ActivityAbs goes up on every tap of this
                // button, whether search is being turned on or off.
                ActivityAbs.Companion.setNavCount(ActivityAbs.Companion.getNavCount() + 1);
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(gameFragment7), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> GameServiceClickCoroutineKt.analyticsServiceClickCoroutine(gameFragment7, continuation));
                // If search is running, it is turned off and settings are unlocked. Otherwise the
                // microphone permission check runs instead.
                if (gameFragment7.isSearchOn()) {
                    gameFragment7.showSearchOff();
                    gameFragment7.getSettingsViewModel().setSettingsLocked(false);
                    return;
                }
                gameFragment7.checkMicPermission();
                return;
            default:
                GameFragment gameFragment8 = this.gameFragment;
                int defaultFlags8 = GameFragment.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(gameFragment8, "this$0");
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(gameFragment8), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new GamePranksAction(gameFragment8).invoke(continuation));
                Context context = gameFragment8.getContext();
                if (context != null) {
                    // With no attached context the preference write is skipped. The chained null
                    // checks below mean the write happens only when every step returns a value.
                    sharedPreferences = context.getSharedPreferences("pranksPrefs", 0);
                } else {
                    sharedPreferences = null;
                }
                if (!(sharedPreferences == null || (edit = sharedPreferences.edit()) == null || (putInt = edit.putInt("pranksButtonStatus", 3)) == null)) {
                    // Records status 3 for the pranks button under "pranksPrefs". apply writes
                    // asynchronously, so the value is not yet on disk when navigation starts.
                    putInt.apply();
                }
                PreferencesBinding preferencesBinding = gameFragment8.getBinding();
                if (preferencesBinding != null) {
                    ViewGroup internalRowFour = preferencesBinding.rowFour;
                    if (internalRowFour != null) {
                        // Stops the row's animation and, below, the prank animation timer, so
                        // neither keeps running after leaving for the shop.
                        internalRowFour.clearAnimation();
                    }
                }
                CountDownTimer countDownTimer = gameFragment8.getPrankAnimationTimer();
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                gameFragment8.getPrimaryViewModel().setNavState(NavigationState.NavigateToShop.INSTANCE);
                return;
        }
    }
}
