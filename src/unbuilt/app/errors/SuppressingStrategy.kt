/*
 * Records a suppressed exception through the parent strategy for SDK levels 0 to 18. Otherwise it
 * uses the native call, including when the level is unknown.
 */
package app.errors

import app.platform.SuppressionStrategy

/**
 * A subclass of [SuppressionStrategy] that uses Java's native `Throwable.addSuppressed` for supported Android versions.
 */
open class SuppressingStrategy : SuppressionStrategy() {

    override fun addSuppressed(exception: Throwable, suppressed: Throwable) {
        when (SdkVersion.sdkInt) {
            in 0..18 -> super.addSuppressed(exception, suppressed)
            else -> exception.addSuppressed(suppressed)
        }
    }

    object SdkVersion {
        /**
         * Read by reflection so it also works off Android. It is null when the field is missing,
         * unreadable or not positive.
         */
        @JvmField
        val sdkInt: Int? = try {
            (java.lang.Class.forName("android.os.Build\$VERSION")
                .getField("SDK_INT").get(null) as? Int)
        } catch (e: Throwable) {
            null
        }?.takeIf { it > 0 }
    }
}
