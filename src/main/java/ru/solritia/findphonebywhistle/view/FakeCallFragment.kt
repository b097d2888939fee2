/*
 * Lets the user set up a fake call (caller, ringtone and delay) and keeps those settings in the
 * private preferences file "fake_contacts_prefs". onViewCreated restores a FakeCallSettings object
 * from those preferences, builds the melody dialog, syncs the selected contact with the
 * activity-scoped view model and attaches a click listener to each of the five rows. Afterwards
 * the sound, delay, ringtone-picker and contact-observer paths each change fakeCallSettings and
 * write it back through saveSettings. Those paths rely on the lateinit fields that onViewCreated
 * sets, so they must not run before it.
 */
package ru.solritia.findphonebywhistle.view

import android.app.Activity
import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.media.RingtoneManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBindings
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.net.toUri
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.ui.binding.ImageStripBinding
import app.clicklisteners.BaseBindingFragment
import app.clicklisteners.CallerScreenVisibilityCoroutine
import app.clicklisteners.FakeCallClickListener
import app.clicklisteners.OnDelaySetListener
import app.clicklisteners.OnSoundSelectedListener
import app.contacts.ContactsManager
import model.FakeCallSettings
import app.viewmodel.ItemViewModel
import app.viewmodel.MinimalViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import ru.solritia.findphonebywhistle.R

class FakeCallFragment :
    BaseBindingFragment<ImageStripBinding>(),
    OnSoundSelectedListener,
    OnDelaySetListener {
    /**
     * Scoped to the activity, so every fragment of the host activity shares this instance; its
     * flag and items carry the contact choice into this fragment.
     */
    val contactsViewModel: ItemViewModel by activityViewModels()

    private val fakeCallViewModel: MinimalViewModel by activityViewModels { viewModelFactory }

    /**
     * Assigned in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var sharedPreferences: SharedPreferences

    /**
     * Working copy of the settings; each change is persisted right away through saveSettings.
     */
    lateinit var fakeCallSettings: FakeCallSettings
    lateinit var alarmManager: AlarmManager

    /**
     * Used to look up the saved contact by id and to create or load the default contacts.
     */
    @Inject
    lateinit var contactStorage: ContactsManager

    /**
     * Refreshes the dialog icons before persisting, so melodyDialog must already exist; the
     * ringtone picker calls this with isDefaultRingtone set to false.
     */
    override fun onSoundSelected(uri: Uri?, isDefaultRingtone: Boolean?) {
        fakeCallSettings.uri = uri
        fakeCallSettings.isDefaultRingtone = isDefaultRingtone
        melodyDialog.updateSelectionIcons(isDefaultRingtone)
        saveSettings(fakeCallSettings)
    }

    /**
     * The value is stored unchanged as scheduledTime and persisted under the same key.
     */
    override fun onDelaySet(delayInMillis: Long) {
        fakeCallSettings.scheduledTime = delayInMillis
        saveSettings(fakeCallSettings)
    }

    @Inject
    lateinit var adapter: ContactsManager

    /**
     * Built in onViewCreated with the restored default-ringtone flag.
     */
    lateinit var melodyDialog: FakeCallMelodyDialog
    /**
     * Registered during property initialization because result launchers must be registered before
     * the fragment is created.
     */
    private val ringtonePickerLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // An OK result that carries no data intent throws here.
                val uri = result.data!!.getParcelableExtra<Uri?>(RingtoneManager.EXTRA_RINGTONE_PICKED_URI)

                // A null pick leaves the current settings as they are.
                if (uri != null) {
                    onSoundSelected(uri, false)
                }
            }
        }

    /**
     * Inflates the layout, looks up every required child by id and fails fast with the resource
     * name of the first child it cannot find.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ImageStripBinding {
        val view = inflater.inflate(R.layout.fragment_fake_call, container, false)

        // Fails with the resource name of the first view the layout lacks
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val btnCallNow = ViewBindings.findChildViewById<View>(view, R.id.btn_call_now) as ConstraintLayout?
            ?: missingView(R.id.btn_call_now)
        val buttonCallers = ViewBindings.findChildViewById<View>(view, R.id.button_callers) as ConstraintLayout?
            ?: missingView(R.id.button_callers)
        val buttonCreateCaller = ViewBindings.findChildViewById<View>(view, R.id.button_create_caller) as ConstraintLayout?
            ?: missingView(R.id.button_create_caller)
        val buttonMelody = ViewBindings.findChildViewById<View>(view, R.id.button_melody) as ConstraintLayout?
            ?: missingView(R.id.button_melody)
        val buttonTimer = ViewBindings.findChildViewById<View>(view, R.id.button_timer) as ConstraintLayout?
            ?: missingView(R.id.button_timer)
        val buttonsPanel = ViewBindings.findChildViewById<View>(view, R.id.buttons_panel) as ConstraintLayout?
            ?: missingView(R.id.buttons_panel)
        val decorate = ViewBindings.findChildViewById<View>(view, R.id.decorate) as AppCompatImageView?
            ?: missingView(R.id.decorate)
        val iconAdsLock = ViewBindings.findChildViewById<View>(view, R.id.icon_ads_lock) as AppCompatImageView?
            ?: missingView(R.id.icon_ads_lock)
        val iconCallNow = ViewBindings.findChildViewById<View>(view, R.id.icon_call_now) as AppCompatImageView?
            ?: missingView(R.id.icon_call_now)
        val iconCallers = ViewBindings.findChildViewById<View>(view, R.id.icon_callers) as AppCompatImageView?
            ?: missingView(R.id.icon_callers)
        val iconCreateCaller = ViewBindings.findChildViewById<View>(view, R.id.icon_create_caller) as AppCompatImageView?
            ?: missingView(R.id.icon_create_caller)
        val iconMelody = ViewBindings.findChildViewById<View>(view, R.id.icon_melody) as AppCompatImageView?
            ?: missingView(R.id.icon_melody)
        val iconTimer = ViewBindings.findChildViewById<View>(view, R.id.icon_timer) as AppCompatImageView?
            ?: missingView(R.id.icon_timer)
        // The layout's root must be a ConstraintLayout, otherwise this cast throws
        // ClassCastException.
        val root = view as ConstraintLayout
        val textCallNow = ViewBindings.findChildViewById<View>(view, R.id.text_call_now) as AppCompatTextView?
            ?: missingView(R.id.text_call_now)
        val textCallNowConstraint = ViewBindings.findChildViewById<View>(view, R.id.text_call_now_constraint) as ConstraintLayout?
            ?: missingView(R.id.text_call_now_constraint)
        val textCallers = ViewBindings.findChildViewById<View>(view, R.id.text_callers) as AppCompatTextView?
            ?: missingView(R.id.text_callers)
        val textCreateCaller = ViewBindings.findChildViewById<View>(view, R.id.text_create_caller) as AppCompatTextView?
            ?: missingView(R.id.text_create_caller)
        val textMelody = ViewBindings.findChildViewById<View>(view, R.id.text_melody) as AppCompatTextView?
            ?: missingView(R.id.text_melody)
        val textTimer = ViewBindings.findChildViewById<View>(view, R.id.text_timer) as AppCompatTextView?
            ?: missingView(R.id.text_timer)

        return ImageStripBinding(
            root,
            btnCallNow,
            buttonCallers,
            buttonCreateCaller,
            buttonMelody,
            buttonTimer,
            buttonsPanel,
            decorate,
            iconAdsLock,
            iconCallNow,
            iconCallers,
            iconCreateCaller,
            iconMelody,
            iconTimer,
            root,
            textCallNow,
            textCallNowConstraint,
            textCallers,
            textCreateCaller,
            textMelody,
            textTimer,
        )
    }

    /**
     * Writes the marker "isSettingsSave" that onViewCreated checks before it reads anything back.
     * commit writes synchronously on the calling thread.
     */
    fun saveSettings(contact: FakeCallSettings) {
        val editor = sharedPreferences.edit()
        editor.putBoolean("isSettingsSave", true)
        // A null uri is stored as a null string, which reads back as null and so round-trips.
        editor.putString("melodyUri", contact.uri?.toString())
        // A null flag is stored as false, so after a restore it is never null.
        editor.putBoolean("isDefaultRingtonChoosen", contact.isDefaultRingtone ?: false)
        editor.putLong("scheduledTime", contact.scheduledTime)
        // Runs only when a contact is set, so any id saved earlier stays in place when the contact
        // is null.
        contact.contact?.let { editor.putInt("fakeContactId", it.id) }
        editor.commit()
    }

    override fun onResume() {
        super.onResume()
        analytics.logScreen("FakeCall")
        // Passes the fake-call title and the back icon to the shared primaryViewModel.
        primaryViewModel.showMessage(getString(R.string.fake_call), R.drawable.ic_btn_back)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        alarmManager = requireActivity().getSystemService(Context.ALARM_SERVICE) as AlarmManager
        sharedPreferences = requireContext().getSharedPreferences("fake_contacts_prefs", Context.MODE_PRIVATE)

        // Without the marker, every field keeps its FakeCallSettings() default.
        fakeCallSettings = if (sharedPreferences.getBoolean("isSettingsSave", false)) {
            val uri = sharedPreferences.getString("melodyUri", null)?.toUri()
            val isDefaultRingtonChoosen = sharedPreferences.getBoolean("isDefaultRingtonChoosen", false)
            val scheduledTime = sharedPreferences.getLong("scheduledTime", 0)
            // With no id stored this falls back to DEFAULT_FLAG (0), and find returns null unless
            // some contact has id 0.
            val contactId = sharedPreferences.getInt("fakeContactId", DEFAULT_FLAG)
            FakeCallSettings(
                contactStorage.loadContacts().find {
                    it.id == contactId
                },
                uri,
                scheduledTime,
                isDefaultRingtonChoosen,
            )
        } else {
            FakeCallSettings()
        }

        melodyDialog = FakeCallMelodyDialog(fakeCallSettings.isDefaultRingtone)

        FakeCallTimerDialog(fakeCallSettings.scheduledTime)

        // When flag is true, another screen has already put a contact into items; the flag is
        // cleared once and that contact is kept. Otherwise the restored contact is pushed into
        // items.
        if (contactsViewModel.flag) {
            contactsViewModel.flag = false
        } else {
            contactsViewModel.items.value = fakeCallSettings.contact
        }

        // Default contacts are fetched only once, later launches load the stored ones
        val isFetched = sharedPreferences.getBoolean("default_contacts_fetched", false)
        if (!isFetched) {
            contactStorage.createDefaultContacts()
            sharedPreferences.edit().putBoolean("default_contacts_fetched", true).apply()
        } else {
            contactStorage.loadContacts()
        }

        // The rows map to indexes 3, 2, 5, 4, 1 → 0, 1, 2, 3, 4 in order. If binding is null, no
        // listeners are attached.
        binding?.rowThree?.setOnClickListener(FakeCallClickListener(this, 0))
        binding?.rowTwo?.setOnClickListener(FakeCallClickListener(this, 1))
        binding?.rowFive?.setOnClickListener(FakeCallClickListener(this, 2))
        binding?.rowFour?.setOnClickListener(FakeCallClickListener(this, 3))
        binding?.rowOne?.setOnClickListener(FakeCallClickListener(this, 4))

        // Runs in the fragment's lifecycleScope, so it is cancelled when the fragment is
        // destroyed.
        lifecycleScope.launch { CallerScreenVisibilityCoroutine(this@FakeCallFragment).run() }

        // Registered after items may have been set above, so LiveData delivers the current value
        // once the view is active, and the restored contact gets saved again.
        contactsViewModel.items.observe(
            viewLifecycleOwner,
        ) { contact ->
            if (contact != null) {
                fakeCallSettings.contact = contact
                saveSettings(fakeCallSettings)
            }
        }
    }

    companion object {
        /**
         * Fallback contact id used when preferences hold no "fakeContactId".
         */
        const val DEFAULT_FLAG = 0
    }
}
