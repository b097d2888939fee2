/*
 * Keeps app settings in memory on top of a settings data store. Most getters return their cached
 * field if it is set; otherwise they take the first value of the store's flow and cache it. Each
 * setter updates the field and then writes the store, and every public method switches to
 * Dispatchers.IO. The three ad-shown flags are forced to true while the main repository reports
 * the ad-removal purchase. The 24-hour ad block is kept as an end time in milliseconds, and two
 * methods map the chosen flashlight or vibration onto one of the sound catalog's three labels.
 */
package app.repository

import app.analytics2.SettingsDataStore
import app.sounds.SoundCatalog
import repository.MainRepository
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

/**
 * Implements SettingsRepository2 over four collaborators: the data store holds every persisted
 * value, the content repository supplies the chosen flashlight and vibration, the sound catalog
 * supplies their labels, and the main repository answers whether ads were bought off.
 */
class SettingsRepositoryImpl(
    private val settingsDataStore: SettingsDataStore,
    private val contentItemRepository: ContentRepository,
    private val musicResources: SoundCatalog,
    private val mainRepository: MainRepository

) : SettingsRepository2 {

    // In-memory copies of the data store values, filled on first read or write
    private var block24HourTime: Long? = null
    private var serviceStarted: Boolean? = null
    private var vibrationOpen: Boolean? = null
    private var flashlightOpen: Boolean? = null
    private var psmOpen: Boolean? = null
    private var vibrationAdsShowed: Boolean? = null
    private var flashlightAdsShowed: Boolean? = null
    private var themeAdsShowed: Boolean? = null
    private var shownAcceptMicrophone: Boolean? = null
    private var shownAcceptCamera: Boolean? = null
    private var shownAcceptStorage: Boolean? = null
    private var showVibrationAnimation: Boolean? = null
    private var showFlashlightAnimation: Boolean? = null
    private var requestCameraPermission: Boolean? = null
    /**
     * Null means not loaded yet. Zero is a real cached count and is returned without touching the
     * store.
     */
    private var countRewardWatched: Int? = null

    /**
     * Has no withContext of its own and runs in the caller's context. Its only caller,
     * isBlock24HourAds, is already on Dispatchers.IO.
     */
    private suspend fun readBlock24HourTime(): Long
    {
        // Nothing in this class clears these fields. After the first load, a change written to the
        // store by anything other than this instance is not seen here.
        block24HourTime?.let { return it }

        // first() takes the flow's current value and stops collecting, so each load is a single
        // read and not a subscription.
        val value = settingsDataStore.getBlock24HourTime().first()

        block24HourTime = value
        return value
    }

    /**
     * Same load-once pattern as readBlock24HourTime, run on Dispatchers.IO. Every plain getter
     * below follows it.
     */
    override suspend fun isServiceStart(): Boolean = withContext(Dispatchers.IO)
    {
        serviceStarted?.let { return@withContext it }

        val value = settingsDataStore.isServiceStarted().first()

        serviceStarted = value
        value
    }

    override suspend fun isRequestCameraPermission(): Boolean = withContext(Dispatchers.IO)
    {
        requestCameraPermission?.let { return@withContext it }

        val value = settingsDataStore.isRequestCameraPermission().first()

        requestCameraPermission = value
        value
    }

    override suspend fun isThemeAdsShowed(): Boolean = withContext(Dispatchers.IO)
    {
        // While the ads are bought off, this returns true without reading or caching the stored
        // flag. The stored value comes back into effect once that flag is off.
        if (mainRepository.isAdCancelBuy())
        {
            return@withContext true
        }

        // The cache is checked only after the purchase check. A cached false therefore cannot hide
        // the purchase override.
        themeAdsShowed?.let { return@withContext it }

        val value = settingsDataStore.isThemeAdsShowed().first()

        themeAdsShowed = value
        value
    }

    override suspend fun isShowVibrationAnimation(): Boolean = withContext(Dispatchers.IO)
    {
        showVibrationAnimation?.let { return@withContext it }

        val value = settingsDataStore.isShowVibrationAnimation().first()

        showVibrationAnimation = value
        value
    }

    override suspend fun isVibrationOpen(): Boolean = withContext(Dispatchers.IO)
    {
        vibrationOpen?.let { return@withContext it }

        val value = settingsDataStore.isVibrationOpen().first()

        vibrationOpen = value
        value
    }

    override suspend fun isVibrationAdsShowed(): Boolean = withContext(Dispatchers.IO)
    {
        // Same bought-off override as isThemeAdsShowed. The stored flag is neither read nor changed
        // here.
        if (mainRepository.isAdCancelBuy())
        {
            return@withContext true
        }

        vibrationAdsShowed?.let { return@withContext it }

        val value = settingsDataStore.isVibrationAdsShowed().first()

        vibrationAdsShowed = value
        value
    }

    override suspend fun setShowVibrationAnimation(value: Boolean): Unit = withContext(Dispatchers.IO)
    {
        // The field is set before the store write. If the write throws, this instance keeps
        // returning the new value while the store still holds the old one.
        showVibrationAnimation = value
        settingsDataStore.setShowVibrationAnimation(value)
    }

    override suspend fun setIsThemeAdsShowed(value: Boolean): Unit = withContext(Dispatchers.IO)
    {
        // While ads are bought off, this still updates the cache and the store, but
        // isThemeAdsShowed keeps returning true until the purchase flag is off.
        themeAdsShowed = value
        settingsDataStore.setThemeAdsShowed(value)
    }

    override suspend fun setIsRequestCameraPermission(value: Boolean): Unit = withContext(Dispatchers.IO)
    {
        requestCameraPermission = value
        settingsDataStore.setRequestCameraPermission(value)
    }

    override suspend fun setShownAcceptStorage(value: Boolean): Unit = withContext(Dispatchers.IO)
    {
        shownAcceptStorage = value
        settingsDataStore.setShownAcceptStorage(value)
    }

    override suspend fun setShowFlashlightAnimation(value: Boolean): Unit = withContext(Dispatchers.IO)
    {
        showFlashlightAnimation = value
        settingsDataStore.setShowFlashlightAnimation(value)
    }

    override suspend fun setIsVibrationAdsShowed(value: Boolean): Unit = withContext(Dispatchers.IO)
    {
        vibrationAdsShowed = value
        settingsDataStore.setVibrationAdsShowed(value)
    }

    override suspend fun setIsVibrationOpen(value: Boolean): Unit = withContext(Dispatchers.IO)
    {
        vibrationOpen = value
        settingsDataStore.setVibrationOpen(value)
    }

    override suspend fun setIsFlashlightAdsShowed(value: Boolean): Unit = withContext(Dispatchers.IO)
    {
        flashlightAdsShowed = value
        settingsDataStore.setFlashlightAdsShowed(value)
    }

    override suspend fun setIsFlashlightOpen(value: Boolean): Unit = withContext(Dispatchers.IO)
    {
        flashlightOpen = value
        settingsDataStore.setFlashlightOpen(value)
    }

    override suspend fun setIsServiceStart(value: Boolean): Unit = withContext(Dispatchers.IO)
    {
        serviceStarted = value
        settingsDataStore.setServiceStarted(value)
    }

    override suspend fun setShownAcceptCamera(value: Boolean): Unit = withContext(Dispatchers.IO)
    {
        shownAcceptCamera = value
        settingsDataStore.setShownAcceptCamera(value)
    }

    /**
     * Stores the number exactly as given. Any counting is left to the caller, which typically
     * reads getCountRewardWatched first.
     */
    override suspend fun setCountRewardWatched(value: Int): Unit = withContext(Dispatchers.IO)
    {
        countRewardWatched = value
        settingsDataStore.setCountRewardWatched(value)
    }

    override suspend fun setIsPSMOpen(value: Boolean): Unit = withContext(Dispatchers.IO)
    {
        psmOpen = value
        settingsDataStore.setPsmOpen(value)
    }

    override suspend fun setShownAcceptMicrophone(value: Boolean): Unit = withContext(Dispatchers.IO)
    {
        shownAcceptMicrophone = value
        settingsDataStore.setShownAcceptMicrophone(value)
    }

    override suspend fun isShownAcceptMicrophone(): Boolean = withContext(Dispatchers.IO)
    {
        shownAcceptMicrophone?.let { return@withContext it }

        val value = settingsDataStore.isShownAcceptMicrophone().first()

        shownAcceptMicrophone = value
        value
    }

    override suspend fun isShownAcceptCamera(): Boolean = withContext(Dispatchers.IO)
    {
        shownAcceptCamera?.let { return@withContext it }

        val value = settingsDataStore.isShownAcceptCamera().first()

        shownAcceptCamera = value
        value
    }

    override suspend fun isFlashlightOpen(): Boolean = withContext(Dispatchers.IO)
    {
        flashlightOpen?.let { return@withContext it }

        val value = settingsDataStore.isFlashlightOpen().first()

        flashlightOpen = value
        value
    }

    override suspend fun startBlock24HourAds(): Unit = withContext(Dispatchers.IO)
    {
        // Ads stay blocked until 24 hours from now
        val calendar = Calendar.getInstance()
        // Setting the time from System.currentTimeMillis matches the time Calendar.getInstance
        // already holds. The field add below is what sets the end point.
        calendar.timeInMillis = System.currentTimeMillis()
        // Adding 24 to HOUR moves the time forward by 86,400,000 ms. For example, a start of
        // 1,000,000 gives an end of 87,400,000.
        calendar.add(Calendar.HOUR, 24)
        val value = calendar.timeInMillis

        // The cache is updated too, so isBlock24HourAds sees the new end time without a store
        // read.
        block24HourTime = value
        settingsDataStore.setBlock24HourTime(value)
    }

    override suspend fun isBlock24HourAds(): Boolean = withContext(Dispatchers.IO)
    {
        // The block counts as active up to and including the end millisecond. With an end of
        // 87,400,000, a now of 87,400,000 gives true and 87,400,001 gives false.
        readBlock24HourTime() >= Calendar.getInstance().timeInMillis
    }

    /**
     * Same load-once pattern, with no purchase override, unlike the ad-shown flags.
     */
    override suspend fun isPSMOpen(): Boolean = withContext(Dispatchers.IO)
    {
        psmOpen?.let { return@withContext it }

        val value = settingsDataStore.isPsmOpen().first()

        psmOpen = value
        value
    }

    /**
     * Same load-once pattern, applied to an Int instead of a Boolean.
     */
    override suspend fun getCountRewardWatched(): Int = withContext(Dispatchers.IO)
    {
        countRewardWatched?.let { return@withContext it }

        val value = settingsDataStore.getCountRewardWatched().first()

        countRewardWatched = value
        value
    }

    override suspend fun isShownAcceptStorage(): Boolean = withContext(Dispatchers.IO)
    {
        shownAcceptStorage?.let { return@withContext it }

        val value = settingsDataStore.isShownAcceptStorage().first()

        shownAcceptStorage = value
        value
    }

    override suspend fun getFlashlightString(): String = withContext(Dispatchers.IO)
    {
        // The chosen flashlight is asked for on every call and is never cached in this class.
        val selectedPath = contentItemRepository.getChosenFlashlight()

        // LONG maps to mode2Label, MEDIUM to mode1Label, and any other value, including unknown
        // names, falls back to mode0Label.
        when (selectedPath) {

            "FLASHLIGHT_LONG" ->

                musicResources.mode2Label

            "FLASHLIGHT_MEDIUM" ->

                musicResources.mode1Label

            else ->

                musicResources.mode0Label
        }
    }

    /**
     * Same load-once pattern as isShowVibrationAnimation.
     */
    override suspend fun isShowFlashlightAnimation(): Boolean = withContext(Dispatchers.IO)
    {
        showFlashlightAnimation?.let { return@withContext it }

        val value = settingsDataStore.isShowFlashlightAnimation().first()

        showFlashlightAnimation = value
        value
    }

    override suspend fun getVibrationString(): String = withContext(Dispatchers.IO)
    {
        // Like getFlashlightString, this reads the choice again on each call, so a new choice
        // shows up at once.
        val selectedPath = contentItemRepository.getChosenVibration()

        // This matches on the chosen vibration name. Any name other
        // than the two listed gets mode0Label.
        when (selectedPath) {

            "VIBRATION_LONG" ->

                musicResources.mode2Label

            "VIBRATION_MEDIUM" ->

                musicResources.mode1Label

            else ->

                musicResources.mode0Label
        }
    }
    /**
     * Works like isVibrationAdsShowed. setIsFlashlightAdsShowed can change the cached value, but
     * the override still wins while the purchase flag is on.
     */
    override suspend fun isFlashlightAdsShowed(): Boolean = withContext(Dispatchers.IO)
    {
        // Same bought-off override as isThemeAdsShowed. The stored flag is neither read nor changed
        // here.
        if (mainRepository.isAdCancelBuy())
        {
            return@withContext true
        }

        flashlightAdsShowed?.let { return@withContext it }

        val value = settingsDataStore.isFlashlightAdsShowed().first()

        flashlightAdsShowed = value
        value
    }

}
