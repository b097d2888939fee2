/*
 * Plays alert sounds, either bundled raw clips through a SoundPool or a device audio file, chosen
 * by MediaStore id, through a MediaPlayer. initSoundPool must run first to create both players and
 * queue the clips. Until then, and again after release, the players are null and their calls are
 * skipped. playSoundServiceReact reads the stored string set once, then either plays the device
 * file or steps through the remaining names in turn, using a counter shared by all instances.
 * getSoundId turns names into pool ids, and errors while opening a device file fall back to a
 * bundled clip.
 */
package app.sound

import android.content.ContentUris
import android.content.Context
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.media.SoundPool
import android.provider.MediaStore
import app.analytics2.PrefsStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first
import ru.solritia.findphonebywhistle.R
import java.io.IOException

class SoundImpl(
    private val context: Context,
    private val contentDataStore: PrefsStore,
) : SoundPlayer {

    private var soundPool: SoundPool? = null
    /**
     * Its prepared listener starts playback, so playFromUri only has to prepare it.
     */
    private var mediaPlayer: MediaPlayer? = null

    override suspend fun playSoundServiceReact() {
        withContext(Dispatchers.Main) {
            // Only the first emission is taken, so later changes to the stored set apply on the
            // next call. The set becomes a list whose iteration order decides which entry each
            // index reads.
            val list = contentDataStore.observeStringSet().first().toList()
            if (list.contains("MUSIC_SOUND_ON_THE_DEVICE")) {
                // The device choice expects the MediaStore id at index 1.
                playFromUri(list[1])
            } else {
                val listWithoutPhone = list.toMutableList().apply {
                    // Index 0 is dropped and the rest are bundled sound names; the set needs at
                    // least two entries here, or the lookup below has nothing to read.
                    removeAt(0)
                }
                // The shared counter wraps when it has passed the end or the list has shrunk: with
                // three names it yields 0, 1, 2, then resets to 0.
                if (nextIndex > listWithoutPhone.lastIndex) {
                    nextIndex = 0
                }
                // Post-increment plays the current index and moves the counter on for the next
                // call.
                playSound(listWithoutPhone[nextIndex++])
            }
        }
    }

    override suspend fun release() {
        soundPool?.release()
        // Both players are nulled after release so later calls skip playback until initSoundPool
        // runs again.
        soundPool = null
        mediaPlayer?.release()
        mediaPlayer = null
    }

    override fun playSound(soundName: String) {
        // Full volume on both channels, priority 0, no loop, normal rate; with maxStreams 1 only
        // one clip plays at a time.
        soundPool?.play(getSoundId(soundName), 1f, 1f, 0, 0, 1f)
    }

    override suspend fun initSoundPool() {
        withContext(Dispatchers.IO) {
            val audioAttrs =
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_GAME)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build()

            mediaPlayer = MediaPlayer().apply {
                // prepareAsync in playFromUri ends here, and playback begins.
                setOnPreparedListener {
                    start()
                }
            }

            soundPool = SoundPool.Builder()
                .setAudioAttributes(audioAttrs)
                .setMaxStreams(1)
                .build().apply {
                    // Reordering or inserting loads shifts every id after that point, changing
                    // what getSoundId's names play; loading is asynchronous, so a clip played
                    // before it finishes may stay silent.
                    load(context, R.raw.sound_default_0, 1)
                    load(context, R.raw.sound_default_1, 1)
                    load(context, R.raw.sound_default_2, 1)
                    load(context, R.raw.sound_bell_0, 1)
                    load(context, R.raw.sound_bell_1, 1)
                    load(context, R.raw.sound_bell_2, 1)
                    load(context, R.raw.sound_ring_0, 1)
                    load(context, R.raw.sound_ring_1, 1)
                    load(context, R.raw.sound_ring_2, 1)
                    load(context, R.raw.sound_space_0, 1)
                    load(context, R.raw.sound_space_1, 1)
                    load(context, R.raw.sound_space_2, 1)
                    load(context, R.raw.sound_8bit_0, 1)
                    load(context, R.raw.sound_8bit_1, 1)
                    load(context, R.raw.sound_8bit_2, 1)
                    load(context, R.raw.sound_laugh_0, 1)
                    load(context, R.raw.sound_laugh_1, 1)
                    load(context, R.raw.sound_laugh_2, 1)
                    load(context, R.raw.sound_fart_0, 1)
                    load(context, R.raw.sound_fart_1, 1)
                    load(context, R.raw.sound_fart_2, 1)
                    load(context, R.raw.sound_monster_0, 1)
                    load(context, R.raw.sound_monster_1, 1)
                    load(context, R.raw.sound_monster_2, 1)
                    load(context, R.raw.sound_siren_0, 1)
                    load(context, R.raw.sound_siren_1, 1)
                    load(context, R.raw.sound_siren_2, 1)
                    load(context, R.raw.sound_burp_0, 1)
                    load(context, R.raw.sound_burp_1, 1)
                    load(context, R.raw.sound_burp_2, 1)
                    load(context, R.raw.sound_scream_0, 1)
                    load(context, R.raw.sound_scream_1, 1)
                    load(context, R.raw.sound_scream_2, 1)
                    load(context, R.raw.sound_cat_0, 1)
                    load(context, R.raw.sound_cat_1, 1)
                    load(context, R.raw.sound_cat_2, 1)
                    load(context, R.raw.sound_dog_0, 1)
                    load(context, R.raw.sound_dog_1, 1)
                    load(context, R.raw.sound_dog_2, 1)
                }
        }
    }

    override fun playIndecentPrank() {
        // Plays pool id 19, the nineteenth clip loaded in initSoundPool (sound_fart_0); also used
        // as the fallback when a device file can't be opened.
        soundPool?.play(getSoundId("PRANK_MUSIC_INDECENT_0"), 1f, 1f, 0, 0, 1f)
    }

    override fun playFromUri(soundName: String) {
        // soundName must be a numeric MediaStore audio id; a non-numeric value makes toLong throw
        // before the player is touched.
        val uri = ContentUris.withAppendedId(
            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
            soundName.toLong(),
        )
        try {
            mediaPlayer?.apply {
                // reset returns the player to idle so a new data source can be set even if it has
                // played before.
                reset()
                setDataSource(context, uri)
                // Prepares without blocking; the listener set in initSoundPool starts playback
                // when ready.
                prepareAsync()
            }
        } catch (e: IllegalStateException) {
            // A player in the wrong state or an unreadable file both fall back to the bundled
            // clip.
            playIndecentPrank()
        } catch (e: IOException) {
            playIndecentPrank()
        }
    }

    // Sound pool ids follow the load order in initSoundPool, starting at 1
    private fun getSoundId(soundName: String): Int = when (soundName) {
        "MUSIC_DEFAULT_0" -> 1
        "MUSIC_DEFAULT_1" -> 2
        "MUSIC_DEFAULT_2" -> 3
        "MUSIC_BELLS_0" -> 4
        "MUSIC_BELLS_1" -> 5
        "MUSIC_BELLS_2" -> 6
        "MUSIC_RINGTONE_0" -> 7
        "MUSIC_RINGTONE_1" -> 8
        "MUSIC_RINGTONE_2" -> 9
        "MUSIC_SPACE_0" -> 10
        "MUSIC_SPACE_1" -> 11
        "MUSIC_SPACE_2" -> 12
        "MUSIC_8BIT_0" -> 13
        "MUSIC_8BIT_1" -> 14
        "MUSIC_8BIT_2" -> 15
        "PRANK_MUSIC_INDECENT_0" -> 19
        "PRANK_MUSIC_INDECENT_1" -> 20
        "PRANK_MUSIC_INDECENT_2" -> 21
        "PRANK_MUSIC_LAUGHING_0" -> 16
        "PRANK_MUSIC_LAUGHING_1" -> 17
        "PRANK_MUSIC_LAUGHING_2" -> 18
        "PRANK_MUSIC_MONSTER_0" -> 22
        "PRANK_MUSIC_MONSTER_1" -> 23
        "PRANK_MUSIC_MONSTER_2" -> 24
        "PRANK_MUSIC_SIREN_0" -> 25
        "PRANK_MUSIC_SIREN_1" -> 26
        "PRANK_MUSIC_SIREN_2" -> 27
        "PRANK_MUSIC_BURP_0" -> 28
        "PRANK_MUSIC_BURP_1" -> 29
        "PRANK_MUSIC_BURP_2" -> 30
        "PRANK_MUSIC_SCREAM_0" -> 31
        "PRANK_MUSIC_SCREAM_1" -> 32
        "PRANK_MUSIC_SCREAM_2" -> 33
        "PRANK_MUSIC_MEOW_0" -> 34
        "PRANK_MUSIC_MEOW_1" -> 35
        "PRANK_MUSIC_MEOW_2" -> 36
        "PRANK_MUSIC_WOOF_0" -> 37
        "PRANK_MUSIC_WOOF_1" -> 38
        "PRANK_MUSIC_WOOF_2" -> 39
        else -> 0
    }

    companion object {
        /**
         * Shared by all instances and kept for the life of the process, so the rotation continues
         * across new SoundImpl objects.
         */
        var nextIndex = 0
    }
}
