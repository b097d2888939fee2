/*
 * Groups typed references to the store screen: one product row item0 with its icon, status image
 * and divider, plus title, description, price, info text and a loading bar. It has no inflate or
 * bind, so whoever creates it must find each view and pass all eleven to the constructor, which
 * only stores them. getRoot returns the root ConstraintLayout as a View.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of fragment_store (StoreFragment): one product row, item0, under a loading bar. */
public final class StoreBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;
    @NonNull public final AppCompatTextView description;
    @NonNull public final View dividerItem0;
    @NonNull public final ImageView icon0;
    @NonNull public final ConstraintLayout item0;
    @NonNull public final ProgressBar loadingBar;
    @NonNull public final AppCompatTextView price;
    /** The layout root again, under its own id-less name. */
    @NonNull public final ConstraintLayout content;
    @NonNull public final ImageView status0;
    @NonNull public final AppCompatTextView textInfo;
    @NonNull public final AppCompatTextView title;

    /**
     * Does no null or type checks, so the NonNull marks are the only guard; root and content may
     * be given the same layout object.
     */
    public StoreBinding(@NonNull ConstraintLayout root, @NonNull AppCompatTextView description,
            @NonNull View dividerItem0, @NonNull ImageView icon0, @NonNull ConstraintLayout item0,
            @NonNull ProgressBar loadingBar, @NonNull AppCompatTextView price,
            @NonNull ConstraintLayout content, @NonNull ImageView status0,
            @NonNull AppCompatTextView textInfo, @NonNull AppCompatTextView title) {
        this.root = root;
        this.description = description;
        this.dividerItem0 = dividerItem0;
        this.icon0 = icon0;
        this.item0 = item0;
        this.loadingBar = loadingBar;
        this.price = price;
        this.content = content;
        this.status0 = status0;
        this.textInfo = textInfo;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
