package model

import android.net.Uri

/**
 * What the fake call screen has chosen: the caller, the ringtone (uri; isDefaultRingtone true for
 * the default ringtone, false for a picked one, null for none yet) and the delay in milliseconds
 * before the call rings (scheduledTime, 0 = at once).
 */
data class FakeCallSettings(
    @JvmField var contact: Contact? = null,
    @JvmField var uri: Uri? = null,
    @JvmField var scheduledTime: Long = 0,
    @JvmField var isDefaultRingtone: Boolean? = null,
)
