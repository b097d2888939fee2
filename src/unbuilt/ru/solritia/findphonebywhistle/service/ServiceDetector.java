/*
 * Runs detection as a foreground service. onCreate starts an audio thread and a detector thread
 * that reports back to this service. It also registers a receiver for the close, flash and
 * vibration actions and for screen on/off, and starts SoundInitTask on its own thread. Each
 * onStartCommand promotes the service to foreground under notification id 101, then handles stop,
 * init-detector and init-sound actions. torchRunnable lights the torch and schedules
 * detectorRunnable on the shared handler. Before Marshmallow the torch uses the legacy Camera kept
 * in camera, which turnOffFlash and onDestroy release.
 */
package ru.solritia.findphonebywhistle.service;

import tasks.TorchOffTask;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ServiceInfo;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.hardware.camera2.CameraManager;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Vibrator;
import android.util.Log;

import androidx.core.app.NotificationManagerCompat;

import c0.g_2;

import java.io.IOException;
import java.util.List;

import core.AppSettings;

import detector.AudioThread;
import detector.DetectorThread;

import ru.solritia.findphonebywhistle.MainActivity;
import ru.solritia.findphonebywhistle.R;

import v4.SoundInitTask;

public class ServiceDetector extends Service implements DetectorThread.Listener {

    public Vibrator vibrator;
    public AudioManager audioManager;
    public AudioThread audioThread;
    public DetectorThread detectorThread;
    public static boolean flashEnabled = false;
    /**
     * Non-null only while a legacy torch is held; openCameraTorch checks it so the camera is never
     * opened twice.
     */
    public Camera camera;
    public ActionReceiver receiver;

    /**
     * Three arrays laid out like Vibrator timing patterns: a leading 0 start delay, then
     * alternating on and off durations in milliseconds.
     */
    public final long[][] vibrationPatterns = new long[][]{
            {0, 250, 200, 250, 150, 150, 75, 150, 75, 150},
            {0, 50, 100, 50, 100, 50, 100, 400, 100, 300, 100, 350, 50, 200, 100, 100, 50, 600},
            {0, 150, 50, 75, 50, 75, 50, 150, 50, 75, 50, 75, 50, 300},
    };
    /**
     * Delay in ms before detectorRunnable runs, indexed by AppSettings.flashDurationIdx, which
     * must therefore be 0 to 2; for example index 1 waits 1000 ms.
     */
    public final int[] retryDelays = new int[]{500, 1000, 1500};

    public boolean torchPending = false;

    public long lastTime;
    /**
     * A no-argument Handler binds to the looper of the thread constructing the service (the main
     * thread), so runnables posted here run there.
     */
    public final Handler handler = new Handler();

    /**
     * May still be null at destroy time, which onDestroy checks before releasing either player.
     */
    public SoundHolder soundHolder;
    public ActionReceiver.NoopListener listener = new ActionReceiver.NoopListener() {
    };

    @Override
    public void onCreate() {
        super.onCreate();
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        // Detection starts before the receiver is registered and before sounds are loaded.
        startDetector();

        receiver = new ActionReceiver();
        receiver.listener = listener;
        IntentFilter noiseFilter = new IntentFilter();
        noiseFilter.addAction("ru.solritia.findphonebywhistle.service.close");
        noiseFilter.addAction("ru.solritia.findphonebywhistle.service.flash");
        noiseFilter.addAction("ru.solritia.findphonebywhistle.service.vibro");
        // Screen on/off broadcasts reach only receivers registered at runtime, so they are added
        // to this dynamic filter.
        noiseFilter.addAction(Intent.ACTION_SCREEN_OFF);
        noiseFilter.addAction(Intent.ACTION_SCREEN_ON);
        registerReceiver(receiver, noiseFilter);

        // The same task is started again by the init.sound action in onStartCommand.
        new Thread(new SoundInitTask(this)).start();
    }

    public void openMainActivity() {
        // A Service context has no task of its own, so starting an activity needs
        // FLAG_ACTIVITY_NEW_TASK.
        startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is refused; the service is only started.
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only pre-Marshmallow devices hold a legacy Camera, so only they release it here.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) turnOffFlash();
        stopDetector();
        if (receiver != null) unregisterReceiver(receiver);
        // Each player is released and its field cleared, so a second pass skips it.
        if (soundHolder != null) {
            if (soundHolder.soundPool != null) {
                soundHolder.soundPool.release();
                soundHolder.soundPool = null;
            }
            if (soundHolder.mediaPlayer != null) {
                soundHolder.mediaPlayer.release();
                soundHolder.mediaPlayer = null;
            }
        }
    }

    public final void startDetector() {
        Log.i("3201", "Start Detector");
        // Only missing threads are created, so repeated init.detector actions reuse running ones;
        // a new detector attaches to an existing audio thread.
        if (audioThread == null) {
            audioThread = new AudioThread();
            audioThread.start();
        }
        if (detectorThread == null) {
            detectorThread = new DetectorThread(audioThread);
            // The listener is set before start so the first callback already reaches this service.
            detectorThread.listener = this;
            detectorThread.start();
        }
    }

    public final void stopDetector() {
        Log.i("3201", "Stop Detector");
        if (detectorThread != null) {
            // The detector is cut off from its audio source before the reference is dropped.
            detectorThread.audioThread = null;
            detectorThread = null;
        }
        if (audioThread != null) {
            try {
                // The inner finally makes release and clearing run even when stop throws; the
                // outer catches then swallow the error, including a null audioRecord.
                try {
                    audioThread.audioRecord.stop();
                } finally {
                    audioThread.audioRecord.release();
                    audioThread.audioRecord = null;
                }
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Cleared so the next startDetector builds a fresh audio thread.
            audioThread = null;
        }
    }

    public final void turnOffFlash() {
        try {
            // Nothing happens when no legacy camera is held; a RuntimeException is swallowed so
            // destroy can continue.
            if (camera != null) {
                Camera.Parameters parameters = camera.getParameters();
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                camera.setParameters(parameters);
                camera.stopPreview();
                camera.release();
                camera = null;
            }

        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    public g_2.b_2 buildNotification() {

        // Notification channels exist only from Oreo; the id must match the one passed to the
        // builder below, and re-creating an existing channel is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManagerCompat _notificationManager = new NotificationManagerCompat(this);
            CharSequence name = "Find phone";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            String CHANNEL_ID = "ru.solritia.findphonebywhistle.service";

            NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, name, importance);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                _notificationManager.mNotificationManager.createNotificationChannel(mChannel);
            }
        }


        // All three broadcasts share request code 12345 but differ in action, so they stay
        // separate PendingIntents rather than overwriting each other.
        PendingIntent piClose = PendingIntent.getBroadcast(
                ServiceDetector.this,
                12345,
                new Intent().setAction("ru.solritia.findphonebywhistle.service.close"),
                PendingIntent.FLAG_UPDATE_CURRENT);

        PendingIntent piVibro = PendingIntent.getBroadcast(
                ServiceDetector.this,
                12345,
                new Intent().setAction("ru.solritia.findphonebywhistle.service.vibro"),
                PendingIntent.FLAG_UPDATE_CURRENT);

        PendingIntent piFlash = PendingIntent.getBroadcast(
                ServiceDetector.this,
                12345,
                new Intent().setAction("ru.solritia.findphonebywhistle.service.flash"),
                PendingIntent.FLAG_UPDATE_CURRENT);

        PendingIntent piActivity = PendingIntent.getActivity(
                this, 0,
                new Intent(this, MainActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
                0
        );

        g_2.b_2 notificationBuilder = new g_2.b_2(ServiceDetector.this, "ru.solritia.findphonebywhistle.service");
        notificationBuilder.m.icon = R.drawable.notif_icon;
        // Icons mirror the current AppSettings flags, so the notification has to be rebuilt after
        // a toggle. The order of adding gives flash index 0, vibration 1 and close 2.
        notificationBuilder.a(
                AppSettings.flashEnabled ? R.drawable.notif_flash_on : R.drawable.notif_flash_off,
                getString(R.string.Settings_Flashlight),
                piFlash
        );
        notificationBuilder.a(
                AppSettings.vibrationEnabled ? R.drawable.notif_vibro_on : R.drawable.notif_vibro_off,
                getString(R.string.Settings_Vibration),
                piVibro
        );
        notificationBuilder.a(R.drawable.notif_close, "Close", piClose);
        notificationBuilder.e(8, true);
        notificationBuilder.h = false;
        // Style that shows all three actions in the compact view
        e1.a_2 mediaStyle = new e1.a_2();
        // These indices select the three actions in the order they were added above.
        mediaStyle.b = new int[]{0, 1, 2};
        // The style is attached only when it is not already the builder's style.
        if (notificationBuilder.i != mediaStyle) {
            notificationBuilder.i = mediaStyle;
            mediaStyle.d(notificationBuilder);
        }
        // Tapping the notification body opens MainActivity.
        notificationBuilder.g = piActivity;

        return notificationBuilder;
    }

    public final void sendLocalBroadcast(String action) {
        Intent intent = new Intent(action);
        d1.a_2.a(this).c(intent);
    }

    public void updateNotification() {

        // Rebuilt from scratch so the flash and vibration icons show the current settings.
        g_2.b_2 notificationBuilder = buildNotification();

        NotificationManagerCompat nm = new NotificationManagerCompat(this);
        Notification notification = notificationBuilder.b();
        Bundle extras = g_2.a(notification);
        // Notifications flagged for the side channel are delivered through it instead of the system manager
        if (extras != null && extras.getBoolean("android.support.useSideChannel")) {
            NotificationManagerCompat.NotifyTask task =
                    new NotificationManagerCompat.NotifyTask(this.getPackageName(), 101, null, notification);
            synchronized (NotificationManagerCompat.sLock) {
                // Created lazily under the shared lock, so threads racing here end up with one
                // side-channel manager.
                if (NotificationManagerCompat.sSideChannelManager == null) {
                    NotificationManagerCompat.sSideChannelManager =
                            new NotificationManagerCompat.SideChannelManager(this.getApplicationContext());
                }
                NotificationManagerCompat.sSideChannelManager.mHandler.obtainMessage(0, task).sendToTarget();
            }
            // The system copy is cancelled because the side channel now delivers the notification.
            nm.mNotificationManager.cancel(null, 101);
        } else {
            nm.mNotificationManager.notify(null, 101, notification);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // Foreground promotion happens on every start command, before the action is handled. From
        // R the microphone and camera types are declared. A failure is only printed, so the action
        // below still runs.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                startForeground(
                        101,
                        buildNotification().b(),
                        ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE | ServiceInfo.FOREGROUND_SERVICE_TYPE_CAMERA);
            } else startForeground(101, buildNotification().b());
        } catch (Exception e) {
            e.printStackTrace();
        }


        // The intent can be null when the system restarts the service; such starts, and unknown
        // actions, only refresh the foreground state.
        if (intent != null && intent.getAction() != null) {
            switch (intent.getAction()) {
                case "ru.solritia.findphonebywhistle.service.stop.detector":
                    stopDetector();
                    break;
                case "ru.solritia.findphonebywhistle.service.init.detector":
                    startDetector();
                    break;
                case "ru.solritia.findphonebywhistle.service.init.sound":

                    new Thread(new SoundInitTask(this)).start();
                    break;
            }
        }

        // The superclass decides the restart behaviour that is returned.
        return super.onStartCommand(intent, flags, startId);
    }

    public final Runnable torchRunnable = new Runnable() {
        @Override
        public void run() {

            try {

                // Devices before Marshmallow use the legacy camera API
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    // Before Marshmallow CameraManager.setTorchMode is unavailable, so the legacy
                    // camera is opened instead.
                    openCameraTorch(ServiceDetector.this);
                } else {
                    String CAMERA_SERVICE = "camera";
                    CameraManager cameraManager = (CameraManager) getSystemService(CAMERA_SERVICE);
                    try {
                        // Only the first camera id is lit; setTorchMode failures land in the
                        // generic catch.
                        if (cameraManager != null && cameraManager.getCameraIdList().length > 0) {
                            String cameraId = cameraManager.getCameraIdList()[0];
                            if (cameraId != null) {
                                cameraManager.setTorchMode(cameraId, true);
                            }
                        }
                    } catch (ArrayIndexOutOfBoundsException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }

            // The flag is set and the follow-up scheduled even if lighting failed. An out-of-range
            // flashDurationIdx throws here, outside the try.
            torchPending = true;
            handler.postDelayed(detectorRunnable, retryDelays[AppSettings.flashDurationIdx]);
        }
    };

    public static void openCameraTorch(ServiceDetector detector) {
        // Skipped when the device has no camera or one is already held by this service.
        if (Camera.getNumberOfCameras() > 0 && detector.camera == null) {
            try {
                detector.camera = Camera.open(0);
                if (detector.camera != null) {
                    Camera.Parameters parameters = detector.camera.getParameters();
                    if (parameters != null) {
                        List<String> modes = parameters.getSupportedFlashModes();

                        // Torch mode is preferred; plain flash-on is the fallback.
                        if (modes.contains(Camera.Parameters.FLASH_MODE_TORCH)) {
                            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                        } else if (modes.contains(Camera.Parameters.FLASH_MODE_ON)) {
                            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_ON);
                        } else {
                            // Without a usable flash mode the camera is released and the field is
                            // cleared, so no preview starts.
                            detector.camera.release();
                            detector.camera = null;
                        }

                        if (detector.camera != null) {
                            detector.camera.setParameters(parameters);
                            try {
                                // Gives the preview a texture to render into, since startPreview
                                // is called next.
                                detector.camera.setPreviewTexture(new SurfaceTexture(0));
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            detector.camera.startPreview();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * torchRunnable reads this field only when it runs, so declaring it after torchRunnable does
     * not leave it null at use.
     */
    public final Runnable detectorRunnable = new TorchOffTask(this);

}
