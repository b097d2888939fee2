/*
 * Declares the read-only set of labels and icon IDs that describe the app's selectable sounds, so
 * callers depend on this contract instead of on Android resources directly. ContextSoundCatalog is
 * the implementation that resolves the values from a Context. Each sound category has four label
 * properties and four icon properties, and a few standalone entries cover modes, the user category
 * and action icons.
 */
package app.sounds

/**
 * Every member is an abstract val, so implementations may compute values on each read; callers
 * should not assume that two reads return the same String instance.
 */
interface SoundCatalog {
    /**
     * Three mode labels, numbered 0 to 2.
     */
    val mode0Label: String
    val mode1Label: String
    val mode2Label: String
    val userLabel: String

    /**
     * Int values here are meant as drawable resource IDs, as the Context-based implementation
     * returns them.
     */
    val userIcon: Int
    val blockAdsIcon: Int
    val acceptIcon: Int

    /**
     * Label groups each hold a base name and variants 1 to 3; an implementation must supply all
     * four for every category.
     */
    val fartLabel: String
    val fartLabel1: String
    val fartLabel2: String
    val fartLabel3: String

    val sirenLabel: String
    val sirenLabel1: String
    val sirenLabel2: String
    val sirenLabel3: String

    val bellLabel: String
    val bellLabel1: String
    val bellLabel2: String
    val bellLabel3: String

    val eightBitLabel: String
    val eightBitLabel1: String
    val eightBitLabel2: String
    val eightBitLabel3: String

    val defaultLabel: String
    val defaultLabel1: String
    val defaultLabel2: String
    val defaultLabel3: String

    val laughLabel: String
    val laughLabel1: String
    val laughLabel2: String
    val laughLabel3: String

    val screamLabel: String
    val screamLabel1: String
    val screamLabel2: String
    val screamLabel3: String

    val dogLabel: String
    val dogLabel1: String
    val dogLabel2: String
    val dogLabel3: String

    val burpLabel: String
    val burpLabel1: String
    val burpLabel2: String
    val burpLabel3: String

    val monsterLabel: String
    val monsterLabel1: String
    val monsterLabel2: String
    val monsterLabel3: String

    val spaceLabel: String
    val spaceLabel1: String
    val spaceLabel2: String
    val spaceLabel3: String

    val ringLabel: String
    val ringLabel1: String
    val ringLabel2: String
    val ringLabel3: String

    val catLabel: String
    val catLabel1: String
    val catLabel2: String
    val catLabel3: String

    /**
     * Icon groups each hold a base icon and variants 0 to 2, numbered from zero unlike the label
     * variants.
     */
    val bellIcon: Int
    val bellIcon0: Int
    val bellIcon1: Int
    val bellIcon2: Int

    val screamIcon: Int
    val screamIcon0: Int
    val screamIcon1: Int
    val screamIcon2: Int

    val fartIcon: Int
    val fartIcon0: Int
    val fartIcon1: Int
    val fartIcon2: Int

    val ringIcon: Int
    val ringIcon0: Int
    val ringIcon1: Int
    val ringIcon2: Int

    val spaceIcon: Int
    val spaceIcon0: Int
    val spaceIcon1: Int
    val spaceIcon2: Int

    val defaultIcon: Int
    val defaultIcon0: Int
    val defaultIcon1: Int
    val defaultIcon2: Int

    val monsterIcon: Int
    val monsterIcon0: Int
    val monsterIcon1: Int
    val monsterIcon2: Int

    val laughIcon: Int
    val laughIcon0: Int
    val laughIcon1: Int
    val laughIcon2: Int

    val catIcon: Int
    val catIcon0: Int
    val catIcon1: Int
    val catIcon2: Int

    val dogIcon: Int
    val dogIcon0: Int
    val dogIcon1: Int
    val dogIcon2: Int

    val eightBitIcon: Int
    val eightBitIcon0: Int
    val eightBitIcon1: Int
    val eightBitIcon2: Int

    val burpIcon: Int
    val burpIcon0: Int
    val burpIcon1: Int
    val burpIcon2: Int

    /**
     * Adding a category means adding both a four-label and a four-icon group, and every
     * implementation must then override all eight.
     */
    val sirenIcon: Int
    val sirenIcon0: Int
    val sirenIcon1: Int
    val sirenIcon2: Int
}
