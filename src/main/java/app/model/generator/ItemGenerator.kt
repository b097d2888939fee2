package app.model.generator

import model.ContentItem

/** The items of one content list, by the list's name (see ItemListGeneratorImpl). */
interface ItemGenerator {
    suspend fun generateItems(key: String): List<ContentItem>
}
