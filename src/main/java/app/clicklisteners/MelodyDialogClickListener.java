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
                int defaultFlag = FakeCallMelodyDialog.DEFAULT_FLAG;
                y7.c_2.h(fakeCallMelodyDialog, "this$0");
                fakeCallMelodyDialog.dismiss();
                return;
            case 1:
                FakeCallMelodyDialog fakeCallMelodyDialog2 = this.melodyDialog;
                int defaultFlag2 = FakeCallMelodyDialog.DEFAULT_FLAG;
                y7.c_2.h(fakeCallMelodyDialog2, "this$0");
                fakeCallMelodyDialog2.showNoMelodyError();
                return;
            case 2:
                FakeCallMelodyDialog fakeCallMelodyDialog3 = this.melodyDialog;
                int defaultFlag3 = FakeCallMelodyDialog.DEFAULT_FLAG;
                y7.c_2.h(fakeCallMelodyDialog3, "this$0");
                Uri defaultUri = RingtoneManager.getDefaultUri(1);
                if (defaultUri != null) {
                    Boolean bool = Boolean.TRUE;
                    OnSoundSelectedListener onSoundSelectedListener = fakeCallMelodyDialog3.soundListener;
                    if (onSoundSelectedListener != null) {
                        onSoundSelectedListener.onSoundSelected(defaultUri, bool);
                    }
                    fakeCallMelodyDialog3.dismiss();
                    return;
                }
                fakeCallMelodyDialog3.showNoMelodyError();
                return;
            default:
                FakeCallMelodyDialog fakeCallMelodyDialog4 = this.melodyDialog;
                int defaultFlag4 = FakeCallMelodyDialog.DEFAULT_FLAG;
                y7.c_2.h(fakeCallMelodyDialog4, "this$0");
                fakeCallMelodyDialog4.dismiss();
                return;
        }
    }
}
