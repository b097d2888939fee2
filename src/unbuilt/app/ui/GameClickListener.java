/*
 * Routes clicks from a GameFragment to one of seven actions, chosen by the kind fixed at
 * construction. Kinds 0 and 5 call handleFlashlightClick with false and true, and kinds 4 and 1
 * call handleVibrationClick with true and false. Kinds 2 and 3 pass a sound coroutine to y2_2.q
 * and then ask the MainViewModel for a web view. Any other kind toggles search. The fragment is
 * read fresh on each click, so its view model and flags reflect the current state.
 */
package app.ui;

import android.view.View;

import ads.BaseActivity;

import app.viewmodel.main.MainViewModel;

import ru.solritia.findphonebywhistle.R;
import ru.solritia.findphonebywhistle.view.GameFragment;

import app.util2.y2_2;

public final class GameClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View v) {
        // Mapping: 0 is flashlight off, 1 is vibration off, 2 is music, 3 is prank music, 4 is
        // vibration on, 5 is flashlight on, and any other value toggles search.
        switch (this.kind) {
            case 0:
                GameFragment fragment = this.fragment;
                int receiverIndex = GameFragment.ANY;
                xh.m_2.f(fragment, "this$0");
                fragment.handleFlashlightClick(false);
                return;
            case 1:
                GameFragment fragment2 = this.fragment;
                int receiverIndex2 = GameFragment.ANY;
                xh.m_2.f(fragment2, "this$0");
                fragment2.handleVibrationClick(false);
                return;
            case 2:
                GameFragment fragment3 = this.fragment;
                int receiverIndex3 = GameFragment.ANY;
                xh.m_2.f(fragment3, "this$0");
                // The coroutine object goes to y2_2.q, together with the value from
                // androidx.activity.k_2.q for this fragment, before navigateToWebView is called.
                // So it is issued before the screen change is requested.
                y2_2.q(androidx.activity.k_2.q(fragment3), null, 0, new GameButtonSoundCoroutine(fragment3, null), 3, null);
                MainViewModel mainViewModel = fragment3.getMainViewModel();
                String title = fragment3.getString(R.string.settings_melody);
                xh.m_2.e(title, "getString(R.string.settings_melody)");
                // The key MUSIC picks the web view's content. Its title comes from the
                // settings_melody string resource.
                mainViewModel.navigateToWebView("MUSIC", title);
                return;
            case 3:
                GameFragment fragment4 = this.fragment;
                int receiverIndex4 = GameFragment.ANY;
                xh.m_2.f(fragment4, "this$0");
                y2_2.q(androidx.activity.k_2.q(fragment4), null, 0, new GamePrankSoundCoroutine(fragment4, null), 3, null);
                MainViewModel mainViewModel2 = fragment4.getMainViewModel();
                String title2 = fragment4.getString(R.string.settings_melody);
                xh.m_2.e(title2, "getString(R.string.settings_melody)");
                // Follows the same flow as case 2, but with GamePrankSoundCoroutine and the key
                // PRANK_MUSIC. The title is still settings_melody.
                mainViewModel2.navigateToWebView("PRANK_MUSIC", title2);
                return;
            case 4:
                GameFragment fragment5 = this.fragment;
                int receiverIndex5 = GameFragment.ANY;
                xh.m_2.f(fragment5, "this$0");
                fragment5.handleVibrationClick(true);
                return;
            case 5:
                GameFragment fragment6 = this.fragment;
                int receiverIndex6 = GameFragment.ANY;
                xh.m_2.f(fragment6, "this$0");
                fragment6.handleFlashlightClick(true);
                return;
            default:
                GameFragment fragment7 = this.fragment;
                int receiverIndex7 = GameFragment.ANY;
                xh.m_2.f(fragment7, "this$0");
                // navCount is a static counter on BaseActivity. Every click of this kind adds one
                // to it, whichever branch of the toggle follows.
                BaseActivity.navCount++;
                y2_2.q(androidx.activity.k_2.q(fragment7), null, 0, new GameServiceClickCoroutine(fragment7, null), 3, null);
                // While searchEnabled is true, a click turns search off in both the fragment and
                // the game view model. Otherwise it calls requestMicPermission and does not start
                // search directly.
                if (fragment7.searchEnabled) {
                    fragment7.setSearchOff();
                    fragment7.getGameViewModel().setSearching(false);
                    return;
                }
                fragment7.requestMicPermission();
                return;
        }
    }

    /**
     * Values 0 to 5 are matched explicitly. Any other value runs the search toggle.
     */
    public final int kind;
    public final GameFragment fragment;

    public GameClickListener(GameFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
