package ads

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.common.collect.e0_2
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import javax.inject.Inject
import ads2.AdManager
import app.analytics.PurchaseSource
import databinding.ActivityMainBinding
import injection.AppDependencies
import injection.DispatchingInjector
import injection.Injector
import mapping.ListMapping
import mapping.PositionListMapping
import navigation.NavigationEvent
import app.analytics2.PreferenceStore
import app.analytics2.ThemePreferences
import app.viewmodel.SettingsViewModel
import app.sound.SoundPlayer
import viewmodel.ActivityViewModel
import app.viewmodel.main.MainViewModel

abstract class ActivityAbs : AppCompatActivity(), AppDependencies {

    companion object {
        /**
         * Lives in the companion, so it is shared by all instances and survives activity
         * recreation.
         */
        var navCount = 1
    }

    /**
     * These delegates use the lateinit factory, so first access must come after injection in
     * onCreate.
     */
    val firstViewModel: ActivityViewModel by viewModels { factory }
    val secondViewModel: MainViewModel by viewModels { factory }
    val thirdViewModel: SettingsViewModel by viewModels { factory }

    @Inject lateinit var servicePreferences: PreferenceStore
    @Inject lateinit var dataSource: SoundPlayer
    @Inject lateinit var listMapping: ListMapping

    @Inject lateinit var analytica: PurchaseSource
    @Inject lateinit var androidInjector: DispatchingInjector<Any>

    @Inject lateinit var themePreferences: ThemePreferences
    @Inject lateinit var positionListMapping: PositionListMapping

    @Inject lateinit var factory: ViewModelProvider.Factory

    @Inject lateinit var adManager: AdManager

    var pendingTag: String? = null
    var pendingFlag: Boolean = false

    var counter = 0

    var binding: ActivityMainBinding? = null

    fun postEvent(menuItem: NavigationEvent) {
        ActivityAbs.navCount++
        secondViewModel.setNavigationState(menuItem)
    }

    fun postEventWithAd(menuItem: NavigationEvent) {
        ActivityAbs.navCount++
        secondViewModel.setNavigationState(menuItem)
        // An interstitial is requested only once a banner has loaded.
        if (adManager.isBannerLoaded) {
            adManager.loadInterstitial(this)
        }
    }

    override fun androidInjector(): Injector<Any> {
        return this.androidInjector
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val applicationHaspComponent = application
        // Fails fast with both class names when the application cannot supply dependencies.
        if (applicationHaspComponent !is AppDependencies) {
            throw RuntimeException(
                String.format(
                    "%s does not implement %s",
                    applicationHaspComponent.javaClass.canonicalName,
                    AppDependencies::class.java.canonicalName
                )
            )
        }

        e0_2.m(this, applicationHaspComponent)

        // themePreferences must be set by now; the theme goes before super.onCreate so restored
        // views use it.
        setTheme(this.themePreferences.themeResId())

        super.onCreate(savedInstanceState)

        binding = ActivityMainBinding.inflate(layoutInflater)

        // Runs on every onCreate, so recreation logs another app start.
        lifecycleScope.launch {
            analytica.logAppStart()
        }

        firstViewModel.title.observe(this) { title ->
            binding?.textTitle?.text = title
        }

        // Collected in lifecycleScope, so updates keep arriving while paused, until destroy.
        firstViewModel.showNoAds.onEach { show ->
            binding?.buttonNoAds?.visibility = if (show) View.VISIBLE else View.GONE
        }.launchIn(lifecycleScope)
    }

    override fun onDestroy() {
        // Releases view references; the callbacks above use safe calls on binding.
        binding = null
        super.onDestroy()
    }

    override fun onPause() {
        // Ads are disabled before pausing and re-enabled only after resuming completes.
        adManager.setAdsEnabled(false)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        adManager.setAdsEnabled(true)
    }
}
