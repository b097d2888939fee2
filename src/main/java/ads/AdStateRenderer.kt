package ads

import androidx.lifecycle.lifecycleScope
import app.permissions.showToast
import kotlinx.coroutines.launch
import ru.solritia.findphonebywhistle.R
import ru.solritia.findphonebywhistle.viewmodel.appstates.AdsState

/**
 * Observer for AdsState. It shows at most one ad for each Selected state it receives.
 */
class AdStateRenderer(
    private val receiver: BaseActivity
) : (AdsState) -> Unit {
    override fun invoke(
        value: AdsState
    ) {
        // Dismissed needs no work. It is the idle value this renderer writes back itself.
        when (value) {
            is AdsState.Selected -> {
                val item = value.item
                val adManager = receiver.adManager
                with(receiver) {
                    // The state is reset to Dismissed before any ad is shown, so re-observing the
                    // current state cannot show the ad again. This reset also happens when
                    // pendingFlag blocks the show.
                    firstViewModel.adsState.setValue(AdsState.Dismissed)
                    if (!pendingFlag) {
                        // Formats are tried in a fixed order: rewarded, then rewarded
                        // interstitial, then plain interstitial. Only the first loaded one is
                        // shown.
                        when {
                            adManager.isRewardedLoaded -> {
                                adManager.showRewardedAd(
                                    activity = this,
                                    onAdRevenuePaid = RewardedAdLauncher(
                                        receiver,
                                        adManager,
                                        item
                                    ),
                                    onAdDismissed = InterstitialRewardedStartAction(
                                        receiver,
                                        item,
                                        adManager
                                    ),
                                    onAdFailedToShow = AdFlagResetAction(
                                        receiver
                                    ),
                                    onUserEarnedReward = RewardedAdCallback2(
                                        receiver,
                                        item,
                                        adManager
                                    ),
                                    onAdShown = AdLoadStarter(
                                        receiver,
                                        item,
                                        adManager
                                    )
                                )
                            }

                            adManager.isRewardedInterstitialLoaded -> {
                                // This format's reward callback receives the adManager but not the
                                // item, unlike the dismiss and prepare callbacks.
                                adManager.showRewardedInterstitialAd(
                                    activity = this,
                                    onUserEarnedReward = SliderValueHandler(
                                        receiver,
                                        adManager
                                    ),
                                    onAdDismissed = RewardedAdCallback(
                                        receiver,
                                        item,
                                        adManager
                                    ),
                                    onAdFailedToShow = AdResetCallback(
                                        receiver
                                    ),
                                    onAdShown = InterstitialRewardedLauncher(
                                        receiver,
                                        item
                                    ),
                                    onShowAd = InterstitialRewardedPrepareAction(
                                        receiver,
                                        item,
                                        adManager
                                    )
                                )
                            }

                            adManager.isInterstitialLoaded -> {
                                // The revenue callback receives a Float amount, which is passed on
                                // to analytics as a USD value.
                                adManager.showInterstitialSimple(
                                    activity = this,
                                    onAdRevenuePaid = RewardProgressHandler(
                                        receiver,
                                        adManager
                                    ),
                                    onAdFailedToLoad = EnableAdsAction(
                                        receiver,
                                        adManager
                                    ),
                                    onAdDismissedFullScreenContent = RewardedAdResultHandler(
                                        receiver,
                                        item,
                                        adManager
                                    ),
                                    onAdLoaded = RewardedAdStartHandler(
                                        receiver,
                                        item,
                                        adManager
                                    )
                                )
                            }

                            else -> {
                                // No format is loaded. The user sees a toast, and the error
                                // coroutine still runs for the selected item.
                                val string = getString(R.string.adv_no_loaded)
                                showToast(string)
                                // ErrorAdCoroutine.run() suspends, so it is tied to the activity's
                                // lifecycle scope.
                                lifecycleScope.launch {
                                    ErrorAdCoroutine(
                                        receiver,
                                        item,
                                        adManager
                                    ).run()
                                }
                            }
                        }
                    }
                }
            }

            AdsState.Dismissed -> Unit
        }
    }
}
