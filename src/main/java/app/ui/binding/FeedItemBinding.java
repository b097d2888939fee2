package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binds a feed item: eight layout containers, a preview image and two text views.
 */
public final class FeedItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout header;

    @NonNull
    public final ConstraintLayout footer;

    @NonNull
    public final ConstraintLayout left;

    @NonNull
    public final ConstraintLayout center;

    @NonNull
    public final ConstraintLayout right;

    @NonNull
    public final ConstraintLayout top;

    @NonNull
    public final ConstraintLayout bottom;

    @NonNull
    public final ShapeableImageView preview;

    @NonNull
    public final AppCompatTextView primaryText;

    @NonNull
    public final AppCompatTextView secondaryText;

    /**
     * Eleven of the twenty-one arguments are kept. section3, icon1 to icon7, section4 and text1
     * are required, but only root still gives access to them.
     */
    public FeedItemBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout header,
            @NonNull ConstraintLayout footer, @NonNull ConstraintLayout left,
            @NonNull ConstraintLayout center, @NonNull ConstraintLayout right,
            @NonNull ConstraintLayout top, @NonNull ConstraintLayout bottom,
            @NonNull ConstraintLayout section3, @NonNull AppCompatImageView icon1,
            @NonNull AppCompatImageView icon2, @NonNull AppCompatImageView icon3,
            @NonNull AppCompatImageView icon4, @NonNull AppCompatImageView icon5,
            @NonNull AppCompatImageView icon6, @NonNull AppCompatImageView icon7,
            @NonNull ShapeableImageView preview, @NonNull ConstraintLayout section4,
            @NonNull AppCompatTextView primaryText, @NonNull AppCompatTextView secondaryText,
            @NonNull AppCompatTextView text1) {
        this.root = root;
        this.header = header;
        this.footer = footer;
        this.left = left;
        this.center = center;
        this.right = right;
        this.top = top;
        this.bottom = bottom;
        this.preview = preview;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
