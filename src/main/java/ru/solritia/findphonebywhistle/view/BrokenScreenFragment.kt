/*
 * Lets the user pick one of four broken-screen images from a grid, marks the chosen cell, and
 * starts, updates or stops BrokenScreenService, which shows the image as an overlay. The chosen
 * number lives in the activity-scoped view model's screen LiveData: clicks write it, the observer
 * turns it into one visible icon, and null clears every icon. Picking a screen sends a
 * change-image intent to a running service, or else goes through an overlay-permission dialog and
 * the result launcher before the service starts. The stop broadcast and the fifth cell both reset
 * the selection to null.
 */
package ru.solritia.findphonebywhistle.view

import android.app.ActivityManager
import android.app.AlertDialog
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.net.toUri
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.clicklisteners.BaseBindingFragment
import app.ui.binding.IconGridBinding
import androidx.core.content.ContextCompat
import kotlinx.coroutines.launch
import app.viewmodel.BrokenScreenViewModel
import ru.solritia.findphonebywhistle.R
import ru.solritia.findphonebywhistle.view.service.BrokenScreenService

class BrokenScreenFragment : BaseBindingFragment<IconGridBinding>() {

    /**
     * Scoped to the activity, so the selected screen outlives this fragment's view and is shared
     * with other fragments of the same activity.
     */
    private val brokenScreenViewModel: BrokenScreenViewModel by activityViewModels { viewModelFactory() }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): IconGridBinding {
        val view = inflater.inflate(R.layout.fragment_broken_screen,container,false)
        return IconGridBinding.bind(view)
    }

    /**
     * Hides all four icons so that only the one for the current selection can be visible
     * afterwards; INVISIBLE keeps their space, so the grid does not shift.
     */
    fun hideIcons() {
        binding?.iconOne?.visibility = View.INVISIBLE
        binding?.iconTwo?.visibility = View.INVISIBLE
        binding?.iconThree?.visibility = View.INVISIBLE
        binding?.iconFour?.visibility = View.INVISIBLE
    }

    fun getViewModel():BrokenScreenViewModel{
        return brokenScreenViewModel
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Notification channels exist only from API 26; calling this again on each view creation
        // with the same id leaves the existing channel in place. The id is the value held in name,
        // and the second argument is the label the user sees.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            val name = "Find_by_phone_broken_screen"
            val descriptionText = "Broken Screen"
            val importance = NotificationManager.IMPORTANCE_HIGH
            val mChannel = NotificationChannel(name, "Find by Phone", importance).apply {
                description = descriptionText
            }
            val notificationManager = requireContext().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(mChannel)
        }

        // Cells one to four send numbers 1 to 4, matching the cases in the observer; for example,
        // cellThree sends 0 + 3 = 3.
        binding?.cellOne?.setOnClickListener {
            showBrokenScreen(DEFAULT_SCREEN + 1)
        }

        binding?.cellTwo?.setOnClickListener {
            showBrokenScreen(DEFAULT_SCREEN + 2)
        }

        binding?.cellThree?.setOnClickListener {
            showBrokenScreen(DEFAULT_SCREEN + 3)
        }

        binding?.cellFour?.setOnClickListener {
            showBrokenScreen(DEFAULT_SCREEN + 4)
        }

        // The fifth cell clears the selection and stops the service instead of choosing an image.
        binding?.cellFive?.setOnClickListener {
            stopBrokenScreenService()
        }

        // All icons are hidden first, so null or any number outside 1 to 4 leaves none visible; a
        // value of 2 hides all four, then shows iconTwo.
        getViewModel().screen.observe(viewLifecycleOwner, Observer { t ->
            val screenValue = getViewModel().screen.value
            hideIcons()
            if (screenValue == null) {
                hideIcons()
            } else {
                when (screenValue) {
                    1 -> binding?.iconOne?.visibility = View.VISIBLE
                    2 -> binding?.iconTwo?.visibility = View.VISIBLE
                    3 -> binding?.iconThree?.visibility = View.VISIBLE
                    4 -> binding?.iconFour?.visibility = View.VISIBLE
                }
            }
        })
    }

    fun showBrokenScreen(screenNumber: Int) {
        // Stored before the permission check so that the launcher callback can read it after the
        // user returns from settings.
        getViewModel().screen.value = screenNumber
        val activityManager =
            requireContext().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        var isServiceRunning = false
        // Finds the service by comparing class names; on current Android versions this list only
        // reports the app's own services, which is all this check needs.
        for (service in activityManager.getRunningServices(Int.MAX_VALUE)) {
            if (BrokenScreenService::class.java.name == service.service.className) {
                isServiceRunning = true
                break
            }
        }
        // A running service only swaps its image; otherwise it is started once overlays are allowed
        if (isServiceRunning) {
            val serviceIntent = Intent(requireContext(), BrokenScreenService::class.java)
            // Only this action tells the service to change its image; startBrokenScreenService
            // sends the same extra with no action.
            serviceIntent.action = "CHANGE_IMAGE_ACTION"
            serviceIntent.putExtra("screenNumber", screenNumber)
            requireContext().startService(serviceIntent)
        } else {
            // Without overlay permission nothing starts here; the dialog opens this app's overlay
            // settings page, and the launcher callback finishes the start.
            if (!Settings.canDrawOverlays(requireContext())) {
                val dialog = AlertDialog.Builder(requireContext(), R.style.AlertDialogCustom)
                    .setMessage(R.string.permission_overlay_alarm)
                    .setPositiveButton(R.string.settings) { dialog, _ ->
                        val intent = Intent(
                            Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                            "package:${requireContext().packageName}".toUri()
                        )
                        overlayPermissionLauncher.launch(intent)
                    }.setNegativeButton(R.string.cancel) { dialog, _ ->
                        dialog.dismiss()
                    }.create()
                dialog.show()
            }
            else startBrokenScreenService(screenNumber)
        }
    }

    /**
     * Reacts only to the stop action. Setting screen to null makes the observer hide every icon,
     * but this receiver does not stop the service.
     */
    val stopReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            if (intent?.action == "ru.solritia.findphonebywhistle.STOP_BROKEN_SCREEN") {
                getViewModel().screen.value = null

            }
        }
    }

    val overlayPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (Settings.canDrawOverlays(requireContext())) {
            // Starts only once overlays are allowed and only if a number is still stored; a null value, cleared
            // by the stop broadcast or the clean button meanwhile, starts nothing.
            val screenNumber = getViewModel().screen.value
            screenNumber?.let {
                startBrokenScreenService(it)
            }
        }
    }

    fun stopBrokenScreenService() {
        // Cleared first so the observer hides the icons even when no service is running; stopping
        // a service that is not running has no effect.
        getViewModel().screen.value = null
        val serviceIntent =
            Intent(requireContext(), BrokenScreenService::class.java)
        requireContext().stopService(serviceIntent)
    }

    fun startBrokenScreenService(screenNumber: Int) {
        // The analytics call runs in a coroutine tied to the fragment lifecycle, so it does not
        // hold up the start and is cancelled if the fragment is destroyed.
        lifecycleScope.launch {
            analytics().sendEvPrankGlass()
        }
        val serviceIntent = Intent(requireContext(), BrokenScreenService::class.java)
        serviceIntent.putExtra("screenNumber", screenNumber)
        requireContext().startService(serviceIntent)
    }

    // Registered once at create and released at destroy: the stop broadcast comes from the
    // notification while the user is in another app, and must still clear the selection.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val filter = IntentFilter()
        filter.addAction("ru.solritia.findphonebywhistle.STOP_BROKEN_SCREEN")
        // RECEIVER_NOT_EXPORTED means only this app can deliver the stop action to the receiver.
        ContextCompat.registerReceiver(requireContext(), stopReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    override fun onResume() {
        super.onResume()
        analytics().logScreen("BrokenScreen")
        // Each resume pushes this screen's header text and back icon to the shared primary view
        // model.
        primaryViewModel().showMessage(getString(R.string.broken_screen_header), R.drawable.ic_btn_back)
    }

    override fun onDestroy() {
        // This pairs with the registration in onCreate; without it, the context would keep the
        // receiver, and the fragment it captures, alive.
        requireContext().unregisterReceiver(stopReceiver)
        super.onDestroy()
    }

    companion object {
        /**
         * Each cell's index is added to this base; with 0, the index is the screen number.
         */
        const val DEFAULT_SCREEN = 0
    }
}
