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
import androidx.activity.k_2
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.activity.AdUtils
import app.clicklisteners.BaseBindingFragment
import app.helpers.ViewStateHelper
import app.model.ContentItem
import app.sound.SoundPlayer
import app.state.NavigationState
import app.ui.binding.ScrollSettingsBinding
import app.viewmodel.ProgressViewModel
import app.viewmodel.SettingsViewModel2
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ru.solritia.findphonebywhistle.R
import ru.solritia.findphonebywhistle.R.id as ViewId
import s1.l_2

/** Экран «Настройки»: фонарик, вибрация, энергосбережение и громкость. */
class SettingsFragment : BaseBindingFragment<ScrollSettingsBinding>() {

    val settingsViewModel: SettingsViewModel2 by activityViewModels { viewModelFactory }
    private val themeViewModel: ProgressViewModel by activityViewModels()

    private var audioManager: AudioManager? = null
    var soundOn: Boolean = false
    lateinit var sound: SoundPlayer

    /** Надувает разметку и находит все её View; если какой-то нет, бросает исключение с её id. */
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): ScrollSettingsBinding {
        // Each lookup below stores its id in missingId first, so if the run block is left early,
        // missingId names the first view that was not found.
        val view = inflater.inflate(R.layout.fragment_settings, container, false)
        var missingId = ViewId.arrow_choose_flashlight
        run {
            val arrowChooseFlashlight = k_2.A(view, missingId) as ImageView? ?: return@run
            missingId = ViewId.arrow_choose_music
            val arrowChooseMusic = k_2.A(view, missingId) as ImageView? ?: return@run
            missingId = ViewId.arrow_choose_prank
            val arrowChoosePrank = k_2.A(view, missingId) as ImageView? ?: return@run
            missingId = ViewId.arrow_choose_vibration
            val arrowChooseVibration = k_2.A(view, missingId) as ImageView? ?: return@run
            missingId = ViewId.arrow_theme
            val arrowTheme = k_2.A(view, missingId) as ImageView? ?: return@run
            missingId = ViewId.button_flashlight
            val buttonFlashlight = k_2.A(view, missingId) as ConstraintLayout? ?: return@run
            missingId = ViewId.button_music
            val buttonMusic = k_2.A(view, missingId) as ConstraintLayout? ?: return@run
            missingId = ViewId.button_privacy_policy
            val buttonPrivacyPolicy = k_2.A(view, missingId) as ConstraintLayout? ?: return@run
            missingId = ViewId.button_rate
            val buttonRate = k_2.A(view, missingId) as ConstraintLayout? ?: return@run
            missingId = ViewId.button_safe_energy
            val buttonSafeEnergy = k_2.A(view, missingId) as ConstraintLayout? ?: return@run
            missingId = ViewId.button_theme
            val buttonTheme = k_2.A(view, missingId) as ConstraintLayout? ?: return@run
            missingId = ViewId.button_vibration
            val buttonVibration = k_2.A(view, missingId) as ConstraintLayout? ?: return@run
            missingId = ViewId.container
            val containerLayout = k_2.A(view, missingId) as LinearLayout? ?: return@run
            missingId = ViewId.divider_flashlight
            val dividerFlashlight = k_2.A(view, missingId) as View? ?: return@run
            missingId = ViewId.divider_music
            val dividerMusic = k_2.A(view, missingId) as View? ?: return@run
            missingId = ViewId.divider_rate
            val dividerRate = k_2.A(view, missingId) as View? ?: return@run
            missingId = ViewId.divider_rate2
            val dividerRate2 = k_2.A(view, missingId) as View? ?: return@run
            missingId = ViewId.divider_safe_energy
            val dividerSafeEnergy = k_2.A(view, missingId) as View? ?: return@run
            missingId = ViewId.divider_theme
            val dividerTheme = k_2.A(view, missingId) as View? ?: return@run
            missingId = ViewId.divider_theme2
            val dividerTheme2 = k_2.A(view, missingId) as View? ?: return@run
            missingId = ViewId.divider_vibration
            val dividerVibration = k_2.A(view, missingId) as View? ?: return@run
            missingId = ViewId.divider_volume
            val dividerVolume = k_2.A(view, missingId) as View? ?: return@run
            missingId = ViewId.icon_flashlight
            val iconFlashlight = k_2.A(view, missingId) as ImageView? ?: return@run
            missingId = ViewId.icon_lock_flashlight
            val iconLockFlashlight = k_2.A(view, missingId) as ImageView? ?: return@run
            missingId = ViewId.icon_lock_theme
            val iconLockTheme = k_2.A(view, missingId) as ImageView? ?: return@run
            missingId = ViewId.icon_lock_vibration
            val iconLockVibration = k_2.A(view, missingId) as ImageView? ?: return@run
            missingId = ViewId.icon_music
            val iconMusic = k_2.A(view, missingId) as ImageView? ?: return@run
            missingId = ViewId.icon_rate
            val iconRate = k_2.A(view, missingId) as ImageView? ?: return@run
            missingId = ViewId.icon_safe_energy
            val iconSafeEnergy = k_2.A(view, missingId) as ImageView? ?: return@run
            missingId = ViewId.icon_theme
            val iconTheme = k_2.A(view, missingId) as ImageView? ?: return@run
            missingId = ViewId.icon_vibration
            val iconVibration = k_2.A(view, missingId) as ImageView? ?: return@run
            missingId = ViewId.panel_choose_flashlight
            val panelChooseFlashlight = k_2.A(view, missingId) as ConstraintLayout? ?: return@run
            missingId = ViewId.panel_choose_music
            val panelChooseMusic = k_2.A(view, missingId) as ConstraintLayout? ?: return@run
            missingId = ViewId.panel_choose_prank
            val panelChoosePrank = k_2.A(view, missingId) as ConstraintLayout? ?: return@run
            missingId = ViewId.panel_choose_vibration
            val panelChooseVibration = k_2.A(view, missingId) as ConstraintLayout? ?: return@run
            missingId = ViewId.panel_volume
            val panelVolume = k_2.A(view, missingId) as ConstraintLayout? ?: return@run
            // The root itself is the ScrollView, so it is cast rather than looked up. It is passed
            // twice to the binding, once as root and once as the scroll field.
            val scrollView = view as ScrollView
            missingId = ViewId.seek_bar_volume
            val seekBarVolume = k_2.A(view, missingId) as AppCompatSeekBar? ?: return@run
            missingId = ViewId.switch_flashlight
            val switchFlashlight = k_2.A(view, missingId) as SwitchCompat? ?: return@run
            missingId = ViewId.switch_safe_energy
            val switchSafeEnergy = k_2.A(view, missingId) as SwitchCompat? ?: return@run
            missingId = ViewId.switch_vibration
            val switchVibration = k_2.A(view, missingId) as SwitchCompat? ?: return@run
            missingId = ViewId.text_app_version
            val textAppVersion = k_2.A(view, missingId) as AppCompatTextView? ?: return@run
            missingId = ViewId.text_choose_flashlight
            val textChooseFlashlight = k_2.A(view, missingId) as AppCompatTextView? ?: return@run
            missingId = ViewId.text_choose_flashlight2
            val textChooseFlashlight2 = k_2.A(view, missingId) as AppCompatTextView? ?: return@run
            missingId = ViewId.text_choose_music
            val textChooseMusic = k_2.A(view, missingId) as AppCompatTextView? ?: return@run
            missingId = ViewId.text_choose_music2
            val textChooseMusic2 = k_2.A(view, missingId) as AppCompatTextView? ?: return@run
            missingId = ViewId.text_choose_prank
            val textChoosePrank = k_2.A(view, missingId) as AppCompatTextView? ?: return@run
            missingId = ViewId.text_choose_prank2
            val textChoosePrank2 = k_2.A(view, missingId) as AppCompatTextView? ?: return@run
            missingId = ViewId.text_choose_vibration
            val textChooseVibration = k_2.A(view, missingId) as AppCompatTextView? ?: return@run
            missingId = ViewId.text_choose_vibration2
            val textChooseVibration2 = k_2.A(view, missingId) as AppCompatTextView? ?: return@run
            missingId = ViewId.text_flashlight
            val textFlashlight = k_2.A(view, missingId) as AppCompatTextView? ?: return@run
            missingId = ViewId.text_flashlight2
            val textFlashlight2 = k_2.A(view, missingId) as AppCompatTextView? ?: return@run
            missingId = ViewId.text_music
            val textMusic = k_2.A(view, missingId) as AppCompatTextView? ?: return@run
            missingId = ViewId.text_music2
            val textMusic2 = k_2.A(view, missingId) as AppCompatTextView? ?: return@run
            missingId = ViewId.text_privacy_policy
            val textPrivacyPolicy = k_2.A(view, missingId) as AppCompatTextView? ?: return@run
            missingId = ViewId.text_rate
            val textRate = k_2.A(view, missingId) as AppCompatTextView? ?: return@run
            missingId = ViewId.text_safe_energy
            val textSafeEnergy = k_2.A(view, missingId) as AppCompatTextView? ?: return@run
            missingId = ViewId.text_safe_energy2
            val textSafeEnergy2 = k_2.A(view, missingId) as AppCompatTextView? ?: return@run
            missingId = ViewId.text_theme
            val textTheme = k_2.A(view, missingId) as AppCompatTextView? ?: return@run
            missingId = ViewId.text_vibration
            val textVibration = k_2.A(view, missingId) as AppCompatTextView? ?: return@run
            missingId = ViewId.text_vibration2
            val textVibration2 = k_2.A(view, missingId) as AppCompatTextView? ?: return@run
            missingId = ViewId.text_volume
            val textVolume = k_2.A(view, missingId) as AppCompatTextView? ?: return@run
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
        // This point is reached only when one of the lookups returned null. The resource name goes
        // into the message in place of a bare integer id.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    /** Обработка кликов по строкам и переключателям экрана. */
    private fun handleClick(position: Int) {
        // Rows pass true so the switch is flipped in code, while switches pass false because a tap
        // has already flipped them. For example, 5 comes from the row and 12 from the switch for
        // the same setting, and 8 and 9 work the same way for the flashlight. Positions 1 and 3
        // both lead to PrivacyPolicy.
        when (position) {
            0 -> primaryViewModel.navState.setValue(NavigationState.ChooseMusic)
            1 -> primaryViewModel.navState.setValue(NavigationState.PrivacyPolicy)
            2 -> primaryViewModel.navState.setValue(NavigationState.Rate)
            3 -> primaryViewModel.navState.setValue(NavigationState.PrivacyPolicy)
            4 -> primaryViewModel.navState.setValue(NavigationState.ChoosePrank)
            5 -> onClickSwitchPSM(true)
            6 -> toggleVibration(false)
            7 -> primaryViewModel.navState.setValue(NavigationState.ChooseVibration)
            8 -> toggleFlashlight(true)
            9 -> toggleFlashlight(false)
            10 -> primaryViewModel.navState.setValue(NavigationState.ChooseFlashlight)
            11 -> primaryViewModel.navState.setValue(NavigationState.Theme)
            12 -> onClickSwitchPSM(false)
        }
    }

    private val volumeListener =
        object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar?,
                progress: Int,
                fromUser: Boolean,
            ) {
                // Only the user's drags are written to the stream. Progress set in code, at setup
                // or from the progress observer, is not written back.
                if (fromUser) {
                    // Flags 0 means the system volume panel is not shown and no sound is played
                    // when the volume changes.
                    audioManager?.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // When the drag ends, a sound plays at the newly chosen volume.
                sound.playIndecentPrank()
            }
        }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Kept only while the view exists. It is cleared in onDestroyView, so the listener's safe
        // calls do nothing after that.
        audioManager = requireActivity().getSystemService(Context.AUDIO_SERVICE) as AudioManager

        val versionText = getString(R.string.settings_version) + " 7.7"
        binding?.titleText?.text = versionText

        binding?.apply {
            sectionTwo.setOnClickListener { handleClick(0) }
            sectionThree.setOnClickListener { handleClick(4) }
            aboutRow.setOnClickListener { handleClick(5) }
            autoSwitch.setOnClickListener { handleClick(6) }
            sectionFour.setOnClickListener { handleClick(7) }
            headerRow.setOnClickListener { handleClick(8) }
            wifiSwitch.setOnClickListener { handleClick(9) }
            sectionOne.setOnClickListener { handleClick(10) }
            notifyRow.setOnClickListener { handleClick(11) }
            darkSwitch.setOnClickListener { handleClick(12) }
            privacyRow.setOnClickListener { handleClick(1) }
            accountRow.setOnClickListener { handleClick(2) }
            footerText.setOnClickListener { handleClick(3) }
        }

        // The listener is attached before progress is set. That is harmless, because those
        // programmatic changes arrive with fromUser false.
        binding?.volumeSeek?.let { seekBar ->
            seekBar.setOnSeekBarChangeListener(volumeListener)
            // Max equals the stream's maximum index, so one seek bar step is one volume step. For
            // example, if the maximum is 15, progress 7 is index 7 of 15.
            seekBar.keyProgressIncrement = 1
            audioManager?.let { am ->
                seekBar.max = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
                seekBar.progress = am.getStreamVolume(AudioManager.STREAM_MUSIC)
            }
        }

        // Keeps the seek bar in line with volume changes made outside this screen.
        themeViewModel.progress.observe(viewLifecycleOwner) { vol ->
            binding?.volumeSeek?.progress = vol
        }

        // The switches mirror stored state. The vibration choice row is shown only while vibration
        // is on.
        settingsViewModel.viewState.observe(viewLifecycleOwner) { state ->
            binding?.apply {
                wifiSwitch.isChecked = state.flashlightEnabled
                darkSwitch.isChecked = state.psmEnabled
                autoSwitch.isChecked = state.vibrationEnabled
                sectionFour.isVisible = state.vibrationEnabled
            }
        }

        // Every emission from updates makes the settings state reload.
        secondaryViewModel.updates
            .onEach { settingsViewModel.refresh() }
            .launchIn(lifecycleScope)
    }

    override fun onResume() {
        super.onResume()
        analytics.setCurrentScreen("Settings")
        primaryViewModel.showNotification(
            getString(R.string.settings),
            R.drawable.btn_info,
        )
        // State is reloaded on each resume, so changes made on other screens appear when the user
        // returns.
        settingsViewModel.refresh()
    }

    override fun onDestroyView() {
        // Set to null before the super call, so a late seek bar callback finds no AudioManager to
        // change.
        audioManager = null
        super.onDestroyView()
    }

    fun toggleFlashlight(isFromSwitch: Boolean) {
        AdUtils.clickCount++
        val binding = binding ?: return
        // While iconOne is visible, the switch is forced off and an event is posted instead of
        // turning the flashlight on.
        if (binding.iconOne.isVisible) {
            clearSafeEnergySwitch()
            sendAnalyticsEvent("FLASHLIGHT", "FLASHLIGHT")
            return
        }
        // Of the three callbacks, the first logs camera access, the second unchecks the switch,
        // and the third applies the toggle.
        ViewStateHelper.handleToggle(
            requireActivity(),
            soundOn,
            {
                analytics.setCameraAccess("Settings")
            },
            {
                clearSafeEnergySwitch()
            },
            {
                // Binding is read again here because the callback may run after the view is gone.
                // In that case the toggle is skipped.
                val switch = this.binding?.wifiSwitch ?: return@handleToggle
                if (isFromSwitch) switch.isChecked = !switch.isChecked
                // The saved value is whatever the switch shows after any flip, not the
                // isFromSwitch argument.
                settingsViewModel.updateFlashlight(switch.isChecked)
            },
        )
    }

    fun onClickSwitchPSM(isFromSwitch: Boolean) {
        AdUtils.clickCount++
        lifecycleScope.launch {
            analytics.logScreen("Settings")
        }
        val binding = binding ?: return
        // A tap on the row flips the switch here. A tap on the switch has already flipped it.
        if (isFromSwitch) binding.darkSwitch.isChecked = !binding.darkSwitch.isChecked
        val viewModel = settingsViewModel
        // The value is read before the coroutine starts, so the save uses the state at click time.
        val enable = binding.darkSwitch.isChecked
        viewModel.onPsmSwitched()
        viewModel.scope.launch {
            viewModel.savePsm(enable)
        }
        // Turning power saving off also navigates to the profile screen. Turning it on does not
        // navigate.
        if (!binding.darkSwitch.isChecked) {
            primaryViewModel.navState.setValue(NavigationState.NavigateToProfile)
        }
    }

    fun toggleVibration(isFromSwitch: Boolean) {
        AdUtils.clickCount++
        val binding = binding ?: return
        // While iconThree is visible, vibration stays off and only an event is posted.
        if (binding.iconThree.isVisible) {
            binding.autoSwitch?.isChecked = false
            sendAnalyticsEvent("VIBRATION", "VIBRATION")
            return
        }
        lifecycleScope.launch {
            analytics.logVibrationSwitch("Settings")
        }
        // Binding is read again after the coroutine is launched. If the view is gone by then,
        // nothing more happens.
        val binding2 = this.binding ?: return
        if (isFromSwitch) binding2.autoSwitch.isChecked = !binding2.autoSwitch.isChecked
        // The vibration choice row follows the switch, matching the rule in the viewState
        // observer.
        binding2.sectionFour.isVisible = binding2.autoSwitch.isChecked
        l_2.a(binding2.innerScroll, null)
        // The saved value is the switch state after any flip.
        settingsViewModel.updateVibration(binding2.autoSwitch.isChecked)
    }

    fun clearSafeEnergySwitch() {
        binding?.wifiSwitch?.isChecked = false
    }

    fun sendAnalyticsEvent(
        event: String,
        screenName: String,
    ) {
        secondaryViewModel.post(
            ContentItem(
                type = event,
                title = screenName,
            ),
        )
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
