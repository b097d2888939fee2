package app.viewmodel

import androidx.lifecycle.MutableLiveData
import app.analytics2.DataStore
import app.repository.SettingsRepository2
import app.state.Destination
import app.state.SettingsState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import repository.MainRepository

/**
 * The settings and detector state the activity and the screens share: the stored flags as one
 * [SettingsState], and the service commands as [Destination]s for the activity to carry out.
 */
class SettingsViewModel2(
    val repository: SettingsRepository2,
    val mainRepository: MainRepository,
    val analytics: DataStore,
) : BaseViewModel() {

    val state = MutableLiveData<SettingsState>()

    val navigation = MutableSharedFlow<Destination>()

    val destinations: SharedFlow<Destination> = navigation

    /** True while the activity is started; the detector then listens in the foreground. */
    val serviceState = MutableLiveData<Boolean>()

    /** Set when a denied permission asks for its rationale; cleared when that has been shown. */
    val rationale = MutableLiveData<Boolean>()

    init {
        scope.launch { loadSettings() }
    }

    /**
     * Keeps a reload from writing back values read before a switch was stored, and a switch from
     * copying the state before the first load has set it (a null state would reach the observers).
     */
    private val stateLock = Mutex()

    /** Stores one flag with [write], then shows it by [change] of the loaded state, under [stateLock]. */
    private suspend fun store(write: suspend () -> Unit, change: SettingsState.() -> SettingsState) =
        stateLock.withLock {
            write()
            state.value = state.value?.change()
        }

    /** Reads every stored flag into [state]. */
    suspend fun loadSettings() = stateLock.withLock {
        state.value = SettingsState(
            repository.isVibrationOpen(),
            repository.isFlashlightOpen(),
            repository.isPSMOpen(),
            repository.isVibrationAdsShowed(),
            repository.isFlashlightAdsShowed(),
            repository.isThemeAdsShowed(),
            repository.isShownAcceptMicrophone(),
            repository.isShownAcceptCamera(),
            repository.isShownAcceptStorage(),
            repository.isShowVibrationAnimation(),
            repository.isShowFlashlightAnimation(),
            repository.getVibrationString(),
            repository.getFlashlightString(),
            repository.isRequestCameraPermission(),
            repository.getCountRewardWatched(),
            repository.isBlock24HourAds(),
            mainRepository.isAdCancelBuy(),
            repository.isServiceStart(),
        )
    }

    /** The detector is told of start and stop only while detection is switched on. */
    suspend fun getIsUpdateService(): Boolean = repository.isServiceStart()

    suspend fun onStartState() = OnStartStateCoroutine(this)()

    suspend fun onStopState() = OnStopStateCoroutine(this)()

    /** The microphone (and notification) permissions were granted: detection starts. */
    suspend fun onPermissionsGranted() {
        store({ repository.setIsServiceStart(true) }) { copy(isServiceStart = true) }
        navigation.emit(Destination.Back)
    }

    fun showRequestStorageRationale(show: Boolean) {
        rationale.value = show
        // The microphone request was answered: from now on the game screen offers the settings
        // (last-chance) dialog when the system gives no rationale.
        scope.launch {
            store({ repository.setShownAcceptMicrophone(show) }) { copy(isShownAcceptMicrophone = show) }
        }
    }

    /** Detection switched on (true) or off from the game screen; off stops the detector service. */
    fun setSettingsLocked(isOn: Boolean) {
        scope.launch {
            store({ repository.setIsServiceStart(isOn) }) { copy(isServiceStart = isOn) }
            if (!isOn) navigation.emit(Destination.Close)
        }
    }

    /** Stores the flashlight reaction switch; the detector reads it on each whistle. */
    fun updateFlashlight(enabled: Boolean) {
        scope.launch {
            store({ repository.setIsFlashlightOpen(enabled) }) { copy(isFlashlightOpen = enabled) }
        }
    }

    /** Stores the vibration reaction switch; the detector reads it on each whistle. */
    fun updateVibration(enabled: Boolean) {
        scope.launch {
            store({ repository.setIsVibrationOpen(enabled) }) { copy(isVibrationOpen = enabled) }
        }
    }

    /** The flashlight button's accent animation is pending (set by the service, cleared once played). */
    var isFlashlightEnabled: Boolean
        get() = state.value?.isShowFlashlightAnimation ?: false
        set(value) {
            scope.launch {
                store({ repository.setShowFlashlightAnimation(value) }) { copy(isShowFlashlightAnimation = value) }
            }
        }

    /** The vibration button's accent animation is pending (set by the service, cleared once played). */
    var isVibrationEnabled: Boolean
        get() = state.value?.isShowVibrationAnimation ?: false
        set(value) {
            scope.launch {
                store({ repository.setShowVibrationAnimation(value) }) { copy(isShowVibrationAnimation = value) }
            }
        }

    fun clearRationale() {
        rationale.value = false
    }

    fun setStorageDenied(denied: Boolean) {
        scope.launch { setShownAcceptStorage(denied) }
    }

    /** Two rewarded ads were watched (SaleRewardFragment): the count starts again from 0. */
    fun startRewardFlow() {
        scope.launch { repository.setCountRewardWatched(0) }
    }

    /** A stored flag changed elsewhere (the service, a rewarded ad): read them all again. */
    fun onWhistleDetected() {
        scope.launch { loadSettings() }
    }

    override fun onError(error: Throwable) {
    }
}
