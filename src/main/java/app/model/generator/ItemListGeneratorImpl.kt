package model.generator

import entity.ContentItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import repository.ContentItemRepository
import resources.MusicResources

/**
 * Builds fixed lists of ContentItem for a string key. The items are hard-coded, except for the
 * device-sound list, which comes from deviceMusicGenerator. Only each item's icon changes, and it
 * is read from contentItemRepository on every call with nothing cached. Two calls with the same
 * key can therefore return different icons if a stored status changed in between.
 */
class ItemListGeneratorImpl(
    private val contentItemRepository: ContentItemRepository,
    private val musicResources: MusicResources,
    private val deviceMusicGenerator: DeviceMusicGenerator
) : ItemListGenerator {

    /**
     * The key must equal one of the strings below exactly, because `when` on a String compares
     * with equals. Any other key throws a plain Exception with the message "unknown scenario
     * <key>". That includes the leaf ids these lists produce, such as "MUSIC_BELLS_0" or
     * "FLASHLIGHT_SHORT".
     */
    override suspend fun generateItems(key: String): List<ContentItem> {
        // All builders are private and reached only from this block, so every repository read they
        // make runs on Dispatchers.IO. The finished list is handed back to the caller's context.
        return withContext(Dispatchers.IO) {
            // The keys are distinct, so branch order has no effect. "MUSIC_SOUND_ON_THE_DEVICE" is
            // the only key not built here. It is passed unchanged to deviceMusicGenerator, so
            // whatever that generator returns or throws reaches the caller as is. The `else`
            // exception propagates out of withContext to the caller.
            when (key) {
                "MUSIC" -> {
                    return@withContext buildMusicItems()
                }
                "PRANK_MUSIC" -> {
                    return@withContext buildPrankMusicItems()
                }
                "MUSIC_DEFAULT" -> {
                    return@withContext buildMusicDefault()
                }
                "MUSIC_RINGTONE" -> {
                    return@withContext buildMusicRingtone()
                }
                "MUSIC_BELLS" -> {
                    return@withContext buildMusicBells()
                }
                "MUSIC_SPACE" -> {
                    return@withContext buildMusicSpace()
                }
                "MUSIC_8BIT" -> {
                    return@withContext buildMusic8Bit()
                }
                "MUSIC_SOUND_ON_THE_DEVICE" -> return@withContext deviceMusicGenerator.generateItems("MUSIC_SOUND_ON_THE_DEVICE")
                "PRANK_MUSIC_SCREAM" -> {
                    return@withContext buildPrankScream()
                }
                "PRANK_MUSIC_SIREN" -> {
                    return@withContext buildPrankSiren()
                }
                "PRANK_MUSIC_INDECENT" -> {
                    return@withContext buildPrankIndecent()
                }
                "PRANK_MUSIC_MONSTER" -> {
                    return@withContext buildPrankMonster()
                }
                "PRANK_MUSIC_LAUGHING" -> {
                    return@withContext buildPrankLaughing()
                }
                "PRANK_MUSIC_BURP" -> {
                    return@withContext buildPrankBurp()
                }
                "PRANK_MUSIC_MEOW" -> {
                    return@withContext buildPrankMeow()
                }
                "PRANK_MUSIC_WOOF" -> {
                    return@withContext buildPrankWoof()
                }
                "VIBRATION" -> {
                    return@withContext buildVibration()
                }
                "FLASHLIGHT" -> {
                    return@withContext buildFlashlight()
                }
                else -> throw Exception("unknown scenario $key")
            }
        }
    }

    // Only the stored statuses 0 and 1 have an icon
    private suspend fun getStatusIconId(key: String): Int? {
        // Each call is one suspending repository read. A list of n items makes n reads, one after
        // another. For example, buildPrankMusicItems makes 8 reads and buildMusicDefault makes 3.
        // A status the repository returns as null, or any value other than 0 or 1, leaves the icon
        // null.
        return when (contentItemRepository.getStatus(key)) {
            // Status 0 maps to the "on" icon and 1 to the "off" icon. Swapping these lines inverts
            // every icon shown from these lists.
            0 -> musicResources.statusOnIconId
            1 -> musicResources.statusOffIconId
            else -> null
        }
    }

    /**
     * Top-level music list. Every scenarioId here is itself a key accepted by generateItems, so
     * each item leads to a second-level list. For example, "MUSIC_BELLS" yields MUSIC_BELLS_0..2.
     * nextScenarioId is "MUSIC" for all six, the key that produced this list. The status key
     * always equals the item's own scenarioId.
     */
    private suspend fun buildMusicItems(): List<ContentItem> {
        // listOf evaluates its arguments left to right, so the status reads happen in the order
        // the items appear. The returned order is default, bells, ringtone, space, 8bit, device.
        // This differs from the branch order in generateItems.
        return listOf(
            ContentItem(
                id = musicResources.musicDefaultId,
                label = musicResources.musicDefaultTitle,
                icon = getStatusIconId("MUSIC_DEFAULT"),
                scenarioId = "MUSIC_DEFAULT",
                nextScenarioId = "MUSIC"
            ),
            ContentItem(
                id = musicResources.musicBellsId,
                label = musicResources.musicBellsTitle,
                icon = getStatusIconId("MUSIC_BELLS"),
                scenarioId = "MUSIC_BELLS",
                nextScenarioId = "MUSIC"
            ),
            ContentItem(
                id = musicResources.musicRingtoneId,
                label = musicResources.musicRingtoneTitle,
                icon = getStatusIconId("MUSIC_RINGTONE"),
                scenarioId = "MUSIC_RINGTONE",
                nextScenarioId = "MUSIC"
            ),
            ContentItem(
                id = musicResources.musicSpaceId,
                label = musicResources.musicSpaceTitle,
                icon = getStatusIconId("MUSIC_SPACE"),
                scenarioId = "MUSIC_SPACE",
                nextScenarioId = "MUSIC"
            ),
            ContentItem(
                id = musicResources.music8BitId,
                label = musicResources.music8BitTitle,
                icon = getStatusIconId("MUSIC_8BIT"),
                scenarioId = "MUSIC_8BIT",
                nextScenarioId = "MUSIC"
            ),
            ContentItem(
                id = musicResources.musicSoundOnTheDeviceId,
                label = musicResources.musicSoundOnTheDeviceTitle,
                icon = getStatusIconId("MUSIC_SOUND_ON_THE_DEVICE"),
                scenarioId = "MUSIC_SOUND_ON_THE_DEVICE",
                nextScenarioId = "MUSIC"
            )
        )
    }

    /**
     * Three items with id = null and color = 1, unlike the music lists, which set ids and leave
     * color to its default. Their status keys are FLASHLIGHT_SHORT, FLASHLIGHT_MEDIUM and
     * FLASHLIGHT_LONG. None of these is a key of generateItems.
     */
    private suspend fun buildFlashlight(): List<ContentItem> {
        return listOf(
            ContentItem(
                id = null,
                label = musicResources.flashlightShortTitle,
                icon = getStatusIconId("FLASHLIGHT_SHORT"),
                scenarioId = "FLASHLIGHT_SHORT",
                nextScenarioId = "FLASHLIGHT",
                color = 1
            ),
            ContentItem(
                id = null,
                label = musicResources.flashlightMediumTitle,
                icon = getStatusIconId("FLASHLIGHT_MEDIUM"),
                scenarioId = "FLASHLIGHT_MEDIUM",
                nextScenarioId = "FLASHLIGHT",
                color = 1
            ),
            ContentItem(
                id = null,
                label = musicResources.flashlightLongTitle,
                icon = getStatusIconId("FLASHLIGHT_LONG"),
                scenarioId = "FLASHLIGHT_LONG",
                nextScenarioId = "FLASHLIGHT",
                color = 1
            )
        )
    }

    /**
     * Same shape as buildFlashlight: id = null, color = 1, and nextScenarioId set to the producing
     * key. The labels are read from the flashlight*Title fields, but the status keys are
     * VIBRATION_SHORT, VIBRATION_MEDIUM and VIBRATION_LONG. Their stored statuses are therefore
     * independent of the flashlight items.
     */
    private suspend fun buildVibration(): List<ContentItem> {
        return listOf(
            ContentItem(
                id = null,
                label = musicResources.flashlightShortTitle,
                icon = getStatusIconId("VIBRATION_SHORT"),
                scenarioId = "VIBRATION_SHORT",
                nextScenarioId = "VIBRATION",
                color = 1
            ),
            ContentItem(
                id = null,
                label = musicResources.flashlightMediumTitle,
                icon = getStatusIconId("VIBRATION_MEDIUM"),
                scenarioId = "VIBRATION_MEDIUM",
                nextScenarioId = "VIBRATION",
                color = 1
            ),
            ContentItem(
                id = null,
                label = musicResources.flashlightLongTitle,
                icon = getStatusIconId("VIBRATION_LONG"),
                scenarioId = "VIBRATION_LONG",
                nextScenarioId = "VIBRATION",
                color = 1
            )
        )
    }

    /**
     * Top-level prank list of eight items, in the order indecent, laughing, monster, siren, burp,
     * scream, meow, woof. Each scenarioId is a key accepted by generateItems, and each
     * nextScenarioId is "PRANK_MUSIC".
     */
    private suspend fun buildPrankMusicItems(): List<ContentItem> {
        return listOf(
            ContentItem(
                id = musicResources.prankMusicIndecentId,
                label = musicResources.prankMusicIndecentTitle,
                icon = getStatusIconId("PRANK_MUSIC_INDECENT"),
                scenarioId = "PRANK_MUSIC_INDECENT",
                nextScenarioId = "PRANK_MUSIC"
            ),
            ContentItem(
                id = musicResources.prankMusicLaughingId,
                label = musicResources.prankMusicLaughingTitle,
                icon = getStatusIconId("PRANK_MUSIC_LAUGHING"),
                scenarioId = "PRANK_MUSIC_LAUGHING",
                nextScenarioId = "PRANK_MUSIC"
            ),
            ContentItem(
                id = musicResources.prankMusicMonsterId,
                label = musicResources.prankMusicMonsterTitle,
                icon = getStatusIconId("PRANK_MUSIC_MONSTER"),
                scenarioId = "PRANK_MUSIC_MONSTER",
                nextScenarioId = "PRANK_MUSIC"
            ),
            ContentItem(
                id = musicResources.prankMusicSirenId,
                label = musicResources.prankMusicSirenTitle,
                icon = getStatusIconId("PRANK_MUSIC_SIREN"),
                scenarioId = "PRANK_MUSIC_SIREN",
                nextScenarioId = "PRANK_MUSIC"
            ),
            ContentItem(
                id = musicResources.prankMusicBurpId,
                label = musicResources.prankMusicBurpTitle,
                icon = getStatusIconId("PRANK_MUSIC_BURP"),
                scenarioId = "PRANK_MUSIC_BURP",
                nextScenarioId = "PRANK_MUSIC"
            ),
            ContentItem(
                id = musicResources.prankMusicScreamId,
                label = musicResources.prankMusicScreamTitle,
                icon = getStatusIconId("PRANK_MUSIC_SCREAM"),
                scenarioId = "PRANK_MUSIC_SCREAM",
                nextScenarioId = "PRANK_MUSIC"
            ),
            ContentItem(
                id = musicResources.prankMusicMeowId,
                label = musicResources.prankMusicMeowTitle,
                icon = getStatusIconId("PRANK_MUSIC_MEOW"),
                scenarioId = "PRANK_MUSIC_MEOW",
                nextScenarioId = "PRANK_MUSIC"
            ),
            ContentItem(
                id = musicResources.prankMusicWoofId,
                label = musicResources.prankMusicWoofTitle,
                icon = getStatusIconId("PRANK_MUSIC_WOOF"),
                scenarioId = "PRANK_MUSIC_WOOF",
                nextScenarioId = "PRANK_MUSIC"
            )
        )
    }

    /**
     * Second-level lists all share this shape. There are three items, with scenarioId set to the
     * parent key plus "_0", "_1" or "_2". nextScenarioId is the parent key, and id and title come
     * from the matching numbered musicResources fields. Here "MUSIC_DEFAULT" yields
     * MUSIC_DEFAULT_0..2, each with nextScenarioId "MUSIC_DEFAULT". A fourth entry needs new Id
     * and Title fields on musicResources and reads its status under its own "_3" scenarioId.
     */
    private suspend fun buildMusicDefault(): List<ContentItem> {
        return listOf(
            ContentItem(
                id = musicResources.musicDefault0Id,
                label = musicResources.musicDefault0Title,
                icon = getStatusIconId("MUSIC_DEFAULT_0"),
                scenarioId = "MUSIC_DEFAULT_0",
                nextScenarioId = "MUSIC_DEFAULT"
            ),
            ContentItem(
                id = musicResources.musicDefault1Id,
                label = musicResources.musicDefault1Title,
                icon = getStatusIconId("MUSIC_DEFAULT_1"),
                scenarioId = "MUSIC_DEFAULT_1",
                nextScenarioId = "MUSIC_DEFAULT"
            ),
            ContentItem(
                id = musicResources.musicDefault2Id,
                label = musicResources.musicDefault2Title,
                icon = getStatusIconId("MUSIC_DEFAULT_2"),
                scenarioId = "MUSIC_DEFAULT_2",
                nextScenarioId = "MUSIC_DEFAULT"
            )
        )
    }

    /**
     * Same three-item shape as buildMusicDefault, under the parent key "MUSIC_RINGTONE". Its
     * parent item is listed in buildMusicItems.
     */
    private suspend fun buildMusicRingtone(): List<ContentItem> {
        return listOf(
            ContentItem(
                id = musicResources.musicRingtone0Id,
                label = musicResources.musicRingtone0Title,
                icon = getStatusIconId("MUSIC_RINGTONE_0"),
                scenarioId = "MUSIC_RINGTONE_0",
                nextScenarioId = "MUSIC_RINGTONE"
            ),
            ContentItem(
                id = musicResources.musicRingtone1Id,
                label = musicResources.musicRingtone1Title,
                icon = getStatusIconId("MUSIC_RINGTONE_1"),
                scenarioId = "MUSIC_RINGTONE_1",
                nextScenarioId = "MUSIC_RINGTONE"
            ),
            ContentItem(
                id = musicResources.musicRingtone2Id,
                label = musicResources.musicRingtone2Title,
                icon = getStatusIconId("MUSIC_RINGTONE_2"),
                scenarioId = "MUSIC_RINGTONE_2",
                nextScenarioId = "MUSIC_RINGTONE"
            )
        )
    }

    /**
     * Same three-item shape under "MUSIC_BELLS". The trailing comma after the last item is allowed
     * by Kotlin and does not add an element.
     */
    private suspend fun buildMusicBells(): List<ContentItem> {
        return listOf(
            ContentItem(
                id = musicResources.musicBells0Id,
                label = musicResources.musicBells0Title,
                icon = getStatusIconId("MUSIC_BELLS_0"),
                scenarioId = "MUSIC_BELLS_0",
                nextScenarioId = "MUSIC_BELLS"
            ),
            ContentItem(
                id = musicResources.musicBells1Id,
                label = musicResources.musicBells1Title,
                icon = getStatusIconId("MUSIC_BELLS_1"),
                scenarioId = "MUSIC_BELLS_1",
                nextScenarioId = "MUSIC_BELLS"
            ),
            ContentItem(
                id = musicResources.musicBells2Id,
                label = musicResources.musicBells2Title,
                icon = getStatusIconId("MUSIC_BELLS_2"),
                scenarioId = "MUSIC_BELLS_2",
                nextScenarioId = "MUSIC_BELLS"
            ),
        )
    }

    /**
     * Same three-item shape under "MUSIC_SPACE". Each status is read under MUSIC_SPACE_0..2.
     */
    private suspend fun buildMusicSpace(): List<ContentItem> {
        return listOf(
            ContentItem(
                id = musicResources.musicSpace0Id,
                label = musicResources.musicSpace0Title,
                icon = getStatusIconId("MUSIC_SPACE_0"),
                scenarioId = "MUSIC_SPACE_0",
                nextScenarioId = "MUSIC_SPACE"
            ),
            ContentItem(
                id = musicResources.musicSpace1Id,
                label = musicResources.musicSpace1Title,
                icon = getStatusIconId("MUSIC_SPACE_1"),
                scenarioId = "MUSIC_SPACE_1",
                nextScenarioId = "MUSIC_SPACE"
            ),
            ContentItem(
                id = musicResources.musicSpace2Id,
                label = musicResources.musicSpace2Title,
                icon = getStatusIconId("MUSIC_SPACE_2"),
                scenarioId = "MUSIC_SPACE_2",
                nextScenarioId = "MUSIC_SPACE"
            ),
        )
    }

    /**
     * Same three-item shape under "MUSIC_8BIT". The ids and titles come from the music8Bit0..2
     * fields.
     */
    private suspend fun buildMusic8Bit(): List<ContentItem> {
        return listOf(
            ContentItem(
                id = musicResources.music8Bit0Id,
                label = musicResources.music8Bit0Title,
                icon = getStatusIconId("MUSIC_8BIT_0"),
                scenarioId = "MUSIC_8BIT_0",
                nextScenarioId = "MUSIC_8BIT"
            ),
            ContentItem(
                id = musicResources.music8Bit1Id,
                label = musicResources.music8Bit1Title,
                icon = getStatusIconId("MUSIC_8BIT_1"),
                scenarioId = "MUSIC_8BIT_1",
                nextScenarioId = "MUSIC_8BIT"
            ),
            ContentItem(
                id = musicResources.music8Bit2Id,
                label = musicResources.music8Bit2Title,
                icon = getStatusIconId("MUSIC_8BIT_2"),
                scenarioId = "MUSIC_8BIT_2",
                nextScenarioId = "MUSIC_8BIT"
            ),
        )
    }

    /**
     * The prank second-level lists follow the buildMusicDefault shape, with a PRANK_MUSIC_* parent
     * key. Their parent items are built in buildPrankMusicItems. This one yields
     * PRANK_MUSIC_BURP_0..2.
     */
    private suspend fun buildPrankBurp(): List<ContentItem> {
        return listOf(
            ContentItem(
                id = musicResources.prankMusicBurp0Id,
                label = musicResources.prankMusicBurp0Title,
                icon = getStatusIconId("PRANK_MUSIC_BURP_0"),
                scenarioId = "PRANK_MUSIC_BURP_0",
                nextScenarioId = "PRANK_MUSIC_BURP"
            ),
            ContentItem(
                id = musicResources.prankMusicBurp1Id,
                label = musicResources.prankMusicBurp1Title,
                icon = getStatusIconId("PRANK_MUSIC_BURP_1"),
                scenarioId = "PRANK_MUSIC_BURP_1",
                nextScenarioId = "PRANK_MUSIC_BURP"
            ),
            ContentItem(
                id = musicResources.prankMusicBurp2Id,
                label = musicResources.prankMusicBurp2Title,
                icon = getStatusIconId("PRANK_MUSIC_BURP_2"),
                scenarioId = "PRANK_MUSIC_BURP_2",
                nextScenarioId = "PRANK_MUSIC_BURP"
            ),
        )
    }

    /**
     * Same shape under "PRANK_MUSIC_INDECENT". Each status is read under
     * PRANK_MUSIC_INDECENT_0..2.
     */
    private suspend fun buildPrankIndecent(): List<ContentItem> {
        return listOf(
            ContentItem(
                id = musicResources.prankMusicIndecent0Id,
                label = musicResources.prankMusicIndecent0Title,
                icon = getStatusIconId("PRANK_MUSIC_INDECENT_0"),
                scenarioId = "PRANK_MUSIC_INDECENT_0",
                nextScenarioId = "PRANK_MUSIC_INDECENT"
            ),
            ContentItem(
                id = musicResources.prankMusicIndecent1Id,
                label = musicResources.prankMusicIndecent1Title,
                icon = getStatusIconId("PRANK_MUSIC_INDECENT_1"),
                scenarioId = "PRANK_MUSIC_INDECENT_1",
                nextScenarioId = "PRANK_MUSIC_INDECENT"
            ),
            ContentItem(
                id = musicResources.prankMusicIndecent2Id,
                label = musicResources.prankMusicIndecent2Title,
                icon = getStatusIconId("PRANK_MUSIC_INDECENT_2"),
                scenarioId = "PRANK_MUSIC_INDECENT_2",
                nextScenarioId = "PRANK_MUSIC_INDECENT"
            ),
        )
    }

    /**
     * Same shape under "PRANK_MUSIC_LAUGHING". Each status is read under
     * PRANK_MUSIC_LAUGHING_0..2.
     */
    private suspend fun buildPrankLaughing(): List<ContentItem> {
        return listOf(
            ContentItem(
                id = musicResources.prankMusicLaughing0Id,
                label = musicResources.prankMusicLaughing0Title,
                icon = getStatusIconId("PRANK_MUSIC_LAUGHING_0"),
                scenarioId = "PRANK_MUSIC_LAUGHING_0",
                nextScenarioId = "PRANK_MUSIC_LAUGHING"
            ),
            ContentItem(
                id = musicResources.prankMusicLaughing1Id,
                label = musicResources.prankMusicLaughing1Title,
                icon = getStatusIconId("PRANK_MUSIC_LAUGHING_1"),
                scenarioId = "PRANK_MUSIC_LAUGHING_1",
                nextScenarioId = "PRANK_MUSIC_LAUGHING"
            ),
            ContentItem(
                id = musicResources.prankMusicLaughing2Id,
                label = musicResources.prankMusicLaughing2Title,
                icon = getStatusIconId("PRANK_MUSIC_LAUGHING_2"),
                scenarioId = "PRANK_MUSIC_LAUGHING_2",
                nextScenarioId = "PRANK_MUSIC_LAUGHING"
            ),
        )
    }

    /**
     * Same shape under "PRANK_MUSIC_MEOW". Each status is read under PRANK_MUSIC_MEOW_0..2.
     */
    private suspend fun buildPrankMeow(): List<ContentItem> {
        return listOf(
            ContentItem(
                id = musicResources.prankMusicMeow0Id,
                label = musicResources.prankMusicMeow0Title,
                icon = getStatusIconId("PRANK_MUSIC_MEOW_0"),
                scenarioId = "PRANK_MUSIC_MEOW_0",
                nextScenarioId = "PRANK_MUSIC_MEOW"
            ),
            ContentItem(
                id = musicResources.prankMusicMeow1Id,
                label = musicResources.prankMusicMeow1Title,
                icon = getStatusIconId("PRANK_MUSIC_MEOW_1"),
                scenarioId = "PRANK_MUSIC_MEOW_1",
                nextScenarioId = "PRANK_MUSIC_MEOW"
            ),
            ContentItem(
                id = musicResources.prankMusicMeow2Id,
                label = musicResources.prankMusicMeow2Title,
                icon = getStatusIconId("PRANK_MUSIC_MEOW_2"),
                scenarioId = "PRANK_MUSIC_MEOW_2",
                nextScenarioId = "PRANK_MUSIC_MEOW"
            ),
        )
    }

    /**
     * Same shape under "PRANK_MUSIC_MONSTER". Each status is read under PRANK_MUSIC_MONSTER_0..2.
     */
    private suspend fun buildPrankMonster(): List<ContentItem> {
        return listOf(
            ContentItem(
                id = musicResources.prankMusicMonster0Id,
                label = musicResources.prankMusicMonster0Title,
                icon = getStatusIconId("PRANK_MUSIC_MONSTER_0"),
                scenarioId = "PRANK_MUSIC_MONSTER_0",
                nextScenarioId = "PRANK_MUSIC_MONSTER"
            ),
            ContentItem(
                id = musicResources.prankMusicMonster1Id,
                label = musicResources.prankMusicMonster1Title,
                icon = getStatusIconId("PRANK_MUSIC_MONSTER_1"),
                scenarioId = "PRANK_MUSIC_MONSTER_1",
                nextScenarioId = "PRANK_MUSIC_MONSTER"
            ),
            ContentItem(
                id = musicResources.prankMusicMonster2Id,
                label = musicResources.prankMusicMonster2Title,
                icon = getStatusIconId("PRANK_MUSIC_MONSTER_2"),
                scenarioId = "PRANK_MUSIC_MONSTER_2",
                nextScenarioId = "PRANK_MUSIC_MONSTER"
            ),
        )
    }

    /**
     * Same shape under "PRANK_MUSIC_WOOF". Each status is read under PRANK_MUSIC_WOOF_0..2.
     */
    private suspend fun buildPrankWoof(): List<ContentItem> {
        return listOf(
            ContentItem(
                id = musicResources.prankMusicWoof0Id,
                label = musicResources.prankMusicWoof0Title,
                icon = getStatusIconId("PRANK_MUSIC_WOOF_0"),
                scenarioId = "PRANK_MUSIC_WOOF_0",
                nextScenarioId = "PRANK_MUSIC_WOOF"
            ),
            ContentItem(
                id = musicResources.prankMusicWoof1Id,
                label = musicResources.prankMusicWoof1Title,
                icon = getStatusIconId("PRANK_MUSIC_WOOF_1"),
                scenarioId = "PRANK_MUSIC_WOOF_1",
                nextScenarioId = "PRANK_MUSIC_WOOF"
            ),
            ContentItem(
                id = musicResources.prankMusicWoof2Id,
                label = musicResources.prankMusicWoof2Title,
                icon = getStatusIconId("PRANK_MUSIC_WOOF_2"),
                scenarioId = "PRANK_MUSIC_WOOF_2",
                nextScenarioId = "PRANK_MUSIC_WOOF"
            ),
        )
    }

    /**
     * Same shape under "PRANK_MUSIC_SIREN". Each status is read under PRANK_MUSIC_SIREN_0..2.
     */
    private suspend fun buildPrankSiren(): List<ContentItem> {
        return listOf(
            ContentItem(
                id = musicResources.prankMusicSiren0Id,
                label = musicResources.prankMusicSiren0Title,
                icon = getStatusIconId("PRANK_MUSIC_SIREN_0"),
                scenarioId = "PRANK_MUSIC_SIREN_0",
                nextScenarioId = "PRANK_MUSIC_SIREN"
            ),
            ContentItem(
                id = musicResources.prankMusicSiren1Id,
                label = musicResources.prankMusicSiren1Title,
                icon = getStatusIconId("PRANK_MUSIC_SIREN_1"),
                scenarioId = "PRANK_MUSIC_SIREN_1",
                nextScenarioId = "PRANK_MUSIC_SIREN"
            ),
            ContentItem(
                id = musicResources.prankMusicSiren2Id,
                label = musicResources.prankMusicSiren2Title,
                icon = getStatusIconId("PRANK_MUSIC_SIREN_2"),
                scenarioId = "PRANK_MUSIC_SIREN_2",
                nextScenarioId = "PRANK_MUSIC_SIREN"
            ),
        )
    }

    /**
     * Same shape under "PRANK_MUSIC_SCREAM". Each status is read under PRANK_MUSIC_SCREAM_0..2.
     */
    private suspend fun buildPrankScream(): List<ContentItem> {
        return listOf(
            ContentItem(
                id = musicResources.prankMusicScream0Id,
                label = musicResources.prankMusicScream0Title,
                icon = getStatusIconId("PRANK_MUSIC_SCREAM_0"),
                scenarioId = "PRANK_MUSIC_SCREAM_0",
                nextScenarioId = "PRANK_MUSIC_SCREAM"
            ),
            ContentItem(
                id = musicResources.prankMusicScream1Id,
                label = musicResources.prankMusicScream1Title,
                icon = getStatusIconId("PRANK_MUSIC_SCREAM_1"),
                scenarioId = "PRANK_MUSIC_SCREAM_1",
                nextScenarioId = "PRANK_MUSIC_SCREAM"
            ),
            ContentItem(
                id = musicResources.prankMusicScream2Id,
                label = musicResources.prankMusicScream2Title,
                icon = getStatusIconId("PRANK_MUSIC_SCREAM_2"),
                scenarioId = "PRANK_MUSIC_SCREAM_2",
                nextScenarioId = "PRANK_MUSIC_SCREAM"
            ),
        )
    }

}
