package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binds a toolbar row of six row containers and four icons.
 */
public final class ToolbarRowBinding implements ViewBinding {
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

    @NonNull
    public final ConstraintLayout rowSix;

    @NonNull
    public final AppCompatImageView iconOne;

    @NonNull
    public final AppCompatImageView iconTwo;

    @NonNull
    public final AppCompatImageView iconThree;

    @NonNull
    public final AppCompatImageView iconFour;

    /**
     * Fields come from arguments by name, not by position. iconTwo is the twelfth argument rather
     * than icon2, and iconFour is the last argument. leftGroup, icon2, icon3 and text2 to text5
     * are dropped.
     */
    public ToolbarRowBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout rowOne,
            @NonNull ConstraintLayout rowTwo, @NonNull ConstraintLayout rowThree,
            @NonNull ConstraintLayout rowFour, @NonNull ConstraintLayout rowFive,
            @NonNull ConstraintLayout rowSix, @NonNull ConstraintLayout leftGroup,
            @NonNull AppCompatImageView iconOne, @NonNull AppCompatImageView icon2,
            @NonNull AppCompatImageView icon3, @NonNull AppCompatImageView iconTwo,
            @NonNull AppCompatImageView iconThree, @NonNull AppCompatTextView text2,
            @NonNull AppCompatTextView text3, @NonNull AppCompatTextView text4,
            @NonNull AppCompatTextView text5, @NonNull AppCompatImageView iconFour) {
        this.root = root;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.rowFour = rowFour;
        this.rowFive = rowFive;
        this.rowSix = rowSix;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
