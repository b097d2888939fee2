/*
 * Stores references to a strip with a ConstraintLayout root, five inner layouts and one image.
 * Nothing here inflates or looks up views, so the caller passes all twenty-one views already
 * resolved, and the constructor decides which ones are kept.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ImageStripBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout rowOne;

    @NonNull
    public final ConstraintLayout rowTwo;

    @NonNull
    public final ConstraintLayout rowThree;

    @NonNull
    public final ConstraintLayout rowFour;

    @NonNull
    public final ConstraintLayout rowFive;

    /**
     * Receives the constructor's actionIcon2 argument, the second of the seven action icons, not a
     * parameter named thumbnail.
     */
    @NonNull
    public final AppCompatImageView thumbnail;

    /**
     * Arguments are positional. leftGroup, actionIcon1, actionIcon3 to actionIcon7, rightGroup,
     * primaryText, badgeGroup, text2 to text4 and meta must be non-null according to the
     * annotations, but they are discarded.
     */
    public ImageStripBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout rowOne,
            @NonNull ConstraintLayout rowTwo, @NonNull ConstraintLayout rowThree,
            @NonNull ConstraintLayout rowFour, @NonNull ConstraintLayout rowFive,
            @NonNull ConstraintLayout leftGroup, @NonNull AppCompatImageView actionIcon1,
            @NonNull AppCompatImageView actionIcon2, @NonNull AppCompatImageView actionIcon3,
            @NonNull AppCompatImageView actionIcon4, @NonNull AppCompatImageView actionIcon5,
            @NonNull AppCompatImageView actionIcon6, @NonNull AppCompatImageView actionIcon7,
            @NonNull ConstraintLayout rightGroup,
            @NonNull AppCompatTextView primaryText, @NonNull ConstraintLayout badgeGroup,
            @NonNull AppCompatTextView text2, @NonNull AppCompatTextView text3,
            @NonNull AppCompatTextView text4, @NonNull AppCompatTextView meta) {
        this.root = root;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.rowFour = rowFour;
        this.rowFive = rowFive;
        this.thumbnail = actionIcon2;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
