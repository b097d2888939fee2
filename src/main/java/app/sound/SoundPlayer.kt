/*
 * Defines playback of stored, bundled and device sounds, with setup before use and release
 * afterwards.
 */
package app.sound

interface SoundPlayer {

    suspend fun playSoundServiceReact()

    /**
     * Release all sounds from memory
     */
    suspend fun release()

    fun playSound(soundName: String)

    suspend fun initSoundPool()

    fun playIndecentPrank()

    fun playFromUri(soundName: String)
}
