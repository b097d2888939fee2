/*
 * Turns each navigation state for MainActivity into an action. Plain moves go straight to
 * openGameScreen, handleGameStart, openGameFragment or navigateToFragment, while NavigateTo and
 * RewardedPremium first decide whether an interstitial runs before the move. Those two branches
 * share state with the ad callbacks through pendingTag, pendingFlag and BaseActivity.navCount. The
 * tag is written before any ad code runs, and a true pendingFlag keeps a second interstitial from
 * starting. When an ad is shown, the navigation event is handed to the ad callbacks instead of
 * being posted here, and AdShownCallback, for example, clears the flag and zeroes navCount once it
 * runs.
 */
package ads

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import app.ui.ActionGameToMinoFen
import app.ui.ActionSettingsToMinoFen
import app.ui.ActionSettingsToPrivacyPolicy
import app.ui.ActionToSaleVipFragmentFirst
import app.ui.ActionToWebViewFragment
import app.util2.AppUtils
import appstates.ContentChooseState
import minofen.ActionToInnerMusicChooseFragment
import ru.solritia.findphonebywhistle.R
import ru.solritia.findphonebywhistle.view.activity.MainActivity
import ru.solritia.findphonebywhistle.view.service.ServiceDetector

/**
 * Handles [ContentChooseState] and decides whether to show an interstitial ad before navigation.
 *
 * Ad decision tree for [ContentChooseState.NavigateTo] and [ContentChooseState.RewardedPremium]:
 * ```
 * ├── adManager.isNativeVisible() → navigate immediately
 * ├── navCount > 0 && interstitial loaded && !pendingFlag
 * │   → show the interstitial; navigation happens from its callbacks
 * ├── navCount > 0 && interstitial NOT loaded
 * │   → navigate, then launch the fallback coroutine
 * └── otherwise → navigate immediately
 * ```
 *
 * `pendingTag` is set to the target fragment name before any ad is shown.
 */
internal fun MainActivity.renderNavigation(navState: ContentChooseState) {
    when (navState) {
        is ContentChooseState.Idle -> {
            }

        is ContentChooseState.NavigateTo -> {
                // adManager is read once into a local, so every check in this branch tests the
                // same manager instance.
                val currentAdManager = adManager
                secondViewModel.resetNavState()
                // Written before branching because the callbacks read it: AdLoadedCallback and
                // AdShownCallback log only when it is non-null, and InterstitialAdCoroutine2
                // dereferences it with !!, so a missing tag there would throw.
                pendingTag = navState.nextFragment

                // If a native ad is visible on the current screen, no interstitial is shown
                if (currentAdManager.isNativeVisible()) {
                    // A visible native ad suppresses the interstitial, and the event goes straight
                    // to the view model instead of through postEventWithAd as on the other non-ad
                    // paths.
                    secondViewModel.setNavState(navState.navigationEvent)
                } else if (BaseActivity.navCount > 0 && currentAdManager.isInterstitialLoaded() && pendingFlag.not()) {
                    // Reached only when navCount > 0, an interstitial is loaded and pendingFlag is
                    // false. For example, navCount 2, loaded and flag false picks this branch, but
                    // the same with the flag true falls through to the final else and navigates
                    // with no ad.
                    val manager = adManager
                    // Launched on lifecycleScope, so the coroutine is cancelled with the activity;
                    // it is started before the show request is made.
                    AppUtils.launchCoroutine(
                        coroutineScope = lifecycleScope,
                        action = {
                            InterstitialAdCoroutine(
                                activity = this@renderNavigation,
                                settings = manager
                            )
                        }
                    )

                    // navigationEvent is given to ShowInterstitialAction and AdStateForwarder
                    // rather than posted here, so the screen change depends on the ad manager
                    // calling one of them; this branch never navigates by itself.
                    manager.showInterstitialWithCallbacks(
                        activity = this,
                        logErrorAction = LogErrorAction(
                            baseActivity = this, adManager = manager
                        ),
                        showInterstitialAction = ShowInterstitialAction(
                            baseActivity = this,
                            adManager = manager,
                            eventAfterAd = navState.navigationEvent
                        ),
                        showProgressAction = SplashAdStartAction(
                            baseActivity = this, adManager = manager
                        ),

                        hideProgressAction = InterstitialAdCallback(
                            activity = this, adManager = manager
                        ),
                        logSkipAction = ResetCounterAction(this),
                        reloadInterstitialAction = AdStateForwarder(
                            baseActivity = this,
                            showInterstitial = navState.navigationEvent
                        )
                    )
                } else if (BaseActivity.navCount > 0 && !currentAdManager.isInterstitialLoaded()) {
                    val manager = adManager
                    // With navCount > 0 and no loaded interstitial, navigation is not held back,
                    // and the fail coroutine is launched afterwards with the manager captured
                    // above.
                    postEventWithAd(navState.navigationEvent)
                    AppUtils.launchCoroutine(
                        coroutineScope = lifecycleScope,
                        action = {
                            this@renderNavigation.interstitialFailCoroutine2(
                                adState = manager
                            )
                        }
                    )
                } else {
                    // Covers navCount not above 0, and also a loaded interstitial while
                    // pendingFlag is still true.
                    postEventWithAd(navState.navigationEvent)
                }
            }

        is ContentChooseState.RewardedPremium -> {
                val currentAdManager = adManager
                secondViewModel.resetNavState()
                // The same tag rule as NavigateTo applies, but this branch posts with postEvent
                // instead of postEventWithAd or setNavState.
                pendingTag = navState.nextFragment

                if (currentAdManager.isNativeVisible()) {
                    postEvent(navState.navigationEvent)
                } else if (BaseActivity.navCount > 0 && currentAdManager.isInterstitialLoaded() && pendingFlag.not()) {
                    val manager = adManager
                    AppUtils.launchCoroutine(
                        coroutineScope = lifecycleScope,
                        action = {
                            InterstitialAdShowCoroutine(
                                activity = this@renderNavigation, settings = manager
                            )
                        }
                    )

                    // After the ad, the move comes from AdShownCallback passing navigationEvent to
                    // setNavState, and ResumeAdAction also holds the event. AdLoadedCallback,
                    // passed as the skip action, sets pendingFlag, so later NavigateTo or
                    // RewardedPremium states skip the ad branch until the flag is cleared.
                    manager.showInterstitialSimple(
                        activity = this,
                        showProgressAction = InterstitialAdDelayHandler(
                            activity = this, settings = manager
                        ),
                        hideProgressAction = AdShownCallback(
                            outer = this,
                            navState = navState.navigationEvent,
                            appState = manager
                        ),
                        logSkipAction = AdLoadedCallback(
                            outer = this, appState = manager
                        ),
                        progressAction = InterstitialProgressHandler(
                            baseActivity = this, adManager = manager
                        ),
                        logErrorAction = InterstitialResetCallback(
                            baseActivity = this
                        ),
                        reloadInterstitialAction = ResumeAdAction(
                            baseActivity = this,
                            showInterstitial = navState.navigationEvent
                        )
                    )
                } else if (BaseActivity.navCount > 0 && !currentAdManager.isInterstitialLoaded()) {
                    val manager = adManager
                    // Unlike the fallback in NavigateTo, InterstitialFailCoroutine is built and
                    // its run() is called inside the launched block.
                    postEvent(navState.navigationEvent)
                    AppUtils.launchCoroutine(
                        coroutineScope = lifecycleScope,
                        action = {
                            InterstitialFailCoroutine(
                                activity = this@renderNavigation, adState = manager
                            ).run()
                        }
                    )
                } else {
                    postEvent(navState.navigationEvent)
                }
            }

        is ContentChooseState.StartSplash -> {
                // The detector service is stopped before the splash fragment is opened and the
                // activity is recreated.
                stopService(Intent(this@renderNavigation, ServiceDetector::class.java))
                openGameFragment(R.id.fragmentSplash, isStart = false)
                secondViewModel.resetNavState()
                // recreate() is the last step, after the service stop, the splash navigation and
                // the state reset have all been issued on this instance.
                this.recreate()
            }

        is ContentChooseState.SaleRewardThanks -> {
                navigateToFragment(R.id.saleRewardThanksFragment)
            }

        is ContentChooseState.NavigateBack -> {
                // fullTagBack may carry the value AdShownCallback set on the event, so counter 3
                // at that time makes it true here.
                openGameFragment(navState.destinationId, navState.fullTagBack)
            }

        is ContentChooseState.SaleVipFragmentFirst -> {
                // Uses a direction object with a boolean argument, while most other cases build
                // ActionOnlyNavDirections from a fixed action id.
                handleGameStart(
                    navState, ActionToSaleVipFragmentFirst(true)
                )
            }

        is ContentChooseState.SaleVipFragment -> {
                // isTestMode() chooses between the Russian and the regular first sale-VIP
                // destination from the splash screen.
                handleGameStart(
                    navState,
                    if (adManager.isTestMode()) ActionOnlyNavDirections(R.id.action_fragmentSplash_to_saleVipFragmentFirstRussian) else ActionOnlyNavDirections(R.id.action_fragmentSplash_to_saleVipFragmentFirst)
                )
            }

        is ContentChooseState.GameFragmentFirst -> {
                // The GameFragmentFirst, GameContinue and PaymentScreenRu cases go through
                // openGameScreen; the other fixed-direction cases use handleGameStart.
                openGameScreen(
                    navState, ActionOnlyNavDirections(R.id.action_fragmentSplash_to_gameFragment)
                )
            }

        is ContentChooseState.GameContinueFirst -> {
                openGameScreen(
                    navState, ActionOnlyNavDirections(R.id.action_saleVipFragmentFirst_to_gameFragment2)
                )
            }

        is ContentChooseState.GameContinueSecondFirst -> {
                openGameScreen(
                    navState, ActionOnlyNavDirections(R.id.action_saleVipFragmentFirstRussian_to_gameFragment2)
                )
            }

        is ContentChooseState.GameContinueRu -> {
                openGameScreen(
                    navState, ActionOnlyNavDirections(R.id.action_adBlockInfoFragment_to_gameFragment)
                )
            }

        is ContentChooseState.PaymentScreen -> {
                // The same isTestMode() choice as SaleVipFragment, but starting from the privacy
                // policy screen.
                handleGameStart(
                    navState,
                    if (adManager.isTestMode()) ActionOnlyNavDirections(R.id.action_privacyPolicyFragment_to_saleVipFragmentFirstRussian) else ActionOnlyNavDirections(R.id.action_privacyPolicyFragment_to_saleVipFragmentFirst)
                )
            }

        is ContentChooseState.PaymentScreenRu -> {
                openGameScreen(
                    navState, ActionOnlyNavDirections(R.id.action_privacyPolicyFragment_to_gameFragment)
                )
            }

        is ContentChooseState.BackPaymentScreen -> {
                handleGameStart(
                    navState, ActionSettingsToPrivacyPolicy(false)
                )
            }

        is ContentChooseState.WebViewFragment -> {
                handleGameStart(
                    navState, ActionToWebViewFragment(true)
                )
            }

        is ContentChooseState.ContentInnerChoose -> {
                // The content name and header from the state are passed as arguments of the
                // direction.
                handleGameStart(
                    navState, ActionSettingsToMinoFen(
                        navState.contentName, navState.itemNameHeader
                    )
                )
            }

        is ContentChooseState.ContentInnerChooseToGame -> {
                handleGameStart(
                    navState, ActionGameToMinoFen(
                        navState.contentName, navState.itemNameHeader
                    )
                )
            }

        is ContentChooseState.ContentInnerMusicChoose -> {
                handleGameStart(
                    navState, ActionToInnerMusicChooseFragment(
                        navState.contentName, navState.itemNameHeader
                    )
                )
            }

        is ContentChooseState.SettingsFragmentToInfoPsm -> {
                handleGameStart(
                    navState,
                    action = ActionOnlyNavDirections(R.id.action_settingsFragment_to_infoPSMFragment)
                )
            }

        is ContentChooseState.SettingsFragmentToThemes -> {
                handleGameStart(
                    navState, ActionOnlyNavDirections(R.id.action_settingsFragment_to_themesFragment)
                )
            }

        is ContentChooseState.SettingsFragmentToDialogRating -> {
                handleGameStart(
                    navState, ActionOnlyNavDirections(R.id.action_settingsFragment_to_dialogRatingFragment)
                )
            }

        // Matched by equality instead of with is, so this case is a single object with no data.
        ContentChooseState.ShowViews -> {
                AppUtils.launchCoroutine(
                    coroutineScope = lifecycleScope, action = {
                        ContentStartCoroutine(
                            baseActivity = this@renderNavigation
                        )
                    }
                )

                // The nav state is reset right after the start coroutine is launched and before
                // the views are shown.
                secondViewModel.resetNavState()
                showViews()
                navController?.l()
            }
    }
}
