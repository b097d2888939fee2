/*
 * Routes taps on the fake call screen to FakeCallFragment, with each listener instance serving the
 * one button picked by actionId. Most branches read the fragment's fakeCallSettings and throw
 * IllegalStateException while it is still null. The default branch is the main path. After an
 * overlay permission check it fills in a default contact and ringtone, saves the settings and
 * builds an IncomingCallActivity intent from them. It then either starts the activity at once or
 * schedules it with AlarmManager after a delay.
 */
package app.clicklisteners;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import java.util.List;

import ru.solritia.findphonebywhistle.R;
import ru.solritia.findphonebywhistle.view.FakeCallFragment;
import ru.solritia.findphonebywhistle.view.FakeCallMelodyDialog;
import ru.solritia.findphonebywhistle.view.FakeCallTimerDialog;
import ru.solritia.findphonebywhistle.view.activity.IncomingCallActivity;

import app.state.NavigationState;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.MutableLiveData;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import model.Contact;
import model.FakeCallSettings;

public final class FakeCallClickListener implements View.OnClickListener {
    // Selects which fake call button this listener serves
    public final int actionId;
    public final FakeCallFragment fakeCallFragment;

    public FakeCallClickListener(FakeCallFragment fakeCallFragment, int i) {
        this.actionId = i;
        this.fakeCallFragment = fakeCallFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                FakeCallFragment fakeCallFragment = this.fakeCallFragment;
                // Runs CreateCallerCoroutine in the fragment's lifecycle scope, so the work is
                // cancelled if the fragment's lifecycle is destroyed.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fakeCallFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new CreateCallerCoroutine(fakeCallFragment).run(continuation));
                return;
            case 1:
                final FakeCallFragment fakeCallFragment2 = this.fakeCallFragment;
                MutableLiveData<Contact> contactLiveData = fakeCallFragment2.getContactsViewModel().getItems();
                FakeCallSettings fakeCallSettings = fakeCallFragment2.fakeCallSettings;
                if (fakeCallSettings != null) {
                    // The stored contact is published to the contacts view model before the
                    // navigation state changes, so it is already set when the all-screens
                    // destination is requested.
                    contactLiveData.setValue(fakeCallSettings.contact);
                    fakeCallFragment2.primaryViewModel().getNavState().setValue(NavigationState.NavigateToAllScreens.INSTANCE);
                    return;
                }
                throw new IllegalStateException("lateinit property fakeCallSettings has not been initialized");
            case 2:
                final FakeCallFragment fakeCallFragment3 = this.fakeCallFragment;
                FakeCallSettings fakeCallSettings2 = fakeCallFragment3.fakeCallSettings;
                if (fakeCallSettings2 != null) {
                    long j = fakeCallSettings2.scheduledTime;
                    // The dialog starts from the current scheduledTime, which the start-call
                    // branch treats as a delay in milliseconds. It reports back to the fragment,
                    // which is set as its listener.
                    final FakeCallTimerDialog fakeCallTimerDialog = new FakeCallTimerDialog(j);
                    fakeCallTimerDialog.setListener(fakeCallFragment3);
                    fakeCallTimerDialog.show(fakeCallFragment3.getChildFragmentManager(), "timerDialogTag");
                    return;
                }
                throw new IllegalStateException("lateinit property fakeCallSettings has not been initialized");
            case 3:
                FakeCallFragment fakeCallFragment4 = this.fakeCallFragment;
                FakeCallSettings fakeCallSettings3 = fakeCallFragment4.fakeCallSettings;
                if (fakeCallSettings3 != null) {
                    Boolean bool = fakeCallSettings3.isDefaultRingtone;
                    FakeCallMelodyDialog fakeCallMelodyDialog = new FakeCallMelodyDialog(bool);
                    // The new dialog is also kept in fragment.melodyDialog, so the fragment holds
                    // a reference to the one being shown.
                    fakeCallFragment4.melodyDialog = fakeCallMelodyDialog;
                    fakeCallMelodyDialog.show(fakeCallFragment4.getChildFragmentManager(), "melodyDialogTag");
                    return;
                }
                throw new IllegalStateException("lateinit property fakeCallSettings has not been initialized");
            default:
                FakeCallFragment fakeCallFragment5 = this.fakeCallFragment;
                // Chooses the PendingIntent flag further down: API 31 and later get a different
                // flag value than older versions.
                boolean isSdk31 = Build.VERSION.SDK_INT >= 31;
                // Without overlay permission the call is not started. Instead a dialog offers to
                // open the system overlay permission screen for this package, and Cancel just
                // closes it.
                if (!Settings.canDrawOverlays(fakeCallFragment5.requireContext())) {
                    Context requireContext = fakeCallFragment5.requireContext();
                    new AlertDialog.Builder(requireContext, R.style.AlertDialogCustom).setMessage(R.string.permission_overlay_alarm).setPositiveButton(R.string.settings, (dialog, which) -> fakeCallFragment5.startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + fakeCallFragment5.requireContext().getPackageName())))).setNegativeButton(R.string.cancel, null).create().show();
                } else {
                    // Contacts are loaded only on this path, after the permission check has
                    // passed.
                    List<Contact> contacts = fakeCallFragment5.getContactStorage().loadContacts();
                    FakeCallSettings fakeCallSettings4 = fakeCallFragment5.fakeCallSettings;
                    if (fakeCallSettings4 == null) {
                        throw new IllegalStateException("lateinit property fakeCallSettings has not been initialized");
                    }
                    Contact contact = fakeCallSettings4.contact;
                    if (contact == null) {
                        // When no contact has been chosen yet, the first stored contact is used.
                        // An empty contact list makes get(0) throw.
                        contact = contacts.get(0);
                    }
                    fakeCallSettings4.contact = contact;
                    FakeCallSettings fakeCallSettings5 = fakeCallFragment5.fakeCallSettings;
                    if (fakeCallSettings5 == null) {
                        throw new IllegalStateException("lateinit property fakeCallSettings has not been initialized");
                    }
                    Uri uri = fakeCallSettings5.uri;
                    if (uri == null) {
                        // When no melody has been chosen yet, this falls back to the system
                        // default URI for type 1, which may itself be null.
                        uri = RingtoneManager.getDefaultUri(1);
                    }
                    fakeCallSettings5.uri = uri;
                    FakeCallSettings fakeCallSettings6 = fakeCallFragment5.fakeCallSettings;
                    if (fakeCallSettings6 == null) {
                        throw new IllegalStateException("lateinit property fakeCallSettings has not been initialized");
                    }
                    // Settings are saved after the defaults are filled in, so the contact and
                    // melody actually used are persisted.
                    fakeCallFragment5.saveSettings(fakeCallSettings6);
                    Context context = fakeCallFragment5.getContext();
                    Intent intent = new Intent(context, IncomingCallActivity.class);
                    intent.addFlags(268435456);
                    intent.addFlags(536870912);
                    FakeCallSettings fakeCallSettings7 = fakeCallFragment5.fakeCallSettings;
                    if (fakeCallSettings7 == null) {
                        throw new IllegalStateException("lateinit property fakeCallSettings has not been initialized");
                    }
                    Contact contact2 = fakeCallSettings7.contact;
                    // A null contact leaves the name and phone extras null.
                    intent.putExtra("fakeContactName", contact2 != null ? contact2.name : null);
                    FakeCallSettings fakeCallSettings8 = fakeCallFragment5.fakeCallSettings;
                    if (fakeCallSettings8 == null) {
                        throw new IllegalStateException("lateinit property fakeCallSettings has not been initialized");
                    }
                    Contact contact3 = fakeCallSettings8.contact;
                    intent.putExtra("fakeContactPhoneNumber", contact3 != null ? contact3.phone : null);
                    FakeCallSettings fakeCallSettings9 = fakeCallFragment5.fakeCallSettings;
                    if (fakeCallSettings9 == null) {
                        throw new IllegalStateException("lateinit property fakeCallSettings has not been initialized");
                    }
                    // String.valueOf turns a null URI into the text "null" rather than a missing
                    // extra. The same holds for photoUri below.
                    intent.putExtra("melodyUri", String.valueOf(fakeCallSettings9.uri));
                    FakeCallSettings fakeCallSettings10 = fakeCallFragment5.fakeCallSettings;
                    if (fakeCallSettings10 == null) {
                        throw new IllegalStateException("lateinit property fakeCallSettings has not been initialized");
                    }
                    Contact contact4 = fakeCallSettings10.contact;
                    intent.putExtra("photoUri", String.valueOf(contact4 != null ? contact4.photo : null));
                    // The request code is the current time cut down to an int, so each tap usually
                    // gets its own PendingIntent instead of reusing an earlier one.
                    int currentTimeMillis = (int) System.currentTimeMillis();
                    PendingIntent activity;
                    if (isSdk31) {
                        activity = PendingIntent.getActivity(fakeCallFragment5.getContext(), currentTimeMillis, intent, 67108864);
                    } else {
                        activity = PendingIntent.getActivity(fakeCallFragment5.getContext(), currentTimeMillis, intent, 134217728);
                    }
                    FakeCallSettings fakeCallSettings11 = fakeCallFragment5.fakeCallSettings;
                    if (fakeCallSettings11 == null) {
                        throw new IllegalStateException("lateinit property fakeCallSettings has not been initialized");
                    }
                    // A scheduledTime of 0 means call now. In that case the PendingIntent is built
                    // but never used.
                    if (fakeCallSettings11.scheduledTime == 0) {
                        fakeCallFragment5.startActivity(intent);
                    } else {
                        // Otherwise scheduledTime is a delay from the tap. With a scheduledTime of
                        // 30000, a tap at time T sets an exact alarm for T + 30000 ms, and that
                        // alarm may fire while the device is idle.
                        Toast.makeText(fakeCallFragment5.requireContext(), R.string.call_is_scheduled, 0).show();
                        AlarmManager alarmManager = fakeCallFragment5.alarmManager;
                        if (alarmManager != null) {
                            long currentTimeMillis2 = System.currentTimeMillis();
                            FakeCallSettings fakeCallSettings12 = fakeCallFragment5.fakeCallSettings;
                            if (fakeCallSettings12 != null) {
                                alarmManager.setExactAndAllowWhileIdle(0, currentTimeMillis2 + fakeCallSettings12.scheduledTime, activity);
                            } else {
                                throw new IllegalStateException("lateinit property fakeCallSettings has not been initialized");
                            }
                        } else {
                            // The fragment's alarmManager must be initialized before a delayed
                            // call is started.
                            throw new IllegalStateException("lateinit property alarmManager has not been initialized");
                        }
                    }
                }
                return;
        }
    }
}
