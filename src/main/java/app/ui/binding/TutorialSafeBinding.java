/*
 * Holds typed references to one tutorial page: a next button, three dividers, two description
 * texts and face, phone, whistle and melody images. There is no inflate or bind here. The caller
 * finds each view and passes all fifteen to the constructor, which stores them without checks.
 * root and layout are separate fields that may hold the same view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binds fragment_tutorial_safe (the screen-off mode explanation); layout is the root again.
 */
public final class TutorialSafeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatTextView btnNext;

    @NonNull
    public final View divider1;

    @NonNull
    public final View divider2;

    @NonNull
    public final View divider3;

    /**
     * Image fields mix ImageView and AppCompatImageView view by view, with face1, face2 and phone1
     * plain ImageView, so each argument's type must match that view's class in the layout.
     */
    @NonNull
    public final ImageView imageViewFace1;

    @NonNull
    public final ImageView imageViewFace2;

    @NonNull
    public final AppCompatImageView imageViewMelody;

    @NonNull
    public final ImageView imageViewPhone1;

    @NonNull
    public final AppCompatImageView imageViewPhone2;

    @NonNull
    public final AppCompatImageView imageViewWhistle1;

    @NonNull
    public final AppCompatImageView imageViewWhistle2;

    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final AppCompatTextView textDesc1;

    @NonNull
    public final AppCompatTextView textDesc2;

    /**
     * Arguments after root follow field order; several views of the same type sit side by side,
     * such as the three dividers and the whistle images, so a misordered call still compiles.
     */
    public TutorialSafeBinding(@NonNull ConstraintLayout root, @NonNull AppCompatTextView btnNext, @NonNull View divider1, @NonNull View divider2, @NonNull View divider3, @NonNull ImageView imageViewFace1, @NonNull ImageView imageViewFace2, @NonNull AppCompatImageView imageViewMelody, @NonNull ImageView imageViewPhone1, @NonNull AppCompatImageView imageViewPhone2, @NonNull AppCompatImageView imageViewWhistle1, @NonNull AppCompatImageView imageViewWhistle2, @NonNull ConstraintLayout layout, @NonNull AppCompatTextView textDesc1, @NonNull AppCompatTextView textDesc2) {
        this.root = root;
        this.btnNext = btnNext;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.imageViewFace1 = imageViewFace1;
        this.imageViewFace2 = imageViewFace2;
        this.imageViewMelody = imageViewMelody;
        this.imageViewPhone1 = imageViewPhone1;
        this.imageViewPhone2 = imageViewPhone2;
        this.imageViewWhistle1 = imageViewWhistle1;
        this.imageViewWhistle2 = imageViewWhistle2;
        this.layout = layout;
        this.textDesc1 = textDesc1;
        this.textDesc2 = textDesc2;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
