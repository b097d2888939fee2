package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class PhotoCardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView image;

    @NonNull
    public final AppCompatTextView text1;

    @NonNull
    public final AppCompatTextView text2;

    /**
     * root, image, text1 and text2 are kept (the sale pages set all three); section2 must still be
     * non-null but is dropped.
     */
    public PhotoCardBinding(@NonNull ConstraintLayout root, @NonNull ImageView image,
            @NonNull ConstraintLayout section2, @NonNull AppCompatTextView text1,
            @NonNull AppCompatTextView text2) {
        this.root = root;
        this.image = image;
        this.text1 = text1;
        this.text2 = text2;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
