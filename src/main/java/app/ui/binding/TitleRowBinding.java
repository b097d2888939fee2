/*
 * Holds a ConstraintLayout root and its AppCompatTextView label, both passed in by the caller;
 * getRoot returns the layout as the binding's root view.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class TitleRowBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatTextView label;

    public TitleRowBinding(@NonNull ConstraintLayout root, @NonNull AppCompatTextView label) {
        this.root = root;
        this.label = label;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
