/*
 * Declares how callers obtain the notification object to display.
 */
package notification

import android.app.Notification

interface NotificationGenerator {
    suspend fun getNotification(): Notification
}
