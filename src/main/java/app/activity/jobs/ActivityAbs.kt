/*
 * Base activity that injects its subclasses with Dagger and exposes the injected view models and
 * analytics objects through accessors. onCreate checks the application, injects fields, applies
 * the stored theme, calls super, then inflates the header binding and logs app start. Both open
 * methods bump the shared navCount and push the state to the main view model. Ads are enabled only
 * between onResume and onPause.
 */
package app.activity.jobs

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import kotlinx.coroutines.launch
import javax.inject.Inject
import ads2.AdManager
import app.analytics2.Analytics
import app.analytics2.PreferenceStore
import app.analytics2.EventSender
import app.preferences.Prefs
import app.state.NavigationState
import app.ui.binding.ProfileHeaderBinding
import app.viewmodel.SettingsViewModel2
import app.sound.SoundPlayer
import ads2.MainViewModel
import mapping.ScreenNameMapper

abstract class ActivityAbs : AppCompatActivity(), HasAndroidInjector {

    companion object {
        /**
         * Shared by all instances through the companion; it starts at 1, each open call adds one,
         * and ResetCounterAction sets it to 0.
         */
        var navCount = 1
    }

    /**
     * The delegate resolves lazily with the injected factory, so neither view model may be read
     * before AndroidInjection.inject runs in onCreate.
     */
    val secondViewModel: MainViewModel by viewModels { viewModelMap }
    val thirdViewModel: SettingsViewModel2 by viewModels { viewModelMap }

    @Inject lateinit var versionInfo: EventSender
    @Inject lateinit var vipViewModel: PreferenceStore
    @Inject lateinit var billing: SoundPlayer
    @Inject lateinit var soundMapper: ScreenNameMapper

    @Inject lateinit var soundPlayer: Analytics
    @Inject lateinit var rewardRepository: Analytics
    @Inject lateinit var injector: DispatchingAndroidInjector<Any>

    @Inject lateinit var themeRepository: Prefs

    @Inject lateinit var viewModelMap: ViewModelProvider.Factory

    @Inject lateinit var analytics: AdManager

    var pendingTag: String? = null
    var pendingFlag: Boolean = false

    var counter = 0

    var binding: ProfileHeaderBinding? = null

    fun mainViewModel(): MainViewModel = secondViewModel

    fun settingsViewModel(): SettingsViewModel2 = thirdViewModel

    /**
     * Returns the Analytics field soundPlayer, not the AdManager field named analytics.
     */
    fun analytics(): Analytics = soundPlayer

    fun eventRepository(): Analytics = rewardRepository

    fun viewModelFactory(): ViewModelProvider.Factory = viewModelMap

    fun openMainScreen(menuItem: NavigationState) {
        ActivityAbs.navCount++
        secondViewModel.setNavState(menuItem)
    }

    fun openSplashScreen(menuItem: NavigationState) {
        ActivityAbs.navCount++
        secondViewModel.setNavState(menuItem)
        // The interstitial is requested only when the ad manager reports a loaded banner.
        if (analytics.isBannerLoaded) {
            analytics.loadInterstitial(this)
        }
    }

    override fun androidInjector(): AndroidInjector<Any> {
        return this.injector
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val applicationHaspComponent = application
        // AndroidInjection.inject needs the application to be an injector host, so this fails
        // early with a message naming the application class.
        if (applicationHaspComponent !is HasAndroidInjector) {
            throw RuntimeException(
                String.format(
                    "%s does not implement %s",
                    applicationHaspComponent.javaClass.canonicalName,
                    HasAndroidInjector::class.java.canonicalName
                )
            )
        }

        // setTheme below reads themeRepository, so injection must come first.
        AndroidInjection.inject(this)

        // themeRepository must be set by now; the theme goes before super.onCreate so restored
        // views use it.
        setTheme(this.themeRepository.selectedTheme)

        super.onCreate(savedInstanceState)

        // Set on each onCreate and cleared in onDestroy, so it is null outside that window.
        binding = ProfileHeaderBinding.inflate(layoutInflater)

        // Runs in lifecycleScope, so the log is cancelled if the activity is destroyed first.
        lifecycleScope.launch {
            analytics().logAppStart()
        }
    }

    override fun onDestroy() {
        binding = null
        super.onDestroy()
    }

    override fun onPause() {
        // Ads are switched off before super.onPause and back on only after super.onResume.
        analytics.setAdsEnabled(false)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        analytics.setAdsEnabled(true)
    }
}
