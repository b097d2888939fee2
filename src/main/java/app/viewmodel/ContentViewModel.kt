package app.viewmodel

import androidx.lifecycle.MutableLiveData
import app.model.generator.ItemGenerator
import app.repository.ContentRepository
import app.state.UiEvent
import kotlinx.coroutines.launch
import model.ContentItem
import ru.solritia.findphonebywhistle.R

/**
 * The content list of MinoFenFragment: loads a list by its name and handles a choice in it.
 * Status 0 (icon ic_block_ads) is locked: choosing it asks for a rewarded ad (ShowAds). A
 * category ("MUSIC" and "PRANK_MUSIC" lists) opens its inner list. A vibration pattern or a
 * flashlight mode is stored as the one chosen; a melody or prank sound is stored as chosen and
 * previewed (PlaySound), a device track likewise (PlaySoundByDevice, by its media store id).
 */
class ContentViewModel(
    private val generator: ItemGenerator,
    private val contentRepository: ContentRepository,
) : BaseViewModel() {

    val contentItems = MutableLiveData<UiEvent>()

    fun loadContent(contentName: String) {
        scope.launch {
            contentItems.value = UiEvent.SuccessGenerateList(generator.generateItems(contentName))
        }
    }

    fun selectItem(item: ContentItem) {
        if (item.status == R.drawable.ic_block_ads) {
            contentItems.value = UiEvent.ShowAds(item)
            return
        }
        scope.launch {
            when (item.key) {
                "MUSIC", "PRANK_MUSIC" -> contentItems.value = UiEvent.NavigateInnerList(item.name, item.title)
                "VIBRATION" -> {
                    contentRepository.onCheckVibrationItem(item)
                    contentItems.value = UiEvent.SuccessGenerateList(generator.generateItems(item.key))
                }
                "FLASHLIGHT" -> {
                    contentRepository.onCheckFlashlightItem(item)
                    contentItems.value = UiEvent.SuccessGenerateList(generator.generateItems(item.key))
                }
                "MUSIC_SOUND_ON_THE_DEVICE" -> contentItems.value = UiEvent.PlaySoundByDevice(item.name)
                else -> {
                    contentRepository.addChosenMusic(item)
                    contentItems.value = UiEvent.PlaySound(item.name)
                }
            }
        }
    }

    /** The own-music entry (storage granted) opens the device's list; a device track is chosen. */
    fun selectContent(item: ContentItem) {
        if (item.name == "MUSIC_SOUND_ON_THE_DEVICE") {
            contentItems.value = UiEvent.NavigateInnerList(item.name, item.title)
            return
        }
        scope.launch {
            contentRepository.addChosenDeviceMusic(item)
            contentItems.value = UiEvent.PlaySoundByDevice(item.name)
        }
    }

    override fun onError(error: Throwable) {
        contentItems.value = UiEvent.Error(error.message)
    }
}
