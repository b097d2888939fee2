/*
 * Keeps integer statuses per key and the current flashlight, vibration and music choices, reading
 * an in-memory value first and falling back to the first value the preference store emits. Every
 * status write goes through saveContentItem, so the cache and the store stay in step. Selecting a
 * flashlight or vibration item sets its SHORT key to 2, sets MEDIUM and LONG to 2 when their
 * status is nonzero, then sets the chosen name to 1. Music choices are a set of item paths and
 * names.
 */
package app.repository

import app.analytics2.PrefsStore
import model.ContentItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import repository.MainRepository

class ContentItemRepositoryImpl(
    private val contentDataStore: PrefsStore,
    private val mainRepository: MainRepository
) : ContentRepository {
    /**
     * Null until first written; after that, loadChosenMusicSet returns this same instance, so
     * later edits change it in place.
     */
    private var chosenMusic: MutableSet<String>? = null

    private var chosenVibration: String? = null

    private var chosenFlashlight: String? = null
    private val contentStatusCache = mutableMapOf<String, Int>()

    override suspend fun saveContentItem(key: String, value: Int) {
        contentStatusCache[key] = value
        contentDataStore.putInt(key, value)
    }

    override suspend fun getChosenFlashlight(): String? {
        // A null store result leaves the field null, so the store is read again on the next call.
        return chosenFlashlight ?: contentDataStore.observeSessionId().first().also {
            chosenFlashlight = it
        }
    }

    override suspend fun onCheckFlashlightItem(category: ContentItem) {
        withContext(Dispatchers.IO) {
            saveContentItem("FLASHLIGHT_SHORT", 2)
            // MEDIUM and LONG are overwritten only when getContentStatus reports nonzero, so a
            // zero status stays 0 while the main repository flag is unset.
            if (getContentStatus("FLASHLIGHT_MEDIUM") != 0) {
                saveContentItem("FLASHLIGHT_MEDIUM", 2)
            }
            if (getContentStatus("FLASHLIGHT_LONG") != 0) {
                saveContentItem("FLASHLIGHT_LONG", 2)
            }
            chosenFlashlight = category.name
            contentDataStore.remove(category.name)
            // Because 1 is written after the resets, choosing FLASHLIGHT_MEDIUM leaves it at 1
            // even though it was just set to 2.
            saveContentItem(category.name, 1)
        }
    }

    override suspend fun onCheckVibrationItem(category: ContentItem) {
        withContext(Dispatchers.IO) {
            saveContentItem("VIBRATION_SHORT", 2)
            if (getContentStatus("VIBRATION_MEDIUM") != 0) {
                saveContentItem("VIBRATION_MEDIUM", 2)
            }
            if (getContentStatus("VIBRATION_LONG") != 0) {
                saveContentItem("VIBRATION_LONG", 2)
            }
            chosenVibration = category.name
            contentDataStore.putString(category.name)
            saveContentItem(category.name, 1)
        }
    }

    override suspend fun getContentStatus(category: String): Int {
        val count = contentStatusCache[category]
            ?: contentDataStore.observeInt(category).first().also {
                contentStatusCache[category] = it
            }
        // Only the raw stored value is cached, so the zero mapping follows the current main
        // repository flag on every call.
        return getChangeAdToEmptyState(count)
    }

    override suspend fun isSoundSingle(): Boolean {
        return withContext(Dispatchers.IO) {
            // True when the set holds exactly two strings, as it does after updateChosenMusicSet
            // stores one path and one name.
            loadChosenMusicSet().size == 2
        }
    }

    override suspend fun addChosenDeviceMusic(category: ContentItem) {
        withContext(Dispatchers.IO) {
            chosenMusic = loadChosenMusicSet().let {
                updateChosenMusicSet(it, category)
            }
            contentDataStore.putStringSet(chosenMusic!!)
        }
    }

    override suspend fun getChosenVibration(): String? {
        return chosenVibration ?: contentDataStore.observeClientId().first().also {
            chosenVibration = it
        }
    }

    override suspend fun removeChosenMusic(category: ContentItem) {
        withContext(Dispatchers.IO) {
            chosenMusic = loadChosenMusicSet().apply {
                remove(category.name)
            }
            contentDataStore.putStringSet(chosenMusic!!)
            saveContentItem(category.name, 2)
        }
    }

    override suspend fun addChosenMusic(category: ContentItem) {
        withContext(Dispatchers.IO) {
            chosenMusic = loadChosenMusicSet().let {
                // If the item's path is already in the set, only its name is added; otherwise the
                // set is replaced by this item's path and name.
                if (it.contains(category.path)) {
                    addToChosenMusicSet(it, category)
                } else {
                    updateChosenMusicSet(it, category)
                }
            }
            contentDataStore.putStringSet(chosenMusic!!)
        }
    }

    private suspend fun loadChosenMusicSet(): MutableSet<String> {
        return chosenMusic ?: contentDataStore.observeStringSet().first().toMutableSet()
    }

    private suspend fun updateChosenMusicSet(
        chosenCategory: MutableSet<String>,
        selectedCategory: ContentItem
    ): MutableSet<String> {
        // Every previous entry, whether a path or a name, is set to 2 before the new path and name
        // are set to 1.
        chosenCategory.forEach { item ->
            saveContentItem(item, 2)
        }
        saveContentItem(selectedCategory.path, 1)
        saveContentItem(selectedCategory.name, 1)
        return chosenCategory.apply {
            clear()
            add(selectedCategory.path)
            add(selectedCategory.name)
        }
    }

    private suspend fun addToChosenMusicSet(
        chosenCategory: MutableSet<String>,
        selectedCategory: ContentItem
    ): MutableSet<String> {
        return chosenCategory.apply {
            add(selectedCategory.name)
            saveContentItem(selectedCategory.name, 1)
        }
    }

    // A zero status becomes 2 while the main repository flag is set, otherwise stays 0
    private suspend fun getChangeAdToEmptyState(value: Int): Int {
        return if (value == 0) {
            if (mainRepository.isAdCancelBuy()) {
                2
            } else if (!mainRepository.isAdCancelBuy()) {
                0
            } else {
                value
            }
        } else {
            value
        }
    }
}
