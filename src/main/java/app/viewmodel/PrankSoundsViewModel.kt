/*
 * Loads music tracks from the MusicSource and publishes them in LiveData, after recomputing the
 * target flag of each track that has a soundId1 and is target-flagged from its content status.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.repository.ContentRepository
import repository.MusicSource
import music.MusicTrack
import java.util.ArrayList

class PrankSoundsViewModel(
    val prankSoundItemRepository: MusicSource,
    val contentRepository: ContentRepository
) : BaseViewModel() {
    val sounds = MutableLiveData<List<MusicTrack>>()

    /**
     * Keeps the input's order and size; a track with a null soundId1 or with target false passes
     * through unchanged.
     */
    private suspend fun prepareData(oSounds: List<MusicTrack>): List<MusicTrack> {
        val list = ArrayList<MusicTrack>(oSounds.size)
        oSounds.forEach { s ->
            var sound = s
            val mId = s.soundId1
            if (mId != null && s.target) {
                // A content status of 0 keeps target true; any other status sets it false, so
                // status 1 gives target=false.
                val isLock = contentRepository.getContentStatus(mId) == 0
                sound = sound.copy(target = isLock)
            }
            list.add(sound)
        }
        return list
    }

    fun getSounds() {
        viewModelScope.launch {
            val oSounds = prankSoundItemRepository.getTracks()
            sounds.value = prepareData(oSounds).toMutableList()
        }
    }

    override fun onError(error: Throwable) {
    }
}
