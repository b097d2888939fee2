package ads2

import androidx.lifecycle.z_2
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
    private val themePreferences: Prefs,
    private val screenNameMapping: ScreenNameMapper,
    private val analytica: Analytics,
) : BaseViewModel() {

    /**
     * Both flags stay false until their flows first emit, so any navigation before then takes the
     * interstitial-ad branches.
     */
    private var firstFlag = false
    private var secondFlag = false
    private var gameStarted = false
    private var saleOffered = false
    private val messages = z_2<HeaderAction>()
    private val navState = z_2<NavigationState>()

    init {
        cancelScope()
        // These collectors only overwrite the flags. Every navigation decision below reads
        // whatever value arrived last.
        scope.launch { mainRepository.observeFirstFlag().collect { firstFlag = it } }
        scope.launch { mainRepository.observeSecondFlag().collect { secondFlag = it } }
    }

    override fun onError(error: Throwable) {
        messages.j(HeaderAction.HeaderError(error.message))
    }

    fun showGameScreen() {
        navState.j(
            if (!secondFlag && !gameStarted) {
                NavigationState.ShowInterstitialAd(
                    "Game",
                    NavigationState.NavigateToPlay,
                )
            } else {
                NavigationState.NavigateToPlay
            },
        )
        // This is set after the choice is emitted. Only the first call can go through the
        // interstitial, and later calls navigate straight to play.
        gameStarted = true
    }

    fun navigateTo(listName: String, itemNameHeader: String) {
        navState.j(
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
        navState.j(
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
        this.navState.j(navState)
    }

    fun popBackStack(screen: String) {
        // Only leaving the "Game" screen is logged. The back navigation is emitted without waiting
        // for the log.
        if (screen == "Game") {
            scope.launch { analytica.logGameBack() }
        }
        navState.j(NavigationState.NavigateToHistory)
    }

    fun showMessage(screenName: String, buttonBackIcon: Int) {
        messages.j(HeaderAction.SetHeaderBackButton(screenName, buttonBackIcon))
    }

    fun showNotification(screenName: String, buttonBackIcon: Int) {
        messages.j(HeaderAction.SetHeaderInfo(screenName, buttonBackIcon))
    }

    fun showEmptyState() {
        navState.j(NavigationState.NavigateToRules)
    }

    fun onPrivacyAccept() {
        scope.launch {
            // After one offer, repeat calls skip the sale screen and go straight to the game.
            if (secondFlag || saleOffered) {
                navState.j(NavigationState.NavigateToGame)
                saleOffered = true
            } else {
                val b = mainRepository.isSaleAvailable()
                navState.j(
                    NavigationState.ShowInterstitialAd(
                        screen = "Sale",
                        navigationState = NavigationState.PrivacyToSaleVipFirstScreen(b),
                    ),
                )
                saleOffered = true
            }
        }
    }

    fun onSplashFinish() {
        scope.launch {
            when {
                // Branch order matters. The secondFlag-only case below is reached only when
                // firstFlag is true.
                !firstFlag && secondFlag -> navState.j(NavigationState.NavigateToAbout)
                !firstFlag && !secondFlag -> navState.j(
                    NavigationState.ShowSplashInterstitialAd(
                        screen = "Policy",
                        navigationState = NavigationState.NavigateToAbout,
                    ),
                )

                secondFlag -> navState.j(NavigationState.NavigateToSplash)
                else -> {
                    val b = mainRepository.isSaleAvailable()
                    navState.j(
                        NavigationState.ShowSplashInterstitialAd(
                            screen = "Sale",
                            navigationState = NavigationState.SplashToSaleVipFirstScreen(b),
                        ),
                    )
                }
            }
        }
    }

    fun setAdCancelBuy(cancelled: Boolean) {
        scope.launch {
            mainRepository.setAdCancelBuy(cancelled)
        }
    }

    fun setIsNotShowedAttention() {
        scope.launch {
            mainRepository.setIsNotShowedAttention()
        }
    }
}
