/*
 * Runs the main game screen: it turns settings state and screen events into switch states, icons,
 * lock overlays and microphone or camera permission dialogs. onViewCreated subscribes to three
 * sources, which are the settings LiveData, the settings destination flow and the game view
 * model's action flow. The settings state also stores the flags that the flashlight and microphone
 * permission paths read later. Clicks on the switches and rows go to GameClickListener with an
 * index. A prank button (rowFour) is hidden, delayed, shown or wobbled according to a status
 * number and a reveal time kept in "pranksPrefs", and onDestroy clears the handler and timer
 * behind those delays.
 */
package ru.solritia.findphonebywhistle.view

import app.activity.jobs.ActivityAbs
import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.ui.binding.PreferencesBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import model.ContentItem
import ru.solritia.findphonebywhistle.R
import app.state.SimpleAction
import app.state.HeaderAction
import app.state.SettingsState
import app.state.Destination
import app.clicklisteners.BaseBindingFragment
import app.clicklisteners.MicAccessAnalyticsCoroutine
import app.clicklisteners.vibrationCloseCoroutine
import app.clicklisteners.vibrationOpenCoroutine
import app.clicklisteners.FlashlightToggleAction
import app.clicklisteners.GameAccessCameraRef
import app.clicklisteners.GameCameraAnalyticRef
import app.clicklisteners.GameClickListener
import app.clicklisteners.GameFlashlightOffAction
import app.clicklisteners.GameSetSwitchFalseFunction
import app.clicklisteners.GameVibrationOffAction
import app.clicklisteners.NoOpAction
import app.clicklisteners.SetSwitchFalseReference
import app.permissions.RecordAudioRetryRequest
import app.permissions.AudioNotificationRetryRequest
import app.permissions.MicRuleAction
import app.permissions.MicRuleTiramisuAction
import app.permissions.RecordAudioRequest
import app.permissions.AudioNotificationRequest
import app.permissions.getThemeDrawable
import app.permissions.playAccentAnimation
import app.permissions.requestCameraPermission
import app.permissions.showPermissionDialog
import app.viewmodel.GameScreenViewModel
import runnables.ButtonRevealRunnable
import app.viewmodel.SettingsViewModel2
import java.util.Locale
import javax.inject.Inject
import app.preferences.Prefs

class GameFragment : BaseBindingFragment<PreferencesBinding>() {

    /*
    переменнные
     */
    val settingsViewModel by activityViewModels<SettingsViewModel2> { viewModelFactory }
    /**
     * Scoped to this fragment, while settingsViewModel above is shared across the activity. Both
     * are built by the same factory.
     */
    val gameViewModel by viewModels<GameScreenViewModel> { viewModelFactory }
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ) = PreferencesBinding.inflate(inflater, container, false)

    @Inject
    lateinit var state: Prefs

    /**
     * Holds at most one wobble timer: startPranksButtonAnimation cancels the old one before
     * replacing it, and onDestroy cancels it.
     */
    var prankAnimationTimer: CountDownTimer? = null

    /**
     * Copied from SettingsState.isShownAcceptCamera on every settings render and passed to
     * requestCameraPermission.
     */
    var isSettingsLocked: Boolean = false
    /**
     * Copied from SettingsState.isShownAcceptMicrophone. When false, the microphone path shows the
     * first-request dialog, and when true it shows the dialog that points to system settings.
     */
    var isPermissionRequestedBefore = false
    /**
     * Mirrors SettingsState.isServiceStart and picks between showSearchOn and showSearchOff.
     */
    var isSearchOn: Boolean = true

    /**
     * Carries the delayed ButtonRevealRunnable posted by scheduleButtonReveal.
     */
    private var mainHandler = Handler(Looper.getMainLooper())

    /**
     * Обработчик жизненного цикла фрагмента:
     * @onAttach Вызывается при присоединении фрагмента к активности
     * @onDestroy Вызывается при уничтожении фрагмента
     * @onResume Вызывается при возобновлении работы фрагмента
     */

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Resets the shared header message on each attach, before this screen sets its own in
        // onResume.
        primaryViewModel.messages.value = HeaderAction.HeaderReset
        lifecycleScope.launch {
            analytics.sendEvMainScreen()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Удаляем все ожидающие выполнения задачи
        mainHandler.removeCallbacksAndMessages(null)
        // Without this the timer would keep ticking for up to 100 s after the fragment is gone.
        prankAnimationTimer?.cancel()
        prankAnimationTimer = null
    }

    override fun onResume() {
        super.onResume()
        analytics.logScreen("Game")
        // Locale.ROOT makes the upper-casing independent of the device language.
        val text = getString(R.string.app_name).uppercase(Locale.ROOT)
        primaryViewModel.apply {
            showNotification(text, R.drawable.btn_info)
        }
        // Called on every resume, including a return from the permission dialogs or from system
        // settings.
        settingsViewModel.onWhistleDetected()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        /**
         * Обрабатываем новое состояние игры
         */

        gameViewModel.apply {
            // Called before the subscriptions below are set up.
            onStartScreen()

            // Observing with viewLifecycleOwner drops the observer when the view is destroyed, so
            // a recreated view does not get duplicate observers. LiveData hands a new observer the
            // current value, so the whole render, including a pending camera request, runs again
            // after recreation.
            settingsViewModel.state.observe(viewLifecycleOwner) {
                renderSettingState(it)
            }

            // Only Destination.Retry has an effect, and it re-runs the microphone check.
            // Collection pauses while the lifecycle is below STARTED.
            settingsViewModel.destinations
                .flowWithLifecycle(lifecycle)
                .onEach { renderSettingsStateFlow(it) }
                .launchIn(viewLifecycleOwner.lifecycleScope)

            // This flow emits SimpleAction values, and renderGameScreenState turns SimpleActionOne
            // into a microphone permission check.
            state.flowWithLifecycle(lifecycle)
                .onEach {
                    renderGameScreenState(it)
                }
                .launchIn(viewLifecycleOwner.lifecycleScope)
        }

        // Присваивание клик листнеров на свичи и кнопки
        binding?.apply {

            // GameClickListener receives only the fragment and this fixed index to tell the eight
            // views apart, so each index must stay paired with its view.
            alertSwitch?.setOnClickListener(GameClickListener(this@GameFragment, 0))

            syncSwitch?.setOnClickListener(GameClickListener(this@GameFragment, 1))

            rowTwo?.setOnClickListener(GameClickListener(this@GameFragment, 2))

            rowOne?.setOnClickListener(GameClickListener(this@GameFragment, 3))

            rowSix?.setOnClickListener(GameClickListener(this@GameFragment, 4))

            rowThree?.setOnClickListener(GameClickListener(this@GameFragment, 5))

            rowFive?.setOnClickListener(GameClickListener(this@GameFragment, 6))

            // rowFour is the prank button whose visibility and wobble are handled below.
            rowFour?.setOnClickListener(GameClickListener(this@GameFragment, 7))
        }

        //анимация кнопки приколов

        val sharedPreferences = context?.getSharedPreferences("pranksPrefs", Context.MODE_PRIVATE)
        // A missing key reads as 2, so the button is shown and wobbled. If there is no context,
        // sharedPreferences is null, the status is null and no branch below runs.
        val pranksButtonStatus = sharedPreferences?.getInt(
           "pranksButtonStatus",
           2
        )
        // Status 0 is the first launch, 1 means waiting for the reveal time, 2 means already
        // revealed and wobbling, and 3 means shown without animation. Any other value matches no
        // branch, so the layout's default visibility stays.
        when(pranksButtonStatus){
            // Hides the button, schedules its reveal and moves the status to 1, so the next view
            // creation takes the time-check path instead.
            0 -> { //первый запуск - кнопку пока не показывать
                setPranksButtonVisible(false)

                //показ с задержкой (по умолчанию через 2 минуты)
                scheduleButtonReveal()
                //анимация - не надо
                sharedPreferences?.edit()?.putInt("pranksButtonStatus", 1)?.apply()
            }
            1 -> { //кнопка еще не видна на экране
                // The !! cannot fail here, because status 1 can only come from a non-null
                // sharedPreferences. If no time is stored, the default of now plus 120000 ms fails
                // the check below and a reveal is scheduled.
                val savedTime = sharedPreferences!!.getLong(
                    "timeToShowButton",
                    System.currentTimeMillis() + 120000
                )
                val currentTime = System.currentTimeMillis()

                // Example: with a saved time of 1,000,000 and a current time of 1,050,000, the
                // button shows, wobbles and the status becomes 2. With a current time of 950,000,
                // the button stays hidden and is rescheduled for 50,000 ms later.
                if (currentTime >= savedTime){
                    setPranksButtonVisible(true)

                    //запуск анимации
                    startPranksButtonAnimation()
                    sharedPreferences.edit()?.putInt("pranksButtonStatus", 2)?.apply()

                } else { //время еще не пришло - не показывать, запланировать показ
                    setPranksButtonVisible(false)
                    scheduleButtonReveal()
                }

                }
            // Every later view creation shows the button and starts the wobble again.
            2 -> { //кнопка уже была на экране - покачивать ее
                setPranksButtonVisible(true)

                //здесь нужен запуск анимации
                startPranksButtonAnimation()
            }
            3 -> { //просто сразу вывести кнопку с приколами, никуда не качать и не ждать
                setPranksButtonVisible(true)

            }
        }

    }  // end of onViewCreated

    /**
     * Вспомогательные функции
     */

    fun scheduleButtonReveal(){
        // Does nothing when the fragment has no context.
        val sharedPreferences = context?.getSharedPreferences("pranksPrefs", Context.MODE_PRIVATE)
        sharedPreferences?.let {
            // The stored time is reused when present and written back when not, so repeated calls
            // keep one fixed reveal moment. Example: a first call at t=0 stores 120000 and waits
            // 120000 ms, and a call at t=30000 reads 120000 and waits 90000 ms.
            val savedTime = sharedPreferences.getLong(
                "timeToShowButton",
                System.currentTimeMillis() + 120000
            )

            sharedPreferences.edit().putLong("timeToShowButton", savedTime).apply()

            // The runnable receives the fragment and the preferences. onDestroy removes it if it
            // has not run yet.
            val runnable = ButtonRevealRunnable(this, sharedPreferences)
            mainHandler.postDelayed(runnable, savedTime - System.currentTimeMillis())
        }
    }

    fun setPranksButtonVisible(visible: Boolean) {
        // INVISIBLE keeps the row's space in the layout, so the other rows do not shift when the
        // button appears.
        binding?.rowFour?.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    /*
    действия для приколов
     */

    fun startPranksButtonAnimation() {
        prankAnimationTimer?.cancel() // Сбросить предыдущий таймер

        // 100000 - время всей анимации, 1500 - интервал между повторами
        prankAnimationTimer = @Suppress("DEPRECATION")
        // onTick fires about every 1500 ms for 100000 ms, which is roughly 66 times. Each tick
        // launches one wobble lasting 66+200+66+200 = 532 ms, so the wobbles do not overlap.
        // onFinish is empty, so the wobbling just stops.
        object : CountDownTimer(100000, 1500) {
            override fun onTick(millisUntilFinished: Long) {
                lifecycleScope.launch {
                    animatePranksButton()
                }
            }
            override fun onFinish() {}
        }.start()
    }

    /**
     * Корутины под LifeCycle
     */

    // Двойное покачивание кнопки с приколами
    private suspend fun animatePranksButton() {
        // Returns at once if the view is gone when a tick's coroutine runs.
        val button = binding?.rowFour ?: return

        // Each delay equals the animation duration, so every step starts after the previous scale
        // change ends. isPressed adds the pressed look during the enlargement.
        button.isPressed = true
        button.animate().scaleX(1.15f).scaleY(1.15f)
            .setDuration(66).start()
        delay(66)

        button.isPressed = false
        button.animate().scaleX(1f).scaleY(1f)
            .setDuration(200).start()
        delay(200)

        button.isPressed = true
        button.animate().scaleX(1.15f).scaleY(1.15f)
            .setDuration(66).start()
        delay(66)

        button.isPressed = false
        button.animate().scaleX(1f).scaleY(1f)
            .setDuration(200).start()
        delay(200)
    }

    /**
     * switch is the requested new state. Only turning the flashlight off increments
     * ActivityAbs.navCount.
     */
    fun toggleFlashlight(switch: Boolean) {

        if (!switch) {
            ActivityAbs.navCount++
        }
        binding?.let {
            // iconTwo is VISIBLE while state.isFlashlightAdsShowed is false, and
            // renderSettingState also makes alertSwitch unclickable then. This branch undoes the
            // switch and posts a "FLASHLIGHT" content item instead of turning the flashlight on.
            when (it.iconTwo.visibility) {
                View.VISIBLE -> {
                    // Функция заблокирована - сбрасываем свич фонарика
                    it.alertSwitch.isChecked = false
                    sendAnalyticsEvent("FLASHLIGHT", "FLASHLIGHT")
                }
                else -> {
                    // Включение фонарика
                    val activity = requireActivity()
                    // The last callback carries the requested switch value. The settings-driven
                    // request in renderSettingState passes NoOpAction there instead.
                    requestCameraPermission(
                        activity,
                        isSettingsLocked,
                        GameAccessCameraRef(this),
                        SetSwitchFalseReference(this),
                        FlashlightToggleAction(this, switch)
                    )
                }
            }
        }
    }

    /**
     * Follows the same lock pattern as toggleFlashlight, using iconThree and syncSwitch.
     */
    fun toggleVibration(switch: Boolean) {

        if (!switch) {
            ActivityAbs.navCount++
        }
        binding?.let {

            when(it.iconThree.visibility) {
                View.VISIBLE -> {
                    // Выключение свича вибро
                    it.syncSwitch.isChecked = false
                    sendAnalyticsEvent("VIBRATION", "VIBRATION")
                }
                else -> {
                    // Turning vibration on launches the open coroutine and opens the "VIBRATION"
                    // dialog without updating settings here. Turning it off launches the close
                    // coroutine and stores the switch's current checked state rather than the
                    // switch argument.
                    if (switch){
                        lifecycleScope.launch {
                            // Включение вибро
                            vibrationOpenCoroutine(this@GameFragment) }
                        val text = getString(R.string.settings_vibration)
                        primaryViewModel.navigateToDialog("VIBRATION", text)
                    } else {
                        lifecycleScope.launch {
                            vibrationCloseCoroutine(this@GameFragment)
                        }
                        settingsViewModel.updateVibration(it.syncSwitch.isChecked)
                    }
                }
            }
        }
    }

    /**
     * Both callers pass the same string for key and name.
     */
    fun sendAnalyticsEvent(type: String, name: String) {
        secondaryViewModel.postContent(ContentItem(key = type, name = name))
    }

    /**
     * Свойства, обрабатываюзие состояния фрагмента:
     * @renderSettingState Состояние настроек
     * @renderSettingsStateFlow Обработка потока настроек
     * @renderGameScreenState Состояние UI
     */
    private fun renderSettingState(state: SettingsState) {

        // Cached so that later click and permission handlers can read them without the state
        // object.
        isPermissionRequestedBefore = state.isShownAcceptMicrophone
        isSettingsLocked = state.isShownAcceptCamera
        isSearchOn = state.isServiceStart

        when (isSearchOn) {
            true -> showSearchOn()
            false -> showSearchOff()
        }

        binding?.apply {
            // The "on" icon is a fixed drawable, while the "off" icon is resolved from a theme
            // attribute, so it follows the current theme.
            when (state.isFlashlightOpen) {
                true -> {
                    alertSwitch.isChecked = true
                    iconOne.setImageResource(R.drawable.ic_flashlight_on)
                }

                false -> {
                    alertSwitch.isChecked = false
                    iconOne.setImageDrawable(requireContext().getThemeDrawable(R.attr.iconFlashlightOff))
                }
            }

        }

        binding?.apply {

            if (state.isVibrationOpen) {
                syncSwitch.isChecked = true
                iconFive.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_vibrations_on
                    )
                )
            } else {
                syncSwitch.isChecked = false
                iconFive.setImageDrawable(
                    requireContext().getThemeDrawable(
                        R.attr.iconVibrationOff
                    )
                )
            }

            // The lock icon shows and the switch stops taking clicks until vibration ads have been
            // shown, and the flashlight pair below works the same way.
            iconThree.visibility =
                if (!state.isVibrationAdsShowed) View.VISIBLE else View.GONE

            syncSwitch.isClickable = state.isVibrationAdsShowed

            iconTwo.visibility =
                if (!state.isFlashlightAdsShowed) View.VISIBLE else View.GONE

            alertSwitch.isClickable = state.isFlashlightAdsShowed

            // Each accent animation runs on every render while its flag stays true, with a
            // callback bound to this fragment.
            if (state.isShowVibrationAnimation) rowSix.playAccentAnimation(GameVibrationOffAction(this@GameFragment))

            if (state.isShowFlashlightAnimation) rowThree.playAccentAnimation(GameFlashlightOffAction(this@GameFragment))
        }

        // Re-requests camera permission on each render that carries this flag, including the
        // redelivery after view recreation.
        if (state.isRequestCameraPermission) {
            val activity = requireActivity()
            requestCameraPermission(
                activity,
                isSettingsLocked,
                GameCameraAnalyticRef(this@GameFragment),
                GameSetSwitchFalseFunction(this@GameFragment),
                NoOpAction
            )
        }
    }

    /**
     * Every destination other than Retry is ignored, and the null from the when branch is
     * discarded.
     */
    private fun renderSettingsStateFlow(state: Destination) {

        when(state) {
            is Destination.Retry -> checkMicPermission()
            else -> null
        }
    }

    private fun renderGameScreenState(state: SimpleAction) {

        when(state) {
            is SimpleAction.SimpleActionOne -> checkMicPermission()
            is SimpleAction.SimpleActionTwo -> null
        }
    }

    /**
     * Takes a snapshot of the stored flag and builds the two callbacks. The code then splits at
     * API 33, where POST_NOTIFICATIONS becomes a runtime permission that has to be granted
     * together with RECORD_AUDIO.
     */
    fun checkMicPermission() {
        val activity = requireActivity()
        val isPermissionRequestedBefore = this.isPermissionRequestedBefore
        val onAnalyticaSend: () -> Unit = { sendAccessMicAnalytic() }
        val onPermissionGranted: () -> Unit = { onAllPermissionsGranted() }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            handleTiramisuPermissions(activity, isPermissionRequestedBefore, onAnalyticaSend, onPermissionGranted)
        } else {
            handleLegacyPermissions(activity, isPermissionRequestedBefore, onAnalyticaSend, onPermissionGranted)
        }
    }

    /**
     * Grants only proceed when both permissions are held. shouldShowRequestPermissionRationale is
     * false both before the first request and after a permanent denial, so
     * isPermissionRequestedBefore separates the first-request dialog from the settings dialog. If
     * either permission needs a rationale, the explanation dialog with a retry request is shown.
     */
    private fun handleTiramisuPermissions(
        activity: FragmentActivity,
        isPermissionRequestedBefore: Boolean,
        onAnalyticaSend: () -> Unit,
        onPermissionGranted: () -> Unit
    ) {
        val postNotificationsPermission = Manifest.permission.POST_NOTIFICATIONS
        val recordAudioPermission = Manifest.permission.RECORD_AUDIO
        val postNotificationsPermissionStatus = ContextCompat.checkSelfPermission(activity, postNotificationsPermission)
        val recordAudioPermissionStatus = ContextCompat.checkSelfPermission(activity, recordAudioPermission)

        when {
            // Все разрешения даны
            postNotificationsPermissionStatus == PackageManager.PERMISSION_GRANTED
                    && recordAudioPermissionStatus == PackageManager.PERMISSION_GRANTED -> onPermissionGranted()

            // Объяснение не требуется
            !ActivityCompat.shouldShowRequestPermissionRationale(activity, postNotificationsPermission)
                    && !ActivityCompat.shouldShowRequestPermissionRationale(activity, recordAudioPermission) ->
                if (!isPermissionRequestedBefore) {
                    // Первый запуск - запрос разрешений
                    showPermissionDialog(activity, R.string.permission_mic_new_tiramisu, false,
                        AudioNotificationRequest(onAnalyticaSend, activity)
                    )
                } else {
                    // Последний запуск - предложение перейти в настройки
                    showPermissionDialog(activity, R.string.permission_mic_last_tiramisu, false,
                        MicRuleTiramisuAction(activity)
                    )
                }

            // Необходимо объяснить разрешения
            else -> showPermissionDialog(activity, R.string.permission_mic_info_tiramisu, false,
                AudioNotificationRetryRequest(onAnalyticaSend, activity)
            )
        }
    }

    /**
     * Unlike the API 33 path, the rationale check comes before the flag check here, so a rationale
     * dialog wins over both the first-request and the settings dialogs.
     */
    private fun handleLegacyPermissions(
        activity: FragmentActivity,
        isPermissionRequestedBefore: Boolean,
        onAnalyticaSend: () -> Unit,
        onPermissionGranted: () -> Unit
    ) {
        val recordAudioPermission = Manifest.permission.RECORD_AUDIO
        val recordAudioPermissionStatus = ContextCompat.checkSelfPermission(activity, recordAudioPermission)

        when {
            // Разрешение дано
            recordAudioPermissionStatus == PackageManager.PERMISSION_GRANTED -> onPermissionGranted()

            // Необходимо объяснить разрешение
            ActivityCompat.shouldShowRequestPermissionRationale(activity, recordAudioPermission) ->
                showPermissionDialog(activity, R.string.permission_mic_info, false,
                    RecordAudioRetryRequest(onAnalyticaSend, activity)
                )

            // Первый запуск - запрос разрешения
            !isPermissionRequestedBefore -> showPermissionDialog(activity, R.string.permission_mic_new, false,
                RecordAudioRequest(onAnalyticaSend, activity)
            )

            // Последний запуск - предложение перейти в настройки
            else -> showPermissionDialog(activity, R.string.permission_mic_last, false,
                MicRuleAction(activity)
            )
        }
    }

    /**
     * The search-on look is applied at once, before the view model's coroutine runs. That
     * coroutine runs in the view model's own scope, not the fragment's.
     */
    private fun onAllPermissionsGranted() {
        showSearchOn()
        settingsViewModel.run { scope.launch { onPermissionsGranted() } }
    }

    /**
     * MicAccessAnalyticsCoroutine is built with this fragment and invoked directly inside the
     * fragment's lifecycle scope.
     */
    private fun sendAccessMicAnalytic() {
        lifecycleScope.launch {
            MicAccessAnalyticsCoroutine(this@GameFragment)()
        }
    }

    /**
     * Full opacity marks searching as on, and showSearchOff dims the same views to 0.5.
     */
    fun showSearchOn() {
        binding?.apply {
            iconFour?.alpha = 1.0f
            summary?.alpha = 1.0f
            summary?.setText(R.string.search_on)
        }
    }

    fun showSearchOff() {
        binding?.apply {
            iconFour?.alpha = 0.5f
            summary?.alpha = 0.5f
            summary?.setText(R.string.search_off)
        }
    }

    /**
     * Companion Object:
     * @resetFlashlightSwitch Закрытие свича фонарика
     */
    companion object {

        const val DEFAULT_FLAGS = 0

        @JvmStatic
        fun resetFlashlightSwitch(fragment: GameFragment){
            fragment.binding?.alertSwitch?.isChecked = false
        }
    }
}
