/*
 * Exercises the content lists under Robolectric. Settings and Game rows open MinoFenFragment for a
 * content name, and each MinoFenAdapter item carries a status drawable that marks the chosen item
 * (ic_accept) or a locked one (ic_block_ads). A choice is read back from the content data store.
 * start initialises Firebase and waits for the rewarded ad before choosing a tab, because locked
 * items are unlocked through that ad. The Music provider, registered under the media authority,
 * supplies device tracks in the own-music test, and the last two tests call ContentViewModel and
 * ItemSourceImpl directly.
 */
package ru.solritia.findphonebywhistle

import android.Manifest
import android.app.AlertDialog
import android.content.ContentProvider
import android.content.ContentValues
import android.content.pm.PackageManager
import android.database.MatrixCursor
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.di.ApplicationComponent
import app.model.generator.ItemSourceImpl
import app.sounds.ContextSoundCatalog
import app.state.UiEvent
import app.ui.content.MinoFenAdapter
import app.viewmodel.ContentViewModel
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.FirebaseApp
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import model.ContentItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLooper
import ru.solritia.findphonebywhistle.application.SoundApp
import ru.solritia.findphonebywhistle.view.GameFragment
import ru.solritia.findphonebywhistle.view.SettingsFragment
import ru.solritia.findphonebywhistle.view.activity.MainActivity
import ru.solritia.findphonebywhistle.view.content.MinoFenFragment

@RunWith(RobolectricTestRunner::class)
class ListsTest {

    /** The device's music: two tracks in the media store. */
    class Music : ContentProvider() {
        override fun onCreate() = true
        /**
         * Ignores the uri, projection and selection: any query returns the same two rows, with ids
         * 11 and 12.
         */
        override fun query(u: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
            MatrixCursor(arrayOf("_id", "title")).apply { addRow(arrayOf(11L, "My song")); addRow(arrayOf(12L, "Other")) }
        override fun getType(u: Uri): String? = null
        override fun insert(u: Uri, v: ContentValues?): Uri? = null
        override fun delete(u: Uri, s: String?, a: Array<String>?) = 0
        override fun update(u: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    private lateinit var activity: MainActivity
    private val application get() = ApplicationProvider.getApplicationContext<SoundApp>()
    private val host get() = activity.supportFragmentManager.findFragmentById(R.id.main_container) as NavHostFragment
    private val screen get() = host.childFragmentManager.primaryNavigationFragment
    /**
     * Items currently shown by the list screen; valid only while a MinoFenFragment is on screen.
     */
    private val items get() = ((screen as MinoFenFragment).binding!!.list.adapter as MinoFenAdapter).currentList
    /**
     * The stored music choice, read once from the content data store.
     */
    private val chosenMusic get() = runBlocking { application.component.contentDataStoreProvider.get().observeStringSet().first() }

    private fun start(tab: Int) {
        // No FirebaseInitProvider under Robolectric: started here, the splash then starts the ad layer.
        if (FirebaseApp.getApps(application).isEmpty()) FirebaseApp.initializeApp(application)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The rewarded ad must be loaded before any locked item is tapped.
        waitFor { activity.analytics.isRewardedLoaded }
        activity.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = tab
        // Waits until the chosen tab's screen has a view.
        waitFor { screen?.view != null }
    }

    /** Opens a list with a tap, waits for its items; the list names its contentName argument. */
    private fun openList(row: () -> View, name: String, size: Int) {
        row().performClick()
        // Both the screen type and the expected item count must match, so a list still loading
        // keeps the wait going.
        waitFor { screen is MinoFenFragment && items.size == size }
        assertEquals(name, screen!!.requireArguments().getString("contentName"))
    }

    private fun tap(position: Int) {
        val list = (screen as MinoFenFragment).binding!!.list
        // Robolectric gives the list no size on its own. Measuring it and laying it out at
        // 1080×1920 creates the view holders, without which findViewHolderForAdapterPosition
        // returns null.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    @Test
    fun settingsOpensEachListWithTheChosenItemMarked() {
        start(R.id.settingsFragment)
        val rows = (screen as SettingsFragment).binding!!
        // MUSIC has six items, PRANK_MUSIC eight, and VIBRATION and FLASHLIGHT three each.
        openList({ rows.sectionTwo }, "MUSIC", 6)
        assertEquals(R.drawable.ic_accept, items[0].status) // MUSIC_DEFAULT holds the chosen melody
        host.navController.popBackStack(); waitFor { screen is SettingsFragment }
        openList({ rows.sectionThree }, "PRANK_MUSIC", 8)
        host.navController.popBackStack(); waitFor { screen is SettingsFragment }
        openList({ rows.sectionFour }, "VIBRATION", 3)
        // Only the first vibration is free and chosen; the other two are locked behind ads.
        assertEquals(listOf(R.drawable.ic_accept, R.drawable.ic_block_ads, R.drawable.ic_block_ads), items.map { it.status })
        host.navController.popBackStack(); waitFor { screen is SettingsFragment }
        openList({ rows.sectionOne }, "FLASHLIGHT", 3)
    }

    @Test
    fun gameOpensEachListAndAChosenPrankSoundIsWhatTheServicePlays() {
        shadowOf(application).grantPermissions(Manifest.permission.CAMERA)
        // Both reactions are unlocked and the camera granted, so the Game rows open their lists.
        runBlocking { application.component.rewardViewModelProvider.get().run { setIsVibrationAdsShowed(true); setIsFlashlightAdsShowed(true) } }
        start(R.id.gameFragment)
        val rows = (screen as GameFragment).binding!!
        // Each pair is a row and the list it must open; MUSIC shows 6 items and the others 3.
        for ((row, name) in listOf(rows.rowTwo to "MUSIC", rows.rowSix to "VIBRATION", rows.rowThree to "FLASHLIGHT")) {
            openList({ row }, name, if (name == "MUSIC") 6 else 3)
            host.navController.popBackStack(); waitFor { screen is GameFragment }
        }
        openList({ rows.rowOne }, "PRANK_MUSIC", 8)
        tap(1) // laughing, a free category: its own list opens
        // the inner list opens (after an interstitial, the sale offer may show over it)
        waitFor { host.navController.getBackStackEntry(R.id.innerMusicChooseFragment).arguments!!.getString("contentName") == "PRANK_MUSIC_LAUGHING" && items.size == 3 }
        // Choosing the first laughing sound marks it as accepted.
        tap(0)
        waitFor { items[0].status == R.drawable.ic_accept }
        // the service's melody (SoundImpl.playSoundServiceReact) plays the names after the list's own
        assertEquals(listOf("PRANK_MUSIC_LAUGHING", "PRANK_MUSIC_LAUGHING_0"), chosenMusic.toList())
    }

    @Test
    fun aLockedVibrationIsChosenAfterTheRewardedAd() {
        start(R.id.settingsFragment)
        openList({ (screen as SettingsFragment).binding!!.sectionFour }, "VIBRATION", 3)
        // Tapping a locked item plays the rewarded ad loaded in start, and the ad's reward selects
        // the item.
        tap(1)
        waitFor { items[1].status == R.drawable.ic_accept }
        // The former choice loses its mark.
        assertEquals(null, items[0].status)
        // the detector's vibration pattern
        assertEquals("VIBRATION_MEDIUM", runBlocking { application.component.contentDataStoreProvider.get().observeClientId().first() })
    }

    @Test
    fun ownMusicOpensAfterTheStoragePermission() {
        // Registered under the media authority, so media store queries reach Music.
        Robolectric.setupContentProvider(Music::class.java, "media")
        start(R.id.settingsFragment)
        openList({ (screen as SettingsFragment).binding!!.sectionTwo }, "MUSIC", 6)
        // Position 5, the last MUSIC item, needs storage access first.
        tap(5)
        ShadowLooper.idleMainLooper()
        val dialog = ShadowAlertDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertEquals(application.getString(R.string.permission_storage), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        val request = shadowOf(activity).lastRequestedPermission
        // 430 is the request code for the storage request.
        assertEquals(430, request.requestCode)
        shadowOf(application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        activity.onRequestPermissionsResult(430, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        // With the permission granted, the same tap opens the device list holding the provider's
        // two tracks.
        tap(5)
        waitFor { host.navController.getBackStackEntry(R.id.innerMusicChooseFragment).arguments!!.getString("contentName") == "MUSIC_SOUND_ON_THE_DEVICE" && items.size == 2 }
        assertEquals(listOf("My song", "Other"), items.map { it.title })
        tap(1)
        // Tapping Other stores its id 12 as text after the list name.
        waitFor { chosenMusic.contains("12") }
        assertEquals(listOf("MUSIC_SOUND_ON_THE_DEVICE", "12"), chosenMusic.toList())
    }

    @Test
    fun lockedItemsAskForAnAdAndAnUnknownListIsAnError() {
        // Built through the component's view model factory, without a screen.
        val model = ApplicationComponent.viewModelMap(application.component).create(ContentViewModel::class.java)
        val locked = ContentItem("VIBRATION", "VIBRATION_LONG", status = R.drawable.ic_block_ads)
        // A locked item is not chosen; the model asks for an ad for it instead.
        model.selectItem(locked)
        assertEquals(UiEvent.ShowAds(locked), model.contentItems.value)
        // An item name is not a list, so loading it fails with the unknown-scenario message.
        model.loadContent("MUSIC_BELLS_0")
        waitFor { model.contentItems.value is UiEvent.Error }
        assertEquals("unknown scenario MUSIC_BELLS_0", (model.contentItems.value as UiEvent.Error).message)
    }

    @Test
    fun withoutTheMediaStoreTheDeviceListIsEmpty() = runBlocking {
        // No media provider is registered in this test, so the device list comes back empty.
        val source = ItemSourceImpl(ContextSoundCatalog(application), application.component.contentRepositoryProvider.get(), application)
        assertTrue(source.getItems().isEmpty())
    }
}
