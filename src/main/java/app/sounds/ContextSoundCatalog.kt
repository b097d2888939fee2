/*
 * Implements SoundCatalog on top of Android resources, turning the app's string and drawable
 * resources into the display labels and icon IDs that the sound and settings screens read. Every
 * property is a custom getter, so nothing is cached: each label read calls Context.getString again
 * and reflects the context's current configuration, such as its locale. Numbered labels are built
 * by appending a space and a digit to the base category string. Icon properties return
 * compile-time R.drawable IDs and never touch the context. The class holds no other state, so
 * reads can happen in any order and any number of times.
 */
package app.sounds

import android.content.Context

import ru.solritia.findphonebywhistle.R

/**
 * Keeps the given context for its whole lifetime, and every label getter goes through it, so the
 * catalog can only be read while that context can still resolve resources.
 */
class ContextSoundCatalog(
    private val context: Context,
) : SoundCatalog {

    /**
     * The three mode labels come from the settings string resources rather than the sound strings,
     * and are looked up afresh on every read.
     */
    override val mode0Label: String get() = context.getString(R.string.settings_mode0)
    override val mode1Label: String get() = context.getString(R.string.settings_mode1)
    override val mode2Label: String get() = context.getString(R.string.settings_mode2)
    override val userLabel: String get() = context.getString(R.string.sound_user)

    /**
     * These return resource IDs only; turning an ID into a drawable is left to the caller, which
     * needs its own context for that.
     */
    override val userIcon: Int get() = R.drawable.ic_category_user
    override val blockAdsIcon: Int get() = R.drawable.ic_block_ads
    override val acceptIcon: Int get() = R.drawable.ic_accept

    /**
     * Each sound category exposes a base label plus three numbered variants derived from the same
     * resource; for example, if R.string.sound_fart resolves to "Fart", then fartLabel is "Fart"
     * and fartLabel3 is "Fart 3".
     */
    override val fartLabel: String get() = context.getString(R.string.sound_fart)
    /**
     * The suffix is a plain digit joined with a space, not a formatted or localized number, so the
     * digit and its position stay the same in every locale.
     */
    override val fartLabel1: String get() = "${context.getString(R.string.sound_fart)} 1"
    override val fartLabel2: String get() = "${context.getString(R.string.sound_fart)} 2"
    override val fartLabel3: String get() = "${context.getString(R.string.sound_fart)} 3"

    /**
     * Same pattern as the fart group: the base siren string with the suffix " 1", " 2" or " 3".
     */
    override val sirenLabel: String get() = context.getString(R.string.sound_siren)
    override val sirenLabel1: String get() = "${context.getString(R.string.sound_siren)} 1"
    override val sirenLabel2: String get() = "${context.getString(R.string.sound_siren)} 2"
    override val sirenLabel3: String get() = "${context.getString(R.string.sound_siren)} 3"

    override val bellLabel: String get() = context.getString(R.string.sound_bell)
    override val bellLabel1: String get() = "${context.getString(R.string.sound_bell)} 1"
    override val bellLabel2: String get() = "${context.getString(R.string.sound_bell)} 2"
    override val bellLabel3: String get() = "${context.getString(R.string.sound_bell)} 3"

    /**
     * The 8-bit group reads R.string.sound_8bit; the property names spell the number out because a
     * Kotlin identifier cannot start with a digit.
     */
    override val eightBitLabel: String get() = context.getString(R.string.sound_8bit)
    override val eightBitLabel1: String get() = "${context.getString(R.string.sound_8bit)} 1"
    override val eightBitLabel2: String get() = "${context.getString(R.string.sound_8bit)} 2"
    override val eightBitLabel3: String get() = "${context.getString(R.string.sound_8bit)} 3"

    /**
     * Labels for the default category. Changing a base string changes all four labels of its group
     * at once.
     */
    override val defaultLabel: String get() = context.getString(R.string.sound_default)
    override val defaultLabel1: String get() = "${context.getString(R.string.sound_default)} 1"
    override val defaultLabel2: String get() = "${context.getString(R.string.sound_default)} 2"
    override val defaultLabel3: String get() = "${context.getString(R.string.sound_default)} 3"

    override val laughLabel: String get() = context.getString(R.string.sound_laugh)
    override val laughLabel1: String get() = "${context.getString(R.string.sound_laugh)} 1"
    override val laughLabel2: String get() = "${context.getString(R.string.sound_laugh)} 2"
    override val laughLabel3: String get() = "${context.getString(R.string.sound_laugh)} 3"

    override val screamLabel: String get() = context.getString(R.string.sound_scream)
    override val screamLabel1: String get() = "${context.getString(R.string.sound_scream)} 1"
    override val screamLabel2: String get() = "${context.getString(R.string.sound_scream)} 2"
    override val screamLabel3: String get() = "${context.getString(R.string.sound_scream)} 3"

    /**
     * Each numbered getter makes its own getString call instead of reusing the base getter, so
     * each read costs one resource lookup.
     */
    override val dogLabel: String get() = context.getString(R.string.sound_dog)
    override val dogLabel1: String get() = "${context.getString(R.string.sound_dog)} 1"
    override val dogLabel2: String get() = "${context.getString(R.string.sound_dog)} 2"
    override val dogLabel3: String get() = "${context.getString(R.string.sound_dog)} 3"

    override val burpLabel: String get() = context.getString(R.string.sound_burp)
    override val burpLabel1: String get() = "${context.getString(R.string.sound_burp)} 1"
    override val burpLabel2: String get() = "${context.getString(R.string.sound_burp)} 2"
    override val burpLabel3: String get() = "${context.getString(R.string.sound_burp)} 3"

    override val monsterLabel: String get() = context.getString(R.string.sound_monster)
    override val monsterLabel1: String get() = "${context.getString(R.string.sound_monster)} 1"
    override val monsterLabel2: String get() = "${context.getString(R.string.sound_monster)} 2"
    override val monsterLabel3: String get() = "${context.getString(R.string.sound_monster)} 3"

    /**
     * The space, ring and cat groups follow the same base-plus-suffix rule, with suffixes 1 to 3.
     */
    override val spaceLabel: String get() = context.getString(R.string.sound_space)
    override val spaceLabel1: String get() = "${context.getString(R.string.sound_space)} 1"
    override val spaceLabel2: String get() = "${context.getString(R.string.sound_space)} 2"
    override val spaceLabel3: String get() = "${context.getString(R.string.sound_space)} 3"

    override val ringLabel: String get() = context.getString(R.string.sound_ring)
    override val ringLabel1: String get() = "${context.getString(R.string.sound_ring)} 1"
    override val ringLabel2: String get() = "${context.getString(R.string.sound_ring)} 2"
    override val ringLabel3: String get() = "${context.getString(R.string.sound_ring)} 3"

    override val catLabel: String get() = context.getString(R.string.sound_cat)
    override val catLabel1: String get() = "${context.getString(R.string.sound_cat)} 1"
    override val catLabel2: String get() = "${context.getString(R.string.sound_cat)} 2"
    override val catLabel3: String get() = "${context.getString(R.string.sound_cat)} 3"

    /**
     * Each icon group has a base drawable plus variants suffixed 0 to 2, while the label variants
     * are suffixed 1 to 3; which icon goes with which label is decided by callers, not here.
     */
    override val bellIcon: Int get() = R.drawable.ic_category_bell
    override val bellIcon0: Int get() = R.drawable.ic_category_bell_0
    override val bellIcon1: Int get() = R.drawable.ic_category_bell_1
    override val bellIcon2: Int get() = R.drawable.ic_category_bell_2

    override val screamIcon: Int get() = R.drawable.ic_category_scream
    override val screamIcon0: Int get() = R.drawable.ic_category_scream_0
    override val screamIcon1: Int get() = R.drawable.ic_category_scream_1
    override val screamIcon2: Int get() = R.drawable.ic_category_scream_2

    override val fartIcon: Int get() = R.drawable.ic_category_fart
    override val fartIcon0: Int get() = R.drawable.ic_category_fart_0
    override val fartIcon1: Int get() = R.drawable.ic_category_fart_1
    override val fartIcon2: Int get() = R.drawable.ic_category_fart_2

    override val ringIcon: Int get() = R.drawable.ic_category_ring
    override val ringIcon0: Int get() = R.drawable.ic_category_ring_0
    override val ringIcon1: Int get() = R.drawable.ic_category_ring_1
    override val ringIcon2: Int get() = R.drawable.ic_category_ring_2

    override val spaceIcon: Int get() = R.drawable.ic_category_space
    override val spaceIcon0: Int get() = R.drawable.ic_category_space_0
    override val spaceIcon1: Int get() = R.drawable.ic_category_space_1
    override val spaceIcon2: Int get() = R.drawable.ic_category_space_2

    /**
     * Default category icons; like every icon getter, these return the same constant ID on every
     * read.
     */
    override val defaultIcon: Int get() = R.drawable.ic_category_default
    override val defaultIcon0: Int get() = R.drawable.ic_category_default_0
    override val defaultIcon1: Int get() = R.drawable.ic_category_default_1
    override val defaultIcon2: Int get() = R.drawable.ic_category_default_2

    override val monsterIcon: Int get() = R.drawable.ic_category_monster
    override val monsterIcon0: Int get() = R.drawable.ic_category_monster_0
    override val monsterIcon1: Int get() = R.drawable.ic_category_monster_1
    override val monsterIcon2: Int get() = R.drawable.ic_category_monster_2

    override val laughIcon: Int get() = R.drawable.ic_category_laugh
    override val laughIcon0: Int get() = R.drawable.ic_category_laugh_0
    override val laughIcon1: Int get() = R.drawable.ic_category_laugh_1
    override val laughIcon2: Int get() = R.drawable.ic_category_laugh_2

    override val catIcon: Int get() = R.drawable.ic_category_cat
    override val catIcon0: Int get() = R.drawable.ic_category_cat_0
    override val catIcon1: Int get() = R.drawable.ic_category_cat_1
    override val catIcon2: Int get() = R.drawable.ic_category_cat_2

    override val dogIcon: Int get() = R.drawable.ic_category_dog
    override val dogIcon0: Int get() = R.drawable.ic_category_dog_0
    override val dogIcon1: Int get() = R.drawable.ic_category_dog_1
    override val dogIcon2: Int get() = R.drawable.ic_category_dog_2

    /**
     * 8-bit icons map to ic_category_8bit drawables, with the same 0 to 2 variant numbering as the
     * other groups.
     */
    override val eightBitIcon: Int get() = R.drawable.ic_category_8bit
    override val eightBitIcon0: Int get() = R.drawable.ic_category_8bit_0
    override val eightBitIcon1: Int get() = R.drawable.ic_category_8bit_1
    override val eightBitIcon2: Int get() = R.drawable.ic_category_8bit_2

    override val burpIcon: Int get() = R.drawable.ic_category_burp
    override val burpIcon0: Int get() = R.drawable.ic_category_burp_0
    override val burpIcon1: Int get() = R.drawable.ic_category_burp_1
    override val burpIcon2: Int get() = R.drawable.ic_category_burp_2

    /**
     * The siren group ends the icon list; a new category needs a label group of four and an icon
     * group of four here, matching new members in SoundCatalog.
     */
    override val sirenIcon: Int get() = R.drawable.ic_category_siren
    override val sirenIcon0: Int get() = R.drawable.ic_category_siren_0
    override val sirenIcon1: Int get() = R.drawable.ic_category_siren_1
    override val sirenIcon2: Int get() = R.drawable.ic_category_siren_2
}
