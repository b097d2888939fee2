package app.repository

import model.ContentItem

interface ContentRepository {
    suspend fun saveContentItem(
        categoryName: String,
        contentItemId: Int
    )

    /**
     * Nullable, so callers must handle the case where no music path exists.
     */
    suspend fun getChosenMusicPath(): String?
    suspend fun addCategory(item: ContentItem)
    suspend fun removeCategory(item: ContentItem)
    suspend fun countItemsIn(categoryName:String): Int
    suspend fun hasChosenMusic(): Boolean
    suspend fun updateCategory(item: ContentItem)
    /**
     * Nullable, so callers must handle the case where no category is current.
     */
    suspend fun getCurrentCategoryName(): String?
    suspend fun chooseNewCategory(categoryName: ContentItem)
    suspend fun chooseOldCategory(categoryName: ContentItem)
}
