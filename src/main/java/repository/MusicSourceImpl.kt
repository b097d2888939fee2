/*
 * Builds a fixed catalog of eleven prank tracks whose labels and icons come from a SoundCatalog.
 * Three fart entries come first, then two each of laugh, siren, dog and cat sounds.
 */
package repository

import music.MusicTrack
import app.sounds.SoundCatalog

/**
 * Holds no state beyond the catalog, so each track's label and icon is read from it again on every
 * getTracks call.
 */
class MusicSourceImpl(private val musicResources: SoundCatalog) : MusicSource {
    /**
     * Creates a new list on each call, in the order listed, and returns it as a MutableList behind
     * the List type, so changes made through a cast don't reach the next call's result. Only the
     * three fart entries set callbackSound to true and give a second sound ID; the other eight
     * rely on MusicTrack's default for soundId1. Labels count from 1 while icons and ID suffixes
     * count from 0, so fartLabel2 pairs with fartIcon1 and PRANK_MUSIC_INDECENT_1.
     */
    override fun getTracks(): List<MusicTrack> = listOf(

        MusicTrack(
            name = musicResources.fartLabel1,
            icon = musicResources.fartIcon0,
            callbackSound = true,
            soundId0 = "PRANK_MUSIC_INDECENT_0",
            soundId1 = "PRANK_SOUND_INDECENT_0",
        ),
        MusicTrack(
            name = musicResources.fartLabel2,
            icon = musicResources.fartIcon1,
            callbackSound = true,
            soundId0 = "PRANK_MUSIC_INDECENT_1",
            soundId1 = "PRANK_SOUND_INDECENT_1",
        ),
        MusicTrack(
            name = musicResources.fartLabel3,
            icon = musicResources.fartIcon2,
            callbackSound = true,
            soundId0 = "PRANK_MUSIC_INDECENT_2",
            soundId1 = "PRANK_SOUND_INDECENT_2",
        ),


        MusicTrack(
            name = musicResources.laughLabel1,
            icon = musicResources.laughIcon0,
            callbackSound = false,
            soundId0 = "PRANK_MUSIC_LAUGHING_0"
        ),
        MusicTrack(
            name = musicResources.laughLabel2,
            icon = musicResources.laughIcon1,
            callbackSound = false,
            soundId0 = "PRANK_MUSIC_LAUGHING_1"
        ),

        MusicTrack(
            name = musicResources.sirenLabel1,
            icon = musicResources.sirenIcon0,
            callbackSound = false,
            soundId0 = "PRANK_MUSIC_SIREN_0"
        ),
        MusicTrack(
            name = musicResources.sirenLabel2,
            icon = musicResources.sirenIcon1,
            callbackSound = false,
            soundId0 = "PRANK_MUSIC_SIREN_1"
        ),

        MusicTrack(
            name = musicResources.dogLabel1,
            icon = musicResources.dogIcon0,
            callbackSound = false,
            soundId0 = "PRANK_MUSIC_WOOF_0"
        ),
        MusicTrack(
            name = musicResources.dogLabel2,
            icon = musicResources.dogIcon1,
            callbackSound = false,
            soundId0 = "PRANK_MUSIC_WOOF_1"
        ),

        MusicTrack(
            name = musicResources.catLabel1,
            icon = musicResources.catIcon0,
            callbackSound = false,
            soundId0 = "PRANK_MUSIC_MEOW_0"
        ),
        MusicTrack(
            name = musicResources.catLabel2,
            icon = musicResources.catIcon1,
            callbackSound = false,
            soundId0 = "PRANK_MUSIC_MEOW_1"
        ),
    ).toMutableList()
}
