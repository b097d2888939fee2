/*
 * Handles the buttons of the fake call timer dialog. Ids 1 to 4 only change the selected delay and
 * refresh the icons. Id 5 reports the selection to the listener and closes the dialog, while 0 or
 * any other value closes it without reporting.
 */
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
                fakeCallTimerDialog.dismiss();
                return;
            case 1:
                FakeCallTimerDialog fakeCallTimerDialog2 = this.timerDialog;
                // 0 ms is the no-delay choice. A scheduledTime of 0 makes FakeCallClickListener
                // start the call at once.
                fakeCallTimerDialog2.setSelectedTimerMillis(0L);
                fakeCallTimerDialog2.updateTimerIcons();
                return;
            case 2:
                FakeCallTimerDialog fakeCallTimerDialog3 = this.timerDialog;
                // Delays are in milliseconds: 10000 is 10 seconds, and 30000 and 60000 below are
                // 30 seconds and one minute.
                fakeCallTimerDialog3.setSelectedTimerMillis(10000L);
                fakeCallTimerDialog3.updateTimerIcons();
                return;
            case 3:
                FakeCallTimerDialog fakeCallTimerDialog4 = this.timerDialog;
                fakeCallTimerDialog4.setSelectedTimerMillis(30000L);
                fakeCallTimerDialog4.updateTimerIcons();
                return;
            case 4:
                FakeCallTimerDialog fakeCallTimerDialog5 = this.timerDialog;
                fakeCallTimerDialog5.setSelectedTimerMillis(60000L);
                fakeCallTimerDialog5.updateTimerIcons();
                return;
            case 5:
                FakeCallTimerDialog fakeCallTimerDialog6 = this.timerDialog;
                OnDelaySetListener onDelaySetListener = fakeCallTimerDialog6.getListener();
                if (onDelaySetListener != null) {
                    // The current selection is passed on before dismissing. With no listener set
                    // it is discarded, but the dialog still closes.
                    onDelaySetListener.onDelaySet(fakeCallTimerDialog6.getSelectedTimerMillis());
                }
                fakeCallTimerDialog6.dismiss();
                return;
            default:
                FakeCallTimerDialog fakeCallTimerDialog7 = this.timerDialog;
                fakeCallTimerDialog7.dismiss();
                return;
        }
    }
}
