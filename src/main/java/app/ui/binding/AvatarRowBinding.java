/*
 * Holds typed references to the views of one row whose root is a ConstraintLayout, so callers can
 * reach them without looking up ids. There is no inflate or bind method here, so whoever builds
 * the binding must pass every view already found.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

public final class AvatarRowBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout content;

    @NonNull
    public final ConstraintLayout actions;

    @NonNull
    public final ShapeableImageView thumbnail;

    @NonNull
    public final AppCompatTextView caption;

    @NonNull
    public final AppCompatTextView subtitle;

    /**
     * Only root, content, actions, thumbnail, caption and subtitle are stored. section3, icon1,
     * icon2 and section4 must be passed, but they are dropped after the call and cannot be reached
     * through this binding.
     */
    public AvatarRowBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout content,
            @NonNull ConstraintLayout actions, @NonNull ConstraintLayout section3,
            @NonNull AppCompatImageView icon1, @NonNull AppCompatImageView icon2,
            @NonNull ShapeableImageView thumbnail, @NonNull ConstraintLayout section4,
            @NonNull AppCompatTextView caption, @NonNull AppCompatTextView subtitle) {
        this.root = root;
        this.content = content;
        this.actions = actions;
        this.thumbnail = thumbnail;
        this.caption = caption;
        this.subtitle = subtitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
