/*
 * Holds the two string arguments of the inner music destination and rebuilds them from a
 * navigation Bundle. fromBundle delegates to ArgsFactory.read, which requires both keys to be
 * present with non-null values and throws IllegalArgumentException otherwise; equals, hashCode and
 * toString treat the pair as a value.
 */
package minofen

import android.os.Bundle

class MinoFenFragmentArgs(
    val contentName: String,
    val itemNameHeader: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MinoFenFragmentArgs) return false

        val that = other

        if (contentName != that.contentName) return false
        return itemNameHeader == that.itemNameHeader
    }

    override fun hashCode(): Int {
        var result = contentName.hashCode()
        result = 31 * result + itemNameHeader.hashCode()
        return result
    }

    override fun toString(): String {
        return "MinoFenFragmentArgs(contentName=" +
            contentName +
            ", itemNameHeader=" +
            itemNameHeader +
            ")"
    }

    companion object {
        /**
         * Lets Java callers use MinoFenFragmentArgs.fromBundle without going through Companion.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): MinoFenFragmentArgs {
            return ArgsFactory.read(bundle)
        }
    }

    object ArgsFactory {
        fun read(bundle: Bundle): MinoFenFragmentArgs {
            // Sets the class loader before any get call so values in the Bundle are read with this
            // class's loader.
            bundle.setClassLoader(MinoFenFragmentArgs::class.java.getClassLoader())
            val __contentName: String
            // A missing key and a key mapped to null fail with different messages; contentName is
            // checked first, so when both keys are absent only the contentName error is reported.
            if (bundle.containsKey("contentName")) {
                __contentName = bundle.getString("contentName") ?: throw IllegalArgumentException(
                    "Argument \"contentName\" is marked as non-null but was passed a null value."
                )
            } else {
                throw IllegalArgumentException(
                    "Required argument \"contentName\" is missing and does not have an android:defaultValue"
                )
            }
            val __itemNameHeader: String
            if (bundle.containsKey("itemNameHeader")) {
                __itemNameHeader = bundle.getString("itemNameHeader") ?: throw IllegalArgumentException(
                    "Argument \"itemNameHeader\" is marked as non-null but was passed a null value."
                )
            } else {
                throw IllegalArgumentException(
                    "Required argument \"itemNameHeader\" is missing and does not have an android:defaultValue"
                )
            }
            return MinoFenFragmentArgs(__contentName, __itemNameHeader)
        }
    }
}
