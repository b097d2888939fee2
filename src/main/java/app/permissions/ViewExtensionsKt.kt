/*
 * Provides Activity, Context, View and Fragment helpers for permission handling and UI.
 * requestCameraPermission picks one of three dialogs from the current permission state. The
 * dialog's button then either asks the system for the camera or sends the user to app settings.
 * showPermissionDialog builds those dialogs, and openAppSettings and showToast carry out the
 * settings fallback. The other helpers give the screen width in dp, resolve a themed drawable,
 * drive a flow, play an accent animation and show toasts.
 */
package app.permissions

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.util.DisplayMetrics
import android.view.KeyEvent
import android.view.View
import android.view.WindowInsets
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.annotation.AttrRes
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleCoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import ru.solritia.findphonebywhistle.R

/**
 * Opens the system details page for this app; the URI uses the package: scheme with the app's own
 * package name.
 */
fun openAppSettings(activity: Activity) {
    activity.startActivity(
        Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.parse("package:" + activity.packageName)
        )
    )
}

fun requestCameraPermission(
    activity: Activity,
    isChecked: Boolean,
    actionAfter: () -> Unit,
    actionBefore: () -> Unit,
    onPermissionGranted: () -> Unit
) {
    // If the permission is already granted, no dialog is shown and onPermissionGranted runs
    // directly.
    if (activity.hasCameraPermission()) {
        onPermissionGranted.invoke()
    } else {
        // A rationale is checked first; without one, isChecked picks the branch: false shows the
        // new-request dialog, and true shows the last dialog.
        when {
            ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CAMERA) -> {
                actionBefore.invoke()
                showPermissionDialog(activity, R.string.permission_camera_info, true) {
                    actionAfter.invoke()
                    ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.CAMERA), 431)
                }
            }
            !isChecked -> {
                actionBefore.invoke()
                showPermissionDialog(activity, R.string.permission_camera_new, true) {
                    actionAfter.invoke()
                    ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.CAMERA), 431)
                }
            }
            else -> {
                // This branch never calls requestPermissions; its button opens app settings and
                // shows the camera rule toast instead.
                actionBefore.invoke()
                showPermissionDialog(activity, R.string.permission_camera_last, true) {
                    openAppSettings(activity)
                    activity.showToast(activity.getString(R.string.permission_camera_rule))
                }
            }
        }
    }
}

internal fun Activity.getScreenWidthDp(): Int {
    // From API 30 the width comes from the window bounds minus the left and right system-bar
    // insets; older versions use the default display's full pixel width.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        val windowMetrics = windowManager.currentWindowMetrics
        val insets = windowMetrics.windowInsets
            .getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())
        val bounds = windowMetrics.bounds
        // For example, bounds 1080 px wide with no side insets at density 2.75 give 1080 / 2.75 =
        // 392 dp.
        val widthPx = bounds.width() - insets.left - insets.right
        pxToDp(this, widthPx)
    } else {
        val metrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(metrics)
        pxToDp(this, metrics.widthPixels)
    }
}

internal fun Context.getThemeDrawable(@AttrRes attrRes: Int): Drawable? {
    // Resolves one attribute against the current theme, so index 0 is that attribute; the result
    // is null when the theme does not define it.
    val attrs = obtainStyledAttributes(intArrayOf(attrRes))
    val drawable = attrs.getDrawable(0)
    attrs.recycle()
    return drawable
}

fun Context.hasCameraPermission() =
    ContextCompat.checkSelfPermission(
        this,
        Manifest.permission.CAMERA
    ) == PackageManager.PERMISSION_GRANTED

// Collects the flow while the lifecycle is at least STARTED.
fun <T> Flow<T>.launchWhenStarted(lifecycleOwner: LifecycleCoroutineScope) {
    // collect() takes no action here, so any effect must come from upstream operators such as
    // onEach.
    lifecycleOwner.launchWhenStarted {
        collect()
    }
}

internal fun View.playAccentAnimation(onEnd: () -> Unit) {
    val accentAnim = AnimationUtils.loadAnimation(context, R.anim.accent_scale)
    // Only the end event is used; onEnd fires when the accent_scale animation finishes.
    accentAnim.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationRepeat(p: Animation?) {}
        override fun onAnimationStart(p: Animation?) {}
        override fun onAnimationEnd(p: Animation?) {
            onEnd()
        }
    })
    startAnimation(accentAnim)
}

fun pxToDp(activity: Activity, px: Int): Int {
    val density = activity.resources.displayMetrics.density
    // The result is cut toward zero: 1000 px at density 3.0 gives 333.3, which is returned as 333.
    val dp: Int = (px / density).toInt()
    return dp
}

fun showPermissionDialog(
    activity: Activity,
    messageId: Int,
    isChecked: Boolean,
    actionOnDone: () -> Unit
) {
    val alertDialogBuilder = AlertDialog.Builder(activity, R.style.AlertDialog).apply {
        setMessage(activity.getString(messageId))
        // isChecked only sets whether the dialog can be cancelled; requestCameraPermission always
        // passes true.
        setCancelable(isChecked)
        setPositiveButton(activity.getString(R.string.permission_accept)) { _, _ ->
            actionOnDone()
        }
    }
    alertDialogBuilder.create().run {
        // getButton returns the button only once the dialog is shown, so the click listener is
        // replaced here; it runs actionOnDone and then dismisses the dialog.
        setOnShowListener {
            getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
                actionOnDone()
                dismiss()
            }
        }

        // Back is consumed and opens the home screen instead of closing the dialog; other keys
        // return false and are handled normally.
        setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // Обработка нажатия кнопки "Назад"
                val startMain = Intent(Intent.ACTION_MAIN)
                startMain.addCategory(Intent.CATEGORY_HOME)
                // NEW_TASK lets the home intent start in its own task.
                startMain.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                activity.startActivity(startMain)
                true
            } else {
                false
            }
        }

        show()
    }
}

fun Activity.showToast(message: String) {
    // Every toast from these helpers uses LENGTH_LONG.
    Toast.makeText(this, message, Toast.LENGTH_LONG).show()
}

internal fun Fragment.showFragmentToast(message: String) {
    // requireContext throws if the fragment is not attached, so call this only while it is
    // attached.
    Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
}
