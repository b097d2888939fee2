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
import dialogs.OpenSettingsListener;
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
                int defaultFlag = FakeCallFragment.DEFAULT_FLAG;
                y7.c_2.h(fakeCallFragment, "this$0");
                qa.a_2.r(d.e_2.v(fakeCallFragment), null, 0, new CreateCallerCoroutine(fakeCallFragment, null), 3, null);
                return;
            case 1:
                final FakeCallFragment fakeCallFragment2 = this.fakeCallFragment;
                int defaultFlag2 = FakeCallFragment.DEFAULT_FLAG;
                y7.c_2.h(fakeCallFragment2, "this$0");
                androidx.lifecycle.z_2<Contact> contactLiveData = fakeCallFragment2.getContactsViewModel().items;
                FakeCallSettings fakeCallSettings = fakeCallFragment2.fakeCallSettings;
                if (fakeCallSettings != null) {
                    contactLiveData.j(fakeCallSettings.contact);
                    fakeCallFragment2.getMainViewModel().navState.j(NavigationState.NavigateToAllScreens.INSTANCE);
                    return;
                }
                y7.c_2.m("fakeCallSettings");
                throw null;
            case 2:
                final FakeCallFragment fakeCallFragment3 = this.fakeCallFragment;
                int defaultFlag3 = FakeCallFragment.DEFAULT_FLAG;
                y7.c_2.h(fakeCallFragment3, "this$0");
                FakeCallSettings fakeCallSettings2 = fakeCallFragment3.fakeCallSettings;
                if (fakeCallSettings2 != null) {
                    long j = fakeCallSettings2.delayMillis;
                    final FakeCallTimerDialog fakeCallTimerDialog = new FakeCallTimerDialog(j);
                    fakeCallTimerDialog.listener = fakeCallFragment3;
                    fakeCallTimerDialog.show(fakeCallFragment3.getChildFragmentManager(), "timerDialogTag");
                    return;
                }
                y7.c_2.m("fakeCallSettings");
                throw null;
            case 3:
                FakeCallFragment fakeCallFragment4 = this.fakeCallFragment;
                int defaultFlag4 = FakeCallFragment.DEFAULT_FLAG;
                y7.c_2.h(fakeCallFragment4, "this$0");
                FakeCallSettings fakeCallSettings3 = fakeCallFragment4.fakeCallSettings;
                if (fakeCallSettings3 != null) {
                    Boolean bool = fakeCallSettings3.melodyEnabled;
                    FakeCallMelodyDialog fakeCallMelodyDialog = new FakeCallMelodyDialog(bool);
                    fakeCallFragment4.melodyDialog = fakeCallMelodyDialog;
                    fakeCallMelodyDialog.show(fakeCallFragment4.getChildFragmentManager(), "melodyDialogTag");
                    return;
                }
                y7.c_2.m("fakeCallSettings");
                throw null;
            default:
                FakeCallFragment fakeCallFragment5 = this.fakeCallFragment;
                int defaultFlag5 = FakeCallFragment.DEFAULT_FLAG;
                y7.c_2.h(fakeCallFragment5, "this$0");
                boolean isSdk31 = Build.VERSION.SDK_INT >= 31;
                if (!Settings.canDrawOverlays(fakeCallFragment5.requireContext())) {
                    Context requireContext = fakeCallFragment5.requireContext();
                    new AlertDialog.Builder(requireContext, R.style.AlertDialogCustom).setMessage(R.string.permission_overlay_alarm).setPositiveButton(R.string.settings, new OpenSettingsListener(fakeCallFragment5)).setNegativeButton(R.string.cancel, null).create().show();
                } else {
                    List<Contact> contacts = fakeCallFragment5.getContactStorage().loadContacts();
                    FakeCallSettings fakeCallSettings4 = fakeCallFragment5.fakeCallSettings;
                    if (fakeCallSettings4 == null) {
                        y7.c_2.m("fakeCallSettings");
                        throw null;
                    }
                    Contact contact = fakeCallSettings4.contact;
                    if (contact == null) {
                        contact = contacts.get(0);
                    }
                    fakeCallSettings4.contact = contact;
                    FakeCallSettings fakeCallSettings5 = fakeCallFragment5.fakeCallSettings;
                    if (fakeCallSettings5 == null) {
                        y7.c_2.m("fakeCallSettings");
                        throw null;
                    }
                    Uri uri = fakeCallSettings5.melodyUri;
                    if (uri == null) {
                        uri = RingtoneManager.getDefaultUri(1);
                    }
                    fakeCallSettings5.melodyUri = uri;
                    FakeCallSettings fakeCallSettings6 = fakeCallFragment5.fakeCallSettings;
                    if (fakeCallSettings6 == null) {
                        y7.c_2.m("fakeCallSettings");
                        throw null;
                    }
                    fakeCallFragment5.saveSettings(fakeCallSettings6);
                    Context context = fakeCallFragment5.getContext();
                    Intent intent = new Intent(context, IncomingCallActivity.class);
                    intent.addFlags(268435456);
                    intent.addFlags(536870912);
                    FakeCallSettings fakeCallSettings7 = fakeCallFragment5.fakeCallSettings;
                    if (fakeCallSettings7 == null) {
                        y7.c_2.m("fakeCallSettings");
                        throw null;
                    }
                    Contact contact2 = fakeCallSettings7.contact;
                    intent.putExtra("fakeContactName", contact2 != null ? contact2.name : null);
                    FakeCallSettings fakeCallSettings8 = fakeCallFragment5.fakeCallSettings;
                    if (fakeCallSettings8 == null) {
                        y7.c_2.m("fakeCallSettings");
                        throw null;
                    }
                    Contact contact3 = fakeCallSettings8.contact;
                    intent.putExtra("fakeContactPhoneNumber", contact3 != null ? contact3.phone : null);
                    FakeCallSettings fakeCallSettings9 = fakeCallFragment5.fakeCallSettings;
                    if (fakeCallSettings9 == null) {
                        y7.c_2.m("fakeCallSettings");
                        throw null;
                    }
                    intent.putExtra("melodyUri", String.valueOf(fakeCallSettings9.melodyUri));
                    FakeCallSettings fakeCallSettings10 = fakeCallFragment5.fakeCallSettings;
                    if (fakeCallSettings10 == null) {
                        y7.c_2.m("fakeCallSettings");
                        throw null;
                    }
                    Contact contact4 = fakeCallSettings10.contact;
                    intent.putExtra("photoUri", String.valueOf(contact4 != null ? contact4.photoUri : null));
                    int currentTimeMillis = (int) System.currentTimeMillis();
                    PendingIntent activity;
                    if (isSdk31) {
                        activity = PendingIntent.getActivity(fakeCallFragment5.getContext(), currentTimeMillis, intent, 67108864);
                        y7.c_2.g(activity, "{\n            getActivit\u2026FLAG_IMMUTABLE)\n        }");
                    } else {
                        activity = PendingIntent.getActivity(fakeCallFragment5.getContext(), currentTimeMillis, intent, 134217728);
                        y7.c_2.g(activity, "{\n            getActivit\u2026UPDATE_CURRENT)\n        }");
                    }
                    FakeCallSettings fakeCallSettings11 = fakeCallFragment5.fakeCallSettings;
                    if (fakeCallSettings11 == null) {
                        y7.c_2.m("fakeCallSettings");
                        throw null;
                    }
                    if (fakeCallSettings11.delayMillis == 0) {
                        fakeCallFragment5.startActivity(intent);
                    } else {
                        Toast.makeText(fakeCallFragment5.requireContext(), R.string.call_is_scheduled, 0).show();
                        AlarmManager alarmManager = fakeCallFragment5.alarmManager;
                        if (alarmManager != null) {
                            long currentTimeMillis2 = System.currentTimeMillis();
                            FakeCallSettings fakeCallSettings12 = fakeCallFragment5.fakeCallSettings;
                            if (fakeCallSettings12 != null) {
                                alarmManager.setExactAndAllowWhileIdle(0, currentTimeMillis2 + fakeCallSettings12.delayMillis, activity);
                            } else {
                                y7.c_2.m("fakeCallSettings");
                                throw null;
                            }
                        } else {
                            y7.c_2.m("alarmManager");
                            throw null;
                        }
                    }
                }
                return;
        }
    }
}
