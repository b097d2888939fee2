/*
 * Inflates the fragment_pranks layout, binds twenty-three child views by id, and keeps three of
 * them plus the root. inflate builds the tree and delegates to bind. bind checks each id in turn,
 * stops with a NullPointerException at the first missing one, and passes every found view by
 * position to the constructor. The constructor keeps only three buttons, as rows, so all the other
 * views must exist for binding to succeed but cannot be reached afterwards.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import ru.solritia.findphonebywhistle.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class GridPanelBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * When built through bind, this holds button_fake_call.
     */
    @NonNull
    public final ConstraintLayout rowOne;

    /**
     * Holds button_broken_screen, which arrives in the sixth constructor slot after three section
     * layouts.
     */
    @NonNull
    public final ConstraintLayout rowTwo;

    /**
     * Holds button_prank_sounds, the seventh constructor argument.
     */
    @NonNull
    public final ConstraintLayout rowThree;

    /**
     * Arguments are matched by position, not by name. bind's button_fake_call lands in rowOne,
     * section2 through section4 fill the next three slots, and button_broken_screen and
     * button_prank_sounds land in rowTwo and rowThree. The views passed as text1, text2 and text3
     * are text_fake_call, text_broken_screen and text_prank_sounds. None of the texts, icons or
     * sections is stored.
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

    /**
     * Returns a new binding for a freshly inflated tree. attachToParent true requires a non-null
     * parent, because the view is added with parent.addView.
     */
    @NonNull
    public static GridPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater size the root from parent's
        // layout parameters. The call still returns the inflated root, which bind casts and
        // searches.
        View view = inflater.inflate(R.layout.fragment_pranks, parent, false);
        if (attachToParent) {
            // The view is added before bind runs, so a failed lookup leaves it attached to parent.
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * view must be this layout's root. Its children are searched for the ids, and the final cast
     * requires it to be a ConstraintLayout.
     */
    @NonNull
    public static GridPanelBinding bind(@NonNull View view) {
        // The lookup order matches the constructor's parameter order, so each local can be passed
        // straight through in the final call.
        ConstraintLayout buttonFakeCall = ViewBindings.findChildViewById(view, R.id.button_fake_call);
        if (buttonFakeCall == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.button_fake_call));
        }
        ConstraintLayout section2 = ViewBindings.findChildViewById(view, R.id.section2);
        if (section2 == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.section2));
        }
        ConstraintLayout section3 = ViewBindings.findChildViewById(view, R.id.section3);
        if (section3 == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.section3));
        }
        ConstraintLayout section4 = ViewBindings.findChildViewById(view, R.id.section4);
        if (section4 == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.section4));
        }
        ConstraintLayout buttonBrokenScreen = ViewBindings.findChildViewById(view, R.id.button_broken_screen);
        if (buttonBrokenScreen == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.button_broken_screen));
        }
        ConstraintLayout buttonPrankSounds = ViewBindings.findChildViewById(view, R.id.button_prank_sounds);
        if (buttonPrankSounds == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.button_prank_sounds));
        }
        ConstraintLayout section5 = ViewBindings.findChildViewById(view, R.id.section5);
        if (section5 == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.section5));
        }
        // All six icons are required, but none of them reaches a field.
        AppCompatImageView icon1 = ViewBindings.findChildViewById(view, R.id.icon1);
        if (icon1 == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.icon1));
        }
        AppCompatImageView icon2 = ViewBindings.findChildViewById(view, R.id.icon2);
        if (icon2 == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.icon2));
        }
        AppCompatImageView icon3 = ViewBindings.findChildViewById(view, R.id.icon3);
        if (icon3 == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.icon3));
        }
        AppCompatImageView icon4 = ViewBindings.findChildViewById(view, R.id.icon4);
        if (icon4 == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.icon4));
        }
        AppCompatImageView icon5 = ViewBindings.findChildViewById(view, R.id.icon5);
        if (icon5 == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.icon5));
        }
        AppCompatImageView icon6 = ViewBindings.findChildViewById(view, R.id.icon6);
        if (icon6 == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.icon6));
        }
        ConstraintLayout section6 = ViewBindings.findChildViewById(view, R.id.section6);
        if (section6 == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.section6));
        }
        // These four text views fill constructor slots text1 to text4, and none of them is kept.
        AppCompatTextView textFakeCall = ViewBindings.findChildViewById(view, R.id.text_fake_call);
        if (textFakeCall == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.text_fake_call));
        }
        AppCompatTextView textBrokenScreen = ViewBindings.findChildViewById(view, R.id.text_broken_screen);
        if (textBrokenScreen == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.text_broken_screen));
        }
        AppCompatTextView textPrankSounds = ViewBindings.findChildViewById(view, R.id.text_prank_sounds);
        if (textPrankSounds == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.text_prank_sounds));
        }
        AppCompatTextView text4 = ViewBindings.findChildViewById(view, R.id.text4);
        if (text4 == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.text4));
        }
        // section7 to section9, text5 and text6 are the last required views. If one is missing,
        // the method still throws and every lookup done so far is discarded.
        ConstraintLayout section7 = ViewBindings.findChildViewById(view, R.id.section7);
        if (section7 == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.section7));
        }
        ConstraintLayout section8 = ViewBindings.findChildViewById(view, R.id.section8);
        if (section8 == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.section8));
        }
        ConstraintLayout section9 = ViewBindings.findChildViewById(view, R.id.section9);
        if (section9 == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.section9));
        }
        AppCompatTextView text5 = ViewBindings.findChildViewById(view, R.id.text5);
        if (text5 == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.text5));
        }
        AppCompatTextView text6 = ViewBindings.findChildViewById(view, R.id.text6);
        if (text6 == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.text6));
        }
        // The cast runs only after all twenty-three lookups succeed. A root of another type throws
        // ClassCastException here.
        return new GridPanelBinding((ConstraintLayout) view, buttonFakeCall, section2, section3, section4, buttonBrokenScreen, buttonPrankSounds, section5, icon1, icon2, icon3, icon4, icon5, icon6, section6, textFakeCall, textBrokenScreen, textPrankSounds, text4, section7, section8, section9, text5, text6);
    }
}
