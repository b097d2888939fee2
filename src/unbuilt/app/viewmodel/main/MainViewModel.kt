/*
 * Holds navigation and error state as LiveData for the main screen. At construction, two
 * coroutines mirror repository flows into isPurchased and isPrivacyAccepted. The navigate methods
 * read isPrivacyAccepted to choose between the requested destination and a Paywall state that
 * wraps that destination.
 */
package app.viewmodel.main

import androidx.lifecycle.MutableLiveData
import app.analytics.PurchaseSource
import app.analytics2.ThemePreferences
import app.mapping.ScreenNameMapping
import app.repository.SettingsRepository
import app.state.MinoFenState
import app.state.ErrorState
import app.util2.AppUtils
import app.viewmodel.BaseViewModel

class MainViewModel(
    mainRepository: SettingsRepository,
    themePreferences: ThemePreferences,
    screenNameMapping: ScreenNameMapping,
    analytica: PurchaseSource
) :
    BaseViewModel(
    ) {

    val repository = mainRepository
    private val themePreferences = themePreferences
    private val screenNameMapping = screenNameMapping

    /**
     * Mirrors the latest value from observeSoundEnabled(). It stays false until that flow first
     * emits.
     */
    var isPurchased = false
    /**
     * Mirrors observeWhistleEnabled(). While it is false, the navigate methods emit Paywall states
     * instead of direct targets.
     */
    var isPrivacyAccepted = false

    private val analytics = analytica

    init {
        initialize()
        // Both flags are filled asynchronously, so a read right after construction may still see
        // false.
        AppUtils.launchCoroutine(scope) {
                repository.observeSoundEnabled().collect { isPurchased = it }
            }
        AppUtils.launchCoroutine(scope) {
                repository.observeWhistleEnabled().collect { isPrivacyAccepted = it }
            }
    }

    val errorState = MutableLiveData<ErrorState>()
    val navigationState = MutableLiveData<MinoFenState>()


    /**
     * Overrides the BaseViewModel hook and exposes only the throwable's message, which can be
     * null.
     */
    override fun handleError(error: Throwable) {
        errorState.value = ErrorState.Message(error.message)
    }

    fun navigateToGame() {
        // For example, when the flag is false the state becomes Paywall("Game", Game), which
        // carries the intended target.
        navigationState.value =
            if (isPrivacyAccepted) MinoFenState.Game else MinoFenState.Paywall("Game",
                MinoFenState.Game)
    }

    fun navigateToScreen(screen: String?, key: String?) {
        // The paywall name comes from screenNameMapping looked up by key, not by screen.
        navigationState.value = if (isPrivacyAccepted) MinoFenState.Screen(screen,
            key) else MinoFenState.Paywall(screenNameMapping.nameFor(key),
            MinoFenState.Screen(screen,
            key))
    }

    fun navigateToWebView(url: String?, key: String?) {
        navigationState.value = if (isPrivacyAccepted) MinoFenState.WebView(url,
            key) else MinoFenState.Paywall(screenNameMapping.nameFor(key),
            MinoFenState.WebView(url,
            key
            ))

    }

    fun setNavigationState(navState: MinoFenState) {
        navigationState.value = navState
    }

    fun popBackStack(screen: String?) {
        // Only popping "Game" is reported to analytics. Back is set right away, without waiting
        // for tracking.
        if (screen == "Game") {
            AppUtils.launchCoroutine(scope) {
                analytics.trackBackFromGame()
            }
        }
        navigationState.value = MinoFenState.Back
    }

    fun showErrorWithCode(message: String?, code: Int) {
        errorState.value = ErrorState.WithCode(message, code)
    }

    fun navigateToHome() {
        navigationState.value = MinoFenState.Home
    }


}
