/*
 * Holds the root and one inner ConstraintLayout of a notice view. The caller supplies all eight
 * constructor views already resolved.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class NoticeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout body;

    /**
     * text2, section2, iconLeft, iconRight, dismiss and text3 are required arguments but are not
     * stored, so the dismiss layout cannot be reached through this binding.
     */
    public NoticeBinding(@NonNull ConstraintLayout root, @NonNull AppCompatTextView text2,
            @NonNull ConstraintLayout body, @NonNull ConstraintLayout section2,
            @NonNull ImageView iconLeft, @NonNull ImageView iconRight,
            @NonNull ConstraintLayout dismiss, @NonNull AppCompatTextView text3) {
        this.root = root;
        this.body = body;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
