package app.platform

internal open class ProviderFactory : th.a_2() {
    override fun b(): ai.c_2 {
        val api = SdkIntHolder.sdkInt
        return when {
            // Below API 34 uses ai.b_2; at 34 or above, or when the level is unknown, uses bi.a_2.
            api != null && api < 34 -> ai.b_2()
            else -> bi.a_2()
        }
    }

    // SDK level read reflectively; null when it cannot be read or is not positive.
    private object SdkIntHolder {
        val sdkInt: Int? = run {
            val runtimeApi = try {
                val clazz = Class.forName("android.os.Build\$VERSION")
                val field = clazz.getField("SDK_INT")
                field.get(null) as? Int
            } catch (_: Throwable) {
                null
            }
            runtimeApi?.takeIf { it > 0 }
        }
    }
}
