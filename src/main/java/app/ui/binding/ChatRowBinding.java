/*
 * Keeps four of the ten views passed to its constructor: the root, two inner ConstraintLayouts and
 * a text caption. There is no lookup method, so every argument must be a view the caller has
 * already resolved.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ChatRowBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout rowOne;

    @NonNull
    public final ConstraintLayout rowTwo;

    @NonNull
    public final AppCompatTextView caption;

    /**
     * text1, section3, avatar, badge, divider and section4 must be passed but are not stored, so
     * they cannot be reached through this binding afterwards.
     */
    public ChatRowBinding(@NonNull ConstraintLayout root, @NonNull AppCompatTextView text1,
            @NonNull ConstraintLayout rowOne, @NonNull ConstraintLayout rowTwo,
            @NonNull ConstraintLayout section3, @NonNull ImageView avatar,
            @NonNull ImageView badge, @NonNull ImageView divider,
            @NonNull ConstraintLayout section4, @NonNull AppCompatTextView caption) {
        this.root = root;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.caption = caption;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
