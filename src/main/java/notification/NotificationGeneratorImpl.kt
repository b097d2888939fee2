/*
 * Builds a notification that registers its channel on Android 8 and up, then adds flashlight,
 * vibration and close actions in a MediaStyle layout, plus a tap that opens MainActivity. The
 * flashlight and vibration icons come from SettingsDataStore and are read once per call. To show
 * changed settings, the caller must call getNotification again and repost the result. Each action
 * sends a broadcast that names only an action string and no component. All three broadcast
 * PendingIntents share request code 12345. They differ only by action, which keeps them apart for
 * Android.
 */
package notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.media.app.NotificationCompat.MediaStyle
import kotlinx.coroutines.flow.first
import ru.solritia.findphonebywhistle.R
import ru.solritia.findphonebywhistle.view.activity.MainActivity
import app.analytics2.SettingsDataStore

/**
 * Context supplies resources, the channel and the PendingIntents. settingsDataStore supplies the
 * current toggle states that pick the action icons.
 */
class NotificationGeneratorImpl(
    private val context: Context,
    private val settingsDataStore: SettingsDataStore
) : NotificationGenerator {

    /**
     * Creates a notification for the service.
     *
     * @return The notification.
     */
    override suspend fun getNotification(): Notification {
        val context = context

        // Create the notification channel. Needed for Android 8 (API 26) and up.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                // Creating a channel whose id already exists does not reset user changes to it, so
                // running this on every build repeats no setup.
                NotificationManagerCompat.from(context).createNotificationChannel(
                    NotificationChannel(
                        "ru.solritia.findphonebywhistle.service",
                        "Find phone",
                        NotificationManager.IMPORTANCE_DEFAULT
                    )
                )
            } catch (exception: Exception) {
                // The failure is only logged, and the notification is still built.
                exception.printStackTrace()
            }
        }

        // Construct the notification.
        val builder = NotificationCompat.Builder(context, "ru.solritia.findphonebywhistle.service").apply {
            // A notification must have a small icon before it can be posted.
            setSmallIcon(R.drawable.notif_icon)

            // Show flashlight action
            addAction(
                getFlashlightIcon(),
                context.getString(R.string.settings_flashlight),
                PendingIntent.getBroadcast(
                    context,
                    12345,
                    Intent().setAction("ru.solritia.findphonebywhistle.flashlight"),
                    getPendingIntentFlags()
                )
            )

            // Show vibration action
            addAction(
                getVibrationIcon(),
                context.getString(R.string.settings_vibration),
                PendingIntent.getBroadcast(
                    context,
                    12345,
                    Intent().setAction("ru.solritia.findphonebywhistle.vibration"),
                    getPendingIntentFlags()
                )
            )

            // Add close option
            addAction(
                R.drawable.notif_close,
                "Close",
                PendingIntent.getBroadcast(
                    context,
                    12345,
                    Intent().setAction("ru.solritia.findphonebywhistle.service.close"),
                    getPendingIntentFlags()
                )
            )

            // Alert only once
            setOnlyAlertOnce(true)

            // Hide the timestamp
            setShowWhen(false)

            // Show all three actions in the compact view
            setStyle(
                MediaStyle().also {
                    // Indices follow the addAction order above (flashlight, vibration, close), so
                    // reordering or removing an action shifts them. (also, not apply: Style has a
                    // member apply(builder) that a lambda would be converted to.)
                    val actions = intArrayOf(0, 1, 2)
                    it.setShowActionsInCompactView(*actions)
                }
            )

            // Set content tap intent
            setContentIntent(
                PendingIntent.getActivity(
                    context,
                    0,
                    Intent(context, MainActivity::class.java),
                    getPendingIntentFlags()
                )
            )

            // This repeats the id passed to the Builder. It must match the channel created above,
            // or API 26+ will not display the notification.
            setChannelId("ru.solritia.findphonebywhistle.service")
        }

        // Return built notification.
        return builder.build()
    }

    /**
     * Suspends until the flashlight flow emits, then uses only that first value. For example, true
     * gives notif_flash_on and false gives notif_flash_off.
     */
    suspend fun getFlashlightIcon() = if (settingsDataStore.isFlashlightOpen().first()) {
        R.drawable.notif_flash_on
    } else {
        R.drawable.notif_flash_off
    }

    /**
     * On API 31 (S) and later a mutability flag is required, so FLAG_IMMUTABLE is added there.
     * FLAG_UPDATE_CURRENT keeps a matching existing PendingIntent but replaces its extras.
     */
    fun getPendingIntentFlags() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        PendingIntent.FLAG_IMMUTABLE or
                PendingIntent.FLAG_UPDATE_CURRENT
    } else {
        PendingIntent.FLAG_UPDATE_CURRENT
    }

    /**
     * Reads the vibration setting once in the same way: true gives notif_vibro_on and false gives
     * notif_vibro_off.
     */
    suspend fun getVibrationIcon() = if (settingsDataStore.isVibrationOpen().first()) {
        R.drawable.notif_vibro_on
    } else {
        R.drawable.notif_vibro_off
    }
}
