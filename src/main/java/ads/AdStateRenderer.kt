package ads

import androidx.lifecycle.lifecycleScope
import app.permissions.showToast
import kotlinx.coroutines.launch
import ru.solritia.findphonebywhistle.R
import app.activity.jobs.ActivityAbs
import app.activity.jobs.BillingActivityAbs
import app.state.AdEvent

/**
 * Observer of AdsViewModel.contentLiveData: a locked item asks for a rewarded ad, and the item is
 * unlocked (AdsViewModel.unlockReward) when the ad rewards. It shows at most one ad for each
 * ShowRewardedAd event it receives.
 */
class AdStateRenderer(
    private val receiver: BillingActivityAbs
) : (AdEvent) -> Unit {
    override fun invoke(
        value: AdEvent
    ) {
        // AdEventEmpty needs no work. It is the idle value this renderer writes back itself.
        when (value) {
            is AdEvent.ShowRewardedAd -> {
                val item = value.contentData
                val adManager = receiver.analytics
                with(receiver) {
                    // The state is reset to AdEventEmpty before any ad is shown, so re-observing the
                    // current state cannot show the ad again. This reset also happens when
                    // pendingFlag blocks the show.
                    adsViewModel.contentLiveData.setValue(AdEvent.AdEventEmpty)
                    if (!pendingFlag) {
                        // Formats are tried in a fixed order: rewarded, then rewarded
                        // interstitial, then plain interstitial. Only the first loaded one is
                        // shown. While it shows, pendingFlag keeps interstitials off.
                        when {
                            adManager.isRewardedLoaded -> {
                                adManager.showRewardedAd(
                                    activity = this,
                                    onPaidEvent = { price -> lifecycleScope.launch { soundPlayer.sendAdRewPaid(adManager.rewardId, item.key, price) } },
                                    onAdShowed = { adShown(item.key, adManager.rewardId) },
                                    onAdDismissed = { adClosed() },
                                    onAdFailedToShow = { code -> adClosed(); lifecycleScope.launch { soundPlayer.sendAdRewFail(item.key, adManager.rewardId, code) } },
                                    onUserEarnedReward = { adsViewModel.unlockReward(item) }
                                )
                            }

                            adManager.isRewardedInterstitialLoaded -> {
                                adManager.showRewardedInterstitialAd(
                                    activity = this,
                                    onPaidEvent = { price -> lifecycleScope.launch { soundPlayer.sendAdIntRewPaid(adManager.interstitialRewardId, price) } },
                                    onAdShowed = { adShown(item.key, adManager.interstitialRewardId) },
                                    onAdDismissed = { adClosed() },
                                    onAdFailedToShow = { adClosed(); lifecycleScope.launch { soundPlayer.sendAdInterRewFail(item.key, adManager.interstitialRewardId) } },
                                    onUserEarnedReward = { adsViewModel.unlockReward(item) }
                                )
                            }

                            adManager.isInterstitialLoaded -> {
                                // A plain interstitial has no reward callback: the item unlocks
                                // once it shows.
                                adManager.showInterstitialSimple(
                                    activity = this,
                                    onPaidEvent = { price -> lifecycleScope.launch { soundPlayer.sendAdIntPaid(adManager.interstitialId, item.key, price) } },
                                    onAdShowed = { adShown(item.key, adManager.interstitialId); adsViewModel.unlockReward(item) },
                                    onAdFailedToShow = { code -> adClosed(); lifecycleScope.launch { soundPlayer.sendAdIntFail(item.key, adManager.interstitialId, code) } },
                                    onAdDismissed = { adClosed() }
                                )
                            }

                            else -> {
                                // No format is loaded. The user sees a toast, and the error
                                // coroutine still runs for the selected item.
                                val string = getString(R.string.adv_no_loaded)
                                showToast(string)
                                // The send suspends, so it is tied to the activity's lifecycle scope.
                                lifecycleScope.launch {
                                    soundPlayer.sendAdRewFail(item.key, adManager.rewardId, adManager.cachedErrorCode)
                                }
                            }
                        }
                    }
                }
            }

            AdEvent.AdEventEmpty -> Unit
        }
    }
}

/** An ad is on screen: no interstitial may start, the navigation counter starts again. */
private fun ActivityAbs.adShown(key: String, placementId: String) {
    ActivityAbs.navCount = 0
    pendingFlag = true
    vipViewModel.setAdsShowing(true)
    lifecycleScope.launch { soundPlayer.sendAdRewShow(key, placementId) }
}

/** The ad closed or failed to show. */
private fun ActivityAbs.adClosed() {
    pendingFlag = false
    vipViewModel.setAdsShowing(false)
}
