/*
 * Drives the settings screen. It builds the view binding by hand, wires rows and switches to
 * numbered click codes, and keeps the switches, lock icons and volume seek bar in step with
 * activity-scoped view models and the music stream. Taps go through handleClick to
 * SettingsClickListener. The public toggle methods take isFromSwitch: they flip the switch in code
 * only when a row was tapped, then write the result to SettingsViewModel2 and log analytics. When
 * a feature's lock icon is visible, its toggle stops early, unchecks the switch and posts a
 * ContentItem instead. The AudioManager and all observers live only between onViewCreated and
 * onDestroyView.
 */
package ru.solritia.findphonebywhistle.view

import android.content.Context
import android.media.AudioManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.transition.TransitionManager
import androidx.viewbinding.ViewBindings
import app.activity.jobs.ActivityAbs
import app.clicklisteners.SettingsClickListener
import app.clicklisteners.BaseBindingFragment
import app.permissions.requestCameraPermission
import model.ContentItem
import app.sound.SoundPlayer
import app.state.NavigationState
import app.viewmodel.setIsPSMOpen
import app.ui.analyticsFlashlightDelayClickCoroutine
import app.ui.binding.ScrollSettingsBinding
import app.viewmodel.ProgressViewModel
import app.viewmodel.SettingsViewModel2
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import javax.inject.Inject
import ru.solritia.findphonebywhistle.R
import ru.solritia.findphonebywhistle.R.id as ViewId

/** Экран «Настройки»: фонарик, вибрация, энергосбережение и громкость. */
class SettingsFragment : BaseBindingFragment<ScrollSettingsBinding>() {

    /**
     * Scoped to the activity, so the same instance is shared with the activity and with any
     * fragment in it that asks for this type, and it outlives this fragment's view. It is built
     * lazily by viewModelFactory, and the first read happens in onViewCreated.
     */
    val settingsViewModel: SettingsViewModel2 by activityViewModels { viewModelFactory }
    /**
     * Only its progress stream is used here. Each value is added to the seek bar's position rather
     * than replacing it.
     */
    private val themeViewModel: ProgressViewModel by activityViewModels { viewModelFactory }

    /**
     * Nullable so that a seek bar callback arriving after onDestroyView turns into a no-op through
     * the safe calls instead of using a stale service.
     */
    private var audioManager: AudioManager? = null
    /**
     * Passed as-is to requestCameraPermission on each flashlight toggle; this class never changes
     * it.
     */
    var soundOn: Boolean = false
    /**
     * Read only when a seek bar drag ends, so injection must have happened before then, or the
     * lateinit access throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var sound: SoundPlayer

    /** Надувает разметку и находит все её View; если какой-то нет, бросает исключение с её id. */
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): ScrollSettingsBinding {
        // attachToRoot is false because the fragment machinery adds the returned root to the
        // container itself.
        val view = inflater.inflate(R.layout.fragment_settings, container, false)
        // Always holds the id of the view about to be looked up, so when a lookup fails it still
        // names the view that was missing.
        var missingId = ViewId.arrow_choose_flashlight
        // return@run leaves only this block and falls through to the throw below. The plain return
        // at the end leaves createBinding itself, which works because run is inline.
        run {
            // Each lookup casts to a nullable type, so an absent view becomes null and exits the
            // block. A view of the wrong type throws ClassCastException here instead of reaching
            // the message below.
            val arrowChooseFlashlight = ViewBindings.findChildViewById<View>(view, missingId) as ImageView? ?: return@run
            missingId = ViewId.arrow_choose_music
            val arrowChooseMusic = ViewBindings.findChildViewById<View>(view, missingId) as ImageView? ?: return@run
            missingId = ViewId.arrow_choose_prank
            val arrowChoosePrank = ViewBindings.findChildViewById<View>(view, missingId) as ImageView? ?: return@run
            missingId = ViewId.arrow_choose_vibration
            val arrowChooseVibration = ViewBindings.findChildViewById<View>(view, missingId) as ImageView? ?: return@run
            missingId = ViewId.arrow_theme
            val arrowTheme = ViewBindings.findChildViewById<View>(view, missingId) as ImageView? ?: return@run
            missingId = ViewId.button_flashlight
            val buttonFlashlight = ViewBindings.findChildViewById<View>(view, missingId) as ConstraintLayout? ?: return@run
            missingId = ViewId.button_music
            val buttonMusic = ViewBindings.findChildViewById<View>(view, missingId) as ConstraintLayout? ?: return@run
            missingId = ViewId.button_privacy_policy
            val buttonPrivacyPolicy = ViewBindings.findChildViewById<View>(view, missingId) as ConstraintLayout? ?: return@run
            missingId = ViewId.button_rate
            val buttonRate = ViewBindings.findChildViewById<View>(view, missingId) as ConstraintLayout? ?: return@run
            missingId = ViewId.button_safe_energy
            val buttonSafeEnergy = ViewBindings.findChildViewById<View>(view, missingId) as ConstraintLayout? ?: return@run
            missingId = ViewId.button_theme
            val buttonTheme = ViewBindings.findChildViewById<View>(view, missingId) as ConstraintLayout? ?: return@run
            missingId = ViewId.button_vibration
            val buttonVibration = ViewBindings.findChildViewById<View>(view, missingId) as ConstraintLayout? ?: return@run
            missingId = ViewId.container
            val containerLayout = ViewBindings.findChildViewById<View>(view, missingId) as LinearLayout? ?: return@run
            missingId = ViewId.divider_flashlight
            val dividerFlashlight = ViewBindings.findChildViewById<View>(view, missingId) ?: return@run
            missingId = ViewId.divider_music
            val dividerMusic = ViewBindings.findChildViewById<View>(view, missingId) ?: return@run
            missingId = ViewId.divider_rate
            val dividerRate = ViewBindings.findChildViewById<View>(view, missingId) ?: return@run
            missingId = ViewId.divider_rate2
            val dividerRate2 = ViewBindings.findChildViewById<View>(view, missingId) ?: return@run
            missingId = ViewId.divider_safe_energy
            val dividerSafeEnergy = ViewBindings.findChildViewById<View>(view, missingId) ?: return@run
            missingId = ViewId.divider_theme
            val dividerTheme = ViewBindings.findChildViewById<View>(view, missingId) ?: return@run
            missingId = ViewId.divider_theme2
            val dividerTheme2 = ViewBindings.findChildViewById<View>(view, missingId) ?: return@run
            missingId = ViewId.divider_vibration
            val dividerVibration = ViewBindings.findChildViewById<View>(view, missingId) ?: return@run
            missingId = ViewId.divider_volume
            val dividerVolume = ViewBindings.findChildViewById<View>(view, missingId) ?: return@run
            missingId = ViewId.icon_flashlight
            val iconFlashlight = ViewBindings.findChildViewById<View>(view, missingId) as ImageView? ?: return@run
            missingId = ViewId.icon_lock_flashlight
            val iconLockFlashlight = ViewBindings.findChildViewById<View>(view, missingId) as ImageView? ?: return@run
            missingId = ViewId.icon_lock_theme
            val iconLockTheme = ViewBindings.findChildViewById<View>(view, missingId) as ImageView? ?: return@run
            missingId = ViewId.icon_lock_vibration
            val iconLockVibration = ViewBindings.findChildViewById<View>(view, missingId) as ImageView? ?: return@run
            missingId = ViewId.icon_music
            val iconMusic = ViewBindings.findChildViewById<View>(view, missingId) as ImageView? ?: return@run
            missingId = ViewId.icon_rate
            val iconRate = ViewBindings.findChildViewById<View>(view, missingId) as ImageView? ?: return@run
            missingId = ViewId.icon_safe_energy
            val iconSafeEnergy = ViewBindings.findChildViewById<View>(view, missingId) as ImageView? ?: return@run
            missingId = ViewId.icon_theme
            val iconTheme = ViewBindings.findChildViewById<View>(view, missingId) as ImageView? ?: return@run
            missingId = ViewId.icon_vibration
            val iconVibration = ViewBindings.findChildViewById<View>(view, missingId) as ImageView? ?: return@run
            missingId = ViewId.panel_choose_flashlight
            val panelChooseFlashlight = ViewBindings.findChildViewById<View>(view, missingId) as ConstraintLayout? ?: return@run
            missingId = ViewId.panel_choose_music
            val panelChooseMusic = ViewBindings.findChildViewById<View>(view, missingId) as ConstraintLayout? ?: return@run
            missingId = ViewId.panel_choose_prank
            val panelChoosePrank = ViewBindings.findChildViewById<View>(view, missingId) as ConstraintLayout? ?: return@run
            missingId = ViewId.panel_choose_vibration
            val panelChooseVibration = ViewBindings.findChildViewById<View>(view, missingId) as ConstraintLayout? ?: return@run
            missingId = ViewId.panel_volume
            val panelVolume = ViewBindings.findChildViewById<View>(view, missingId) as ConstraintLayout? ?: return@run
            // The root is cast, not looked up, and missingId is not updated first. A root that is
            // not a ScrollView therefore fails with ClassCastException, not with the missing-view
            // message.
            val scrollView = view as ScrollView
            missingId = ViewId.seek_bar_volume
            val seekBarVolume = ViewBindings.findChildViewById<View>(view, missingId) as AppCompatSeekBar? ?: return@run
            missingId = ViewId.switch_flashlight
            val switchFlashlight = ViewBindings.findChildViewById<View>(view, missingId) as SwitchCompat? ?: return@run
            missingId = ViewId.switch_safe_energy
            val switchSafeEnergy = ViewBindings.findChildViewById<View>(view, missingId) as SwitchCompat? ?: return@run
            missingId = ViewId.switch_vibration
            val switchVibration = ViewBindings.findChildViewById<View>(view, missingId) as SwitchCompat? ?: return@run
            missingId = ViewId.text_app_version
            val textAppVersion = ViewBindings.findChildViewById<View>(view, missingId) as AppCompatTextView? ?: return@run
            missingId = ViewId.text_choose_flashlight
            val textChooseFlashlight = ViewBindings.findChildViewById<View>(view, missingId) as AppCompatTextView? ?: return@run
            missingId = ViewId.text_choose_flashlight2
            val textChooseFlashlight2 = ViewBindings.findChildViewById<View>(view, missingId) as AppCompatTextView? ?: return@run
            missingId = ViewId.text_choose_music
            val textChooseMusic = ViewBindings.findChildViewById<View>(view, missingId) as AppCompatTextView? ?: return@run
            missingId = ViewId.text_choose_music2
            val textChooseMusic2 = ViewBindings.findChildViewById<View>(view, missingId) as AppCompatTextView? ?: return@run
            missingId = ViewId.text_choose_prank
            val textChoosePrank = ViewBindings.findChildViewById<View>(view, missingId) as AppCompatTextView? ?: return@run
            missingId = ViewId.text_choose_prank2
            val textChoosePrank2 = ViewBindings.findChildViewById<View>(view, missingId) as AppCompatTextView? ?: return@run
            missingId = ViewId.text_choose_vibration
            val textChooseVibration = ViewBindings.findChildViewById<View>(view, missingId) as AppCompatTextView? ?: return@run
            missingId = ViewId.text_choose_vibration2
            val textChooseVibration2 = ViewBindings.findChildViewById<View>(view, missingId) as AppCompatTextView? ?: return@run
            missingId = ViewId.text_flashlight
            val textFlashlight = ViewBindings.findChildViewById<View>(view, missingId) as AppCompatTextView? ?: return@run
            missingId = ViewId.text_flashlight2
            val textFlashlight2 = ViewBindings.findChildViewById<View>(view, missingId) as AppCompatTextView? ?: return@run
            missingId = ViewId.text_music
            val textMusic = ViewBindings.findChildViewById<View>(view, missingId) as AppCompatTextView? ?: return@run
            missingId = ViewId.text_music2
            val textMusic2 = ViewBindings.findChildViewById<View>(view, missingId) as AppCompatTextView? ?: return@run
            missingId = ViewId.text_privacy_policy
            val textPrivacyPolicy = ViewBindings.findChildViewById<View>(view, missingId) as AppCompatTextView? ?: return@run
            missingId = ViewId.text_rate
            val textRate = ViewBindings.findChildViewById<View>(view, missingId) as AppCompatTextView? ?: return@run
            missingId = ViewId.text_safe_energy
            val textSafeEnergy = ViewBindings.findChildViewById<View>(view, missingId) as AppCompatTextView? ?: return@run
            missingId = ViewId.text_safe_energy2
            val textSafeEnergy2 = ViewBindings.findChildViewById<View>(view, missingId) as AppCompatTextView? ?: return@run
            missingId = ViewId.text_theme
            val textTheme = ViewBindings.findChildViewById<View>(view, missingId) as AppCompatTextView? ?: return@run
            missingId = ViewId.text_vibration
            val textVibration = ViewBindings.findChildViewById<View>(view, missingId) as AppCompatTextView? ?: return@run
            missingId = ViewId.text_vibration2
            val textVibration2 = ViewBindings.findChildViewById<View>(view, missingId) as AppCompatTextView? ?: return@run
            missingId = ViewId.text_volume
            val textVolume = ViewBindings.findChildViewById<View>(view, missingId) as AppCompatTextView? ?: return@run
            // Reached only when all lookups above found their view.
            return ScrollSettingsBinding(
                scrollView, arrowChooseFlashlight, arrowChooseMusic, arrowChoosePrank,
                arrowChooseVibration, arrowTheme, buttonFlashlight, buttonMusic, buttonPrivacyPolicy,
                buttonRate, buttonSafeEnergy, buttonTheme, buttonVibration,
                containerLayout, dividerFlashlight, dividerMusic, dividerRate, dividerRate2,
                dividerSafeEnergy, dividerTheme, dividerTheme2, dividerVibration, dividerVolume,
                iconFlashlight, iconLockFlashlight, iconLockTheme, iconLockVibration, iconMusic,
                iconRate, iconSafeEnergy, iconTheme, iconVibration, panelChooseFlashlight,
                panelChooseMusic, panelChoosePrank, panelChooseVibration, panelVolume,
                scrollView, seekBarVolume, switchFlashlight, switchSafeEnergy, switchVibration,
                textAppVersion, textChooseFlashlight, textChooseFlashlight2, textChooseMusic, textChooseMusic2,
                textChoosePrank, textChoosePrank2, textChooseVibration, textChooseVibration2, textFlashlight,
                textFlashlight2, textMusic, textMusic2, textPrivacyPolicy, textRate,
                textSafeEnergy, textSafeEnergy2, textTheme, textVibration, textVibration2,
                textVolume,
            )
        }
        // getResourceName gives the full "package:id/entry" form. For example, a layout without
        // divider_rate yields a message ending in ":id/divider_rate".
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    /** Обработка кликов по строкам и переключателям экрана. */
    private fun handleClick(position: Int) {
        // The codes are SettingsClickListener's: rows pass true so the switch is flipped in code,
        // while switches pass false because a tap has already flipped them (5 and 6 for
        // vibration, 8 and 9 for the flashlight, 11 and 12 for screen-off mode).
        SettingsClickListener(this, position).onClick(binding?.root)
    }

    /**
     * Held in a field so the same listener object is attached on every view creation.
     */
    private val volumeListener =
        object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar?,
                progress: Int,
                fromUser: Boolean,
            ) {
                // Progress changes made in code, such as setting the initial volume or the
                // increments from themeViewModel, pass false. They are not written back to the
                // stream, so the bar only follows the volume in those cases.
                if (fromUser) {
                    // Progress is used directly as the stream index, because max is set to the
                    // stream's maximum. On a stream with max 15, dragging to 7 sets volume 7.
                    // Flags 0 means the system volume panel is not shown.
                    audioManager?.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            // Plays a sound once per drag, when the finger lifts, at the volume just chosen.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                sound.playIndecentPrank()
            }
        }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // requireActivity throws if the fragment is not attached. The cast relies on AUDIO_SERVICE
        // returning an AudioManager.
        audioManager = requireActivity().getSystemService(Context.AUDIO_SERVICE) as AudioManager

        // The resource string gets a fixed suffix, so the displayed version does not come from the
        // package metadata.
        val versionText = getString(R.string.settings_version) + " 7.7"
        binding?.text1?.text = versionText

        binding?.apply {
            // Each row or switch sends a fixed code whose meaning SettingsClickListener decides.
            // The codes do not follow screen order, so renumbering one means changing both sides.
            sectionTwo.setOnClickListener { handleClick(0) }
            sectionThree.setOnClickListener { handleClick(4) }
            aboutRow.setOnClickListener { handleClick(5) }
            switch3.setOnClickListener { handleClick(6) }
            sectionFour.setOnClickListener { handleClick(7) }
            headerRow.setOnClickListener { handleClick(8) }
            switch1.setOnClickListener { handleClick(9) }
            sectionOne.setOnClickListener { handleClick(10) }
            notifyRow.setOnClickListener { handleClick(2) }
            switch2.setOnClickListener { handleClick(12) }
            privacyRow.setOnClickListener { handleClick(1) }
            accountRow.setOnClickListener { handleClick(11) }
            footerRow.setOnClickListener { handleClick(3) }
        }

        // The listener is attached before progress is set, but the assignment below arrives with
        // fromUser false, so it does not write to the stream.
        binding?.seek?.let { seekBar ->
            seekBar.setOnSeekBarChangeListener(volumeListener)
            // A key press moves the bar by one stream step instead of the default fraction of max.
            seekBar.keyProgressIncrement = 1
            audioManager?.let { am ->
                seekBar.max = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
                seekBar.progress = am.getStreamVolume(AudioManager.STREAM_MUSIC)
            }
        }

        // Keeps the seek bar in line with the volume keys: the activity posts +1 or -1, one step.
        themeViewModel.progress.observe(viewLifecycleOwner) { vol ->
            binding?.seek?.incrementProgressBy(vol)
        }

        // The switches mirror stored state. The vibration choice row is shown only while vibration
        // is on.
        // The lock icons show while a feature is not yet unlocked (the click handlers read them).
        settingsViewModel.state.observe(viewLifecycleOwner) { state ->
            binding?.apply {
                // Setting isChecked in code does not fire the click listeners, so these updates do
                // not loop back into handleClick.
                switch1.isChecked = state.isFlashlightOpen
                switch2.isChecked = state.isPSMOpen
                switch3.isChecked = state.isVibrationOpen
                // The vibration choice row is hidden and shown in step with the vibration switch,
                // just as toggleVibration does on a tap.
                sectionFour.isVisible = state.isVibrationOpen
                // Each lock icon is visible while its ads-showed flag is false. toggleFlashlight
                // and toggleVibration read iconTwo and iconFour to decide whether to stop early.
                iconTwo.isVisible = !state.isFlashlightAdsShowed
                iconFour.isVisible = !state.isVibrationAdsShowed
                iconThree.isVisible = !state.isThemeAdsShowed
            }
        }

        // Each event from the flow calls onWhistleDetected, whatever its value. Collecting in the
        // view lifecycle scope cancels the collection at onDestroyView.
        secondaryViewModel.uiEventsFlow
            .onEach { settingsViewModel.onWhistleDetected() }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, so returning from another screen counts as a new visit.
        analytics.logScreen("Settings")
        // Sets the shared notification to this screen's title and info icon each time the screen
        // returns to the foreground.
        primaryViewModel.showNotification(
            getString(R.string.settings),
            R.drawable.btn_info,
        )
        // The same call as for each uiEventsFlow event, so the view model also runs it once per
        // resume.
        settingsViewModel.onWhistleDetected()
    }

    override fun onDestroyView() {
        // Cleared before super so nothing between here and the next onViewCreated uses the service
        // through this field.
        audioManager = null
        super.onDestroyView()
    }

    /**
     * Called from click code with isFromSwitch true for the row and false for the switch, since a
     * tap on the switch has already flipped it.
     */
    fun toggleFlashlight(isFromSwitch: Boolean) {
        // Incremented before the binding check, so even calls that do nothing else are counted.
        ActivityAbs.navCount++
        val binding = binding ?: return
        // While locked, the switch is forced off and a ContentItem is posted; the permission
        // request and the view model are skipped.
        if (binding.iconTwo.isVisible) {
            clearSafeEnergySwitch()
            sendAnalyticsEvent("FLASHLIGHT", "FLASHLIGHT")
            return
        }
        // Of the three callbacks, the first logs camera access, the second unchecks the switch,
        // and the third logs the toggle (as toggleVibration does) and applies it.
        requestCameraPermission(
            requireActivity(),
            soundOn,
            {
                // The three callbacks are lambdas passed to requestCameraPermission, which decides
                // when each one runs.
                lifecycleScope.launch { analytics.sendBtnAccessCam() }
            },
            {
                clearSafeEnergySwitch()
            },
            {
                lifecycleScope.launch {
                    analyticsFlashlightDelayClickCoroutine()
                }
                // The binding is read again because this callback can run after the permission
                // result, possibly after the view is gone. In that case it returns without
                // touching the view model.
                val switch = this.binding?.switch1 ?: return@requestCameraPermission
                // Example: flashlight off and the row tapped gives true here, so the switch
                // becomes checked and updateFlashlight(true) is sent. From the switch, the tap
                // already checked it and the value passes through unchanged.
                if (isFromSwitch) switch.isChecked = !switch.isChecked
                settingsViewModel.updateFlashlight(switch.isChecked)
            },
        )
    }

    /**
     * Unlike the other toggles, there is no lock check, so the switch always changes.
     */
    fun onClickSwitchPSM(isFromSwitch: Boolean) {
        ActivityAbs.navCount++
        lifecycleScope.launch {
            analytics.logScreen("Settings")
        }
        val binding = binding ?: return
        if (isFromSwitch) binding.switch2.isChecked = !binding.switch2.isChecked
        val viewModel = settingsViewModel
        // Captured before the launch, so the coroutine writes the state at click time even if the
        // switch changes again first.
        val enable = binding.switch2.isChecked
        // Runs in the view model's scope rather than the fragment's, so the write is not cancelled
        // when this screen goes away.
        viewModel.scope.launch {
            viewModel.setIsPSMOpen(enable)
        }
        // Turning the mode off also moves navigation to the profile destination; turning it on
        // stays here.
        if (!binding.switch2.isChecked) {
            primaryViewModel.navState.setValue(NavigationState.NavigateToProfile)
        }
    }

    /**
     * Same isFromSwitch rule as toggleFlashlight, but no permission is needed, so the change
     * applies at once.
     */
    fun toggleVibration(isFromSwitch: Boolean) {
        ActivityAbs.navCount++
        val binding = binding ?: return
        // Locked case: the switch is unchecked directly and the row is left as it is.
        if (binding.iconFour.isVisible) {
            binding.switch3.isChecked = false
            sendAnalyticsEvent("VIBRATION", "VIBRATION")
            return
        }
        lifecycleScope.launch {
            analytics.sendBtnToggleVibration("Settings")
        }
        val binding2 = this.binding ?: return
        // Example: vibration off and the row tapped gives checked, the choice row is shown, and
        // updateVibration(true) is sent.
        if (isFromSwitch) binding2.switch3.isChecked = !binding2.switch3.isChecked
        binding2.sectionFour.isVisible = binding2.switch3.isChecked
        // A null transition makes TransitionManager use its default transition on innerScroll.
        TransitionManager.beginDelayedTransition(binding2.innerScroll, null)
        // The value is sent after the view has changed. The state observer then sets the same
        // values again, which has no visible effect.
        settingsViewModel.updateVibration(binding2.switch3.isChecked)
    }

    /**
     * Unchecks switch1 only and sends nothing to the view model. Callers are the flashlight lock
     * path and the permission callback that unchecks the switch.
     */
    fun clearSafeEnergySwitch() {
        binding?.switch1?.isChecked = false
    }

    /**
     * Wraps event and screenName into a ContentItem for secondaryViewModel. Both callers pass the
     * same word for both.
     */
    fun sendAnalyticsEvent(
        event: String,
        screenName: String,
    ) {
        // Posts one item per call with no deduplication here, so repeated taps on a locked row
        // post repeated items.
        secondaryViewModel.postContent(
            ContentItem(
                key = event,
                name = screenName,
            ),
        )
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
