/*
 * Handles the buttons of the fake call melody dialog. Two branches only close it, one opens the
 * ringtone picker, and one chooses the system default ringtone directly.
 */
package app.clicklisteners;

import android.media.RingtoneManager;
import android.net.Uri;
import android.view.View;

import ru.solritia.findphonebywhistle.view.FakeCallMelodyDialog;

public final class MelodyDialogClickListener implements View.OnClickListener {
    // Selects which melody dialog button this listener serves
    public final int actionId;
    public final FakeCallMelodyDialog melodyDialog;

    public MelodyDialogClickListener(FakeCallMelodyDialog fakeCallMelodyDialog, int i) {
        this.actionId = i;
        this.melodyDialog = fakeCallMelodyDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                FakeCallMelodyDialog fakeCallMelodyDialog = this.melodyDialog;
                fakeCallMelodyDialog.dismiss();
                return;
            case 1:
                FakeCallMelodyDialog fakeCallMelodyDialog2 = this.melodyDialog;
                fakeCallMelodyDialog2.launchRingtonePicker();
                return;
            case 2:
                FakeCallMelodyDialog fakeCallMelodyDialog3 = this.melodyDialog;
                // Gets the default URI for type 1, which can be null when the device has no
                // default set.
                Uri defaultUri = RingtoneManager.getDefaultUri(1);
                if (defaultUri != null) {
                    Boolean bool = Boolean.TRUE;
                    OnSoundSelectedListener onSoundSelectedListener = fakeCallMelodyDialog3.getListener();
                    if (onSoundSelectedListener != null) {
                        // Reports the choice with TRUE to mark it as the default ringtone, then
                        // closes the dialog. With no listener set, the choice is dropped.
                        onSoundSelectedListener.onSoundSelected(defaultUri, bool);
                    }
                    fakeCallMelodyDialog3.dismiss();
                    return;
                }
                // Without a default URI, this falls back to the picker so that a melody can still
                // be chosen.
                fakeCallMelodyDialog3.launchRingtonePicker();
                return;
            default:
                FakeCallMelodyDialog fakeCallMelodyDialog4 = this.melodyDialog;
                fakeCallMelodyDialog4.dismiss();
                return;
        }
    }
}
