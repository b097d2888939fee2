/*
 * Runs one full-screen overlay window together with a notification that can end it. The overlay
 * field is the shared state: while it is null no window exists, so the first onStartCommand builds
 * the window and the notification, and any later start only changes the picture. The
 * notification's PendingIntent sends STOP_ACTION to stopReceiver, and the receiver calls stopSelf.
 * onDestroy then undoes what onCreate and the first start set up: the window, the receiver and the
 * notification.
 */
package ru.solritia.findphonebywhistle.view.service

import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.PixelFormat
import android.os.Build
import android.os.IBinder
import android.view.WindowManager
import android.widget.ImageView
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import ru.solritia.findphonebywhistle.R

/**
 * Shows the chosen cracked-screen picture (extra screenNumber, 1 to 4) over every app in an overlay
 * window (needs the draw-over-apps permission). Started again with CHANGE_IMAGE_ACTION it swaps
 * the picture; the broadcast STOP_ACTION (sent by its notification's button) stops it.
 */
class BrokenScreenService : Service() {

    companion object {
        const val CHANGE_IMAGE_ACTION = "CHANGE_IMAGE_ACTION"
        const val STOP_ACTION = "ru.solritia.findphonebywhistle.STOP_BROKEN_SCREEN"
        const val CHANNEL_ID = "Find_by_phone_broken_screen"
        const val NOTIFICATION_ID = 4040

        /**
         * Any number other than 2, 3 or 4 falls back to the first picture, so 0 and 7 both show
         * broken_screen_1.
         */
        fun imageOf(screenNumber: Int): Int = when (screenNumber) {
            2 -> R.drawable.broken_screen_2
            3 -> R.drawable.broken_screen_3
            4 -> R.drawable.broken_screen_4
            else -> R.drawable.broken_screen_1
        }
    }

    private lateinit var windowManager: WindowManager
    var overlay: ImageView? = null

    private val stopReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            if (intent?.action == STOP_ACTION) stopSelf()
        }
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        windowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // The receiver is not exported, so only broadcasts from this app reach it; the
        // notification's intent names this package with setPackage so that it is delivered here.
        ContextCompat.registerReceiver(this, stopReceiver, IntentFilter(STOP_ACTION), ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null intent (a restarted service) and a missing extra both give picture 1.
        val screenNumber = intent?.getIntExtra("screenNumber", 1) ?: 1
        val view = overlay
        if (view != null) {
            // CHANGE_IMAGE_ACTION (or a second start) only swaps the picture of the shown window.
            view.setImageResource(imageOf(screenNumber))
        } else {
            val image = ImageView(this)
            image.scaleType = ImageView.ScaleType.FIT_XY
            image.setImageResource(imageOf(screenNumber))
            // From API 26 an overlay must use TYPE_APPLICATION_OVERLAY; older versions use the
            // deprecated TYPE_PHONE.
            val type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
            else
                @Suppress("DEPRECATION") WindowManager.LayoutParams.TYPE_PHONE
            // Not touchable: the picture lies over the screen while everything under it works.
            val params = WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT,
                type,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE or
                    WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                PixelFormat.TRANSLUCENT,
            )
            windowManager.addView(image, params)
            // Keeping the view makes later starts take the swap branch and lets onDestroy remove
            // it.
            overlay = image
            showStopNotification()
        }
        // If the process is killed, the system does not recreate the service, so the overlay does
        // not come back on its own.
        return START_NOT_STICKY
    }

    private fun showStopNotification() {
        // Request code 0 with FLAG_UPDATE_CURRENT reuses the same PendingIntent on every start,
        // and FLAG_IMMUTABLE keeps its intent fixed.
        val stop = PendingIntent.getBroadcast(
            this, 0, Intent(STOP_ACTION).setPackage(packageName),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
        )
        // The same intent serves both the tap and the button, so either one stops the service;
        // setAutoCancel also clears the notification on tap.
        val notification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.drawable.notif_icon)
            .setContentTitle(getString(R.string.broken_screen_header))
            .setContentIntent(stop)
            .addAction(0, getString(R.string.clean_effect), stop)
            .setAutoCancel(true)
            .build()
        (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).notify(NOTIFICATION_ID, notification)
    }

    override fun onDestroy() {
        // The window is removed only if it was added; a service stopped before its first start has
        // none.
        overlay?.let { windowManager.removeView(it) }
        overlay = null
        // This pairs with the registration in onCreate, which always runs before onDestroy.
        unregisterReceiver(stopReceiver)
        (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancel(NOTIFICATION_ID)
        super.onDestroy()
    }
}
