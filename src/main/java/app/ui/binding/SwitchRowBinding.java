/*
 * Holds the root, one inner layout and a SwitchCompat toggle for a switch row. The caller passes
 * all seven views already resolved.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class SwitchRowBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout body;

    @NonNull
    public final SwitchCompat toggle;

    /**
     * section2, label, text2 and text3 must be non-null according to the annotations but are
     * discarded, so the row's text views cannot be reached through this binding.
     */
    public SwitchRowBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout body,
            @NonNull ConstraintLayout section2, @NonNull SwitchCompat toggle,
            @NonNull AppCompatTextView label, @NonNull AppCompatTextView text2,
            @NonNull AppCompatTextView text3) {
        this.root = root;
        this.body = body;
        this.toggle = toggle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
