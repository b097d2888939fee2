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

    /**
     * Only root and image are kept. section2, text1 and text2 must still be non-null but are
     * dropped.
     */
    public PhotoCardBinding(@NonNull ConstraintLayout root, @NonNull ImageView image,
            @NonNull ConstraintLayout section2, @NonNull AppCompatTextView text1,
            @NonNull AppCompatTextView text2) {
        this.root = root;
        this.image = image;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
