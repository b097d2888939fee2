/*
 * Supplies the list of music tracks the app can offer.
 */
package repository

import music.MusicTrack

interface MusicSource {
    fun getTracks(): List<MusicTrack>
}
