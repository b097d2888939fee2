/*
 * Wraps an InputConnection so that content committed by the keyboard goes first to a callback, and
 * reaches the wrapped connection only when the callback declines it.
 */
package app.input;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

import app.input.e_2;
import app.input.f_2;

public class ContentInputConnection extends InputConnectionWrapper {
    /**
     * The callback is cast to CallbackDispatcher on each commit, so any other e_2 implementation
     * throws ClassCastException.
     */
    public final e_2 callback;

    public ContentInputConnection(
            InputConnection inputConnection, boolean mutable, e_2 callback) {
        super(inputConnection, mutable);

        this.callback = callback;
    }

    @Override
    public boolean commitContent(InputContentInfo inputContentInfo, int flags, Bundle opts) {
        // The content wrapper is built only on API 25 and later with non-null info;
        // super.commitContent runs only when insertContent returns false.
        return ((CallbackDispatcher) callback).insertContent(inputContentInfo != null && Build.VERSION.SDK_INT >= 25 ?
                new f_2(new f_2.a_2((InputContentInfo) inputContentInfo)) : null,
                flags,
                opts) || super.commitContent(inputContentInfo, flags, opts);
    }
}
