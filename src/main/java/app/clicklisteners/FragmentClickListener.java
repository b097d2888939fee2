/*
 * One click listener serves six screens. Each constructor stores its screen object in target and
 * sets action from the argument's type. onClick switches on action and casts target back to that
 * type. Both fields are final and set together, so each cast matches the constructor that was
 * used. A branch either publishes a navigation state on the screen's MainViewModel, pops or
 * dismisses the screen, or moves the tutorial pager forward, and some branches also raise
 * ActivityAbs navCount.
 */
package app.clicklisteners;

import android.util.Log;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewpager2.widget.ViewPager2;

import bindings.TutorialMainBinding;
import app.activity.jobs.ActivityAbs;
import app.state.NavigationState;
import ads2.MainViewModel;

import ru.solritia.findphonebywhistle.view.AdBlockInfoFragment;
import ru.solritia.findphonebywhistle.view.InfoPSMFragment;
import ru.solritia.findphonebywhistle.view.InformationFragment;
import ru.solritia.findphonebywhistle.view.sale.SaleRewardThanksFragment;
import ru.solritia.findphonebywhistle.view.sale.SaleVipFirstRussianFragment;
import ru.solritia.findphonebywhistle.view.tutorial.TutorialMainFragment;

public final class FragmentClickListener implements View.OnClickListener {
    public final int action;
    /**
     * Declared as Object so that one field can hold any of the six target types; only the cast in
     * onClick gives the type back.
     */
    public final Object target;

    public FragmentClickListener(TutorialMainBinding target) {
        this.action = 5;
        this.target = target;
    }

    public FragmentClickListener(AdBlockInfoFragment target) {
        this.action = 0;
        this.target = target;
    }

    public FragmentClickListener(InfoPSMFragment target) {
        this.action = 1;
        this.target = target;
    }

    public FragmentClickListener(InformationFragment target) {
        this.action = 2;
        this.target = target;
    }

    public FragmentClickListener(SaleRewardThanksFragment target) {
        this.action = 3;
        this.target = target;
    }

    public FragmentClickListener(SaleVipFirstRussianFragment target) {
        this.action = 4;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                AdBlockInfoFragment fragment = (AdBlockInfoFragment) this.target;
                int defaultValue = AdBlockInfoFragment.DEFAULT_VALUE;
                // checkNotNullParameter throws if the fragment is null, before any view model is
                // touched.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                MainViewModel mainViewModel = fragment.primaryViewModel();
                // When secondFlag is true, NavigateBack is set directly; otherwise the same
                // NavigateBack is wrapped in ShowInterstitialAd labelled "Game". The final
                // destination is the same either way.
                mainViewModel.getNavState().setValue(mainViewModel.secondFlag ? NavigationState.NavigateBack.INSTANCE : new NavigationState.ShowInterstitialAd("Game", NavigationState.NavigateBack.INSTANCE));
                Log.i("3211", "Trigger onCloseAdBlockInfo");
                return;
            }
            case 1: {
                InfoPSMFragment fragment = (InfoPSMFragment) this.target;
                int defaultValue = InfoPSMFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Only a pop is asked for here, with null as the argument; no navigation state is
                // set in this branch.
                fragment.primaryViewModel().popBackStack(null);
                return;
            }
            case 2: {
                InformationFragment fragment = (InformationFragment) this.target;
                int defaultValue = InformationFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The close is counted in ActivityAbs navCount before the dialog is dismissed.
                ActivityAbs.Companion.setNavCount(ActivityAbs.Companion.getNavCount() + 1);
                // dismissAllowingStateLoss still dismisses after the fragment's state has been
                // saved, where a plain dismiss would throw IllegalStateException.
                fragment.dismissAllowingStateLoss();
                return;
            }
            case 3: {
                SaleRewardThanksFragment fragment = (SaleRewardThanksFragment) this.target;
                int defaultIndex = SaleRewardThanksFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.dismissAllowingStateLoss();
                return;
            }
            case 4: {
                SaleVipFirstRussianFragment fragment = (SaleVipFirstRussianFragment) this.target;
                int startPage = SaleVipFirstRussianFragment.START_PAGE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                MainViewModel mainViewModel = fragment.primaryViewModel();
                // gameStarted is read here, before it is set to true on the next line. So the ad
                // wrapper is used only while both secondFlag and gameStarted are false. For
                // example, with secondFlag false the first click goes through ShowInterstitialAd,
                // and a second click goes straight to NavigateToMain.
                mainViewModel.getNavState().setValue((mainViewModel.secondFlag || mainViewModel.getGameStarted()) ? NavigationState.NavigateToMain.INSTANCE : new NavigationState.ShowInterstitialAd("Game", NavigationState.NavigateToMain.INSTANCE));
                mainViewModel.setGameStarted(true);
                return;
            }
            default: {
                // The default branch serves action 5, which only the TutorialMainBinding
                // constructor sets.
                TutorialMainBinding tutorialBinding = (TutorialMainBinding) this.target;
                int initialPage = TutorialMainFragment.initialPage;
                Intrinsics.checkNotNullParameter(tutorialBinding, "$this_apply");
                ActivityAbs.Companion.setNavCount(ActivityAbs.Companion.getNavCount() + 1);
                ViewPager2 viewPager = tutorialBinding.viewPager;
                // Moves forward one page, e.g. from index 2 of a four-page pager to index 3.
                // ViewPager2 clamps an index past the last page, so a click on the final page
                // leaves the pager where it is.
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                return;
            }
        }
    }
}
