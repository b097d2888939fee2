/*
 * Inflates the fragment_broken_screen layout, binds twenty-three child views by id, and keeps nine
 * of them plus the root. inflate builds the tree and hands it to bind. bind looks up each id in a
 * fixed order, throws a NullPointerException at the first missing one, and passes all found views
 * by position to the constructor. The constructor interleaves image and layout parameters, so the
 * view each field holds depends on that order, not on names.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import ru.solritia.findphonebywhistle.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class IconGridBinding implements ViewBinding {
    /**
     * This is the inflated root itself; it is not looked up by id.
     */
    @NonNull
    public final ConstraintLayout root;

    /**
     * When built through bind, this holds accept_frame_1. iconTwo to iconFour hold accept_frame_2
     * to accept_frame_4 in the same way.
     */
    @NonNull
    public final ImageView iconOne;

    @NonNull
    public final ImageView iconTwo;

    @NonNull
    public final ImageView iconThree;

    @NonNull
    public final ImageView iconFour;

    /**
     * Holds button_screen_1. cellTwo to cellFour hold button_screen_2 to button_screen_4.
     */
    @NonNull
    public final ConstraintLayout cellOne;

    @NonNull
    public final ConstraintLayout cellTwo;

    @NonNull
    public final ConstraintLayout cellThree;

    @NonNull
    public final ConstraintLayout cellFour;

    /**
     * Holds clean_effect_button, the view passed right after the last screen button and its image.
     */
    @NonNull
    public final ConstraintLayout cellFive;

    /**
     * After the first five parameters, the list alternates: each cellN layout is followed by an
     * image parameter (iconFive to iconEight) that receives image_screen_1 to image_screen_4 from
     * bind. Those four images, section5 to section9, icon9 to icon12 and text1 are required
     * arguments but are not stored.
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

    /**
     * Creates a new tree and binds it. attachToParent true needs a non-null parent, because
     * attaching goes through parent.addView.
     */
    @NonNull
    public static IconGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attach set to false and a parent given, the inflater uses parent only for the
        // root's layout parameters. It returns the inflated root, which is what bind must receive.
        View view = inflater.inflate(R.layout.fragment_broken_screen, parent, false);
        if (attachToParent) {
            // Attachment happens before bind, so if a lookup then fails the view stays in parent.
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Expects the root of this layout, which must itself be a ConstraintLayout; each id is looked
     * up among its children.
     */
    @NonNull
    public static IconGridBinding bind(@NonNull View view) {
        // Each lookup is followed by a null check. The message uses getResourceName so the failing
        // id is reported by name, and no later id is checked.
        ImageView acceptFrame1 = ViewBindings.findChildViewById(view, R.id.accept_frame_1);
        if (acceptFrame1 == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.accept_frame_1));
        }
        ImageView acceptFrame2 = ViewBindings.findChildViewById(view, R.id.accept_frame_2);
        if (acceptFrame2 == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.accept_frame_2));
        }
        ImageView acceptFrame3 = ViewBindings.findChildViewById(view, R.id.accept_frame_3);
        if (acceptFrame3 == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.accept_frame_3));
        }
        ImageView acceptFrame4 = ViewBindings.findChildViewById(view, R.id.accept_frame_4);
        if (acceptFrame4 == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.accept_frame_4));
        }
        // Screen buttons and their images are looked up in pairs, in the order the constructor
        // expects, so the final call can pass the locals through unchanged.
        ConstraintLayout buttonScreen1 = ViewBindings.findChildViewById(view, R.id.button_screen_1);
        if (buttonScreen1 == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.button_screen_1));
        }
        // image_screen_1 becomes the constructor's iconFive argument, which is dropped.
        ImageView imageScreen1 = ViewBindings.findChildViewById(view, R.id.image_screen_1);
        if (imageScreen1 == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.image_screen_1));
        }
        ConstraintLayout buttonScreen2 = ViewBindings.findChildViewById(view, R.id.button_screen_2);
        if (buttonScreen2 == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.button_screen_2));
        }
        ImageView imageScreen2 = ViewBindings.findChildViewById(view, R.id.image_screen_2);
        if (imageScreen2 == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.image_screen_2));
        }
        ConstraintLayout buttonScreen3 = ViewBindings.findChildViewById(view, R.id.button_screen_3);
        if (buttonScreen3 == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.button_screen_3));
        }
        ImageView imageScreen3 = ViewBindings.findChildViewById(view, R.id.image_screen_3);
        if (imageScreen3 == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.image_screen_3));
        }
        ConstraintLayout buttonScreen4 = ViewBindings.findChildViewById(view, R.id.button_screen_4);
        if (buttonScreen4 == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.button_screen_4));
        }
        ImageView imageScreen4 = ViewBindings.findChildViewById(view, R.id.image_screen_4);
        if (imageScreen4 == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.image_screen_4));
        }
        // clean_effect_button becomes the fifth kept layout, cellFive.
        ConstraintLayout cleanEffectButton = ViewBindings.findChildViewById(view, R.id.clean_effect_button);
        if (cleanEffectButton == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.clean_effect_button));
        }
        // From here on, every view is only checked for presence; none of these reaches a field.
        ConstraintLayout section5 = ViewBindings.findChildViewById(view, R.id.section5);
        if (section5 == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.section5));
        }
        ConstraintLayout section6 = ViewBindings.findChildViewById(view, R.id.section6);
        if (section6 == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.section6));
        }
        ConstraintLayout section7 = ViewBindings.findChildViewById(view, R.id.section7);
        if (section7 == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.section7));
        }
        ConstraintLayout section8 = ViewBindings.findChildViewById(view, R.id.section8);
        if (section8 == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.section8));
        }
        ImageView icon9 = ViewBindings.findChildViewById(view, R.id.icon9);
        if (icon9 == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.icon9));
        }
        ImageView icon10 = ViewBindings.findChildViewById(view, R.id.icon10);
        if (icon10 == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.icon10));
        }
        ImageView icon11 = ViewBindings.findChildViewById(view, R.id.icon11);
        if (icon11 == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.icon11));
        }
        ImageView icon12 = ViewBindings.findChildViewById(view, R.id.icon12);
        if (icon12 == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.icon12));
        }
        ConstraintLayout section9 = ViewBindings.findChildViewById(view, R.id.section9);
        if (section9 == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.section9));
        }
        AppCompatTextView text1 = ViewBindings.findChildViewById(view, R.id.text1);
        if (text1 == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.text1));
        }
        // The root cast comes last, after all twenty-three lookups pass. A root of another type
        // throws ClassCastException.
        return new IconGridBinding((ConstraintLayout) view, acceptFrame1, acceptFrame2, acceptFrame3, acceptFrame4, buttonScreen1, imageScreen1, buttonScreen2, imageScreen2, buttonScreen3, imageScreen3, buttonScreen4, imageScreen4, cleanEffectButton, section5, section6, section7, section8, icon9, icon10, icon11, icon12, section9, text1);
    }
}
