/*
 * Runs a foreground Android service that listens for whistles and reacts to each one. It plays a
 * sound, vibrates, and pulses the camera flash. A RecorderThread feeds a DetectorThread, which
 * calls back onWhistleDetected. onWhistleDetected debounces the call and fires whichever reactions
 * the StaticVar flags enable. A custom notification has four buttons that send broadcasts to a
 * NotificationReceiver. That receiver routes them to actionListener, which toggles detection,
 * vibration or flash, or closes the service. Settings and toggles live in shared StaticVar static
 * fields, some persisted to preferences. onStartCommand also accepts ACTION_* intents to refresh
 * the notification, start or stop detection, or reload sounds.
 */
package ru.solritia.findphonebywhistle.service;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.support.annotation.RequiresApi;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.RemoteViews;

import java.io.IOException;
import java.util.List;

import ru.solritia.findphonebywhistle.MainActivity;
import ru.solritia.findphonebywhistle.R;
import ru.solritia.findphonebywhistle.StaticVar;
import ru.solritia.findphonebywhistle.detector.DetectorThread;
import ru.solritia.findphonebywhistle.detector.RecorderThread;

/**
 * Implements the detector's callback, so the DetectorThread created in InitDetector reports
 * detections straight to this instance.
 */
public class MyService extends Service implements DetectorThread.OnSignalsDetectedListener{

	/**
	 * Action strings handled in onStartCommand; each maps to one method, and any other action is
	 * ignored.
	 */
	public static final String ACTION_UPDATE = "ru.solritia.findphonebywhistle.service.update";
	public static final String ACTION_INIT_DETECTOR = "ru.solritia.findphonebywhistle.service.init.detector";
	public static final String ACTION_STOP_DETECTOR = "ru.solritia.findphonebywhistle.service.stop.detector";
	public static final String ACTION_INIT_SOUND = "ru.solritia.findphonebywhistle.service.init.sound";
	/**
	 * Both startForeground and UpdateNotify post under this id, so UpdateNotify replaces the
	 * foreground notification in place.
	 */
	public static final int NOTIFICATION_ID = 101;
	/**
	 * Channel id used by both builders; on Android O and later, createNotificationChannel
	 * registers it before the notification is built.
	 */
	public static final String CHANNEL_ID = "Detector";
	public static final String CANNEL_NAME = "Find phone";
	private RecorderThread recorderThread;
	private DetectorThread detectorThread;
	/**
	 * Volatile because initSound assigns it on a worker thread, while onWhistleDetected and
	 * onDestroy read it elsewhere.
	 */
	private volatile SoundForService soundForService;
	/**
	 * Minimum gap in milliseconds between two reactions. Example: a reaction at 4500 ms followed
	 * by a whistle at 5000 ms gives 500, which is not above 1000, so the second whistle is
	 * ignored.
	 */
	private int DETECTOR_DELAY = 1000;

	/**
	 * Starts at 0, so the first detection always passes the delay check: the current time minus 0
	 * is far above DETECTOR_DELAY.
	 */
	private long mLastReactTime;

    AudioManager audioManager;
    private Vibrator vibrator;

    /**
     * Each row is a Vibrator waveform: the first value is the initial wait, then on and off
     * durations in milliseconds alternate. StaticVar.currentVibration picks the row, so it must be
     * 0, 1 or 2.
     */
    private long[][] patternVibro = {
            { 0,  250, 200, 250, 150,   150, 75, 150, 75, 150           }, /* vibro long short long*/
            { 0,  50, 100, 50, 100,  50, 100, 400, 100, 300,
                    100,  350, 50,  200, 100,  100, 50,  600            }, /* bum bum vibration*/
            { 0, 150,  50, 75,  50,  75,  50, 150,  50, 75,
                    50,      75,  50, 300                                }  /*short long short*/
    };

	private NotificationManager mNotificationManager;
	private NotificationReceiver mNotificationReceiver;
	/**
	 * Broadcast actions carried by the notification buttons built in getCustomNotificationView.
	 */
	public static final String ACTION_SEARCH_ON_OFF = "ru.solritia.findphonebywhistle.service.search.on.off";
	public static final String ACTION_CLOSE = "ru.solritia.findphonebywhistle.service.close";
	public static final String ACTION_VIBRO = "ru.solritia.findphonebywhistle.service.vibro";
	public static final String ACTION_FLASH = "ru.solritia.findphonebywhistle.service.flash";

    /**
     * Legacy camera handle, used only below API 23; openCamera holds it while the flash is lit and
     * closeCamera releases it.
     */
    private Camera mCamera;
    /**
     * How long a flash pulse lasts, in milliseconds, indexed by StaticVar.currentFlashlight (0 to
     * 2). Example: index 1 keeps the torch on for 1000 ms before runnableFlashOff runs.
     */
    private int[] flashDelay = {500, 1000, 1500};
    /**
     * True from when runnableFlashOn runs until FlashOff. onWhistleDetected skips FlashOn
     * meanwhile, so a new whistle does not restart a pulse already in progress.
     */
    private boolean flashOn = false;
    /**
     * Created with no looper argument, so it binds to the thread that constructs the service; both
     * flash runnables run there.
     */
    private Handler mHandler = new Handler();


    @Override
	public IBinder onBind(Intent intent) {
		// Returns null, so clients cannot bind; the service only works when started.
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();

		vibrator =(Vibrator)getSystemService(VIBRATOR_SERVICE);

        audioManager = (AudioManager)getSystemService(AUDIO_SERVICE);

		// Detection starts before the notification exists; InitDetector creates only the threads
		// that are missing.
		InitDetector();

		// Must be assigned before the notification is built, because createNotificationChannel
		// calls mNotificationManager on Android O and later.
		mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		mNotificationReceiver = new NotificationReceiver();
		mNotificationReceiver.setOnActionListener(actionListener);
		// Registered here and unregistered in onDestroy, so the notification buttons and screen
		// events reach actionListener only while the service lives.
		registerReceiver(mNotificationReceiver, mNotificationReceiver.getFilterForService());

        // Android O and later require a channel, which getNotificationOreo creates; older versions
        // use the compat builder.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            startForeground (NOTIFICATION_ID, getNotificationOreo().build());
        }
        else{
            startForeground(NOTIFICATION_ID, getNotification().build());
        }

		// Sounds load last and off the main thread. Until loading finishes, soundForService may be
		// null and onWhistleDetected plays no sound.
		initSound();
    }

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {

		// The intent or its action can be null, for example when the system restarts the service.
		// Such starts only fall through to the superclass.
		if((intent != null) && (intent.getAction() != null)) {
			switch (intent.getAction()) {
				case ACTION_UPDATE:
					UpdateNotify();
					break;
				case ACTION_INIT_DETECTOR:
					InitDetector();
					break;
				case ACTION_STOP_DETECTOR:
					StopDetector();
					break;
				case ACTION_INIT_SOUND:
					initSound();
					break;
			}
		}

		return super.onStartCommand(intent, flags, startId);
	}

	/**
	 * The first call creates SoundForService; later calls reload the sounds into the existing
	 * instance instead of replacing it.
	 */
	private void initSound(){
		// кидаю инициализацию сохранения звука в отдельный поток чтобы не грузить основной поток
		Thread thread = new Thread(new Runnable() {
			@Override
			public void run() {
				if(soundForService == null){
					soundForService = new SoundForService(getApplicationContext());
				}
				else soundForService.initSounds(getApplicationContext());
			}
		});
		thread.start();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
        // Below API 23 the flash holds a legacy Camera object, which must be released if a pulse
        // is still lit. The API 23+ torch path keeps no handle here.
        if (Build.VERSION.SDK_INT < 23) {
            closeCamera();
        }
		// Stops both threads before the receiver goes away and the sounds are released.
		StopDetector();

		if (mNotificationReceiver != null) {
			unregisterReceiver(mNotificationReceiver);
		}

		if(soundForService != null) {
			soundForService.releaseSoundForService();
		}
	}

	/**
	 * Safe to call repeatedly: a thread is created and started only when its field is null. The
	 * recorder comes first because the detector is constructed around it.
	 */
	private void InitDetector(){
		if(recorderThread == null) {
			recorderThread = new RecorderThread();
			recorderThread.start();
		}
		if(detectorThread == null) {
			detectorThread = new DetectorThread(recorderThread);
			detectorThread.setOnSignalsDetectedListener(this);
			detectorThread.start();
		}
	}

	/**
	 * Stops each thread and clears its field, so the next InitDetector starts fresh threads. The
	 * null checks make a second call harmless.
	 */
	private void StopDetector(){
		if (recorderThread != null) {
			recorderThread.stopRecording();
			recorderThread = null;
		}
		if(detectorThread != null) {
			detectorThread.stopDetection();
			detectorThread = null;
		}
	}

	@RequiresApi(api = Build.VERSION_CODES.O)
	public Notification.Builder getNotificationOreo() {
		createNotificationChannel();

		return new Notification.Builder(this, CHANNEL_ID)
				.setContentTitle(getString(R.string.app_name_short))
				.setContentText(getString(R.string.app_name_short))
				.setOnlyAlertOnce(true)
				.setSmallIcon(R.mipmap.ic_launcher)
				.setCustomContentView(getCustomNotificationView());
	}

	@RequiresApi(api = Build.VERSION_CODES.O)
	private void createNotificationChannel(){
		// IMPORTANCE_DEFAULT, with lights and vibration enabled on the channel; setOnlyAlertOnce
		// keeps repeated updates from alerting again.
		NotificationChannel channel = new NotificationChannel(CHANNEL_ID, CANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
		channel.setDescription(CANNEL_NAME);
		channel.enableLights(true);
		channel.enableVibration(true);
		mNotificationManager.createNotificationChannel(channel);
	}

	/**
	 * Pre-O builder; setContent supplies the same custom RemoteViews that the Oreo builder passes
	 * to setCustomContentView.
	 */
	protected NotificationCompat.Builder getNotification(){

		return new NotificationCompat.Builder(this, CHANNEL_ID)
				.setSmallIcon(R.mipmap.ic_launcher)
				.setContentTitle(getString(R.string.app_name_short))
				.setContentText(getString(R.string.app_name_short))
				.setOnlyAlertOnce(true)
				.setContent(getCustomNotificationView());
	}

	/**
	 * Rebuilds the whole notification, and so the RemoteViews, so the button icons match the
	 * current StaticVar flags; each toggle in actionListener calls it.
	 */
	public void UpdateNotify(){
	    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            mNotificationManager.notify(NOTIFICATION_ID, getNotificationOreo().build());
        }
        else{
            mNotificationManager.notify(NOTIFICATION_ID, getNotification().build());
        }
	}

	private RemoteViews getCustomNotificationView(){
		// Builds the custom layout. setTheme paints the background and icons, then each of the
		// four buttons gets its own broadcast.
		RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.notification);

		setTheme(remoteViews);

		Intent intent = new Intent();
		intent.setAction(ACTION_CLOSE);
		// All four PendingIntents share request code 12345, but their actions differ, so Android
		// keeps them as separate intents. FLAG_UPDATE_CURRENT only refreshes extras on rebuilds.
		PendingIntent pIntent = PendingIntent.getBroadcast(this, 12345, intent, PendingIntent.FLAG_UPDATE_CURRENT);

		Intent intent2 = new Intent();
		intent2.setAction(ACTION_SEARCH_ON_OFF);
		PendingIntent pIntent2 = PendingIntent.getBroadcast(this, 12345, intent2, PendingIntent.FLAG_UPDATE_CURRENT);

		Intent intent4 = new Intent();
		intent4.setAction(ACTION_VIBRO);
		PendingIntent pIntent4 = PendingIntent.getBroadcast(this, 12345, intent4, PendingIntent.FLAG_UPDATE_CURRENT);

        Intent intent6 = new Intent();
        intent6.setAction(ACTION_FLASH);
        PendingIntent pIntent6 = PendingIntent.getBroadcast(this, 12345, intent6, PendingIntent.FLAG_UPDATE_CURRENT);

		remoteViews.setOnClickPendingIntent(R.id.notificationButtonClose, pIntent);
		remoteViews.setOnClickPendingIntent(R.id.notificationButtonOffOn, pIntent2);
        remoteViews.setOnClickPendingIntent(R.id.notificationButtonVibro, pIntent4);
        remoteViews.setOnClickPendingIntent(R.id.notificationButtonFlash, pIntent6);

		return remoteViews;
	}

	private void setTheme(RemoteViews remoteViews){
		// StaticVar.currentSkin 0 to 9 selects the background and the on/off button art. Skins 0–4
		// and 9 use black, and 5–8 use colorStatusBarN. Any other value leaves the layout's own
		// images.
		switch (StaticVar.currentSkin) {
			case 0:
				remoteViews.setImageViewResource(R.id.Background, R.color.black);
				if(StaticVar.isSearchOn) remoteViews.setImageViewResource(R.id.notificationButtonOffOn, R.drawable.btn_on0); else remoteViews.setImageViewResource(R.id.notificationButtonOffOn, R.drawable.btn_off0);
				break;
			case 1:
				remoteViews.setImageViewResource(R.id.Background, R.color.black);
				if(StaticVar.isSearchOn) remoteViews.setImageViewResource(R.id.notificationButtonOffOn, R.drawable.btn_on1); else remoteViews.setImageViewResource(R.id.notificationButtonOffOn, R.drawable.btn_off1);
				break;
			case 2:
				remoteViews.setImageViewResource(R.id.Background, R.color.black);
				if(StaticVar.isSearchOn) remoteViews.setImageViewResource(R.id.notificationButtonOffOn, R.drawable.btn_on2); else remoteViews.setImageViewResource(R.id.notificationButtonOffOn, R.drawable.btn_off2);
				break;
			case 3:
				remoteViews.setImageViewResource(R.id.Background, R.color.black);
				if(StaticVar.isSearchOn) remoteViews.setImageViewResource(R.id.notificationButtonOffOn, R.drawable.btn_on3); else remoteViews.setImageViewResource(R.id.notificationButtonOffOn, R.drawable.btn_off3);
				break;
			case 4:
				remoteViews.setImageViewResource(R.id.Background, R.color.black);
				if(StaticVar.isSearchOn) remoteViews.setImageViewResource(R.id.notificationButtonOffOn, R.drawable.btn_on4); else remoteViews.setImageViewResource(R.id.notificationButtonOffOn, R.drawable.btn_off4);
				break;
			case 5:
				remoteViews.setImageViewResource(R.id.Background, R.color.colorStatusBar5);
				if(StaticVar.isSearchOn) remoteViews.setImageViewResource(R.id.notificationButtonOffOn, R.drawable.btn_on5); else remoteViews.setImageViewResource(R.id.notificationButtonOffOn, R.drawable.btn_off5);
				break;
			case 6:
				remoteViews.setImageViewResource(R.id.Background, R.color.colorStatusBar6);
				if(StaticVar.isSearchOn) remoteViews.setImageViewResource(R.id.notificationButtonOffOn, R.drawable.btn_on6); else remoteViews.setImageViewResource(R.id.notificationButtonOffOn, R.drawable.btn_off6);
				break;
			case 7:
				remoteViews.setImageViewResource(R.id.Background, R.color.colorStatusBar7);
				if(StaticVar.isSearchOn) remoteViews.setImageViewResource(R.id.notificationButtonOffOn, R.drawable.btn_on7); else remoteViews.setImageViewResource(R.id.notificationButtonOffOn, R.drawable.btn_off7);
				break;
			case 8:
				remoteViews.setImageViewResource(R.id.Background, R.color.colorStatusBar8);
				if(StaticVar.isSearchOn) remoteViews.setImageViewResource(R.id.notificationButtonOffOn, R.drawable.btn_on8); else remoteViews.setImageViewResource(R.id.notificationButtonOffOn, R.drawable.btn_off8);
				break;
			case 9:
				remoteViews.setImageViewResource(R.id.Background, R.color.black);
				if(StaticVar.isSearchOn) remoteViews.setImageViewResource(R.id.notificationButtonOffOn, R.drawable.btn_on9); else remoteViews.setImageViewResource(R.id.notificationButtonOffOn, R.drawable.btn_off9);
				break;
		}

        // When vibration is on, the icon is skin specific; when it is off, icon_vibration0 is used
        // for every skin.
        if (StaticVar.isVibrationOn) {
            switch (StaticVar.currentSkin){
                case 0: remoteViews.setImageViewResource(R.id.notificationButtonVibro, R.drawable.icon_vibration0_on); break;
                case 1: remoteViews.setImageViewResource(R.id.notificationButtonVibro, R.drawable.icon_vibration1_on); break;
                case 2: remoteViews.setImageViewResource(R.id.notificationButtonVibro, R.drawable.icon_vibration2_on); break;
                case 3: remoteViews.setImageViewResource(R.id.notificationButtonVibro, R.drawable.icon_vibration3_on); break;
                case 4: remoteViews.setImageViewResource(R.id.notificationButtonVibro, R.drawable.icon_vibration4_on); break;
                case 5: remoteViews.setImageViewResource(R.id.notificationButtonVibro, R.drawable.icon_vibration5_on); break;
                case 6: remoteViews.setImageViewResource(R.id.notificationButtonVibro, R.drawable.icon_vibration6_on); break;
                case 7: remoteViews.setImageViewResource(R.id.notificationButtonVibro, R.drawable.icon_vibration7_on); break;
                case 8: remoteViews.setImageViewResource(R.id.notificationButtonVibro, R.drawable.icon_vibration8_on); break;
                case 9: remoteViews.setImageViewResource(R.id.notificationButtonVibro, R.drawable.icon_vibration9_on); break;
            }

        }
        else{
            remoteViews.setImageViewResource(R.id.notificationButtonVibro, R.drawable.icon_vibration0);
        }

        // Same rule for the flash button: skin-specific icon when on, icon_flash0 for every skin
        // when off.
        if (StaticVar.isFlashlightOn) {
            switch (StaticVar.currentSkin){
                case 0: remoteViews.setImageViewResource(R.id.notificationButtonFlash, R.drawable.icon_flash0_on); break;
                case 1: remoteViews.setImageViewResource(R.id.notificationButtonFlash, R.drawable.icon_flash1_on); break;
                case 2: remoteViews.setImageViewResource(R.id.notificationButtonFlash, R.drawable.icon_flash2_on); break;
                case 3: remoteViews.setImageViewResource(R.id.notificationButtonFlash, R.drawable.icon_flash3_on); break;
                case 4: remoteViews.setImageViewResource(R.id.notificationButtonFlash, R.drawable.icon_flash4_on); break;
                case 5: remoteViews.setImageViewResource(R.id.notificationButtonFlash, R.drawable.icon_flash5_on); break;
                case 6: remoteViews.setImageViewResource(R.id.notificationButtonFlash, R.drawable.icon_flash6_on); break;
                case 7: remoteViews.setImageViewResource(R.id.notificationButtonFlash, R.drawable.icon_flash7_on); break;
                case 8: remoteViews.setImageViewResource(R.id.notificationButtonFlash, R.drawable.icon_flash8_on); break;
                case 9: remoteViews.setImageViewResource(R.id.notificationButtonFlash, R.drawable.icon_flash9_on); break;
            }

        }
        else{
            remoteViews.setImageViewResource(R.id.notificationButtonFlash, R.drawable.icon_flash0);
        }

	}

	/**
	 * Callbacks invoked by NotificationReceiver for button presses and screen on/off events.
	 */
	NotificationReceiver.OnActionListener actionListener = new NotificationReceiver.OnActionListener() {
		@Override
		public void onActionClose() {
            try{
                // Local broadcast to the activity. The flag is persisted only when preferences
                // exist, and a NullPointerException is logged. stopSelf runs in every case, which
                // leads to onDestroy cleanup.
                sendMessageToActivity("find.my.phone.by.clapping.close");
                StaticVar.isOn = false;
                if (StaticVar.getInstance().mPreferences != null){
                    StaticVar.getInstance().mPreferences.edit().putBoolean("isOn", StaticVar.isOn).apply();
                }
            }
            catch (NullPointerException e){ e.printStackTrace(); }
			stopSelf();
		}

		@Override
		public void onActionSearchOnOff() {

			// Acts on the old flag value and then flips it, so after the call isSearchOn matches
			// whether the detector runs; UpdateNotify then swaps the button art.
			if(StaticVar.isSearchOn) StopDetector();
			else InitDetector();

			StaticVar.isSearchOn = !StaticVar.isSearchOn;
			UpdateNotify();
		}

        @Override
        public void onActionVibro() {
            // When isOpenVibro equals 1, the vibration flag is flipped, persisted and shown. Any
            // other value closes the system dialogs, such as the notification shade, and opens
            // MainActivity with ACCENT_VIBRO.
            if (StaticVar.isOpenVibro == 1) {
                sendMessageToActivity("find.my.phone.by.clapping.vibro");

                StaticVar.isVibrationOn = !StaticVar.isVibrationOn;
                StaticVar.getInstance().mPreferences.edit().putBoolean("isVibrationOn", StaticVar.isVibrationOn).apply();
                UpdateNotify();
            }
            else{
                Intent closeDialog = new Intent("android.intent.action.CLOSE_SYSTEM_DIALOGS");
                sendBroadcast(closeDialog);

                StaticVar.actionActivity = MainActivity.ActionActivity.ACCENT_VIBRO;
                callApplication();
            }
        }

        @Override
        public void onActionFlash() {
            if (StaticVar.isOpenFlash == 1) {
                // The flash toggles only when the CAMERA permission is already granted. Otherwise
                // MainActivity is opened with ASK_PERMISSION_CAMERA and the flag stays unchanged.
                if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    sendMessageToActivity("find.my.phone.by.clapping.flash");

                    StaticVar.isFlashlightOn = !StaticVar.isFlashlightOn;
                    StaticVar.getInstance().mPreferences.edit().putBoolean("isFlashlightOn", StaticVar.isFlashlightOn).apply();
                    UpdateNotify();
                } else {
                    Intent closeDialog = new Intent("android.intent.action.CLOSE_SYSTEM_DIALOGS");
                    sendBroadcast(closeDialog);

                    StaticVar.actionActivity = MainActivity.ActionActivity.ASK_PERMISSION_CAMERA;
                    callApplication();
                }
            }
            else{
                Intent closeDialog = new Intent("android.intent.action.CLOSE_SYSTEM_DIALOGS");
                sendBroadcast(closeDialog);

                StaticVar.actionActivity = MainActivity.ActionActivity.ACCENT_FLASH;
                callApplication();
            }
        }

		@Override
		public void onActionScreenOn() {
            // In power-save mode, listening runs only while the screen is off. isSearchOn is not
            // changed here, so the notification still shows search as on.
            if (StaticVar.isPowerSafeMode) {
                if (StaticVar.isSearchOn) {
                    // если включен экран, то прослушивание отключается
                    StopDetector();
                }
            }
		}

		@Override
		public void onActionScreenOff() {
            if (StaticVar.isPowerSafeMode) {
                if (StaticVar.isSearchOn) {
                    // если экран потух, то включаем прослушивание
                    InitDetector();
                }
            }
		}
	};

	/**
	 * FLAG_ACTIVITY_NEW_TASK is needed because a service is not an activity context. Callers set
	 * StaticVar.actionActivity first to tell MainActivity what to do.
	 */
	void callApplication(){
		Intent dialogIntent = new Intent(getApplicationContext(), MainActivity.class);
		dialogIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(dialogIntent);
	}

	/**
	 * Sent through LocalBroadcastManager, so only receivers registered inside this app get the
	 * action string.
	 */
	private void sendMessageToActivity(String action) {
		Intent intent = new Intent(action);
		LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
	}

	@Override
	public void onWhistleDetected() {

		// While muteDetectorWhenAdsShow is set, every detection is dropped, and mLastReactTime is
		// not updated either.
		if(!StaticVar.muteDetectorWhenAdsShow) {
			long t1 = System.currentTimeMillis();

			// Debounce: only a detection more than DETECTOR_DELAY ms after the last accepted one
			// triggers reactions, and that one becomes the new reference time.
			if ((t1 - mLastReactTime) > DETECTOR_DELAY) {
				if (soundForService != null) {
					soundForService.PlayReactSound();
				}
				mLastReactTime = t1;

				if (StaticVar.isVibrationOn) {
					VibrateOn(patternVibro[StaticVar.currentVibration]);
				}

				// The flash starts only when enabled and no pulse is already lit.
				if (StaticVar.isFlashlightOn && !flashOn) {
					FlashOn();
				}

				// Counts reactions only while tutorialGame is negative and mCountRating is
				// non-negative. With the post-increment, counts 0, 1 and 2 pass silently. The
				// fourth counted reaction (value 3) first opens the rating prompt, and the counter
				// keeps rising after that.
				if (StaticVar.tutorialGame < 0 && StaticVar.mCountRating >= 0) {
					if (StaticVar.mCountRating++ >= 3) {
						StaticVar.actionActivity = MainActivity.ActionActivity.SHOW_RATING;
						callApplication();
					}
				}

				// Shows the low-volume hint at most once per service instance: when the music
				// stream volume is 0, flagInfoLowSound is set and stays true until the service is
				// created again.
				if (StaticVar.tutorialGame < 0 && !flagInfoLowSound) {
                    if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) == 0) {
                        flagInfoLowSound = true;
                        StaticVar.actionActivity = MainActivity.ActionActivity.SHOW_INFO_LOW_SOUND;
                        callApplication();
                    }
                }
			}
		}
	}

	/**
	 * Instance field, so it resets to false whenever the service is recreated.
	 */
	boolean flagInfoLowSound = false;

    /**
     * Needs both the flash hardware feature and the CAMERA permission; if either is missing,
     * nothing is posted and flashOn stays false.
     */
    private void FlashOn() {
        if (getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
            if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                mHandler.post(runnableFlashOn);
            }
        }
    }

    /**
     * Uses the same API split as opening. flashOn is cleared even if closing throws
     * IllegalArgumentException.
     */
    private void FlashOff() {
        try {
            if (Build.VERSION.SDK_INT >= 23) {
                closeCameraM();
            } else {
                closeCamera();
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        flashOn = false;
    }

    /**
     * flashOn is set and the off step is scheduled even if opening threw IllegalArgumentException.
     * Example: currentFlashlight 2 schedules runnableFlashOff 1500 ms later.
     */
    private Runnable runnableFlashOn = new Runnable() {
        @Override
        public void run() {
            try {
                if (Build.VERSION.SDK_INT >= 23) {
                    openCameraM();
                } else {
                    openCamera();
                }
            }catch (IllegalArgumentException e){ e.printStackTrace(); }

            flashOn = true;
            mHandler.postDelayed(runnableFlashOff, flashDelay[StaticVar.currentFlashlight]);
        }
    };

    private Runnable runnableFlashOff = new Runnable() {
        @Override
        public void run() {
            FlashOff();
        }
    };

    /**
     * Switches on the torch of the first id that CameraManager lists, without opening a camera
     * session; an empty list is skipped.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void openCameraM() {
        CameraManager camManager = (CameraManager) getSystemService(CAMERA_SERVICE);

        if (camManager != null) {
            try {
                if (camManager.getCameraIdList().length > 0) {
                    String cameraId = camManager.getCameraIdList()[0];
                    if (cameraId != null) {
                        camManager.setTorchMode(cameraId, true);
                    }
                }
            } catch (CameraAccessException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Opens camera 0 once and keeps it in mCamera; if a camera is already held, it does nothing.
     */
    private void openCamera() {

        if (Camera.getNumberOfCameras() > 0) {
            if (mCamera == null) {
                try {
                    mCamera = Camera.open(0);
                    if (mCamera != null) {

                        Camera.Parameters parameters = mCamera.getParameters();

                        if (parameters != null) {

                            List<String> lista = parameters.getSupportedFlashModes();

                            // Torch mode is preferred over FLASH_MODE_ON; if neither is supported,
                            // mCamera is released and nulled so the block below is skipped.
                            if (lista != null && lista.contains(Camera.Parameters.FLASH_MODE_TORCH)){ parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH); }
                            else if (lista != null && lista.contains(Camera.Parameters.FLASH_MODE_ON)) { parameters.setFlashMode(Camera.Parameters.FLASH_MODE_ON); }
                            else { mCamera.release(); mCamera = null; }

                            // Reached only when a flash mode was set; the camera stays open here
                            // until closeCamera turns the flash off and releases it.
                            if(mCamera != null) {
                                mCamera.setParameters(parameters);
                                mCamera.startPreview();
                                try {
                                    mCamera.setPreviewTexture(new SurfaceTexture(0));
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void closeCameraM() {
        CameraManager camManager = (CameraManager) getSystemService(Context.CAMERA_SERVICE);

        if (camManager != null) {
            try {
                String cameraId = camManager.getCameraIdList()[0];
                if (cameraId != null) {
                    camManager.setTorchMode(cameraId, false);
                }
            } catch (CameraAccessException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reverses openCamera: flash off, preview stopped, camera released, and the field nulled so
     * the next pulse opens the camera again.
     */
    private void closeCamera() {
        if (mCamera != null) {
            Camera.Parameters parameters = mCamera.getParameters();
            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
            mCamera.setParameters(parameters);
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }


    /**
     * Plays the pattern once and returns without effect on devices that report no vibrator; API 26
     * and later go through VibrationEffect.
     */
    public void VibrateOn(long[] pattern) {
        // gВ методе vibrate () нужно передать всего два параметра:
        // gОбъект long [] с паттерном для вибрации;
        // gИндекс повторения паттерна
        if ((vibrator != null) && (vibrator.hasVibrator())) {
            // g-1 в методе vibrate (pattern, -1)
            // означает «не повторять», цифра 0 в (pattern, 0)
            // обозначает, что вибрация должна быть бесконечной.
            if (Build.VERSION.SDK_INT >= 26) {
                vibrator.vibrate(VibrationEffect.createWaveform(pattern, -1));}
            else{
                vibrator.vibrate(pattern, -1);
            }
        }
    }
}
