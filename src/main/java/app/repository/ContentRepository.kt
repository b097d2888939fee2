/*
 * Suspending store for content items: it saves integer values by key, reads an integer status per
 * category and tracks chosen flashlight, vibration and music items, returning chosen flashlight
 * and vibration values as nullable strings.
 */
package app.repository

import model.ContentItem

interface ContentRepository {
    suspend fun saveContentItem(key: String, value: Int)
    suspend fun getChosenFlashlight(): String?
    suspend fun onCheckFlashlightItem(category: ContentItem)
    suspend fun onCheckVibrationItem(category: ContentItem)
    suspend fun getContentStatus(category: String): Int
    suspend fun isSoundSingle(): Boolean
    suspend fun addChosenDeviceMusic(category: ContentItem)
    suspend fun getChosenVibration(): String?
    suspend fun removeChosenMusic(category: ContentItem)
    suspend fun addChosenMusic(category: ContentItem)
}
