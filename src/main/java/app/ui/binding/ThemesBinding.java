/*
 * Bundles the skins screen views with no inflate or bind, so the caller must find every view and
 * call the constructor, and nothing here checks what it receives. The row, button and icon fields
 * share an index across 0 to 3, so item2, buttonSkin2 and icon2 belong to one row. Code that
 * iterates themes has to keep those three indices in step.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binds fragment_skins: item0..3 are the rows of Theme0..Theme3, buttonSkinN the row's apply button, iconN its picture. layout is the root again.
 */
public final class ThemesBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatTextView buttonSkin0;

    @NonNull
    public final AppCompatTextView buttonSkin1;

    @NonNull
    public final AppCompatTextView buttonSkin2;

    @NonNull
    public final AppCompatTextView buttonSkin3;

    @NonNull
    public final ImageView icon0;

    @NonNull
    public final ImageView icon1;

    @NonNull
    public final ImageView icon2;

    @NonNull
    public final ImageView icon3;

    @NonNull
    public final ConstraintLayout item0;

    @NonNull
    public final ConstraintLayout item1;

    @NonNull
    public final ConstraintLayout item2;

    @NonNull
    public final ConstraintLayout item3;

    @NonNull
    public final ConstraintLayout layout;

    /**
     * Arguments follow field order: root, the four buttons, the four icons, the four rows, then
     * layout. Swapping two arguments of the same type still compiles but wires the wrong row.
     */
    public ThemesBinding(@NonNull ConstraintLayout root, @NonNull AppCompatTextView buttonSkin0, @NonNull AppCompatTextView buttonSkin1, @NonNull AppCompatTextView buttonSkin2, @NonNull AppCompatTextView buttonSkin3, @NonNull ImageView icon0, @NonNull ImageView icon1, @NonNull ImageView icon2, @NonNull ImageView icon3, @NonNull ConstraintLayout item0, @NonNull ConstraintLayout item1, @NonNull ConstraintLayout item2, @NonNull ConstraintLayout item3, @NonNull ConstraintLayout layout) {
        this.root = root;
        this.buttonSkin0 = buttonSkin0;
        this.buttonSkin1 = buttonSkin1;
        this.buttonSkin2 = buttonSkin2;
        this.buttonSkin3 = buttonSkin3;
        this.icon0 = icon0;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.icon3 = icon3;
        this.item0 = item0;
        this.item1 = item1;
        this.item2 = item2;
        this.item3 = item3;
        this.layout = layout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
