/*
 * Closed set of navigation targets, each a singleton object or a data class carrying arguments
 * such as a screen id, list name or header text. Every case inherits a mutable consumed flag, and
 * the ad cases nest another state.
 */
package app.state

/**
 * isConsumed lives in the base class, so data-class equality and copy ignore it; each object case
 * has one shared flag, so once set it stays set for every later use of that same object.
 */
sealed class NavigationState(var isConsumed: Boolean = false) {
    object NavigateToSplash : NavigationState()
    object NavigateToMain : NavigationState()
    object NavigateToHome : NavigationState()
    data class NavigateActivityToScreenId(val screenId: Int) : NavigationState()
    object NavigateToHistory : NavigationState()
    object NavigateToAllScreens : NavigationState()

    object NavigateToAbout : NavigationState()

    object NavigateToOnboarding : NavigationState()
    object NavigateToPrivacy : NavigationState()
    object NavigateToTerms : NavigationState()
    object NavigateToRules : NavigationState()
    object NavigateToSounds : NavigationState()

    object NavigateToMusic : NavigationState()

    data class MusicToInnerMusicListScreen(val listName: String, val itemNameHeader: String) : NavigationState()


    object NavigateToScore : NavigationState()

    object NavigateToLevels : NavigationState()

    object NavigateToProfile : NavigationState()

    object NavigateToShop : NavigationState()

    object NavigateToGame : NavigationState()
    data class GameToContentListScreen(val listName: String, val itemNameHeader: String) : NavigationState()


    object NavigateToSettings : NavigationState()
    data class SettingsToContentListScreen(val listName: String, val itemNameHeader: String) : NavigationState()

    object NavigateToPlay : NavigationState()
    /**
     * mainNavState is itself a NavigationState, so an ad case can wrap any other case, even
     * another ad case.
     */
    data class ShowInterstitialAd(val nextScreen: String, val mainNavState: NavigationState) : NavigationState()
    data class ShowSplashInterstitialAd(val nextScreen: String, val mainNavState: NavigationState) : NavigationState()

    object NavigateToSale : NavigationState()

    object NavigateBack : NavigationState()

    data class PrivacyToSaleVipFirstScreen(val isNotShowedAttention: Boolean) : NavigationState()
    data class SplashToSaleVipFirstScreen(val isNotShowedAttention: Boolean) : NavigationState()
}
