package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binds a grid panel; only root and three rows are exposed.
 */
public final class GridPanelBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout rowOne;

    @NonNull
    public final ConstraintLayout rowTwo;

    @NonNull
    public final ConstraintLayout rowThree;

    /**
     * rowOne is the second argument, while rowTwo and rowThree are the sixth and seventh. The
     * other twenty arguments must be non-null but are dropped.
     */
    public GridPanelBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout rowOne,
            @NonNull ConstraintLayout section2, @NonNull ConstraintLayout section3,
            @NonNull ConstraintLayout section4, @NonNull ConstraintLayout rowTwo,
            @NonNull ConstraintLayout rowThree, @NonNull ConstraintLayout section5,
            @NonNull AppCompatImageView icon1, @NonNull AppCompatImageView icon2,
            @NonNull AppCompatImageView icon3, @NonNull AppCompatImageView icon4,
            @NonNull AppCompatImageView icon5, @NonNull AppCompatImageView icon6,
            @NonNull ConstraintLayout section6, @NonNull AppCompatTextView text1,
            @NonNull AppCompatTextView text2, @NonNull AppCompatTextView text3,
            @NonNull AppCompatTextView text4, @NonNull ConstraintLayout section7,
            @NonNull ConstraintLayout section8, @NonNull ConstraintLayout section9,
            @NonNull AppCompatTextView text5, @NonNull AppCompatTextView text6) {
        this.root = root;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
