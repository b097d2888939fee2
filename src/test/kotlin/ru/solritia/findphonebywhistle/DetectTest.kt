/*
 * Drives the whistle detector end to end under Robolectric. A fake microphone source feeds 16-bit
 * samples chosen by the heard field, and MainActivity asks for the detector service. The test then
 * builds and starts that service itself from the intent it finds in the started-service queue.
 * Results are read from the shadows: playbacks of the default melody in the service's sound pool,
 * the vibrator, the torch mode of camera 0, local broadcasts and the foreground notification.
 * Listening runs off the main thread, so every check polls through waitFor, and tearDown stops the
 * service and activity before the next test.
 */
package ru.solritia.findphonebywhistle

import android.Manifest
import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.hardware.camera2.CameraManager
import android.media.AudioManager
import android.media.SoundPool
import android.os.Vibrator
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.test.core.app.ApplicationProvider
import app.sound.SoundImpl
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowLooper
import ru.solritia.findphonebywhistle.view.activity.MainActivity
import ru.solritia.findphonebywhistle.view.service.ServiceDetector
import kotlin.math.PI
import kotlin.math.sin

@RunWith(RobolectricTestRunner::class)
class DetectTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /** What the microphone hears: 0 silence, 1 a 3 kHz whistle, 2 white noise. */
    @Volatile private var heard = 0
    /**
     * Sample index of the sine, kept across reads so the whistle stays continuous from one buffer
     * to the next.
     */
    private var phase = 0
    /**
     * Seeded with 1, so the noise is the same on every run.
     */
    private val random = java.util.Random(1)

    @Before
    fun setUp() {
        // Music volume above zero, so only the test that mutes the stream expects the low-volume
        // broadcast.
        app.getSystemService(AudioManager::class.java)!!.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0)
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
        // A flash feature plus a camera with id 0 give the service a torch to switch, whose mode
        // the first test reads back.
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true)
        shadowOf(app.getSystemService(CameraManager::class.java))
            .addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics())
        // Every AudioRecord read is answered from the value heard has at that moment, so a test
        // switches sounds just by assigning it.
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInByteArray(b: ByteArray, off: Int, size: Int, blocking: Boolean): Int {
                // Sleeping 2 ms per read keeps the reading loop from spinning at full speed.
                Thread.sleep(2)
                // size counts bytes, so size/2 samples of two bytes each fill the requested range.
                for (i in 0 until size / 2) {
                    val v = when (heard) {
                        // Amplitude 8000 at 3000 Hz for 44100 samples a second: phase 1 gives
                        // 8000·sin(2π·3000/44100) ≈ 8000·0.4145 ≈ 3316.
                        1 -> (8000 * sin(2 * PI * 3000 * phase++ / 44100)).toInt()
                        // Uniform values from -8000 to 7999.
                        2 -> random.nextInt(16000) - 8000
                        else -> 0
                    }
                    // Little-endian: 3316 (0x0CF4) is written as 0xF4 then 0x0C. For negative
                    // values the arithmetic shift keeps the sign in the high byte.
                    b[off + 2 * i] = v.toByte(); b[off + 2 * i + 1] = (v shr 8).toByte()
                }
                // Reports the whole request as read.
                return size
            }
        })
    }

    /** Stops the service's listening threads, which would otherwise outlive the test. */
    @After
    fun tearDown() {
        // Silences the source first, so no further detections happen while the service shuts down.
        heard = 0
        if (::service.isInitialized) service.onDestroy()
        // Skipped when the test already destroyed the activity, and when startDetection never ran
        // and controller is still null.
        controller?.takeIf { !it.get().isDestroyed }?.pause()?.stop()?.destroy() // its receivers are static
        // The condition never holds, so this only idles the main looper for 300 ms while the
        // threads wind down.
        waitFor(300) { false }
        // Drops the fake source so the next test installs its own.
        ShadowAudioRecord.clearSource()
    }

    /**
     * Polls cond every 20 ms until it holds or ms milliseconds pass. Each round first runs the
     * main looper's pending work, and a cond that throws counts as false. The result tells whether
     * cond held, so waitFor(n) { false } is a plain wait.
     */
    private fun waitFor(ms: Long = 10000, cond: () -> Boolean): Boolean {
        val end = System.nanoTime() + ms * 1_000_000
        while (System.nanoTime() < end) {
            ShadowLooper.idleMainLooper()
            if (runCatching(cond).getOrDefault(false)) return true
            Thread.sleep(20)
        }
        return false
    }

    /** Launches the app, switches detection on the way the app does, and runs the started service. */
    private fun startDetection(): Pair<ActivityController<MainActivity>, ServiceDetector> {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller!!.get()
        ShadowLooper.idleMainLooper()
        activity.startDetectorService("ru.solritia.findphonebywhistle.service.init.detector")
        var intent: Intent? = null
        // Robolectric only records started services, so the queue is drained until the detector's
        // intent appears; any other intent read on the way is dropped.
        assertTrue(waitFor {
            intent = generateSequence { shadowOf(app).nextStartedService }
                .firstOrNull { it.component?.className == ServiceDetector::class.java.name }
            intent != null
        })
        // The recorded intent is handed to a real service instance: create, then onStartCommand
        // with flags 0 and startId 1.
        service = Robolectric.buildService(ServiceDetector::class.java, intent).create().startCommand(0, 1).get()
        // The foreground notification shows that startup finished, and the notification test reads
        // its actions.
        assertTrue(waitFor { shadowOf(service).lastForegroundNotification != null })
        service.servicePreferences.setRatingCount(5) // the rating dialog (count 5) is not this test's
        return controller!! to service
    }

    /**
     * Set in startDetection; tearDown checks isInitialized because a test may fail before it is
     * set.
     */
    private lateinit var service: ServiceDetector
    /**
     * Kept so tearDown can destroy an activity the test left alive.
     */
    private var controller: ActivityController<MainActivity>? = null
    /** Times the default melody was played by the service's sound pool. */
    private val played get() = (SoundImpl::class.java.getDeclaredField("soundPool")
        .apply { isAccessible = true }.get(service.sound) as SoundPool?)
        ?.let { shadowOf(it).getResourcePlaybacks(R.raw.sound_default_0).size } ?: 0
    /**
     * Shadow of the system vibrator; isVibrating tells whether a vibration is running now.
     */
    private val vibrator get() = shadowOf(app.getSystemService(Vibrator::class.java))

    /**
     * Action suffixes in the order the broadcasts arrived.
     */
    private val heardActions = mutableListOf<String>()

    /** Records the service's local broadcasts (rating, low volume, tutorial whistle, close). */
    private fun listen() = LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
        // Keeps only the part after the last dot, so ru.solritia.findphonebywhistle.rating is
        // stored as rating.
        override fun onReceive(c: Context, i: Intent) { heardActions += i.action!!.substringAfterLast('.') }
    }, IntentFilter().apply { listOf("rating", "low", "tutor_whistle", "close").forEach { addAction("ru.solritia.findphonebywhistle.$it") } })

    @Test
    fun whistleMakesPhoneVibrateFlashAndRing() {
        startDetection()
        runBlocking {
            service.settingsRepository.setIsVibrationOpen(true)
            service.settingsRepository.setIsFlashlightOpen(true)
        }
        heard = 1
        // Both reactions must appear: a playback counted in the sound pool and a running
        // vibration.
        assertTrue(waitFor { played > 0 && vibrator.isVibrating })
        assertTrue(waitFor { shadowOf(app.getSystemService(CameraManager::class.java)).getTorchMode("0") })
        // Once a second at most, while the whistle goes on (about 15 detections a second).
        val first = played
        // Over two more seconds of whistle at most two further playbacks are allowed, far fewer
        // than the detections made in that time.
        waitFor(2000) { false }
        assertTrue(played - first <= 2)
    }

    @Test
    fun noiseAndSilenceDoNothing() {
        startDetection()
        runBlocking { service.settingsRepository.setIsVibrationOpen(true) }
        // 2.5 s of noise, then 1.5 s of silence so any late reaction can show; neither may play
        // the melody or vibrate.
        heard = 2
        waitFor(2500) { false }
        heard = 0
        waitFor(1500) { false }
        assertEquals(0, played)
        assertFalse(vibrator.isVibrating)
    }

    @Test
    fun fifthDetectionAsksForRatingAndMuteShowsLowVolume() {
        val (activity, _) = startDetection()
        activity.pause().stop().destroy() // its dialogs are the settings screens' job; here the broadcasts count
        ShadowLooper.idleMainLooper()
        // Registered after the activity is destroyed and before the whistle starts.
        listen()
        // One short of the 5 that startDetection sets to keep the rating away, so the next
        // detection is the fifth.
        service.servicePreferences.setRatingCount(4)
        // A muted music stream is the condition for the low broadcast.
        app.getSystemService(AudioManager::class.java)!!.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0)
        heard = 1
        assertTrue(waitFor { "tutor_whistle" in heardActions })
        // The exact list: rating, then low, then tutor_whistle, and no close.
        assertEquals(listOf("rating", "low", "tutor_whistle"), heardActions)
    }

    @Test
    fun notificationButtonsSwitchVibrationFlashlightAndClose() {
        startDetection()
        runBlocking {
            // Both ads-showed flags are set, as after the rewarded ads, so the buttons can switch
            // the reactions.
            service.settingsRepository.setIsVibrationAdsShowed(true)
            service.settingsRepository.setIsFlashlightAdsShowed(true)
        }
        // Actions by index: 0 flashlight, 1 vibration, 2 close, as the waits below show.
        val actions = shadowOf(service).lastForegroundNotification!!.actions
        actions[1].actionIntent.send()
        assertTrue(waitFor { runBlocking { service.settingsRepository.isVibrationOpen() } })
        actions[0].actionIntent.send()
        assertTrue(waitFor { runBlocking { service.settingsRepository.isFlashlightOpen() } })
        actions[2].actionIntent.send()
        // Close makes the service stop itself and clears the stored service-start flag.
        assertTrue(waitFor { shadowOf(service).isStoppedBySelf })
        assertFalse(runBlocking { service.settingsRepository.isServiceStart() })
    }

    @Test
    fun screenOffModeListensOnlyWhileScreenIsOff() {
        val (activity, _) = startDetection()
        // Screen-off mode is on and detection is recorded as running before the app leaves the
        // foreground.
        runBlocking { service.settingsRepository.setIsPSMOpen(true); service.settingsRepository.setIsServiceStart(true) }
        // The app goes to the background (its onStop tells the detector) and the screen is on.
        activity.pause().stop()
        var intent: Intent? = null
        assertTrue(waitFor {
            intent = generateSequence { shadowOf(app).nextStartedService }
                .firstOrNull { it.component?.className == ServiceDetector::class.java.name }
            intent != null
        })
        // The stop action is expected here, not a start.
        assertEquals("ru.solritia.findphonebywhistle.service.stop.detector", intent!!.action)
        // Robolectric does not deliver the intent, so the test passes it to the running service
        // with startId 2.
        service.onStartCommand(intent, 0, 2)
        // With the screen on, 1.5 s of whistle must not play anything.
        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_ON))
        heard = 1
        waitFor(1500) { false }
        assertEquals(0, played)
        // Screen off: listening resumes and the whistle is detected.
        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_OFF))
        assertTrue(waitFor { played >= 1 })
        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_ON))
        // 300 ms lets a detection already under way finish before the count is frozen in heardOff.
        waitFor(300) { false }
        val heardOff = played
        waitFor(1500) { false }
        assertEquals(heardOff, played)
    }

    @Test
    fun switchingOffStopsTheService() {
        val (activity, _) = startDetection()
        // Unlocking the settings through the activity's settings view model must stop the
        // detector; the stopped-service queue is drained until its intent is found.
        activity.get().settingsViewModel().setSettingsLocked(false)
        assertTrue(waitFor {
            generateSequence { shadowOf(app).nextStoppedService }.any { it.component?.className == ServiceDetector::class.java.name }
        })
    }

    @Test
    fun withoutTheCameraPermissionTheServiceAsksTheForegroundForTheMicrophoneOnly() {
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA) // the camera type would make startForeground throw
        startDetection()
        // Only the microphone type remains when the camera permission is denied.
        assertEquals(android.content.pm.ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE, service.foregroundServiceType)
    }
}
