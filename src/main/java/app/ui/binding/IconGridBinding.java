package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binds a grid of icons held in five cells under root.
 */
public final class IconGridBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView iconOne;

    @NonNull
    public final ImageView iconTwo;

    @NonNull
    public final ImageView iconThree;

    @NonNull
    public final ImageView iconFour;

    @NonNull
    public final ConstraintLayout cellOne;

    @NonNull
    public final ConstraintLayout cellTwo;

    @NonNull
    public final ConstraintLayout cellThree;

    @NonNull
    public final ConstraintLayout cellFour;

    @NonNull
    public final ConstraintLayout cellFive;

    /**
     * The cell and icon arguments alternate after iconFour, so their position matters. iconFive to
     * iconTwelve, section5 to section9 and text1 are not stored.
     */
    public IconGridBinding(@NonNull ConstraintLayout root, @NonNull ImageView iconOne,
            @NonNull ImageView iconTwo, @NonNull ImageView iconThree, @NonNull ImageView iconFour,
            @NonNull ConstraintLayout cellOne, @NonNull ImageView iconFive,
            @NonNull ConstraintLayout cellTwo, @NonNull ImageView iconSix,
            @NonNull ConstraintLayout cellThree, @NonNull ImageView iconSeven,
            @NonNull ConstraintLayout cellFour, @NonNull ImageView iconEight,
            @NonNull ConstraintLayout cellFive, @NonNull ConstraintLayout section5,
            @NonNull ConstraintLayout section6, @NonNull ConstraintLayout section7,
            @NonNull ConstraintLayout section8, @NonNull ImageView iconNine,
            @NonNull ImageView iconTen, @NonNull ImageView iconEleven,
            @NonNull ImageView iconTwelve, @NonNull ConstraintLayout section9,
            @NonNull AppCompatTextView text1) {
        this.root = root;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.cellOne = cellOne;
        this.cellTwo = cellTwo;
        this.cellThree = cellThree;
        this.cellFour = cellFour;
        this.cellFive = cellFive;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
