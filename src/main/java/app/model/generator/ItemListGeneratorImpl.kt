/*
 * Answers a string key with a fixed list of ContentItem for a two-level menu. "MUSIC" and
 * "PRANK_MUSIC" give top lists whose item names are themselves keys; those keys give three
 * numbered entries each; "VIBRATION" and "FLASHLIGHT" give three mode entries. generateItems moves
 * to Dispatchers.IO and hands the key to one private builder, except the device-sound key, which
 * goes to itemSource. Each builder takes titles and any icons from musicResources and calls
 * getStatusIconId once per item, in list order. getStatusIconId reads contentItemRepository under
 * the item's name and maps the stored status to an icon id or null. The class holds no state
 * beyond the three injected collaborators.
 */
package app.model.generator

import app.repository.ContentRepository
import app.sounds.SoundCatalog
import model.ContentItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Builds fixed lists of ContentItem for a string key. The items are hard-coded, except for the
 * device-sound list, which comes from itemSource. Only each item's status icon changes, and it
 * is read from contentItemRepository on every call with nothing cached. Two calls with the same
 * key can therefore return different icons if a stored status changed in between.
 */
class ItemListGeneratorImpl(
    private val contentItemRepository: ContentRepository,
    private val musicResources: SoundCatalog,
    private val itemSource: ItemSource
) : ItemGenerator {

    /**
     * Result sizes are 6 items for "MUSIC", 8 for "PRANK_MUSIC", whatever itemSource returns for
     * "MUSIC_SOUND_ON_THE_DEVICE", and 3 for each other accepted key. Matching is exact and
     * case-sensitive, so "music" or " MUSIC" reaches the else branch. That branch throws a plain
     * Exception whose message is "unknown scenario " followed by the key. Status reads are
     * sequential suspend calls with no batching, so "PRANK_MUSIC" costs 8 repository reads and a
     * second-level key costs 3.
     */
    override suspend fun generateItems(key: String): List<ContentItem> {
        // Everything inside the block runs on the IO dispatcher, including the repository reads
        // and the itemSource call. The caller suspends until the block returns and then resumes on
        // its own context with the list.
        return withContext(Dispatchers.IO) {
            // The keys are distinct, so branch order has no effect. "MUSIC_SOUND_ON_THE_DEVICE" is
            // the only key not built here. It comes from itemSource.getItems(), so
            // whatever the source returns or throws reaches the caller as is. The `else`
            // exception propagates out of withContext to the caller.
            when (key) {
                "MUSIC" -> {
                    // withContext takes a non-inline lambda, so a bare return would not compile
                    // here. The labeled form ends only the block, and its value becomes what
                    // generateItems returns.
                    return@withContext buildMusicItems()
                }
                "PRANK_MUSIC" -> {
                    // Its eight item names are exactly the eight PRANK_MUSIC_* keys handled below,
                    // so each one opens a three-item list.
                    return@withContext buildPrankMusicItems()
                }
                "MUSIC_DEFAULT" -> {
                    // Five of these second-level keys, MUSIC_DEFAULT through MUSIC_8BIT, match
                    // item names from buildMusicItems. The sixth item's name routes to itemSource
                    // instead.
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
                "MUSIC_SOUND_ON_THE_DEVICE" -> return@withContext itemSource.getItems()
                "PRANK_MUSIC_SCREAM" -> {
                    // The eight prank branches appear here in a different order from the items of
                    // buildPrankMusicItems. Only the key string decides which builder runs.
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
                    // VIBRATION and FLASHLIGHT give flat lists. Their item names, such as
                    // VIBRATION_SHORT, are not keys here, so passing one back to generateItems
                    // throws.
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
        // The status is read under the exact string passed in, which each builder sets equal to
        // the item's name. For example, a stored 0 under "MUSIC_BELLS_1" gives blockAdsIcon and 1
        // gives acceptIcon. 2, -1 or any other value, including null if the repository yields one,
        // gives a null status. Anything the repository throws propagates through the builder and
        // out of generateItems.
        return when (contentItemRepository.getContentStatus(key)) {
            // Both icon ids are read from musicResources at each lookup rather than stored in this
            // class.
            0 -> musicResources.blockAdsIcon
            1 -> musicResources.acceptIcon
            else -> null
        }
    }

    /**
     * Top-level music list. Every name here is itself a key accepted by generateItems, so
     * each item leads to a second-level list. For example, "MUSIC_BELLS" yields MUSIC_BELLS_0..2.
     * key is "MUSIC" for all six, the key that produced this list. The status key
     * always equals the item's own name.
     */
    private suspend fun buildMusicItems(): List<ContentItem> {
        // Items appear in this order: default, bells, ringtone, space, 8-bit, device sound. Their
        // status reads run in the same order, one suspend call per argument, before listOf is
        // called. Each item uses the unnumbered Icon and Label fields, while its second-level list
        // uses the numbered ones, so a parent and its children are styled separately. The parent
        // status under "MUSIC_BELLS" is read on its own and is not derived from MUSIC_BELLS_0..2.
        return listOf(
            ContentItem(
                icon = musicResources.defaultIcon,
                title = musicResources.defaultLabel,
                status = getStatusIconId("MUSIC_DEFAULT"),
                name = "MUSIC_DEFAULT",
                key = "MUSIC"
            ),
            ContentItem(
                icon = musicResources.bellIcon,
                title = musicResources.bellLabel,
                status = getStatusIconId("MUSIC_BELLS"),
                name = "MUSIC_BELLS",
                key = "MUSIC"
            ),
            ContentItem(
                icon = musicResources.ringIcon,
                title = musicResources.ringLabel,
                status = getStatusIconId("MUSIC_RINGTONE"),
                name = "MUSIC_RINGTONE",
                key = "MUSIC"
            ),
            ContentItem(
                icon = musicResources.spaceIcon,
                title = musicResources.spaceLabel,
                status = getStatusIconId("MUSIC_SPACE"),
                name = "MUSIC_SPACE",
                key = "MUSIC"
            ),
            ContentItem(
                icon = musicResources.eightBitIcon,
                title = musicResources.eightBitLabel,
                status = getStatusIconId("MUSIC_8BIT"),
                name = "MUSIC_8BIT",
                key = "MUSIC"
            ),
            ContentItem(
                icon = musicResources.userIcon,
                title = musicResources.userLabel,
                status = getStatusIconId("MUSIC_SOUND_ON_THE_DEVICE"),
                name = "MUSIC_SOUND_ON_THE_DEVICE",
                key = "MUSIC"
            )
        )
    }

    /**
     * Three items with icon = null and color = 1, unlike the music lists, which set icons and leave
     * color to its default. Their status keys are FLASHLIGHT_SHORT, FLASHLIGHT_MEDIUM and
     * FLASHLIGHT_LONG. None of these is a key of generateItems.
     */
    private suspend fun buildFlashlight(): List<ContentItem> {
        // Mode index maps to name as 0 to FLASHLIGHT_SHORT, 1 to FLASHLIGHT_MEDIUM and 2 to
        // FLASHLIGHT_LONG, with titles from mode0Label, mode1Label and mode2Label in that order.
        // Those three label fields are shared with buildVibration, so changing one retitles both
        // lists.
        return listOf(
            ContentItem(
                icon = null,
                title = musicResources.mode0Label,
                status = getStatusIconId("FLASHLIGHT_SHORT"),
                name = "FLASHLIGHT_SHORT",
                key = "FLASHLIGHT",
                color = 1
            ),
            ContentItem(
                icon = null,
                title = musicResources.mode1Label,
                status = getStatusIconId("FLASHLIGHT_MEDIUM"),
                name = "FLASHLIGHT_MEDIUM",
                key = "FLASHLIGHT",
                color = 1
            ),
            ContentItem(
                icon = null,
                title = musicResources.mode2Label,
                status = getStatusIconId("FLASHLIGHT_LONG"),
                name = "FLASHLIGHT_LONG",
                key = "FLASHLIGHT",
                color = 1
            )
        )
    }

    /**
     * Same shape as buildFlashlight: icon = null, color = 1, and key set to the producing
     * key. The labels are read from the mode0..2Label fields, but the status keys are
     * VIBRATION_SHORT, VIBRATION_MEDIUM and VIBRATION_LONG. Their stored statuses are therefore
     * independent of the flashlight items.
     */
    private suspend fun buildVibration(): List<ContentItem> {
        // Example: FLASHLIGHT_SHORT stores 1 and VIBRATION_SHORT stores 0. Both first items show
        // the mode0Label title, but the flashlight item gets acceptIcon and the vibration item
        // gets blockAdsIcon.
        return listOf(
            ContentItem(
                icon = null,
                title = musicResources.mode0Label,
                status = getStatusIconId("VIBRATION_SHORT"),
                name = "VIBRATION_SHORT",
                key = "VIBRATION",
                color = 1
            ),
            ContentItem(
                icon = null,
                title = musicResources.mode1Label,
                status = getStatusIconId("VIBRATION_MEDIUM"),
                name = "VIBRATION_MEDIUM",
                key = "VIBRATION",
                color = 1
            ),
            ContentItem(
                icon = null,
                title = musicResources.mode2Label,
                status = getStatusIconId("VIBRATION_LONG"),
                name = "VIBRATION_LONG",
                key = "VIBRATION",
                color = 1
            )
        )
    }

    /**
     * Top-level prank list of eight items, in the order indecent, laughing, monster, siren, burp,
     * scream, meow, woof. Each name is a key accepted by generateItems, and each
     * key is "PRANK_MUSIC".
     */
    private suspend fun buildPrankMusicItems(): List<ContentItem> {
        // The icon and label fields do not always share the key's wording. PRANK_MUSIC_INDECENT
        // uses fartIcon and fartLabel, LAUGHING uses laugh, MEOW uses cat and WOOF uses dog;
        // monster, siren, burp and scream match. The same stems carry into the second-level
        // builders, so a new prank entry needs both a key name and a field stem. Eight status
        // reads run here, in the listed order.
        return listOf(
            ContentItem(
                icon = musicResources.fartIcon,
                title = musicResources.fartLabel,
                status = getStatusIconId("PRANK_MUSIC_INDECENT"),
                name = "PRANK_MUSIC_INDECENT",
                key = "PRANK_MUSIC"
            ),
            ContentItem(
                icon = musicResources.laughIcon,
                title = musicResources.laughLabel,
                status = getStatusIconId("PRANK_MUSIC_LAUGHING"),
                name = "PRANK_MUSIC_LAUGHING",
                key = "PRANK_MUSIC"
            ),
            ContentItem(
                icon = musicResources.monsterIcon,
                title = musicResources.monsterLabel,
                status = getStatusIconId("PRANK_MUSIC_MONSTER"),
                name = "PRANK_MUSIC_MONSTER",
                key = "PRANK_MUSIC"
            ),
            ContentItem(
                icon = musicResources.sirenIcon,
                title = musicResources.sirenLabel,
                status = getStatusIconId("PRANK_MUSIC_SIREN"),
                name = "PRANK_MUSIC_SIREN",
                key = "PRANK_MUSIC"
            ),
            ContentItem(
                icon = musicResources.burpIcon,
                title = musicResources.burpLabel,
                status = getStatusIconId("PRANK_MUSIC_BURP"),
                name = "PRANK_MUSIC_BURP",
                key = "PRANK_MUSIC"
            ),
            ContentItem(
                icon = musicResources.screamIcon,
                title = musicResources.screamLabel,
                status = getStatusIconId("PRANK_MUSIC_SCREAM"),
                name = "PRANK_MUSIC_SCREAM",
                key = "PRANK_MUSIC"
            ),
            ContentItem(
                icon = musicResources.catIcon,
                title = musicResources.catLabel,
                status = getStatusIconId("PRANK_MUSIC_MEOW"),
                name = "PRANK_MUSIC_MEOW",
                key = "PRANK_MUSIC"
            ),
            ContentItem(
                icon = musicResources.dogIcon,
                title = musicResources.dogLabel,
                status = getStatusIconId("PRANK_MUSIC_WOOF"),
                name = "PRANK_MUSIC_WOOF",
                key = "PRANK_MUSIC"
            )
        )
    }

    /**
     * Second-level lists all share this shape. There are three items, with name set to the
     * parent key plus "_0", "_1" or "_2". key is the parent key, and icon and title come
     * from the matching numbered musicResources fields. Here "MUSIC_DEFAULT" yields
     * MUSIC_DEFAULT_0..2, each with key "MUSIC_DEFAULT". A fourth entry needs new Icon
     * and Label fields on musicResources and reads its status under its own "_3" name.
     */
    private suspend fun buildMusicDefault(): List<ContentItem> {
        // The two numbered field sets are offset: item n takes defaultIcon{n} but
        // defaultLabel{n+1}. So MUSIC_DEFAULT_0 pairs defaultIcon0 with defaultLabel1, and
        // MUSIC_DEFAULT_2 pairs defaultIcon2 with defaultLabel3. Every second-level builder below
        // uses the same offset between its Icon and Label numbers.
        return listOf(
            ContentItem(
                icon = musicResources.defaultIcon0,
                title = musicResources.defaultLabel1,
                status = getStatusIconId("MUSIC_DEFAULT_0"),
                name = "MUSIC_DEFAULT_0",
                key = "MUSIC_DEFAULT"
            ),
            ContentItem(
                icon = musicResources.defaultIcon1,
                title = musicResources.defaultLabel2,
                status = getStatusIconId("MUSIC_DEFAULT_1"),
                name = "MUSIC_DEFAULT_1",
                key = "MUSIC_DEFAULT"
            ),
            ContentItem(
                icon = musicResources.defaultIcon2,
                title = musicResources.defaultLabel3,
                status = getStatusIconId("MUSIC_DEFAULT_2"),
                name = "MUSIC_DEFAULT_2",
                key = "MUSIC_DEFAULT"
            )
        )
    }

    /**
     * Children of the MUSIC_RINGTONE item in buildMusicItems, which itself uses ringIcon and
     * ringLabel. Here ringIcon0..2 and ringLabel1..3 supply the three entries.
     */
    private suspend fun buildMusicRingtone(): List<ContentItem> {
        // Three reads run, under MUSIC_RINGTONE_0, _1 and _2. A status stored under MUSIC_RINGTONE
        // alone affects only the parent item.
        return listOf(
            ContentItem(
                icon = musicResources.ringIcon0,
                title = musicResources.ringLabel1,
                status = getStatusIconId("MUSIC_RINGTONE_0"),
                name = "MUSIC_RINGTONE_0",
                key = "MUSIC_RINGTONE"
            ),
            ContentItem(
                icon = musicResources.ringIcon1,
                title = musicResources.ringLabel2,
                status = getStatusIconId("MUSIC_RINGTONE_1"),
                name = "MUSIC_RINGTONE_1",
                key = "MUSIC_RINGTONE"
            ),
            ContentItem(
                icon = musicResources.ringIcon2,
                title = musicResources.ringLabel3,
                status = getStatusIconId("MUSIC_RINGTONE_2"),
                name = "MUSIC_RINGTONE_2",
                key = "MUSIC_RINGTONE"
            )
        )
    }

    /**
     * Children of the MUSIC_BELLS item. The parent uses bellIcon and bellLabel; the entries use
     * bellIcon0..2 with bellLabel1..3.
     */
    private suspend fun buildMusicBells(): List<ContentItem> {
        // Kotlin allows the trailing comma after the last ContentItem, and it adds no element. The
        // list still has three items, as in the builders without it.
        return listOf(
            ContentItem(
                icon = musicResources.bellIcon0,
                title = musicResources.bellLabel1,
                status = getStatusIconId("MUSIC_BELLS_0"),
                name = "MUSIC_BELLS_0",
                key = "MUSIC_BELLS"
            ),
            ContentItem(
                icon = musicResources.bellIcon1,
                title = musicResources.bellLabel2,
                status = getStatusIconId("MUSIC_BELLS_1"),
                name = "MUSIC_BELLS_1",
                key = "MUSIC_BELLS"
            ),
            ContentItem(
                icon = musicResources.bellIcon2,
                title = musicResources.bellLabel3,
                status = getStatusIconId("MUSIC_BELLS_2"),
                name = "MUSIC_BELLS_2",
                key = "MUSIC_BELLS"
            ),
        )
    }

    /**
     * Children of the MUSIC_SPACE item, built from spaceIcon0..2 and spaceLabel1..3. Names run
     * from MUSIC_SPACE_0 to MUSIC_SPACE_2, and key stays "MUSIC_SPACE" for all three.
     */
    private suspend fun buildMusicSpace(): List<ContentItem> {
        // Status reads happen in list order, _0 first. If the repository throws on one, the
        // entries after it are never built and generateItems fails as a whole.
        return listOf(
            ContentItem(
                icon = musicResources.spaceIcon0,
                title = musicResources.spaceLabel1,
                status = getStatusIconId("MUSIC_SPACE_0"),
                name = "MUSIC_SPACE_0",
                key = "MUSIC_SPACE"
            ),
            ContentItem(
                icon = musicResources.spaceIcon1,
                title = musicResources.spaceLabel2,
                status = getStatusIconId("MUSIC_SPACE_1"),
                name = "MUSIC_SPACE_1",
                key = "MUSIC_SPACE"
            ),
            ContentItem(
                icon = musicResources.spaceIcon2,
                title = musicResources.spaceLabel3,
                status = getStatusIconId("MUSIC_SPACE_2"),
                name = "MUSIC_SPACE_2",
                key = "MUSIC_SPACE"
            ),
        )
    }

    /**
     * Children of the MUSIC_8BIT item. The digit is part of the key string, so the index is
     * appended after it, giving MUSIC_8BIT_0 to MUSIC_8BIT_2.
     */
    private suspend fun buildMusic8Bit(): List<ContentItem> {
        return listOf(
            ContentItem(
                icon = musicResources.eightBitIcon0,
                title = musicResources.eightBitLabel1,
                status = getStatusIconId("MUSIC_8BIT_0"),
                name = "MUSIC_8BIT_0",
                key = "MUSIC_8BIT"
            ),
            ContentItem(
                icon = musicResources.eightBitIcon1,
                title = musicResources.eightBitLabel2,
                status = getStatusIconId("MUSIC_8BIT_1"),
                name = "MUSIC_8BIT_1",
                key = "MUSIC_8BIT"
            ),
            ContentItem(
                icon = musicResources.eightBitIcon2,
                title = musicResources.eightBitLabel3,
                status = getStatusIconId("MUSIC_8BIT_2"),
                name = "MUSIC_8BIT_2",
                key = "MUSIC_8BIT"
            ),
        )
    }

    /**
     * Children of PRANK_MUSIC_BURP, the fifth item of the prank list, built from burpIcon0..2 and
     * burpLabel1..3 with key "PRANK_MUSIC_BURP".
     */
    private suspend fun buildPrankBurp(): List<ContentItem> {
        return listOf(
            ContentItem(
                icon = musicResources.burpIcon0,
                title = musicResources.burpLabel1,
                status = getStatusIconId("PRANK_MUSIC_BURP_0"),
                name = "PRANK_MUSIC_BURP_0",
                key = "PRANK_MUSIC_BURP"
            ),
            ContentItem(
                icon = musicResources.burpIcon1,
                title = musicResources.burpLabel2,
                status = getStatusIconId("PRANK_MUSIC_BURP_1"),
                name = "PRANK_MUSIC_BURP_1",
                key = "PRANK_MUSIC_BURP"
            ),
            ContentItem(
                icon = musicResources.burpIcon2,
                title = musicResources.burpLabel3,
                status = getStatusIconId("PRANK_MUSIC_BURP_2"),
                name = "PRANK_MUSIC_BURP_2",
                key = "PRANK_MUSIC_BURP"
            ),
        )
    }

    /**
     * Children of PRANK_MUSIC_INDECENT, where the key wording and the field stem differ. The
     * entries take fartIcon0..2 and fartLabel1..3, and the parent takes fartIcon and fartLabel.
     */
    private suspend fun buildPrankIndecent(): List<ContentItem> {
        // Example: a stored 1 under PRANK_MUSIC_INDECENT_1 marks only the middle entry with
        // acceptIcon. The parent item in the prank list reads PRANK_MUSIC_INDECENT and is
        // unaffected.
        return listOf(
            ContentItem(
                icon = musicResources.fartIcon0,
                title = musicResources.fartLabel1,
                status = getStatusIconId("PRANK_MUSIC_INDECENT_0"),
                name = "PRANK_MUSIC_INDECENT_0",
                key = "PRANK_MUSIC_INDECENT"
            ),
            ContentItem(
                icon = musicResources.fartIcon1,
                title = musicResources.fartLabel2,
                status = getStatusIconId("PRANK_MUSIC_INDECENT_1"),
                name = "PRANK_MUSIC_INDECENT_1",
                key = "PRANK_MUSIC_INDECENT"
            ),
            ContentItem(
                icon = musicResources.fartIcon2,
                title = musicResources.fartLabel3,
                status = getStatusIconId("PRANK_MUSIC_INDECENT_2"),
                name = "PRANK_MUSIC_INDECENT_2",
                key = "PRANK_MUSIC_INDECENT"
            ),
        )
    }

    /**
     * Children of PRANK_MUSIC_LAUGHING, drawn from laughIcon0..2 and laughLabel1..3.
     */
    private suspend fun buildPrankLaughing(): List<ContentItem> {
        return listOf(
            ContentItem(
                icon = musicResources.laughIcon0,
                title = musicResources.laughLabel1,
                status = getStatusIconId("PRANK_MUSIC_LAUGHING_0"),
                name = "PRANK_MUSIC_LAUGHING_0",
                key = "PRANK_MUSIC_LAUGHING"
            ),
            ContentItem(
                icon = musicResources.laughIcon1,
                title = musicResources.laughLabel2,
                status = getStatusIconId("PRANK_MUSIC_LAUGHING_1"),
                name = "PRANK_MUSIC_LAUGHING_1",
                key = "PRANK_MUSIC_LAUGHING"
            ),
            ContentItem(
                icon = musicResources.laughIcon2,
                title = musicResources.laughLabel3,
                status = getStatusIconId("PRANK_MUSIC_LAUGHING_2"),
                name = "PRANK_MUSIC_LAUGHING_2",
                key = "PRANK_MUSIC_LAUGHING"
            ),
        )
    }

    /**
     * Children of PRANK_MUSIC_MEOW, built from the cat fields: catIcon0..2 with catLabel1..3.
     */
    private suspend fun buildPrankMeow(): List<ContentItem> {
        return listOf(
            ContentItem(
                icon = musicResources.catIcon0,
                title = musicResources.catLabel1,
                status = getStatusIconId("PRANK_MUSIC_MEOW_0"),
                name = "PRANK_MUSIC_MEOW_0",
                key = "PRANK_MUSIC_MEOW"
            ),
            ContentItem(
                icon = musicResources.catIcon1,
                title = musicResources.catLabel2,
                status = getStatusIconId("PRANK_MUSIC_MEOW_1"),
                name = "PRANK_MUSIC_MEOW_1",
                key = "PRANK_MUSIC_MEOW"
            ),
            ContentItem(
                icon = musicResources.catIcon2,
                title = musicResources.catLabel3,
                status = getStatusIconId("PRANK_MUSIC_MEOW_2"),
                name = "PRANK_MUSIC_MEOW_2",
                key = "PRANK_MUSIC_MEOW"
            ),
        )
    }

    /**
     * Children of PRANK_MUSIC_MONSTER, from monsterIcon0..2 and monsterLabel1..3. Each of the
     * three names is read as its own status key.
     */
    private suspend fun buildPrankMonster(): List<ContentItem> {
        return listOf(
            ContentItem(
                icon = musicResources.monsterIcon0,
                title = musicResources.monsterLabel1,
                status = getStatusIconId("PRANK_MUSIC_MONSTER_0"),
                name = "PRANK_MUSIC_MONSTER_0",
                key = "PRANK_MUSIC_MONSTER"
            ),
            ContentItem(
                icon = musicResources.monsterIcon1,
                title = musicResources.monsterLabel2,
                status = getStatusIconId("PRANK_MUSIC_MONSTER_1"),
                name = "PRANK_MUSIC_MONSTER_1",
                key = "PRANK_MUSIC_MONSTER"
            ),
            ContentItem(
                icon = musicResources.monsterIcon2,
                title = musicResources.monsterLabel3,
                status = getStatusIconId("PRANK_MUSIC_MONSTER_2"),
                name = "PRANK_MUSIC_MONSTER_2",
                key = "PRANK_MUSIC_MONSTER"
            ),
        )
    }

    /**
     * Children of PRANK_MUSIC_WOOF, built from the dog fields: dogIcon0..2 with dogLabel1..3.
     */
    private suspend fun buildPrankWoof(): List<ContentItem> {
        return listOf(
            ContentItem(
                icon = musicResources.dogIcon0,
                title = musicResources.dogLabel1,
                status = getStatusIconId("PRANK_MUSIC_WOOF_0"),
                name = "PRANK_MUSIC_WOOF_0",
                key = "PRANK_MUSIC_WOOF"
            ),
            ContentItem(
                icon = musicResources.dogIcon1,
                title = musicResources.dogLabel2,
                status = getStatusIconId("PRANK_MUSIC_WOOF_1"),
                name = "PRANK_MUSIC_WOOF_1",
                key = "PRANK_MUSIC_WOOF"
            ),
            ContentItem(
                icon = musicResources.dogIcon2,
                title = musicResources.dogLabel3,
                status = getStatusIconId("PRANK_MUSIC_WOOF_2"),
                name = "PRANK_MUSIC_WOOF_2",
                key = "PRANK_MUSIC_WOOF"
            ),
        )
    }

    /**
     * Children of PRANK_MUSIC_SIREN, from sirenIcon0..2 and sirenLabel1..3.
     */
    private suspend fun buildPrankSiren(): List<ContentItem> {
        return listOf(
            ContentItem(
                icon = musicResources.sirenIcon0,
                title = musicResources.sirenLabel1,
                status = getStatusIconId("PRANK_MUSIC_SIREN_0"),
                name = "PRANK_MUSIC_SIREN_0",
                key = "PRANK_MUSIC_SIREN"
            ),
            ContentItem(
                icon = musicResources.sirenIcon1,
                title = musicResources.sirenLabel2,
                status = getStatusIconId("PRANK_MUSIC_SIREN_1"),
                name = "PRANK_MUSIC_SIREN_1",
                key = "PRANK_MUSIC_SIREN"
            ),
            ContentItem(
                icon = musicResources.sirenIcon2,
                title = musicResources.sirenLabel3,
                status = getStatusIconId("PRANK_MUSIC_SIREN_2"),
                name = "PRANK_MUSIC_SIREN_2",
                key = "PRANK_MUSIC_SIREN"
            ),
        )
    }

    /**
     * Children of PRANK_MUSIC_SCREAM, from screamIcon0..2 and screamLabel1..3. Like every
     * second-level list, it is rebuilt with fresh status reads on each call.
     */
    private suspend fun buildPrankScream(): List<ContentItem> {
        return listOf(
            ContentItem(
                icon = musicResources.screamIcon0,
                title = musicResources.screamLabel1,
                status = getStatusIconId("PRANK_MUSIC_SCREAM_0"),
                name = "PRANK_MUSIC_SCREAM_0",
                key = "PRANK_MUSIC_SCREAM"
            ),
            ContentItem(
                icon = musicResources.screamIcon1,
                title = musicResources.screamLabel2,
                status = getStatusIconId("PRANK_MUSIC_SCREAM_1"),
                name = "PRANK_MUSIC_SCREAM_1",
                key = "PRANK_MUSIC_SCREAM"
            ),
            ContentItem(
                icon = musicResources.screamIcon2,
                title = musicResources.screamLabel3,
                status = getStatusIconId("PRANK_MUSIC_SCREAM_2"),
                name = "PRANK_MUSIC_SCREAM_2",
                key = "PRANK_MUSIC_SCREAM"
            ),
        )
    }

}
