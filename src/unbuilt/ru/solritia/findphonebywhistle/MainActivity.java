/*
 * Runs the main screen of the app. It picks the first screen from the policy flag and stored
 * preferences, and passes navigation callbacks to ScreenController with a screen tag and an action
 * object. It swaps fragments into one container and runs the runtime permission flow for
 * microphone, camera and storage. On a grant it starts or signals ServiceDetector and writes flags
 * to AppSettings and SharedPreferences. Lifecycle methods keep the static state in AppSettings and
 * AppGlobals current and send init or stop actions to the detector while the app is in the
 * foreground. Two local broadcasts, rating and low volume, arrive through actionReceiver and open
 * dialogs.
 */
package ru.solritia.findphonebywhistle;

import android.Manifest;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import e.f_2;

import ic.k0_2;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import m0.i_2;

import common.AppSettings;
import common.DelayedScreenAction;
import common.InfoDialogFragment;
import common.PermissionClickListener;
import common.PermissionKeyListener;
import common.PermissionOptionListener;
import common.PermissionViewModel;
import common.RateDialogFragment;

import analytics.AnalyticsTracker;
import analytics.AppGlobals;
import analytics.CameraGrantedTask;
import analytics.MicGrantedTask;
import analytics.SessionEndTask;
import analytics.StorageGrantedTask;
import analytics.TrackScreenTask;

import config.RemoteConfigCompleteListener;

import ru.solritia.findphonebywhistle.service.ServiceDetector;

import policy.PolicyFragment;

import alerts.CategoryFragment;
import alerts.FlashFragment;
import alerts.SoundFragment;
import alerts.UserMusicFragment;
import alerts.VibroFragment;

import screens.PermissionRequester;

import ui.BackButtonListener;

import util.EnumOrdinals;

/**
 * Implements the callback interfaces of the screen controller and several fragments, so those
 * fragments drive navigation and permission requests by calling back into this activity.
 */
public class MainActivity extends AppCompatActivity implements ScreenController.Callbacks, PolicyFragment.Callbacks, CategoryFragment.Callbacks,
        SkinsFragment.Callbacks, PermissionRequester.Callbacks, MainCallbacks {

    /**
     * State value passed to updateItem when an item is clicked, unlike onItemUpdate, which
     * forwards an explicit state.
     */
    public static final int INITIAL_STATE = 0;

    /**
     * Registered with LocalBroadcastManager in onCreate and unregistered in onDestroy, so it only
     * receives in-app broadcasts while this activity exists.
     */
    public final BroadcastReceiver actionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            if (action != null) {
                switch (action) {
                    // Sets the rating counter to -1 in memory. It persists that value under
                    // mCountRating only when prefs has been loaded; if prefs is null, only the
                    // in-memory value changes. In both cases the rate dialog is then shown.
                    case "ru.solritia.findphonebywhistle.rating": {
                        AppSettings.ratingCount = -1;
                        SharedPreferences prefs = AppSettings.prefs;
                        if (prefs != null) {
                            SharedPreferences.Editor editor = prefs.edit();
                            AppSettings.ratingCount = -1;
                            editor.putInt("mCountRating", -1).apply();
                        }
                        showRateDialog();
                        break;
                    }
                    // Low-volume broadcast: shows the info dialog and counts the warning, see
                    // lowVolume.
                    case "ru.solritia.findphonebywhistle.low": {
                        lowVolume();
                        break;
                    }
                }
            }
        }
    };

    /**
     * Kept as a field so showGameScreen can detach it while selecting the home tab in code and
     * then attach the same instance again.
     */
    public final BottomNavigationView.OnNavigationItemSelectedListener navListener = new NavListener(this);

    /**
     * Built in onCreate with the policy-accepted flag and used for every screen switch; onPause
     * and onResume toggle its states flag.
     */
    public ScreenController screenController;
    /**
     * Holds the startup state LiveData, which decides whether the splash, policy or game screen
     * comes first.
     */
    public StartupViewModel viewModel;
    /**
     * Supplies the policyAccepted and permissionState LiveData observed at the end of onCreate.
     */
    public PermissionViewModel configViewModel;

    public BottomNavigationView bottomNav;
    public ConstraintLayout toolbar;
    public TextView titleView;
    public ImageView backButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate and setContentView so the inflated views use
        // it; an index outside AppSettings.themes throws.
        setTheme(AppSettings.themes[AppSettings.themeIndex]);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Publishes this activity and a new tracker in static globals so other classes can reach
        // them; initialized is set last, after both are assigned.
        AppGlobals.activity = this;
        AppGlobals.analytics = new AnalyticsTracker(this);
        AppGlobals.initialized = true;

        configViewModel = new ViewModelProvider(this).get(PermissionViewModel.class);

        // Makes the hardware volume keys adjust the music stream while this activity is in front,
        // matching the stream that onKeyDown reads.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        // A null LiveData value counts as not accepted.
        boolean isPolicyAccepted = (configViewModel.policyAccepted.getValue() != null) && configViewModel.policyAccepted.getValue();

        screenController = new ScreenController(this, this, isPolicyAccepted);

        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();

        Map<String, Object> remoteConfigDefaults = new HashMap<>();
        remoteConfigDefaults.put("AB_whistle_v6_17", "default");
        // Registers the value "default" for one key so reads return it until a fetched value is
        // activated.
        remoteConfig.setDefaultsAsync(remoteConfigDefaults);

        // The activity-scoped listener overload ties the completion callback to this activity's
        // lifecycle.
        remoteConfig.fetchAndActivate().addOnCompleteListener(this, new RemoteConfigCompleteListener(this, remoteConfig));

        viewModel = new ViewModelProvider(this).get(StartupViewModel.class);

        bottomNav = findViewById(R.id.nav_view);
        toolbar = findViewById(R.id.toolbar);
        titleView = findViewById(R.id.textTitle);
        backButton = findViewById(R.id.buttonBack);

        backButton.setOnClickListener(new BackButtonListener(this));

        // A fresh ViewModel has no LiveData yet; after recreation the existing one is kept, so the
        // stored state survives configuration changes.
        if (viewModel.state == null) {
            viewModel.state = new MutableLiveData<>(StartupViewModel.StartupState.NONE);
        }
        viewModel.state.observe(this, new DelayedScreenAction(this, 3));

        // Start screen choice: policy accepted but PrivacyPoliticsApplied not stored gives
        // POLICY_FIRST, accepted and stored gives GAME_FIRST, and not accepted (or null) gives
        // SPLASH.
        if (configViewModel.policyAccepted.getValue() != null && configViewModel.policyAccepted.getValue()) {
            if (!AppSettings.prefs.getBoolean("PrivacyPoliticsApplied", false)) {
                viewModel.state.j(StartupViewModel.StartupState.POLICY_FIRST);
            } else {
                viewModel.state.j(StartupViewModel.StartupState.GAME_FIRST);
            }
        } else {
            viewModel.state.j(StartupViewModel.StartupState.SPLASH);
        }

        // The filter subclass adds the second action in an instance initializer, so one receiver
        // handles both the rating and the low-volume actions.
        LocalBroadcastManager.getInstance(this).registerReceiver(actionReceiver, new IntentFilter(
                "ru.solritia.findphonebywhistle.rating"
        ) {{
            addAction("ru.solritia.findphonebywhistle.low");
        }});

        // Registered after the startup state is chosen, so these observers see the current values
        // of the permission view model.
        configViewModel.policyAccepted.observe(this, new ScreenAction(this, 2));
        configViewModel.permissionState.observe(this, new DelayedScreenAction(this, 2));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate; leaving it registered would keep this destroyed
        // activity reachable from the broadcast manager.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(actionReceiver);
    }

    /**
     * Mirrors the volume keys in the Settings screen's volumeBar, if that fragment and its
     * AudioManager exist. The bar is set one below or above the music volume read here: at volume
     * 7, volume-down sets progress 6 and volume-up sets 8. The key event is still passed to super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent e) {
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            SettingsFragment settingsFragment = (SettingsFragment) getSupportFragmentManager().findFragmentByTag("Settings");
            if (settingsFragment != null) {
                AudioManager manager = settingsFragment.audioManager;
                if (manager != null) {
                    settingsFragment.volumeBar.setProgress(manager.getStreamVolume(AudioManager.STREAM_MUSIC) - 1);
                }
            }
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            SettingsFragment settingsFragment = (SettingsFragment) getSupportFragmentManager().findFragmentByTag("Settings");
            if (settingsFragment != null) {
                AudioManager manager = settingsFragment.audioManager;
                if (manager != null) {
                    settingsFragment.volumeBar.setProgress(manager.getStreamVolume(AudioManager.STREAM_MUSIC) + 1);
                }
            }
        }
        return super.onKeyDown(keyCode, e);
    }

    @Override
    public void onPause() {
        // Clears the controller's states flag while paused; onResume sets it back to true.
        screenController.states = false;
        super.onPause();
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
        // restorePendingScreen may open dialogs or request permissions. An IllegalStateException
        // is logged so resuming does not crash.
        try {
            restorePendingScreen();
        } catch (IllegalStateException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Only grantResults[0] is checked for each request code. An empty result array, as on a
     * cancelled request, changes nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            // Microphone result. On a grant it runs MicGrantedTask through i_2.e, starts the
            // detector service, turns on power saving and stores it under isPowerSafeMode. If the
            // Game fragment exists, it is notified and isOn is stored as true.
            case 429: {
                if (grantResults.length > 0) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        i_2.e(f_2.a(k0_2.b), null, 0, new MicGrantedTask(null), 3, null);
                        startDetectorService();

                        AppSettings.powerSatving = true;
                        AppSettings.prefs.edit().putBoolean("isPowerSafeMode", AppSettings.powerSatving).apply();

                        GameFragment gameFragment = (GameFragment) getSupportFragmentManager().findFragmentByTag("Game");

                        if (gameFragment != null) {
                            gameFragment.onMicGranted();

                            SharedPreferences.Editor editor = AppSettings.prefs.edit();
                            AppSettings.serviceOn = true;
                            editor.putBoolean("isOn", true)
                                    .apply();
                        }
                    } else {
                        // Storing ShowAcceptMic before asking again makes requestMicPermission
                        // show the permission_mic_last dialog when no rationale is due.
                        AppSettings.prefs.edit().putBoolean("ShowAcceptMic", true).apply();
                        requestMicPermission();
                    }
                }
                break;
            }
            // Camera result. On a grant the detector service is started only if it is already
            // switched on. A shown Game or Settings fragment is refreshed for both camera and
            // microphone state.
            case 431: {
                if (grantResults.length > 0) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        i_2.e(f_2.a(k0_2.b), null, 0, new CameraGrantedTask(null), 3, null);

                        if (AppSettings.serviceOn) {
                            startDetectorService();
                        }

                        GameSettingsFragment settingsFragment = (GameSettingsFragment) findShownFragment("Game", "Settings");

                        if (settingsFragment != null) {
                            settingsFragment.refreshCameraState();
                            settingsFragment.refreshMicState();
                        }
                    } else {
                        // Remembers the denial so requestCameraPermission shows the
                        // permission_camera_last dialog next time.
                        AppSettings.prefs.edit().putBoolean("ShowAcceptCamera", true).apply();
                    }
                }
                break;
            }
            // Storage result: on a grant it goes straight to the UserMusic screen; on a denial it
            // stores ShowAcceptStorage for requestStoragePermission.
            case 430: {
                if (grantResults.length > 0) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        i_2.e(f_2.a(k0_2.b), null, 0, new StorageGrantedTask(null), 3, null);
                        screenController.showScreen(MainActivity.this, "UserMusic", new DelayedScreenAction(this, 0));
                    } else {
                        AppSettings.prefs.edit().putBoolean("ShowAcceptStorage", true).apply();
                    }
                }
                break;
            }
        }
    }

    @Override
    public void onResume() {
        screenController.states = true;
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Static flag shared with other code; onStop clears it after sending the stop action.
        AppSettings.inForeground = true;

        try {
            // Re-initialises the detector only when the service is on, power saving is enabled and
            // the detector is ready; onStop sends the matching stop action under the same three
            // flags. Exceptions from starting the service are logged so onStart completes.
            if (AppSettings.serviceOn && AppSettings.powerSatving && AppSettings.detectorReady) {
                sendDetectorAction("ru.solritia.findphonebywhistle.service.init.detector");
            }
        } catch (WindowManager.BadTokenException be) {
            be.printStackTrace();
        } catch (RuntimeException ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        if (AppSettings.serviceOn && AppSettings.powerSatving && AppSettings.detectorReady) {
            sendDetectorAction("ru.solritia.findphonebywhistle.service.stop.detector");
        }

        AppSettings.inForeground = false;

        // Runs SessionEndTask through i_2.e each time the activity stops, whether or not the
        // detector action was sent.
        i_2.e(f_2.a(k0_2.b), null, 0, new SessionEndTask(null), 3, null);
    }

    /**
     * Checks fragment tags in a fixed order and handles back for the first one that is found and
     * passes S(). Each handled case reports the current screen and goes to a parent screen.
     * Category, Flash and Vibro return to Game or Settings depending on the selected bottom tab,
     * and any other tab does nothing. UserMusic and Sound return to Category, Skins goes to
     * Settings, and Policy goes to Settings only once the policy has been applied. If none of
     * these match, the default back behaviour runs.
     */
    @Override
    public void onBackPressed() {
        FragmentManager fragmentManager = getSupportFragmentManager();

        int selectedItemId;
        CategoryFragment categoryFragment = (CategoryFragment) fragmentManager.findFragmentByTag("Category");
        if (categoryFragment != null && categoryFragment.S()) {
            this.sendScreenView();
            selectedItemId = bottomNav.getSelectedItemId();
            switch (selectedItemId) {
                case R.id.navigation_home: {
                    screenController.showScreen(this, "Game", new DelayedScreenAction(this, 5));
                    return;
                }
                case R.id.navigation_settings: {
                    screenController.showScreen(this, "Settings", new ScreenAction(this, 3));
                    return;
                }
            }
            return;
        }

        UserMusicFragment userMusic = (UserMusicFragment) fragmentManager.findFragmentByTag("UserMusic");
        if (userMusic != null && userMusic.S()) {
            this.sendScreenView();
            // Stops and releases the preview player before leaving the screen; an
            // IllegalStateException from a player in the wrong state is logged so navigation still
            // happens.
            try {
                MediaPlayer player = userMusic.player;
                if (player != null) {
                    player.stop();
                    userMusic.player.release();
                }
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            screenController.showScreen(this, "Category", new ScreenAction(this, 4));
            return;
        }

        SoundFragment soundFragment = (SoundFragment) fragmentManager.findFragmentByTag("Sound");
        if (soundFragment != null && soundFragment.S()) {
            this.sendScreenView();
            screenController.showScreen(this, "Category", new DelayedScreenAction(this, 6));
            return;
        }

        FlashFragment flashFragment = (FlashFragment) fragmentManager.findFragmentByTag("Flash");
        if (flashFragment != null && flashFragment.S()) {
            this.sendScreenView();
            selectedItemId = bottomNav.getSelectedItemId();
            switch (selectedItemId) {
                case R.id.navigation_home: {
                    screenController.showScreen(this, "Game", new DelayedScreenAction(this, 7));
                    return;
                }
                case R.id.navigation_settings: {
                    screenController.showScreen(this, "Settings", new ScreenAction(this, 5));
                    return;
                }
            }
            return;
        }

        VibroFragment vibroFragment = (VibroFragment) fragmentManager.findFragmentByTag("Vibro");
        if (vibroFragment != null && vibroFragment.S()) {
            this.sendScreenView();
            selectedItemId = bottomNav.getSelectedItemId();
            switch (selectedItemId) {
                case R.id.navigation_home: {
                    screenController.showScreen(this, "Game", new DelayedScreenAction(this, 8));
                    return;
                }
                case R.id.navigation_settings: {
                    screenController.showScreen(this, "Settings", new ScreenAction(this, 6));
                    return;
                }
            }
            return;
        }

        SkinsFragment skinsFragment = (SkinsFragment) fragmentManager.findFragmentByTag("Skins");
        if (skinsFragment != null && skinsFragment.S()) {
            sendScreenView();
            screenController.showScreen(this, "Settings", new ScreenAction(this, 7));
            return;
        }

        // Before the policy is applied, back on the Policy screen falls through to the default
        // behaviour instead of opening Settings.
        boolean hasPolicy = AppSettings.prefs.getBoolean("PrivacyPoliticsApplied", false);
        PolicyFragment policyFragment = (PolicyFragment) fragmentManager.findFragmentByTag("Policy");
        if (hasPolicy && policyFragment != null && policyFragment.S()) {
            sendScreenView();
            screenController.showScreen(this, "Settings", new DelayedScreenAction(this, 9));
            return;
        }

        super.onBackPressed();
    }

    /**
     * Reports AppGlobals.screenName through TrackScreenTask. The Kotlin null check throws at once
     * if no screen name has been set.
     */
    private void sendScreenView() {
        String screenName = AppGlobals.screenName;
        Intrinsics.checkNotNullParameter(screenName, "screen");

        i_2.e(f_2.a(k0_2.b), null, 0, new TrackScreenTask(screenName, null), 3, null);
    }

    @Override
    public void showFlashScreen() {
        screenController.showScreen(this, "Flash", new ScreenAction(this, 1));
    }

    @Override
    public void recreateActivity() {
        recreate();
    }

    /**
     * Hides the toolbar, the bottom bar and the controller's content view together; showGameScreen
     * makes the toolbar and the bottom bar visible again.
     */
    @Override
    public void hideViews() {
        toolbar.setVisibility(View.GONE);
        bottomNav.setVisibility(View.GONE);
        screenController.contentView.setVisibility(View.GONE);
    }

    @Override
    public void showSkinsScreen() {
        screenController.showScreen(this, "Skins", new DelayedScreenAction(this, 1));
    }

    @Override
    public void onItemClick(ScreenController.Item item) {
        screenController.updateItem(this, item, INITIAL_STATE);
    }

    @Override
    public void onItemUpdate(ScreenController.Item item, int state) {
        screenController.updateItem(this, item, state);
    }

    /**
     * With closeMenu true it goes to Game if the policy is accepted, otherwise to Sale, and a null
     * flag counts as not accepted. With false it runs the same back handling as the hardware
     * button.
     */
    @Override
    public void onMenuBack(boolean closeMenu) {
        if (closeMenu) {
            if (configViewModel.policyAccepted.getValue() != null && configViewModel.policyAccepted.getValue()) {
                screenController.showScreen(this, "Game", new DelayedScreenAction(this, 11));
            } else {
                screenController.showScreen(this, "Sale", new ScreenAction(this, 12));
            }
        } else {
            onBackPressed();
        }
    }

    @Override
    public void startDetectorService2() {
        startDetectorService();
    }

    /**
     * Resumes a pending action saved in AppSettings.screenState, keyed by its ordinal, and only
     * when a matching fragment passes S(). Ordinal 1 requests camera permission when Game,
     * Settings or Store qualifies, 2 opens the store dialog and 3 opens the settings screen. Each
     * handled case then sets screenState to 1. If no fragment qualifies, the state is left as it
     * is for the next resume.
     */
    public final void restorePendingScreen() {
        GameSettingsFragment settingsFragment;

        // the pending screen state is kept as an enum ordinal
        switch (EnumOrdinals.ordinal(AppSettings.screenState)) {
            case 1: {
                if ((settingsFragment = (GameSettingsFragment) findShownFragment("Game", "Settings", "Store")) != null) {
                    requestCameraPermission();
                    AppSettings.screenState = 1;
                }
                break;
            }
            case 2: {
                if ((settingsFragment = (GameSettingsFragment) findShownFragment("Game", "Settings")) != null) {
                    settingsFragment.openStoreDialog();
                    AppSettings.screenState = 1;
                }
                break;
            }
            case 3: {
                if ((settingsFragment = (GameSettingsFragment) findShownFragment("Game", "Settings")) != null) {
                    settingsFragment.openSettingsScreen();
                    AppSettings.screenState = 1;
                }
                break;
            }
        }
    }

    /**
     * Tries the tags in the given order and returns the first fragment that is found and passes
     * S(), or null. For example ("Game", "Settings") with no Game fragment and a qualifying
     * Settings fragment returns the Settings fragment. Callers cast the result to
     * GameSettingsFragment.
     */
    public final Fragment findShownFragment(String... tags) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment result;

        for (String tag : tags) {
            if ((result = fragmentManager.findFragmentByTag(tag)) != null) {
                if (result.S()) {
                    return result;
                }
            }
        }
        return null;
    }

    /**
     * Opens the system details page for this package, where the user can grant permissions that
     * can no longer be requested in-app.
     */
    public void openAppSettings() {
        Intent intent = new Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + getPackageName())
        );
        startActivity(intent);
    }

    /**
     * Only the microphone (429) and camera (431) codes are retried; any other code is ignored.
     */
    @Override
    public void onPermissionRetry(int requestCode) {
        switch (requestCode) {
            case 429: {
                requestMicPermission();
                break;
            }
            case 431: {
                requestCameraPermission();
                break;
            }
        }
    }

    /**
     * Picks one of three dialogs. The rationale case shows permission_mic_info; after a recorded
     * denial (ShowAcceptMic) it shows permission_mic_last; otherwise it shows permission_mic_new.
     * All three pass false, so they get the PermissionKeyListener.
     */
    public final void requestMicPermission() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.RECORD_AUDIO)) {

            showPermissionDialog(
                    R.string.permission_mic_info,
                    new PermissionOptionListener(this, 0),
                    false
            );

        } else if (AppSettings.prefs.getBoolean("ShowAcceptMic", false)) {
            showPermissionDialog(R.string.permission_mic_last, new PermissionOptionListener(this, 1), false);
        } else {
            showPermissionDialog(R.string.permission_mic_new, new PermissionClickListener(this, 0), false);
        }
    }

    /**
     * Same three-way choice as the microphone flow, keyed on ShowAcceptCamera, with true as the
     * third argument so no key listener is attached.
     */
    public final void requestCameraPermission() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
            showPermissionDialog(R.string.permission_camera_info, new PermissionClickListener(this, 1), true);
        } else if (!AppSettings.prefs.getBoolean("ShowAcceptCamera", false)) {
            showPermissionDialog(R.string.permission_camera_new, new PermissionOptionListener(this, 2), true);
        } else {
            showPermissionDialog(R.string.permission_camera_last, new PermissionClickListener(this, 2), true);
        }
    }

    /**
     * Goes straight to UserMusic if read access is already granted; otherwise it picks the info,
     * first-time or last dialog from the rationale flag and ShowAcceptStorage.
     */
    private void requestStoragePermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            screenController.showScreen(this, "UserMusic", new ScreenAction(this, 11));
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            showPermissionDialog(R.string.permission_storage_info, new PermissionClickListener(this, 3), true);
        } else if (!AppSettings.prefs.getBoolean("ShowAcceptStorage", false)) {
            showPermissionDialog(R.string.permission_storage, new PermissionOptionListener(this, 3), true);
        } else {
            showPermissionDialog(R.string.permission_storage_last, new PermissionClickListener(this, 4), true);
        }
    }

    /**
     * Replaces the content of the R.id.layout container with the fragment under the given tag, so
     * later findFragmentByTag calls can find it. An IllegalStateException from h() is caught and
     * logged.
     */
    public final void replaceFragment(Fragment fragment, String tag) {
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        BackStackRecord transaction = new BackStackRecord(fragmentManager);

        // operation 2 replaces the current fragment in the container
        transaction.doAddOp(R.id.layout, fragment, tag, 2);
        try {
            transaction.h();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * On API 26 and later the service is started as a foreground service, since background service
     * starts are restricted there; older versions use a plain startService.
     */
    public final void startDetectorService() {
        if (Build.VERSION.SDK_INT >= 26) {
            ContextCompat.startForegroundService(this.getApplicationContext(),
                    new Intent(this.getApplicationContext(), ServiceDetector.class));
        } else {
            startService(new Intent(this.getApplicationContext(), ServiceDetector.class));
        }
    }

    /**
     * Same version split as startDetectorService, but the intent carries an action string.
     * onStart, onStop and sendAction use it to send init or stop commands.
     */
    public final void sendDetectorAction(String action) {
        if (Build.VERSION.SDK_INT >= 26) {
            ContextCompat.startForegroundService(this.getApplicationContext(),
                    new Intent(this.getApplicationContext(), ServiceDetector.class).setAction(action));
        } else {
            startService(new Intent(this.getApplicationContext(), ServiceDetector.class).setAction(action));
        }
    }

    @Override
    public boolean hasPermission(String permission) {
        return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Reuses a Policy fragment already held by the manager, or creates one. It passes
     * policyApplied under the Policy key and then puts the fragment in the container.
     */
    public final void showPolicyScreen(boolean policyApplied) {
        PolicyFragment policyFragment = (PolicyFragment) this.getSupportFragmentManager().findFragmentByTag("Policy");

        if (policyFragment == null) {
            policyFragment = new PolicyFragment();
        }
        Bundle args = new Bundle();
        args.putBoolean("Policy", policyApplied);
        policyFragment.setArguments(args);
        replaceFragment(policyFragment, "Policy");
    }

    /**
     * Marks the warning in ServiceDetector and counts it in ScreenController.lowVolumeCount before
     * showing the dialog. The message argument is only set on a newly created dialog; one found
     * under the Info tag keeps its own arguments. The dialog is shown only when both O() and S()
     * are false, so a second broadcast does not stack dialogs.
     */
    private void lowVolume() {
        ServiceDetector.lowVolumeWarned = true;
        String string = getString(R.string.msg_low_volume);

        ScreenController.lowVolumeCount++;

        FragmentManager fragmentManager = getSupportFragmentManager();
        InfoDialogFragment infoDialog = (InfoDialogFragment) fragmentManager.findFragmentByTag("Info");

        if (infoDialog == null) {
            infoDialog = new InfoDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putString("text", string);
            infoDialog.setArguments(bundle);
        }
        try {
            if (!infoDialog.O() && !infoDialog.S()) {
                infoDialog.I0(fragmentManager, "Info");
            }
        } catch (IllegalStateException ex) {
            ex.printStackTrace();
            Log.e("3201", ex.toString());
        }
    }

    /**
     * Reuses a dialog found under the Rate tag, and shows it only when O() and S() are both false.
     * An IllegalStateException from showing it is logged.
     */
    public final void showRateDialog() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        RateDialogFragment rateDialog = (RateDialogFragment) fragmentManager.findFragmentByTag("Rate");

        if (rateDialog == null) {
            rateDialog = new RateDialogFragment();
        }
        try {
            if (!rateDialog.O() && !rateDialog.S()) {
                rateDialog.I0(fragmentManager, "Rate");
            }
        } catch (IllegalStateException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Does nothing once the activity is finishing. Otherwise it fills the builder params with the
     * message text, isPositive, the permission_accept text and the listener, then builds and shows
     * the dialog.
     */
    public final void showPermissionDialog(int message, DialogInterface.OnClickListener onClickListener, boolean isPositive) {
        if (!isFinishing()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialog);
            AlertController.AlertParams controller = builder.a;
            controller.f = controller.a.getText(message);
            controller.i = isPositive;
            controller.g = controller.a.getText(R.string.permission_accept);
            controller.h = onClickListener;
            Dialog alertdialog = builder.a();

            // a non-cancelable dialog still needs its own key handling
            if (!isPositive) {
                alertdialog.setOnKeyListener(new PermissionKeyListener(this));
            }
            alertdialog.show();
        }
    }

    /**
     * Replaces the current screen with Policy until PrivacyPoliticsApplied is stored, and with
     * Sale afterwards.
     */
    @Override
    public void showPolicyOrSale() {
        if (!AppSettings.prefs.getBoolean("PrivacyPoliticsApplied", false)) {
            screenController.showOrReplaceScreen(this, "Policy", new DelayedScreenAction(this, 10));
        } else {
            screenController.showOrReplaceScreen(this, "Sale", new ScreenAction(this, 9));
        }
    }

    @Override
    public void showSoundScreen() {
        screenController.showScreen(this, "Sound", new DelayedScreenAction(this, 12));
    }

    @Override
    public void showVibroScreen() {
        screenController.showScreen(this, "Vibro", new ScreenAction(this, 8));
    }

    @Override
    public void showPolicyDialog() {
        screenController.showScreen(this, "Policy", new ScreenAction(this, 0));
    }

    @Override
    public void showCategoryScreen() {
        screenController.showScreen(this, "Category", new DelayedScreenAction(this, 4));
    }

    @Override
    public void showRateScreen() {
        showRateDialog();
    }

    @Override
    public void requestStoragePermission2() {
        requestStoragePermission();
    }

    @Override
    public void showGameScreenFromMenu() {
        screenController.showScreen(this, "Game", new ScreenAction(this, 10));
    }

    /**
     * Forwards the action to the detector only while the service is switched on; otherwise it is
     * dropped.
     */
    @Override
    public void sendAction(String action) {
        if (AppSettings.serviceOn) {
            sendDetectorAction(action);
        }
    }

    /**
     * Calls stopService only when the service is switched on.
     */
    @Override
    public void stopDetectorService() {
        if (AppSettings.serviceOn) {
            stopService(new Intent(this.getApplicationContext(), ServiceDetector.class));
        }
    }

    /**
     * Resets the chrome for the Game screen: app name title, info icon on the back button, both
     * bars visible and the controller's back stack cleared. A new GameFragment gets a Game
     * argument mapped from the pending screenState ordinal: 1 gives 4, 2 gives 0 and 3 gives 1,
     * and any other ordinal adds no Game key. screenState is set to 1 after the replacement.
     */
    public final void showGameScreen(boolean resetNavigation) {
        TextView textView = this.titleView;
        if (textView != null) {
            textView.setText(R.string.app_name);
        }

        backButton.setImageResource(R.drawable.btn_info);

        if (resetNavigation) {
            // select the home tab without triggering the listener
            bottomNav.setOnNavigationItemSelectedListener(null);
            bottomNav.setSelectedItemId(R.id.navigation_home);
            bottomNav.setOnNavigationItemSelectedListener(navListener);
        }
        bottomNav.setVisibility(View.VISIBLE);
        toolbar.setVisibility(View.VISIBLE);
        screenController.clearBackStack();

        Fragment gameFragment = new GameFragment();
        Bundle args = new Bundle();
        switch (EnumOrdinals.ordinal(AppSettings.screenState)) {
            case 1: {
                args.putInt("Game", 4);
                break;
            }
            case 2: {
                args.putInt("Game", 0);
                break;
            }
            case 3: {
                args.putInt("Game", 1);
                break;
            }
        }
        gameFragment.setArguments(args);
        replaceFragment(gameFragment, "Game");
        AppSettings.screenState = 1;
    }
}
