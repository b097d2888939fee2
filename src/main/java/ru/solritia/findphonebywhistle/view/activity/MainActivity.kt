/*
 * Hosts the app's navigation graph and routes volume keys, permission results, local broadcasts
 * and bottom-navigation picks either into the progress, main and settings view models or into
 * NavController moves. onCreate does the wiring inside a lifecycleScope coroutine: it requests
 * consent info, creates the notification channel, attaches observers and the destinations
 * collector, fetches navController and registers commandReceiver. onDestroy unregisters the
 * receiver and drops the references. The navigation helpers use safe calls, so they do nothing
 * while navController is null. navigateToGame and navigateToGameAction share pendingDestination,
 * which marks the game screen the next navigateToGame pops.
 */
package ru.solritia.findphonebywhistle.view.activity

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.media.AudioManager
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.activity.jobs.AppStateRenderer
import app.activity.jobs.BillingActivityAbs
import app.activity.jobs.ConsentInfoListener
import app.activity.jobs.MainClickListener
import app.activity.jobs.MainNavigationRenderer
import app.activity.jobs.SettingsFlowRenderer
import app.activity.jobs.SettingsStateRenderer
import app.clicklisteners.ConsentLoadListener
import app.state.NavigationState
import app.viewmodel.ProgressViewModel
import app.viewmodel.setShownAcceptCamera
import app.viewmodel.setShownAcceptStorage
import ru.solritia.findphonebywhistle.R
import ru.solritia.findphonebywhistle.view.service.ServiceDetector

/**
 * Главная activity приложения.
 *
 * Здесь обрабатываются переходы между экранами,
 * клики по нижней навигации и результаты запроса разрешений.
 */
class MainActivity : BillingActivityAbs() {

    companion object {
        /** The pop target of navigateToGame while no game screen has been pushed. */
        @JvmField
        val DEFAULT_DESTINATION = R.id.gameFragment
    }

    /**
     * Obtained lazily through viewModelFactory(); only its progress value is used here, and
     * onKeyDown feeds it.
     */
    private val viewModel: ProgressViewModel by viewModels { viewModelFactory() }
    /**
     * Null until a game screen is pushed, so the first navigateToGame pops DEFAULT_DESTINATION
     * instead; cleared in onDestroy.
     */
    private var pendingDestination: Int? = null

    /**
     * Assigned from the NavHostFragment in onCreate's coroutine and nulled in onDestroy; every
     * navigation call before or after that is silently skipped.
     */
    @JvmField
    var navController: NavController? = null

    /**
     * Обработчик кнопок громкости.
     * При нажатии на качельку передаёт изменение громкости во viewModel.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Posts a step, not a level: up gives 1, down gives -1, and other keys post nothing.
        // postValue is asynchronous, so two quick presses may reach observers as only the latest
        // value.
        when (keyCode) {
            KeyEvent.KEYCODE_VOLUME_UP -> {
                viewModel.progress.postValue(1)
            }
            KeyEvent.KEYCODE_VOLUME_DOWN -> {
                viewModel.progress.postValue(-1)
            }
        }
        // Always defers to the superclass so the system still changes the volume, on the music
        // stream chosen in onCreate.
        return super.onKeyDown(keyCode, event)
    }
    /**
     * Clears the main state even when navigation is skipped; the id check stops a second copy of
     * the same dialog, for example after two rating broadcasts in a row.
     */
    fun navigateIfNotCurrent(id: Int) {
        mainViewModel().showEmptyState()
        if (navController?.currentDestination?.id != id) {
            navController?.navigate(id)
        }
    }

    /**
     * On API 26 and later the service must be started as a foreground service, and it then has to
     * call startForeground itself; older releases use a plain startService.
     */
    fun startDetectorService(action: String) {
        val intent = Intent(this, ServiceDetector::class.java)
            .setAction(action)
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            ContextCompat.startForegroundService(this, intent)
        } else {
            startService(intent)
        }
    }

    /**
     * The settings update runs on the settings view model's own scope, while the analytics call is
     * tied to this activity and is cancelled if the activity is destroyed.
     */
    fun onStartPermissionsGranted() {
        val settings = settingsViewModel()
        settings.scope.launch { settings.onPermissionsGranted() }
        lifecycleScope.launch {
            analytics().logPermissionsGranted()
        }
    }

    /**
     * Здесь обрабатывается результат запроса разрешений.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        val settings = settingsViewModel()
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty result array means the request was interrupted, and nothing is done then;
        // branches read the first result, and 432 also reads the second.
        if (grantResults.isNotEmpty()) {
            when (requestCode) {
                // Denial shows the storage rationale; a grant continues through
                // onStartPermissionsGranted.
                429 -> {
                    if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                        settings.showRequestStorageRationale(true)
                    } else {
                        onStartPermissionsGranted()
                    }
                }
                // Denial clears any rationale and then calls setShownAcceptCamera(true) on the
                // settings scope; a grant only logs analytics.
                431 -> {
                    if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                        settings.clearRationale()
                        settings.scope.launch {
                            settings.setShownAcceptCamera(true)
                        }
                    } else {
                        lifecycleScope.launch { analytics().logCameraPermissionGranted() }
                    }
                }
                430 -> {
                    if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                        settings.clearRationale()
                        settings.scope.launch {
                            settings.setShownAcceptStorage(
                                true
                            )
                        }
                    } else {
                        settingsViewModel().setStorageDenied(true)
                        lifecycleScope.launch { analytics().sendEvAccessStr() }
                    }
                }
                // onStartPermissionsGranted runs only when both of the first two results are
                // granted; the rationale call below runs in either case.
                432 -> {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED &&
                        grantResults[1] == PackageManager.PERMISSION_GRANTED
                    ) {
                        onStartPermissionsGranted()
                    }
                    settings.showRequestStorageRationale(true)
                }
            }

        }
    }

    /**
     * Здесь происходит:
     * - установка корневого view из binding
     * - запрос информации о согласии пользователя
     * - создание канала уведомлений
     * - подписка на обсерверы
     * - обработчики нижней навигации и заголовка
     * - регистрация приёмника локальных сообщений
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding?.root)

        // The request marks the user as not under the age of consent. The update is asynchronous,
        // so its outcome reaches ConsentInfoListener or ConsentLoadListener after this call
        // returns.
        val request = ConsentRequestParameters.Builder()
            .setTagForUnderAgeOfConsent(false)
            .build()
        val consentInformation = UserMessagingPlatform.getConsentInformation(this)
        consentInformation.requestConsentInfoUpdate(
            this,
            request,
            ConsentInfoListener(this, 0),
            ConsentLoadListener(this)
        )

        // Channels exist only on API 26 and later; creating one with an id that already exists
        // does not add a duplicate, so running this on each onCreate is fine.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                "ru.solritia.findphonebywhistle.service",
                "Incoming call",
                NotificationManager.IMPORTANCE_DEFAULT
            )
            val notificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
        // Runs in lifecycleScope, so it is cancelled if the activity is destroyed first;
        // navController and commandReceiver are in place only once this block has run past them.
        lifecycleScope.launch {
            volumeControlStream = AudioManager.STREAM_MUSIC
            billing.initSoundPool()

            // Observers are bound to this activity, so they receive values only while it is
            // started and are removed on destroy.
            mainViewModel().navState.observe(
                this@MainActivity,
                MainNavigationRenderer(this@MainActivity)
            )
            mainViewModel().messages.observe(this@MainActivity, AppStateRenderer(this@MainActivity))

            settingsViewModel().state.observe(
                this@MainActivity,
                SettingsStateRenderer(this@MainActivity)
            )

            // Collected while created: onStop's Done (detector to the background) comes after the stop.
            settingsViewModel().destinations
                .flowWithLifecycle(lifecycle, Lifecycle.State.CREATED)
                .onEach(SettingsFlowRenderer(this@MainActivity))
                .launchIn(lifecycleScope)

            // main_container must hold a NavHostFragment when this runs, or the cast throws.
            navController = (supportFragmentManager.findFragmentById(R.id.main_container)
                    as NavHostFragment).navController

            (binding?.navigation as BottomNavigationView?)?.setOnItemSelectedListener(ConsentInfoListener(this@MainActivity, 1))

            // Only these five actions reach commandReceiver; onDestroy balances this registration.
            LocalBroadcastManager.getInstance(this@MainActivity).registerReceiver(
                commandReceiver,
                IntentFilter().apply {
                    addAction("ru.solritia.findphonebywhistle.rating")
                    addAction("ru.solritia.findphonebywhistle.low")
                    addAction("ru.solritia.findphonebywhistle.close")
                    addAction("ru.solritia.findphonebywhistle.flashlight")
                    addAction("ru.solritia.findphonebywhistle.vibration")
                }
            )

            (binding?.header as View?)?.setOnClickListener(MainClickListener(this@MainActivity, 2))
        }
    }

    /**
     * onStartState is launched and not awaited, so it may still be running when the activity
     * becomes started.
     */
    override fun onStart() {
        val settings = settingsViewModel()
        settings.scope.launch { settings.onStartState() }
        super.onStart()
    }

    /**
     * onStopState is launched without waiting; because the destinations collector stays active
     * down to CREATED, what it emits after the stop is still rendered.
     */
    override fun onStop() {
        val settings = settingsViewModel()
        settings.scope.launch { settings.onStopState() }
        super.onStop()
    }

    /**
     * Unregisters before clearing the references so that no broadcast is delivered to a destroyed
     * activity.
     */
    override fun onDestroy() {
        LocalBroadcastManager.getInstance(this@MainActivity)
            .unregisterReceiver(commandReceiver)
        pendingDestination = null
        navController = null
        super.onDestroy()

    }

    /**
     * Shows the bottom navigation and the footer together; hideNavigation undoes both.
     */
    fun showNavigation() {
        (binding?.navigation as View?)?.visibility = View.VISIBLE
        binding?.footer?.visibility = View.VISIBLE
    }

    /**
     * GONE removes both views from layout, so the content takes their space.
     */
    fun hideNavigation() {
        (binding?.navigation as View?)?.visibility = View.GONE
        binding?.footer?.visibility = View.GONE
    }

    /**
     * Local broadcasts are delivered on the main thread, so navigation can be called directly.
     * Rating and low each open their dialog once, and close, flashlight and vibration all fall
     * through to onWhistleDetected.
     */
    private val commandReceiver = object : BroadcastReceiver() {
        override fun onReceive(ctx: Context, intent: Intent?) {
            when (intent?.action) {
                "ru.solritia.findphonebywhistle.rating" ->
                    navigateIfNotCurrent(R.id.dialogRatingFragment)
                "ru.solritia.findphonebywhistle.low" ->
                    navigateIfNotCurrent(R.id.dialogInfoVolumeFragment)
                else -> settingsViewModel().onWhistleDetected()
            }
        }
    }

    /**
     * Example: picking "Store" posts NavigateActivityToScreenId at once. Picking any other title
     * before gameStarted wraps the same move in ShowInterstitialAd with that title. Reselecting
     * the current screen posts nothing.
     */
    fun onDestinationSelected(title: String, itemId: Int) {
        if (itemId != navController?.currentDestination?.id) {
            val mainViewModel = mainViewModel()
            // Для этих экранов, а также после начала игры, переход выполняется сразу,
            // иначе он передаётся вместе с заголовком пункта.
            val navigateDirectly = when (title) {
                "Game", "Settings", "Store" -> true
                else -> mainViewModel.gameStarted
            }
            if (navigateDirectly) {
                mainViewModel.navState.postValue(
                    NavigationState.NavigateActivityToScreenId(itemId)
                )
            } else {
                mainViewModel.navState.postValue(
                    NavigationState.ShowInterstitialAd(
                        title,
                        NavigationState.NavigateActivityToScreenId(itemId)
                    )
                )
            }
        }
    }

    /**
     * Pops back to and including the remembered screen, then pushes destId and remembers it.
     * Example: with pendingDestination null and destId X, gameFragment is popped, X is pushed and
     * the next call pops X. If the target is not on the back stack, popBackStack returns false and
     * destId is pushed on top anyway.
     */
    fun navigateToGame(destId: Int, openSale: Boolean) {
        mainViewModel().showEmptyState()
        navController?.popBackStack(
            pendingDestination ?: DEFAULT_DESTINATION,
            true
        )
        navController?.navigate(destId)
        pendingDestination = destId

        // The sale dialog opens over the new screen, and this calls showEmptyState a second time.
        if (openSale) navigateIfNotCurrent(R.id.saleRewardFragment)
    }

    /**
     * gameAction must be an ActionOnlyNavDirections, or the cast throws. The move happens only
     * when the current destination defines actionId, and otherwise the call does nothing. Setting
     * pendingDestination to gameFragment makes a later navigateToGame pop that screen.
     */
    fun navigateToGameAction(
        state: NavigationState,
        gameAction: NavDirections
    ) {
        mainViewModel().showEmptyState()
        val currentDestination = navController?.currentDestination
        if (currentDestination != null) {
            val action = gameAction as ActionOnlyNavDirections
            if (currentDestination.getAction(action.actionId) != null) {
                navController?.navigate(action.actionId, action.arguments)
                pendingDestination = R.id.gameFragment
                if (state.isConsumed) navigateIfNotCurrent(R.id.saleRewardFragment)
            }
        }
    }

    /**
     * Uses the same guard as navigateToGameAction but has no cast and does not touch
     * pendingDestination; state.isConsumed then adds the sale dialog on top.
     */
    fun navigateToSaleOrRoute(
        state: NavigationState,
        navAction: NavDirections
    ) {
        mainViewModel().showEmptyState()
        val currentDestination = navController?.currentDestination
        if (currentDestination?.getAction(navAction.actionId) != null) {
            navController?.navigate(
                navAction.actionId,
                navAction.arguments
            )
            if (state.isConsumed) navigateIfNotCurrent(R.id.saleRewardFragment)
        }
    }

}
