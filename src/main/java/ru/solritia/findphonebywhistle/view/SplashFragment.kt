/*
 * Runs the splash screen: it builds the splash binding, starts the splash flow and, when the
 * policy state arrives, fetches remote config. That fetch hands one string to setRemoteState.
 * setRemoteState forwards the personalised-ads choice, starts the ad manager, may load a banner
 * and passes the string to analytics. Each policy result, Confirm or Skip, takes the same path.
 */
package ru.solritia.findphonebywhistle.view

import ads.ObserveBooleanCoroutine
import ads2.AdManager
import app.activity.jobs.ActivityAbs
import app.analytics2.EventSender
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.ui.binding.EmptyStateBinding
import app.clicklisteners.BaseBindingFragment
import app.clicklisteners.SplashBannerCallback
import app.clicklisteners.SplashBannerLauncher
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import javax.inject.Inject
import kotlinx.coroutines.launch
import ru.solritia.findphonebywhistle.R
import app.state.Command
import app.viewmodel.CheckServiceStartCoroutine
import app.viewmodel.SettingsViewModel2
import app.viewmodel.SplashViewModel
import app.viewmodel.startSplash

class SplashFragment : BaseBindingFragment<ViewBinding>() {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    @Inject
    lateinit var version: EventSender
    
    @Inject
    lateinit var adManager: AdManager

    /**
     * Scoped to this fragment, while splashViewModel below is shared with the hosting activity and
     * survives this fragment.
     */
    private val remoteViewModel: SplashViewModel by viewModels { viewModelFactory() }
    private val splashViewModel: SettingsViewModel2 by activityViewModels { viewModelFactory() }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): ViewBinding {
        val view = inflater.inflate(R.layout.fragment_splash, container, false)
        // Id of the first required child that could not be found
        var missingId = R.id.image_view
        val imageView = ViewBindings.findChildViewById<ImageView>(view, R.id.image_view)
        // The views are checked in order, so missingId names the first one absent. If image_view
        // exists but progress_bar does not, the exception names progress_bar.
        if (imageView != null) {
            missingId = R.id.progress_bar
            val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progress_bar)
            if (progressBar != null) {
                // The cast needs the layout root to be a ConstraintLayout; any other root throws
                // ClassCastException here.
                return EmptyStateBinding(view as ConstraintLayout, imageView, progressBar)
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * h is the string read from remote config, or "default" when no value is present.
     */
    fun setRemoteState(activity: FragmentActivity, h: String) {
        // The stored personalised-ads choice reaches the ad manager now and again on each change.
        activity.lifecycleScope.launch {
            remoteViewModel.mainRepository.observePersonalizedAds().collect { ObserveBooleanCoroutine(activity as ActivityAbs).run(it) }
        }
        // The callback ends the splash and then starts the service check in the activity-scoped
        // model's own scope.
        adManager.initialize(h, activity) {
            primaryViewModel().onSplashFinish()
            with(splashViewModel) { scope.launch { CheckServiceStartCoroutine(this@with)() } }
        }
        // The key carries version.name(), so each version can have its own switch. An absent key
        // reads as false, which means the banner loads.
        if (!FirebaseRemoteConfig.getInstance().getBoolean("whistle_ads_disabled_${version.name()}")) {
            adManager.loadBanner(activity, activity.findViewById(R.id.ad_view_container), SplashBannerLauncher(activity, this), SplashBannerCallback(activity, this))
        }
        // Launched in the activity's lifecycle scope, so the save and apply steps are cancelled if
        // the activity is destroyed first.
        activity.lifecycleScope.launch {
            analytics().saveRemoteState(h)
            analytics().applyRemoteState(h)
        }
    }

    fun fetchRemoteConfig(createExtras: Boolean) {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        // With this default, a failed fetch or an unset key still gives setRemoteState the string
        // "default".
        remoteConfig.setDefaultsAsync(mapOf(version.remoteConfigKey() to "default"))
        // The listener runs on success and failure alike and is tied to the activity, so a fetch
        // that completes after the activity stops does not call back.
        remoteConfig.fetchAndActivate()
            .addOnCompleteListener(requireActivity()) {
                // Skip (policy not yet accepted) goes on as well: the splash finishes either way and
                // routes a first run to the policy.
                setRemoteState(requireActivity(), remoteConfig.getString(version.remoteConfigKey()))
            }
    }

    private fun renderSplashState(state: Command) {
        when(state) {
            is Command.Confirm -> {
                fetchRemoteConfig(true)
            }
            is Command.Skip -> {
                fetchRemoteConfig(false)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The observer is tied to the view lifecycle, so it stops when the view is destroyed.
        remoteViewModel.policyState.observe(viewLifecycleOwner, ::renderSplashState)

        with (remoteViewModel) {
            with(this) { cancelScope() }
            scope.launch { startSplash() }
        }

        analytics().logScreen("Splash")
    }
}
