/*
 * Click listener for the three buttons of PranksFragment. Each action starts its own coroutine on
 * the fragment's lifecycle scope and then, without waiting for it, sets the MainViewModel
 * navigation state. Action 0 goes to NavigateToLevels, action 1 to NavigateToScore, and any other
 * value to NavigateToMusic. When isAdCancelBuy is false, the destination is wrapped in
 * ShowInterstitialAd with a label for that prank.
 */
package app.clicklisteners;

import android.view.View;

import app.state.NavigationState;
import ads2.MainViewModel;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import ru.solritia.findphonebywhistle.view.PranksFragment;

public final class PranksClickListener implements View.OnClickListener {
    public final PranksFragment fragment;
    public final int action;

    public PranksClickListener(PranksFragment pranksFragment, int action) {
        this.action = action;
        this.fragment = pranksFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                PranksFragment fragment = this.fragment;
                // The coroutine is tied to the fragment's lifecycle scope, so it is cancelled if
                // the fragment is destroyed before it ends. launch returns at once, so the
                // navigation below does not wait for it.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> FakeCallClickCoroutineKt.fakeCallClickCoroutine(fragment, continuation));
                MainViewModel mainViewModel = fragment.primaryViewModel();
                // Example: isAdCancelBuy true sets NavigateToLevels directly, while false sets
                // ShowInterstitialAd("FakeCall", NavigateToLevels). The final destination is the
                // same in both cases.
                mainViewModel.getNavState().setValue(mainViewModel.isAdCancelBuy() ? NavigationState.NavigateToLevels.INSTANCE : new NavigationState.ShowInterstitialAd("FakeCall", NavigationState.NavigateToLevels.INSTANCE));
                return;
            }
            case 1: {
                PranksFragment fragment = this.fragment;
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> BrokenScreenClickCoroutineKt.brokenScreenClickCoroutine(fragment, continuation));
                MainViewModel mainViewModel = fragment.primaryViewModel();
                mainViewModel.getNavState().setValue(mainViewModel.isAdCancelBuy() ? NavigationState.NavigateToScore.INSTANCE : new NavigationState.ShowInterstitialAd("BrokenScreen", NavigationState.NavigateToScore.INSTANCE));
                return;
            }
            // Every action other than 0 or 1 lands here, including negative values.
            default: {
                PranksFragment fragment = this.fragment;
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> PrankSoundsClickCoroutineKt.prankSoundsClickCoroutine(fragment, continuation));
                MainViewModel mainViewModel = fragment.primaryViewModel();
                mainViewModel.getNavState().setValue(mainViewModel.isAdCancelBuy() ? NavigationState.NavigateToMusic.INSTANCE : new NavigationState.ShowInterstitialAd("PrankSounds", NavigationState.NavigateToMusic.INSTANCE));
                return;
            }
        }
    }
}
