package app.clicklisteners;

import android.view.View;

import ru.solritia.findphonebywhistle.view.FakeCallTimerDialog;

public final class TimerDialogClickListener implements View.OnClickListener {
    // Selects which timer dialog button this listener serves
    public final int actionId;
    public final FakeCallTimerDialog timerDialog;

    public TimerDialogClickListener(FakeCallTimerDialog fakeCallTimerDialog, int i) {
        this.actionId = i;
        this.timerDialog = fakeCallTimerDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                FakeCallTimerDialog fakeCallTimerDialog = this.timerDialog;
                int defaultFlag = FakeCallTimerDialog.DEFAULT_FLAG;
                y7.c_2.h(fakeCallTimerDialog, "this$0");
                fakeCallTimerDialog.dismiss();
                return;
            case 1:
                FakeCallTimerDialog fakeCallTimerDialog2 = this.timerDialog;
                int defaultFlag2 = FakeCallTimerDialog.DEFAULT_FLAG;
                y7.c_2.h(fakeCallTimerDialog2, "this$0");
                fakeCallTimerDialog2.delay = 0L;
                fakeCallTimerDialog2.updateLabel();
                return;
            case 2:
                FakeCallTimerDialog fakeCallTimerDialog3 = this.timerDialog;
                int defaultFlag3 = FakeCallTimerDialog.DEFAULT_FLAG;
                y7.c_2.h(fakeCallTimerDialog3, "this$0");
                fakeCallTimerDialog3.delay = 10000L;
                fakeCallTimerDialog3.updateLabel();
                return;
            case 3:
                FakeCallTimerDialog fakeCallTimerDialog4 = this.timerDialog;
                int defaultFlag4 = FakeCallTimerDialog.DEFAULT_FLAG;
                y7.c_2.h(fakeCallTimerDialog4, "this$0");
                fakeCallTimerDialog4.delay = 30000L;
                fakeCallTimerDialog4.updateLabel();
                return;
            case 4:
                FakeCallTimerDialog fakeCallTimerDialog5 = this.timerDialog;
                int defaultFlag5 = FakeCallTimerDialog.DEFAULT_FLAG;
                y7.c_2.h(fakeCallTimerDialog5, "this$0");
                fakeCallTimerDialog5.delay = 60000L;
                fakeCallTimerDialog5.updateLabel();
                return;
            case 5:
                FakeCallTimerDialog fakeCallTimerDialog6 = this.timerDialog;
                int defaultFlag6 = FakeCallTimerDialog.DEFAULT_FLAG;
                y7.c_2.h(fakeCallTimerDialog6, "this$0");
                OnDelaySetListener onDelaySetListener = fakeCallTimerDialog6.listener;
                if (onDelaySetListener != null) {
                    onDelaySetListener.onDelaySet(fakeCallTimerDialog6.delay);
                }
                fakeCallTimerDialog6.dismiss();
                return;
            default:
                FakeCallTimerDialog fakeCallTimerDialog7 = this.timerDialog;
                int defaultFlag7 = FakeCallTimerDialog.DEFAULT_FLAG;
                y7.c_2.h(fakeCallTimerDialog7, "this$0");
                fakeCallTimerDialog7.dismiss();
                return;
        }
    }
}
