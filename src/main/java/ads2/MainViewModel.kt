/*
 * Chooses the app's navigation targets and header messages, and wraps a target in an interstitial
 * ad state unless the flag collected from observeAdCancelBuy is set. Two repository flows are
 * collected at construction into flags, and the navigation methods read those flags to pick a
 * direct NavigationState or a ShowInterstitialAd carrying it. Results go out only through the two
 * MutableLiveData fields. Because the flags fill asynchronously, calls made before the first
 * emissions see their false defaults.
 */
package ads2

import androidx.lifecycle.MutableLiveData
import app.analytics2.Analytics
import app.preferences.Prefs
import app.state.HeaderAction
import app.state.NavigationState
import app.viewmodel.BaseViewModel
import kotlinx.coroutines.launch
import mapping.ScreenNameMapper
import repository.MainRepository

class MainViewModel(
    private val mainRepository: MainRepository,
    val themePreferences: Prefs,
    private val screenNameMapping: ScreenNameMapper,
    private val analytica: Analytics,
) : BaseViewModel() {

    /**
     * Mirrors observePrivacyPolicyApplied and is read only by onSplashFinish.
     */
    private var firstFlag = false
    /**
     * Mirrors observeAdCancelBuy; when true, every navigation method skips the ad wrapper.
     */
    @JvmField var secondFlag = false
    fun isAdCancelBuy(): Boolean = secondFlag
    var gameStarted = false
    private var saleOffered = false
    val messages = MutableLiveData<HeaderAction>()
    val navState = MutableLiveData<NavigationState>()

    init {
        cancelScope()
        scope.launch { mainRepository.observePrivacyPolicyApplied().collect { firstFlag = it } }
        scope.launch { mainRepository.observeAdCancelBuy().collect { secondFlag = it } }
    }

    override fun onError(error: Throwable) {
        messages.setValue(HeaderAction.Error(error.message))
    }

    fun showGameScreen() {
        navState.setValue(
            if (!secondFlag && !gameStarted) {
                NavigationState.ShowInterstitialAd(
                    "Game",
                    NavigationState.NavigateToPlay,
                )
            } else {
                NavigationState.NavigateToPlay
            },
        )
        gameStarted = true
    }

    fun navigateTo(listName: String, itemNameHeader: String) {
        navState.setValue(
            if (secondFlag) {
                NavigationState.SettingsToContentListScreen(listName, itemNameHeader)
            } else {
                NavigationState.ShowInterstitialAd(
                    screenNameMapping.getScreenName(itemNameHeader),
                    NavigationState.SettingsToContentListScreen(listName, itemNameHeader),
                )
            },
        )
    }

    fun navigateToDialog(listName: String, itemNameHeader: String) {
        navState.setValue(
            if (secondFlag) {
                NavigationState.GameToContentListScreen(listName, itemNameHeader)
            } else {
                NavigationState.ShowInterstitialAd(
                    screenNameMapping.getScreenName(itemNameHeader),
                    NavigationState.GameToContentListScreen(listName, itemNameHeader),
                )
            },
        )
    }

    fun setNavState(navState: NavigationState) {
        this.navState.setValue(navState)
    }

    fun popBackStack(screen: String?) {
        // Only the "Game" screen logs a back event; the history navigation below runs for every
        // screen without waiting for the logging.
        if (screen == "Game") {
            scope.launch { analytica.logGameBack() }
        }
        navState.setValue(NavigationState.NavigateToHistory)
    }

    fun showMessage(screenName: String, buttonBackIcon: Int) {
        messages.setValue(HeaderAction.SetHeaderBackButton(screenName, buttonBackIcon))
    }

    fun showNotification(screenName: String, buttonBackIcon: Int) {
        messages.setValue(HeaderAction.SetHeaderInfo(screenName, buttonBackIcon))
    }

    fun showEmptyState() {
        navState.setValue(NavigationState.NavigateToRules)
    }

    fun onPrivacyAccept() {
        scope.launch {
            // After the first accept sets saleOffered, later accepts go straight to the game even
            // when secondFlag is false.
            if (secondFlag || saleOffered) {
                navState.setValue(NavigationState.NavigateToGame)
                saleOffered = true
            } else {
                // This value is passed into the sale screen state rather than used here.
                val b = mainRepository.isNotShowedAttention()
                navState.setValue(
                    NavigationState.ShowInterstitialAd(
                        nextScreen = "Sale",
                        mainNavState = NavigationState.PrivacyToSaleVipFirstScreen(b),
                    ),
                )
                saleOffered = true
            }
        }
    }

    fun onSplashFinish() {
        scope.launch {
            // Branch order matters: with firstFlag false, secondFlag true gives About; both false
            // gives a splash ad before About; firstFlag true and secondFlag true gives Splash;
            // firstFlag true and secondFlag false gives a splash ad before the sale screen.
            when {
                !firstFlag && secondFlag -> navState.setValue(NavigationState.NavigateToAbout)
                !firstFlag && !secondFlag -> navState.setValue(
                    NavigationState.ShowSplashInterstitialAd(
                        nextScreen = "Policy",
                        mainNavState = NavigationState.NavigateToAbout,
                    ),
                )

                secondFlag -> navState.setValue(NavigationState.NavigateToSplash)
                else -> {
                    val b = mainRepository.isNotShowedAttention()
                    navState.setValue(
                        NavigationState.ShowSplashInterstitialAd(
                            nextScreen = "Sale",
                            mainNavState = NavigationState.SplashToSaleVipFirstScreen(b),
                        ),
                    )
                }
            }
        }
    }

    fun setAdCancelBuy(cancelled: Boolean) {
        scope.launch {
            // This only writes to the repository; secondFlag changes only through the collector
            // started in init.
            mainRepository.setAdCancelBuy(cancelled)
        }
    }

    fun setIsNotShowedAttention() {
        scope.launch {
            mainRepository.setIsNotShowedAttention()
        }
    }
}
