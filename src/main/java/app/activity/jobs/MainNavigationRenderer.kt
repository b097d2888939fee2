/*
 * Turns each NavigationState into navigation on MainActivity. Plain routes pick a navigation
 * action and hand it to navigateToSaleOrRoute, navigateToGameAction, navigateIfNotCurrent or
 * FragmentNavigator.openDestination, while the history and settings states pop the back stack or
 * restart the activity. The two interstitial states share one gate. A premium, 24-hour or remote
 * switch skips the ad. Otherwise navCount, the ad manager's loaded flag and pendingFlag decide
 * between showing the ad, with callbacks that carry mainNavState, and navigating at once. Those
 * callbacks write pendingFlag, counter and ActivityAbs.navCount, which the next call reads back.
 */
package app.activity.jobs

import android.content.Intent
import android.util.Log
import androidx.lifecycle.lifecycleScope
import app.clicklisteners.ActionFragmentSplashToPrivacyPolicyFragment
import app.clicklisteners.ActionGameFragmentToMinoFenFragment
import app.clicklisteners.ActionSettingsFragmentToMinoFenFragment
import app.clicklisteners.ActionSettingsFragmentToPrivacyPolicyFragment
import app.clicklisteners.Refresh
import app.state.NavigationState
import androidx.navigation.ActionOnlyNavDirections
import minofen.ActionMusicChooseFragmentToInnerMusicChooseFragment
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.launch
import ru.solritia.findphonebywhistle.R
import ru.solritia.findphonebywhistle.view.activity.MainActivity
import ru.solritia.findphonebywhistle.view.service.ServiceDetector

/**
 * Holds only the activity. Coroutines launched here run in its lifecycleScope and are cancelled
 * when that lifecycle is destroyed.
 */
class MainNavigationRenderer(private val receiver: MainActivity) :
    Function1<NavigationState, Unit> {
    /**
     * The renderer keeps no state between calls. Whatever one state leaves behind for the next
     * lives in activity fields and in ActivityAbs.navCount.
     */
    override fun invoke(p1: NavigationState) {
        // Both sale-VIP branches pick their action id by isTestMode, so in test mode the splash
        // and privacy screens lead to the Russian destination instead of the default one. Example:
        // SplashToSaleVipFirstScreen with isTestMode true navigates with
        // action_fragmentSplash_to_saleVipFragmentFirstRussian.
        when (p1) {
            // Nothing to render for this state
            is NavigationState.NavigateToRules -> Unit

            is NavigationState.NavigateActivityToScreenId ->
                receiver.navigateToGame(destId = p1.screenId, openSale = p1.isConsumed)
            is NavigationState.NavigateToAbout ->
                receiver.navigateToSaleOrRoute(p1,
                    ActionFragmentSplashToPrivacyPolicyFragment(isFirst = true))
            is NavigationState.SplashToSaleVipFirstScreen ->
                receiver.navigateToSaleOrRoute(p1,
                    if (receiver.analytics.isTestMode())
                        ActionOnlyNavDirections(R.id.action_fragmentSplash_to_saleVipFragmentFirstRussian)
                    else
                        ActionOnlyNavDirections(R.id.action_fragmentSplash_to_saleVipFragmentFirst))

            is NavigationState.NavigateToSplash ->
                receiver.navigateToGameAction(p1,
                    ActionOnlyNavDirections(R.id.action_fragmentSplash_to_gameFragment))

            is NavigationState.NavigateToPlay ->
                receiver.navigateToGameAction(p1,
                    ActionOnlyNavDirections(R.id.action_saleVipFragmentFirst_to_gameFragment2))

            is NavigationState.NavigateToMain ->
                receiver.navigateToGameAction(p1,
                    ActionOnlyNavDirections(R.id.action_saleVipFragmentFirstRussian_to_gameFragment2))

            is NavigationState.NavigateBack ->
                receiver.navigateToGameAction(p1,
                    ActionOnlyNavDirections(R.id.action_adBlockInfoFragment_to_gameFragment))

            is NavigationState.NavigateToHome ->
                receiver.navigateIfNotCurrent(R.id.saleRewardThanksFragment)
            is NavigationState.PrivacyToSaleVipFirstScreen ->
                receiver.navigateToSaleOrRoute(p1,
                    if (receiver.analytics.isTestMode())
                        ActionOnlyNavDirections(R.id.action_privacyPolicyFragment_to_saleVipFragmentFirstRussian)
                    else
                        ActionOnlyNavDirections(R.id.action_privacyPolicyFragment_to_saleVipFragmentFirst))

            is NavigationState.NavigateToGame ->
                receiver.navigateToGameAction(p1,
                    ActionOnlyNavDirections(R.id.action_privacyPolicyFragment_to_gameFragment))

            is NavigationState.NavigateToSale ->
                receiver.navigateToSaleOrRoute(p1,
                    ActionSettingsFragmentToPrivacyPolicyFragment(isFirst = false))

            is NavigationState.NavigateToOnboarding ->
                receiver.navigateToSaleOrRoute(p1,
                    Refresh(isFirst = true))

            is NavigationState.SettingsToContentListScreen ->
                receiver.navigateToSaleOrRoute(p1,
                    ActionSettingsFragmentToMinoFenFragment(contentName = p1.listName,
                        itemNameHeader = p1.itemNameHeader))

            is NavigationState.GameToContentListScreen ->
                receiver.navigateToSaleOrRoute(p1,
                    ActionGameFragmentToMinoFenFragment(contentName = p1.listName,
                        itemNameHeader = p1.itemNameHeader))

            is NavigationState.MusicToInnerMusicListScreen ->
                receiver.navigateToSaleOrRoute(p1,
                    ActionMusicChooseFragmentToInnerMusicChooseFragment(contentName = p1.listName,
                        itemNameHeader = p1.itemNameHeader))

            is NavigationState.NavigateToProfile ->
                FragmentNavigator.openDestination(R.id.action_settingsFragment_to_infoPSMFragment,
                    receiver,
                    p1)

            is NavigationState.NavigateToTerms ->
                FragmentNavigator.openDestination(R.id.action_settingsFragment_to_themesFragment,
                    receiver,
                    p1)

            is NavigationState.NavigateToPrivacy ->
                FragmentNavigator.openDestination(R.id.action_settingsFragment_to_dialogRatingFragment,
                    receiver,
                    p1)

            is NavigationState.NavigateToLevels ->
                FragmentNavigator.openDestination(R.id.action_pranksFragment_to_fakeCallFragment,
                    receiver,
                    p1)

            is NavigationState.NavigateToAllScreens ->
                FragmentNavigator.openDestination(R.id.action_fakeCallFragment_to_ContactChooseFragment,
                    receiver,
                    p1)

            is NavigationState.NavigateToMusic ->
                FragmentNavigator.openDestination(R.id.action_pranksFragment_to_prank_soundChooseFragment,
                    receiver,
                    p1)

            is NavigationState.NavigateToSounds ->
                FragmentNavigator.openDestination(R.id.action_fakeCallFragment_to_newContactFragment,
                    receiver,
                    p1)

            is NavigationState.NavigateToScore ->
                FragmentNavigator.openDestination(R.id.action_pranksFragment_to_brokenScreenFragment,
                    receiver,
                    p1)

            is NavigationState.NavigateToShop ->
                FragmentNavigator.openDestination(R.id.action_gameFragment_to_pranksFragment,
                    receiver,
                    p1)

            is NavigationState.NavigateToHistory -> {
                // popBackStackJob is launched, not awaited, so invoke goes on to the lines below
                // without waiting for it to finish.
                receiver.lifecycleScope.launch { receiver.popBackStackJob() }
                // The empty state is shown and the navigation bar restored before the pop, so both
                // apply to whatever screen the pop reveals.
                receiver.mainViewModel().showEmptyState()
                receiver.showNavigation()
                // With a null navController the pop is skipped, but the three steps above still
                // run.
                receiver.navController?.popBackStack()
            }

            is NavigationState.NavigateToSettings -> {
                // The detector service is stopped first. Then the splash destination is opened
                // with openSale false and the view model is cleared, all on the current instance,
                // before recreate rebuilds the activity.
                receiver.stopService(Intent(receiver, ServiceDetector::class.java))
                // This is the same navigateToGame that the NavigateActivityToScreenId branch calls
                // with the state's own screen id and isConsumed flag.
                receiver.navigateToGame(R.id.fragmentSplash, false)
                receiver.mainViewModel().showEmptyState()
                receiver.recreate()
            }

            is NavigationState.ShowSplashInterstitialAd -> {
                // Both when blocks here have a lone else branch, so they only bind nextScreen and
                // mainNavState for the code inside.
                when (val nextScreen = p1.nextScreen) {
                    else -> {
                        when (val mainNavState = p1.mainNavState) {
                            else -> {
                                receiver.apply {
                                    // analytics is the ad manager: it holds isBannerHidden,
                                    // isNativeHidden and isInterstitialLoaded, and it is passed to
                                    // every ad callback below.
                                    val adManager = analytics
                                    // The view model is cleared before any decision, so every
                                    // branch below starts from the empty state, with or without an
                                    // ad.
                                    receiver.mainViewModel().showEmptyState()
                                    // Set before any ad runs. AdShowStarter and
                                    // interstitialAdCoroutine log only when pendingTag is
                                    // non-null.
                                    pendingTag = nextScreen
                                    // The key carries versionInfo.versionName, so each app version
                                    // reads its own remote switch.
                                    val name = "whistle_ads_disabled_${versionInfo.versionName}"
                                    Log.d("3221", name)
                                    val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
                                    // getBoolean reads the currently activated config values and
                                    // makes no network call, so a change takes effect only after
                                    // the config has been fetched and activated.
                                    val remoteAdValue = firebaseRemoteConfig.getBoolean(name)
                                    Log.d("3221", "$name $remoteAdValue")

                                    // Premium users, or a true remote switch, skip the ad and hand
                                    // mainNavState straight to the main view model.
                                    // So does a running 24-hour block without ads (isNativeHidden).
                                    if (adManager.isBannerHidden || adManager.isNativeHidden || remoteAdValue) {
                                        receiver.mainViewModel().setNavState(mainNavState)
                                    } else {
                                        // A zero navCount, or an ad already on screen, falls
                                        // through to plain navigation in the else branch.
                                        when {
                                            // All three must hold: a positive counter, a loaded ad
                                            // and no ad already showing. The pendingFlag check
                                            // keeps a second ad from opening over the first.
                                            ActivityAbs.navCount > 0 && adManager.isInterstitialLoaded && !pendingFlag -> {
                                                // interstitialSplashJob is launched alongside the ad
                                                // call, and the ad does not wait for it. Example:
                                                // navCount 2, ad loaded and pendingFlag false reach
                                                // this branch. Once the ResetAdCounter callback has
                                                // run, navCount is 0, so a second splash
                                                // interstitial state right after that falls to the
                                                // else branch and opens the splash screen directly.
                                                lifecycleScope.launch { receiver.interstitialSplashJob(adManager) }
                                                // InterstitialSplashStartAction and ActivityCloseAction
                                                // receive mainNavState, so the target screen travels
                                                // with the ad callbacks. The other callbacks touch
                                                // only activity or view model state.
                                                adManager.showInterstitialWithCallbacks(
                                                    this,
                                                    SplashRatioAction(receiver, adManager),
                                                    InterstitialSplashStartAction(receiver,
                                                        mainNavState,
                                                        adManager),
                                                    AdShowSplashAction(receiver, adManager),
                                                    LaunchWithProgressAction(receiver,
                                                        adManager),
                                                    ResetAdCounter(receiver),
                                                    ActivityCloseAction(receiver, mainNavState))

                                            }
                                            // Reached when the counter is positive but no ad is
                                            // loaded. pendingFlag is not checked, so this branch
                                            // runs even while pendingFlag is true. Example:
                                            // navCount 1 with nothing loaded opens the splash
                                            // screen and then launches the failure coroutine.
                                            ActivityAbs.navCount > 0 && !adManager.isInterstitialLoaded -> {
                                                // openSplashScreen takes mainNavState directly, the
                                                // same call the final else branch makes.
                                                openSplashScreen(mainNavState)
                                                lifecycleScope.launch {
                                                    // The failure coroutine is launched after navigation
                                                    // has been requested, so navigation never waits on
                                                    // it.
                                                    interstitialFailSplashCoroutine(receiver,
                                                        adManager)
                                                }
                                            }
                                            else ->
                                                openSplashScreen(mainNavState)
                                        }
                                    }

                                }

                            }
                        }
                    }
                }
            }

            is NavigationState.ShowInterstitialAd -> {
                // These are the same bindings as in the splash state. From here the flow differs
                // only in how the screen is opened and which callbacks the ad gets.
                when (val nextScreen = p1.nextScreen) {
                    else -> {
                        when (val mainNavState = p1.mainNavState) {
                            else -> {
                                receiver.apply {
                                    val adManager = analytics
                                    receiver.mainViewModel().showEmptyState()
                                    // Set before the skip checks, so the tag is set even when no
                                    // ad is shown.
                                    pendingTag = nextScreen
                                    // This is the same versioned remote key as in the splash flow,
                                    // read from the activated config.
                                    val name = "whistle_ads_disabled_${versionInfo.versionName}"
                                    Log.d("3221", name)
                                    val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
                                    val remoteAdValue = firebaseRemoteConfig.getBoolean(name)
                                    Log.d("3221", "$name $remoteAdValue")

                                    // Here the premium or remote-disabled path calls
                                    // openMainScreen, while the splash variant calls
                                    // the main view model's setNavState.
                                    // The 24-hour block without ads (isNativeHidden) skips it too.
                                    if (adManager.isBannerHidden || adManager.isNativeHidden || remoteAdValue) {
                                        openMainScreen(mainNavState)
                                    } else {
                                        when {
                                            // This is the same three-part gate as in the splash
                                            // flow. AdShowStarter sets pendingFlag true and
                                            // InterstitialAdShowCallback sets it false, which
                                            // decides whether a later call can pass this check.
                                            ActivityAbs.navCount > 0 && adManager.isInterstitialLoaded && !pendingFlag -> {
                                                // Unlike the splash flow, this path calls
                                                // showInterstitialAd with AdShowStarter,
                                                // InterstitialAdShowCallback and AdCounterIncrement.
                                                // The splash flow's ResetAdCounter instead zeroes
                                                // navCount and clears both flags without touching
                                                // counter.
                                                lifecycleScope.launch {
                                                    receiver.interstitialSplashJob(adManager)
                                                }
                                                // AdCounterIncrement is one of these callbacks. It
                                                // raises counter and resets navCount to 0, so the
                                                // next ad waits until the counter is positive again.
                                                adManager.showInterstitialAd(activity = this,
                                                    SplashRatioAction(receiver, adManager),
                                                    InterstitialSplashStartAction(receiver,
                                                        mainNavState,
                                                        adManager),
                                                    AdShowStarter(receiver, adManager),
                                                    InterstitialAdShowCallback(receiver,
                                                        adManager),
                                                    AdCounterIncrement(receiver),
                                                    ActivityCloseAction(receiver, mainNavState))

                                            }
                                            // pendingFlag is ignored here too. With no loaded ad,
                                            // the main screen opens and the failure coroutine
                                            // starts even if an earlier ad left pendingFlag true.
                                            ActivityAbs.navCount > 0 && !adManager.isInterstitialLoaded -> {
                                                // openMainScreen runs before the coroutine is
                                                // launched, so navigation does not wait on the
                                                // failure coroutine.
                                                openMainScreen(mainNavState)
                                                lifecycleScope.launch {
                                                    interstitialFailSplashCoroutine(receiver,
                                                        adManager)
                                                }
                                            }
                                            else ->
                                                openMainScreen(mainNavState)
                                        }
                                    }

                                }

                            }
                        }
                    }
                }
            }
        }
    }
}
