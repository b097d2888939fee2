package app.analytics2

/**
 * The version tag of this build. It names the version event sent on a first open and keys the
 * remote config: the A/B group key and the per-version ads switch "whistle_ads_disabled_<tag>".
 */
class EventSender {
    val versionName: String = "v6_17"

    fun name(): String = versionName

    fun remoteConfigKey(): String = "AB_whistle_$versionName"
}
