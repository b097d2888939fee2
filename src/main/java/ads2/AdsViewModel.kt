/*
 * Turns an earned rewarded ad into a stored unlock and a UI event. postContent asks observers of
 * contentLiveData to show a rewarded ad for an item. Once the reward is earned, unlockReward picks
 * one unlock routine from the item's key. That routine writes to the content or settings
 * repository, then usually emits on uiEvents. uiEvents replays its latest event to new collectors,
 * so resetUpdate replaces that event after it is handled. premiumState is taken as is from the
 * main repository.
 */
package ads2

import androidx.lifecycle.MutableLiveData
import app.analytics2.DataStore
import app.state.AdEvent
import app.state.UpdateEvent
import app.viewmodel.BaseViewModel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import model.ContentItem
import app.repository.ContentRepository
import app.repository.SettingsRepository2
import repository.MainRepository

class AdsViewModel(
    val mainRepository: MainRepository,
    val contentItemRepository: ContentRepository,
    val analyticaDataStore: DataStore,
    val settingsRepository: SettingsRepository2,
) : BaseViewModel() {


    var contentLiveData = MutableLiveData<AdEvent>()

    /**
     * With one replay slot and DROP_OLDEST, tryEmit never suspends or fails. Each emit overwrites
     * the single retained event, so only the newest unlock result is replayed.
     */
    private var uiEvents = MutableSharedFlow<UpdateEvent>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val uiEventsFlow: SharedFlow<UpdateEvent> = uiEvents.asSharedFlow()

    val premiumState: Flow<Boolean> = mainRepository.observeAdCancelBuy()

    fun postContent(contentData: ContentItem) {
        val adEvent = AdEvent.ShowRewardedAd(contentData)
        // LiveData.setValue must be called on the main thread, so postContent is for main-thread
        // callers only.
        contentLiveData.setValue(adEvent)
    }

    /** The last unlock was handled (MinoFenFragment): later collectors replay Cancel instead. */
    fun resetUpdate() {
        uiEvents.tryEmit(UpdateEvent.Cancel)
    }

    // Errors are ignored in this view model.
    override fun onError(error: Throwable) {

    }

    fun unlockReward(contentData: ContentItem) {
        cancelScope()

        scope.launch {
            // A key that matches no branch does nothing: nothing is saved and no event is emitted.
            // For VIBRATION and FLASHLIGHT, an item whose name equals the key unlocks the whole
            // group and emits Dismiss. Any other name unlocks just that item. For example, key
            // "FLASHLIGHT" with name "FLASHLIGHT" reaches unlockFlashlightGroup.
            when (contentData.key) {
                "VIBRATION" -> {
                    if (contentData.name == "VIBRATION") {
                        unlockVibrationGroup()
                    } else {
                        unlockVibrationContent(contentData)
                    }
                }
                "FLASHLIGHT" -> {
                    if (contentData.name == "FLASHLIGHT") {
                        unlockFlashlightGroup()
                    } else {
                        unlockFlashlightContent(contentData)
                    }
                }
                "MUSIC" -> {
                    // MUSIC and PRANK_MUSIC save the item under its name, not its key. The track
                    // keys listed below go to unlockMusicTrack instead, which adds the item as
                    // chosen music.
                    unlockMusicContent(contentData)
                }
                "THEMES" -> {
                    unlockRewardGroup()
                }
                "SALE_FREE_ADS" -> {
                    unlockSaleFreeAds()
                }
                "PRANK_SOUND_INDECENT_0" ->
                    unlockPrankSound("PRANK_SOUND_INDECENT_0")
                "PRANK_SOUND_INDECENT_1" ->
                    unlockPrankSound("PRANK_SOUND_INDECENT_1")
                "PRANK_SOUND_INDECENT_2" ->
                    unlockPrankSound("PRANK_SOUND_INDECENT_2")

                "PRANK_MUSIC" -> {
                    unlockMusicContent(contentData)
                }

                "PRANK_MUSIC_LAUGHING", "PRANK_MUSIC_INDECENT",
                "PRANK_MUSIC_MONSTER", "PRANK_MUSIC_SIREN",
                "PRANK_MUSIC_BURP", "PRANK_MUSIC_SCREAM",
                "PRANK_MUSIC_MEOW", "PRANK_MUSIC_WOOF",
                "MUSIC_DEFAULT",
                "MUSIC_8BIT",
                "MUSIC_RINGTONE",
                "MUSIC_SPACE",
                -> {
                    unlockMusicTrack(contentData)
                }
                "MUSIC_BELLS" ->
                    unlockMusicTrack(contentData)
                "CREATE_CALLER_SCREEN" -> {
                    unlockCustomCallerScreen()
                }
            }
        }
    }

    private suspend fun unlockSaleFreeAds() {
        // Adds one to the stored count of watched rewards, so 1 becomes 2, before the dialog is dismissed.
        settingsRepository.setCountRewardWatched(settingsRepository.getCountRewardWatched() + 1)
        uiEvents.tryEmit(UpdateEvent.Dismiss)
    }

    private suspend fun unlockPrankSound(key: String) {
        // Prank sounds and the caller screen are only saved. Nothing is emitted, so collectors
        // keep seeing whatever event was replayed before.
        contentItemRepository.saveContentItem(key, 1)
    }

    private suspend fun unlockMusicContent(contentData: ContentItem) {
        contentItemRepository.saveContentItem(contentData.name, 2)
        uiEvents.tryEmit(UpdateEvent.UpdateList(contentData.name))
    }

    private suspend fun unlockCustomCallerScreen() {
        contentItemRepository.saveContentItem("CREATE_CALLER_SCREEN", 1)
    }

    private suspend fun unlockMusicTrack(contentData: ContentItem) {
        // The analytics session is cleared before the track is added to the chosen music.
        analyticaDataStore.clearSession()
        contentItemRepository.addChosenMusic(contentData)
        uiEvents.tryEmit(UpdateEvent.UpdateList(contentData.name))
    }

    private suspend fun unlockRewardGroup() {
        settingsRepository.setIsThemeAdsShowed(true)
        uiEvents.tryEmit(UpdateEvent.Dismiss)
    }

    suspend fun unlockFlashlightContent(contentData: ContentItem) {
        contentItemRepository.saveContentItem(contentData.name, 2)
        // The unlock is saved under the item's name before the repository check runs. The
        // UpdateList event is emitted only after both calls return, so the list refresh comes
        // after the save.
        contentItemRepository.onCheckFlashlightItem(contentData)
        uiEvents.tryEmit(UpdateEvent.UpdateList(contentData.name))
    }

    suspend fun unlockFlashlightGroup() {
        // A group unlock only sets a settings flag and emits Dismiss. It saves no content item.
        settingsRepository.setIsFlashlightAdsShowed(true)
        uiEvents.tryEmit(UpdateEvent.Dismiss)
    }

    suspend fun unlockVibrationContent(contentData: ContentItem) {
        contentItemRepository.saveContentItem(contentData.name, 2)
        contentItemRepository.onCheckVibrationItem(contentData)
        uiEvents.tryEmit(UpdateEvent.UpdateList(contentData.name))
    }

    suspend fun unlockVibrationGroup() {
        settingsRepository.setIsVibrationAdsShowed(true)
        uiEvents.tryEmit(UpdateEvent.Dismiss)
    }



}
