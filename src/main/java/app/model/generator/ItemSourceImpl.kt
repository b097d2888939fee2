package app.model.generator

import android.content.Context
import android.provider.MediaStore
import app.repository.ContentRepository
import app.sounds.SoundCatalog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import model.ContentItem

/**
 * Reads the device's music from the media store (needs READ_EXTERNAL_STORAGE): one item per track,
 * named by its media store id (what SoundImpl.playFromUri plays), titled by its title, marked
 * with the accept icon when it is the chosen melody (status 1 under its id).
 */
class ItemSourceImpl(
    private val soundCatalog: SoundCatalog,
    private val contentRepository: ContentRepository,
    private val context: Context,
) : ItemSource {

    override suspend fun getItems(): List<ContentItem> = withContext(Dispatchers.IO) {
        val items = mutableListOf<ContentItem>()
        context.contentResolver.query(
            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
            arrayOf(MediaStore.Audio.Media._ID, MediaStore.Audio.Media.TITLE),
            MediaStore.Audio.Media.IS_MUSIC + " != 0",
            null,
            MediaStore.Audio.Media.TITLE,
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                val id = cursor.getLong(0).toString()
                items += ContentItem(
                    key = "MUSIC_SOUND_ON_THE_DEVICE",
                    name = id,
                    title = cursor.getString(1) ?: id,
                    icon = soundCatalog.userIcon,
                    status = if (contentRepository.getContentStatus(id) == 1) soundCatalog.acceptIcon else null,
                )
            }
        }
        items
    }
}
