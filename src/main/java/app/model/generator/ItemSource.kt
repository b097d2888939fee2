package app.model.generator

import model.ContentItem

/** The device's own music, as items of the list "MUSIC_SOUND_ON_THE_DEVICE". */
interface ItemSource {
    suspend fun getItems(): List<ContentItem>
}
