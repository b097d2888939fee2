/*
 * Runs a foreground service that keeps microphone capture and whistle detection threads alive,
 * reacts to whistles, and handles control events. Start commands and receiver events (screen on or
 * off, and the service control actions delivered through ServiceControlReceiver) start or stop
 * listening. The detector thread calls back onWhistleDetected, which filters and debounces the
 * event, launches the reaction, and sends local broadcasts for rating, low volume and the
 * tutorial. Decisions read flags from SettingsRepository2 and PreferenceStore, such as app active,
 * ads showing and the rating count. Asynchronous work runs on one main-dispatcher scope whose
 * SupervisorJob keeps one failing child from cancelling the others.
 */
package ru.solritia.findphonebywhistle.view.service

import app.analytics2.Analytics
import android.app.Service
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ServiceInfo
import android.media.AudioManager
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import app.permissions.hasCameraPermission
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.sound.SoundPlayer
import app.flash.TorchController
import dagger.android.AndroidInjection
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import notification.NotificationGenerator
import app.analytics2.PreferenceStore
import app.analytics2.PrefsStore
import app.repository.SettingsRepository2
import ru.solritia.findphonebywhistle.view.activity.MainActivity
import utils.FlashlightUtils
import app.whistle.AudioCaptureThread
import app.whistle.MainReactForWhistleContinuation
import app.whistle.ServiceControl
import app.whistle.ServiceControlReceiver
import app.whistle.WhistleDetectorThread
import app.whistle.WhistleDetectorThread.WhistleListener

class ServiceDetector : Service(), WhistleListener, ServiceControl {

    @Inject
    lateinit var servicePreferences: PreferenceStore

    @Inject
    lateinit var contentDataStore: PrefsStore

    @Inject
    lateinit var cameraSupport: TorchController

    @Inject
    lateinit var analytica: Analytics

    @Inject
    lateinit var settingsRepository: SettingsRepository2

    @Inject
    lateinit var notificationGenerator: NotificationGenerator

    @Inject
    lateinit var sound: SoundPlayer

    private var vibrator: Vibrator? = null
    private var recorderThread: AudioCaptureThread? = null
    private var whistleDetector: WhistleDetectorThread? = null
    /**
     * Time in ms of the last whistle that passed the debounce; 0 until the first one.
     */
    private var lastWhistleTime = 0L
    internal var isStarted = false
    /**
     * Per service instance, so the low-volume warning is sent at most once until the service is
     * recreated.
     */
    private var volumeWarningShown = false

    private val audioManager by lazy {
        getSystemService(AUDIO_SERVICE) as AudioManager
    }

    /**
     * Lazy so it is built only when onCreate registers it; it holds this service as its callback
     * target.
     */
    private val detectorReceiver by lazy {
        ServiceControlReceiver().also { it.serviceControl = this }
    }
    internal val mainHandler by lazy { Handler(Looper.getMainLooper()) }
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    companion object {
        // Shared by startForeground and postNotification, so a repost replaces the foreground
        // notification instead of adding a second one.
        private const val DETECTOR_NOTIFICATION = 101

        // Actions sent through LocalBroadcastManager reach only receivers in this process. The
        // INIT_* actions below are instead registered on the context receiver in onCreate.
        private const val SERVICE_CLOSE_DETECTOR = "ru.solritia.findphonebywhistle.close"
        private const val SERVICE_BROADCAST_RATING = "ru.solritia.findphonebywhistle.rating"
        private const val SERVICE_BROADCAST_LOW_VOLUME = "ru.solritia.findphonebywhistle.low"
        private const val SERVICE_BROADCAST_TUTOR_DETECT_WHISTLE = "ru.solritia.findphonebywhistle.tutor_whistle"
        private const val SERVICE_BROADCAST_VIBRATION = "ru.solritia.findphonebywhistle.vibration"
        private const val SERVICE_BROADCAST_FLASHLIGHT = "ru.solritia.findphonebywhistle.flashlight"

        private const val SERVICE_BROADCAST_INIT_CLOSE = "ru.solritia.findphonebywhistle.service.close"
        private const val SERVICE_BROADCAST_INIT_VIBRATION = "ru.solritia.findphonebywhistle.vibration"
        private const val SERVICE_BROADCAST_INIT_FLASHLIGHT = "ru.solritia.findphonebywhistle.flashlight"

        // Actions read by onStartCommand from the intents that start this service.
        private const val SERVICE_ACTION_INIT_DETECTOR = "ru.solritia.findphonebywhistle.service.init.detector"
        private const val SERVICE_ACTION_STOP_DETECTOR = "ru.solritia.findphonebywhistle.service.stop.detector"
        private const val SERVICE_ACTION_INIT_SOUND = "ru.solritia.findphonebywhistle.service.init.sound"
    }

    /**
     * The start flag is cleared before stopSelf, so anything reading it after the close broadcast
     * sees the service as stopped.
     */
    override fun close() {
        scope.launch {
            settingsRepository.setIsServiceStart(false)

            sendBroadcastUnlessAdsShowing(SERVICE_CLOSE_DETECTOR)
            stopSelf()
        }
    }

    /**
     * Listening resumes on screen off only when isPSMOpen is set; startListening ignores threads
     * that already exist.
     */
    override fun onScreenOff() {
        scope.launch {
            val isDetectorState = settingsRepository.isPSMOpen()
            if (isDetectorState) {
                startListening()
            }
        }
    }

    /**
     * Listening stops only when isPSMOpen is set and no app screen is active, so an open
     * MainActivity keeps detection running with the screen on.
     */
    override fun onScreenOn() {
        val repository = settingsRepository
        scope.launch {
            if (repository.isPSMOpen() && !servicePreferences.isAppActive()) {
                stopListening()
            }
        }
    }

    /** Сообщение об обнаружении свиста */
    override fun onWhistleDetected() {
        val preferences = servicePreferences
        scope.launch {
            val isDetector = settingsRepository.isPSMOpen()
            // A whistle is ignored while ads show, or while the screen is on with no app activity
            // active and isPSMOpen set. Example: app in background, screen on, isPSMOpen true
            // gives true, so the event is dropped.
            val isNotBackground = preferences.isAdsShowing() ||
                (!preferences.isAppActive() && preferences.isScreenActive() && isDetector)
            if (isNotBackground) return@launch

            val now = System.currentTimeMillis()
            // Whistles within 1000 ms of the last handled one are dropped. With 0 as the start
            // value, the first whistle always passes. Only passing whistles update the timestamp,
            // so suppressed ones don't extend the window; it is set before the first suspension,
            // or whistles heard meanwhile would pass too.
            if (now - lastWhistleTime <= 1000) return@launch
            lastWhistleTime = now
            if (!analytica.isInitialized()) {
                analytica.initialize()
            }
            analytica.logWhistleDetected()

            // Launched as a separate child, so the rating, volume and tutorial steps below do not
            // wait for the reaction to finish.
            scope.launch {
                mainReactForWhistle()
            }

            // The rating broadcast fires only when the count becomes exactly 5. Later whistles
            // keep incrementing past it, so it does not repeat unless the count is reset.
            val count = servicePreferences.getRatingCount() + 1
            if (count == 5) {
                sendBroadcastUnlessAdsShowing(SERVICE_BROADCAST_RATING)
            }
            servicePreferences.setRatingCount(count)
            if (!volumeWarningShown) {
                // A music stream volume of 0 means the reaction sound would be silent, so a
                // warning is sent instead.
                if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) == 0) {
                    sendBroadcastUnlessAdsShowing(SERVICE_BROADCAST_LOW_VOLUME)
                    volumeWarningShown = true
                }
            }
            sendBroadcastUnlessAdsShowing(SERVICE_BROADCAST_TUTOR_DETECT_WHISTLE)
        }
    }

    override fun onCreate() {
        // Injection comes first because the @Inject fields are used in the rest of onCreate and in
        // every callback.
        AndroidInjection.inject(this)
        super.onCreate()
        // VibratorManager exists only from API 31; earlier versions get the Vibrator service
        // directly.
        vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val vibratorManager = getSystemService(VIBRATOR_MANAGER_SERVICE) as VibratorManager
            vibratorManager.defaultVibrator
        } else {
            getSystemService(VIBRATOR_SERVICE) as Vibrator
        }
        startListening()
        // RECEIVER_NOT_EXPORTED keeps other apps from delivering these actions; screen on and off
        // are system broadcasts and still arrive.
        ContextCompat.registerReceiver(this, detectorReceiver, IntentFilter().also {
            it.addAction(SERVICE_BROADCAST_INIT_CLOSE)
            it.addAction(SERVICE_BROADCAST_INIT_VIBRATION)
            it.addAction(SERVICE_BROADCAST_INIT_FLASHLIGHT)
            it.addAction(Intent.ACTION_SCREEN_ON)
            it.addAction(Intent.ACTION_SCREEN_OFF)
        }, ContextCompat.RECEIVER_NOT_EXPORTED)

        // The sound pool is also initialised by the INIT_SOUND command; onCreate does it once for
        // every new instance.
        scope.launch {
            sound.initSoundPool()
        }
    }

    /**
     * Teardown turns the torch off, stops capture, and drops the vibrator so performVibration
     * becomes a no-op. It then unregisters the receiver and releases the sound player.
     */
    override fun onDestroy() {
        scope.launch(Dispatchers.IO) {
            scope.coroutineContext.cancel()
            with(cameraSupport) { this@ServiceDetector.turnOff() }
            stopListening()
            vibrator = null
            unregisterReceiver(detectorReceiver)
            sound.release()
        }

        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Every start command reposts the foreground notification, off the main thread.
        scope.launch(Dispatchers.IO) {
            startForegroundNotification()
        }

        // Every start command the app sends comes while MainActivity is in front, except the stop
        // one sent from its onStop: that is the app-active flag the whistle gate reads.
        if (intent != null) servicePreferences.setAppActive(intent.action != SERVICE_ACTION_STOP_DETECTOR)
        // A null intent leaves the app-active flag untouched and matches no branch, so only the
        // foreground notification is refreshed.
        when (intent?.action) {
            SERVICE_ACTION_INIT_DETECTOR -> {
                startListening()
            }

            SERVICE_ACTION_STOP_DETECTOR -> {
                stopListening()
            }

            SERVICE_ACTION_INIT_SOUND -> {
                scope.launch {
                    sound.initSoundPool()
                }
            }
        }
        // Returns Service's default start mode.
        return super.onStartCommand(intent, flags, startId)
    }

    private suspend fun startForegroundNotification() {
        try {
            // Foreground service types can only be passed from API 30, where microphone and camera
            // access need them. The camera type goes only with the camera permission: without it
            // startForeground throws, and the service would not stay in the foreground.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                startForeground(
                    DETECTOR_NOTIFICATION,
                    notificationGenerator.getNotification(),
                    ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE or
                        (if (hasCameraPermission()) ServiceInfo.FOREGROUND_SERVICE_TYPE_CAMERA else 0)
                )
            } else {
                startForeground(
                    DETECTOR_NOTIFICATION,
                    notificationGenerator.getNotification()
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Idempotent: each thread is created only if absent. recorderThread is non-null at the
     * detector line because the step above sets it. The detector is built around the capture
     * thread and reports back through listener.
     */
    private fun startListening() {
        if (recorderThread == null) {
            recorderThread = AudioCaptureThread().apply { start() }
        }

        if (whistleDetector == null) {
            whistleDetector = WhistleDetectorThread(recorderThread!!).apply {
                listener = this@ServiceDetector
                start()
            }
        }
    }

    /**
     * Every UI broadcast goes through this gate, so nothing reaches the screens while ads show.
     */
    private fun sendBroadcastUnlessAdsShowing(action: String) {
        if (!servicePreferences.isAdsShowing()) {
            LocalBroadcastManager.getInstance(this).sendBroadcast(Intent(action))
        }
    }

    private suspend fun mainReactForWhistle() {
        // Hands this service and the shared scope to the reaction; its work stops when the scope
        // is cancelled.
        MainReactForWhistleContinuation(this).invoke(scope)
    }

    /**
     * The references are cleared even if stopping the recorder throws, so the next startListening
     * always builds fresh threads. stop and release each run only while the recorder is non-null.
     */
    private fun stopListening() {
        whistleDetector?.workerThread = null
        whistleDetector = null

        recorderThread?.let { recorder ->
            try {
                recorder.recorder?.stop()
                recorder.recorder?.release()
                recorder.recorder = null
                recorder.buffer = null
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        recorderThread = null
    }

    internal suspend fun performVibration() {
        // Does nothing when the vibrator was cleared in onDestroy or the device has none.
        vibrator?.takeIf { it.hasVibrator() }?.let { v ->
            val pattern = getVibrationPattern()
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                @Suppress("DEPRECATION")
                v.vibrate(pattern, -1)
            } else {
                // Pattern entries alternate off and on times in ms, starting with a delay; repeat
                // index -1 plays it once. Default: 0 delay, 250 on, 200 off … totalling 1450 ms.
                val effect = VibrationEffect.createWaveform(pattern, -1)
                v.vibrate(effect)
            }
        }
    }

    /**
     * Reads only the current stored value. Unknown or unset values fall back to 500 ms.
     */
    internal suspend fun getFlashlightDuration(): Long {
        return when (contentDataStore.observeSessionId().first()) {
            "FLASHLIGHT_MEDIUM" -> 1000L
            "FLASHLIGHT_LONG" -> 1500L
            else -> 500L
        }
    }

    /**
     * Unknown or unset values use the default pattern.
     */
    private suspend fun getVibrationPattern(): LongArray {
        return when (contentDataStore.observeClientId().first()) {
            "VIBRATION_MEDIUM" -> longArrayOf(
                0, 50, 100, 50, 100, 50, 100,
                400, 100, 300, 100, 350, 50, 200, 100, 100, 50, 600
            )

            "VIBRATION_LONG" -> longArrayOf(
                0, 150, 50, 75, 50, 75, 50, 150, 50, 75, 50, 75, 50, 300
            )

            else -> longArrayOf(0, 250, 200, 250, 150, 150, 75, 150, 75, 150)
        }
    }

    private fun launchMainActivity() {
        // From API 31 the system restricts ACTION_CLOSE_SYSTEM_DIALOGS, so the broadcast is sent
        // only on older versions.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            sendBroadcast(Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS))
        }
        // FLAG_ACTIVITY_NEW_TASK is required to start an activity from a service context.
        val mainIntent = Intent(this, MainActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(mainIntent)
    }

    /**
     * Rebuilds the notification from the generator and posts it under the foreground id, so it
     * replaces the current one.
     */
    private suspend fun postNotification() {
        val notificationManager = NotificationManagerCompat.from(this)
        val builder = notificationGenerator.getNotification()
        notificationManager.notify(DETECTOR_NOTIFICATION, builder)
    }

    override fun toggleVibration() {
        val repository = settingsRepository
        scope.launch {
            val isPremium = repository.isVibrationAdsShowed()
            // When isVibrationAdsShowed is false, the toggle is not applied. An animation flag is
            // set and MainActivity is opened instead.
            if (!isPremium) {
                repository.setShowVibrationAnimation(true)
                launchMainActivity()
            } else {
                // Flips the stored state, then tells open screens and refreshes the notification.
                val newState = !repository.isVibrationOpen()
                repository.setIsVibrationOpen(newState)
                sendBroadcastUnlessAdsShowing(SERVICE_BROADCAST_VIBRATION)
                postNotification()
            }
        }
    }

    override fun toggleFlashlight() {
        val repository = settingsRepository
        scope.launch {
            val isPremium = repository.isFlashlightAdsShowed()
            if (!isPremium) {
                repository.setShowFlashlightAnimation(true)
                launchMainActivity()
            } else {
                // Without a flashlight the state is not flipped; a camera permission request flag
                // is set and MainActivity is opened.
                if (FlashlightUtils.hasFlashlight(this@ServiceDetector)) {
                    val newState = !repository.isFlashlightOpen()
                    repository.setIsFlashlightOpen(newState)
                    sendBroadcastUnlessAdsShowing(SERVICE_BROADCAST_FLASHLIGHT)
                    postNotification()
                } else {
                    repository.setIsRequestCameraPermission(true)
                    launchMainActivity()
                }
            }
        }
    }

    internal suspend fun playMelody() {
        sound.playSoundServiceReact()
    }
}
