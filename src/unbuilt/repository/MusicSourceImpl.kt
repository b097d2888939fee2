package repository

import music.MusicTrack
import resources.MusicResources

/**
 * Every call builds a new list, so names and icons are fetched from musicResources each time and
 * no two callers share a list.
 */
class MusicSourceImpl(private val musicResources: MusicResources) : MusicSource {
    /**
     * Tracks with callbackSound set give a second id in soundId1, while the rest pass only
     * soundId0. Suffix numbers restart at 0 for each soundId0 prefix, as in LAUGHING_0 and
     * LAUGHING_1.
     */
    override fun getTracks(): List<MusicTrack> = listOf(

        MusicTrack(
            name = musicResources.s(),
            icon = musicResources.m(),
            callbackSound = true,
            soundId0 = "PRANK_MUSIC_INDECENT_0",
            soundId1 = "PRANK_SOUND_INDECENT_0",
        ),
        MusicTrack(
            name = musicResources.Z(),
            icon = musicResources.n(),
            callbackSound = true,
            soundId0 = "PRANK_MUSIC_INDECENT_1",
            soundId1 = "PRANK_SOUND_INDECENT_1",
        ),
        MusicTrack(
            name = musicResources.R(),
            icon = musicResources.h(),
            callbackSound = true,
            soundId0 = "PRANK_MUSIC_INDECENT_2",
            soundId1 = "PRANK_SOUND_INDECENT_2",
        ),


        MusicTrack(
            name = musicResources.z(),
            icon = musicResources.B(),
            callbackSound = false,
            soundId0 = "PRANK_MUSIC_LAUGHING_0"
        ),
        MusicTrack(
            name = musicResources.O(),
            icon = musicResources.M(),
            callbackSound = false,
            soundId0 = "PRANK_MUSIC_LAUGHING_1"
        ),

        MusicTrack(
            name = musicResources.h0(),
            icon = musicResources.o0(),
            callbackSound = false,
            soundId0 = "PRANK_MUSIC_SIREN_0"
        ),
        MusicTrack(
            name = musicResources.m0(),
            icon = musicResources.y0(),
            callbackSound = false,
            soundId0 = "PRANK_MUSIC_SIREN_1"
        ),

        MusicTrack(
            name = musicResources.G0(),
            icon = musicResources.l0(),
            callbackSound = false,
            soundId0 = "PRANK_MUSIC_WOOF_0"
        ),
        MusicTrack(
            name = musicResources.p0(),
            icon = musicResources.s0(),
            callbackSound = false,
            soundId0 = "PRANK_MUSIC_WOOF_1"
        ),

        MusicTrack(
            name = musicResources.P0(),
            icon = musicResources.a0(),
            callbackSound = false,
            soundId0 = "PRANK_MUSIC_MEOW_0"
        ),
        MusicTrack(
            name = musicResources.p(),
            icon = musicResources.U(),
            callbackSound = false,
            soundId0 = "PRANK_MUSIC_MEOW_1"
        ),
    ).toMutableList()
}
