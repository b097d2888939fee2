/*
 * Inflates the fragment_new_fake_contact layout, binds sixteen child views by id, and keeps seven
 * of them plus the root. inflate builds the tree and passes it to bind. bind looks up each id in a
 * fixed order, throws a NullPointerException at the first missing one, and passes all views by
 * position to the constructor. The field names differ from the ids, so the constructor call at the
 * end of bind is where to read which view each field holds.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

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

public final class LoginFormBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * When built through bind, this holds button_clear; formFooter holds caller_photo.
     */
    @NonNull
    public final ConstraintLayout formBody;

    @NonNull
    public final ConstraintLayout formFooter;

    /**
     * Holds caller_name_input, which is passed as the constructor's email argument.
     */
    @NonNull
    public final EditText emailInput;

    /**
     * Holds caller_number_input, which is passed as the constructor's password argument.
     */
    @NonNull
    public final EditText passwordInput;

    /**
     * Holds button_save.
     */
    @NonNull
    public final ConstraintLayout actions;

    /**
     * Assigned from the constructor's errorIcon parameter, which bind fills with image_photo.
     */
    @NonNull
    public final ImageView logo;

    /**
     * Holds progress_bar.
     */
    @NonNull
    public final ProgressBar progress;

    /**
     * The kept views come from the three leading layouts and the email, password, actions,
     * errorIcon and progress parameters. section2 to section6, icon1, icon2, text1 and text2 must
     * be non-null but are dropped.
     */
    public LoginFormBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout formBody,
            @NonNull ConstraintLayout formFooter, @NonNull ConstraintLayout section2,
            @NonNull EditText email, @NonNull ConstraintLayout section3, @NonNull ConstraintLayout section4,
            @NonNull EditText password, @NonNull ConstraintLayout section5,
            @NonNull ConstraintLayout actions, @NonNull ImageView icon1,
            @NonNull AppCompatImageView icon2, @NonNull ImageView errorIcon,
            @NonNull ProgressBar progress, @NonNull ConstraintLayout section6,
            @NonNull AppCompatTextView text1, @NonNull AppCompatTextView text2) {
        this.root = root;
        this.formBody = formBody;
        this.formFooter = formFooter;
        this.emailInput = email;
        this.passwordInput = password;
        this.actions = actions;
        this.logo = errorIcon;
        this.progress = progress;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    /**
     * attachToParent true needs a non-null parent, because the view is attached with
     * parent.addView once inflation has finished.
     */
    @NonNull
    public static LoginFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets parent with attach set to false. It can then take layout parameters
        // from parent while still returning the inflated root for bind.
        View view = inflater.inflate(R.layout.fragment_new_fake_contact, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Expects this layout's root, which must be a ConstraintLayout; its children are searched for
     * every id below.
     */
    @NonNull
    public static LoginFormBinding bind(@NonNull View view) {
        // The first failed lookup throws with the resource name, so later ids are never checked
        // and no binding is built.
        ConstraintLayout buttonClear = ViewBindings.findChildViewById(view, R.id.button_clear);
        if (buttonClear == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.button_clear));
        }
        ConstraintLayout callerPhoto = ViewBindings.findChildViewById(view, R.id.caller_photo);
        if (callerPhoto == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.caller_photo));
        }
        ConstraintLayout section2 = ViewBindings.findChildViewById(view, R.id.section2);
        if (section2 == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.section2));
        }
        // This lookup and caller_number_input are the two EditText lookups; they become emailInput
        // and passwordInput.
        EditText callerNameInput = ViewBindings.findChildViewById(view, R.id.caller_name_input);
        if (callerNameInput == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.caller_name_input));
        }
        ConstraintLayout section3 = ViewBindings.findChildViewById(view, R.id.section3);
        if (section3 == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.section3));
        }
        ConstraintLayout section4 = ViewBindings.findChildViewById(view, R.id.section4);
        if (section4 == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.section4));
        }
        EditText callerNumberInput = ViewBindings.findChildViewById(view, R.id.caller_number_input);
        if (callerNumberInput == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.caller_number_input));
        }
        ConstraintLayout section5 = ViewBindings.findChildViewById(view, R.id.section5);
        if (section5 == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.section5));
        }
        ConstraintLayout buttonSave = ViewBindings.findChildViewById(view, R.id.button_save);
        if (buttonSave == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.button_save));
        }
        ImageView icon1 = ViewBindings.findChildViewById(view, R.id.icon1);
        if (icon1 == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.icon1));
        }
        // icon2 is looked up as an AppCompatImageView while icon1 is a plain ImageView, matching
        // the constructor's parameter types.
        AppCompatImageView icon2 = ViewBindings.findChildViewById(view, R.id.icon2);
        if (icon2 == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.icon2));
        }
        // image_photo is the view that ends up in logo.
        ImageView imagePhoto = ViewBindings.findChildViewById(view, R.id.image_photo);
        if (imagePhoto == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.image_photo));
        }
        ProgressBar progressBar = ViewBindings.findChildViewById(view, R.id.progress_bar);
        if (progressBar == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.progress_bar));
        }
        ConstraintLayout section6 = ViewBindings.findChildViewById(view, R.id.section6);
        if (section6 == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.section6));
        }
        AppCompatTextView text1 = ViewBindings.findChildViewById(view, R.id.text1);
        if (text1 == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.text1));
        }
        AppCompatTextView text2 = ViewBindings.findChildViewById(view, R.id.text2);
        if (text2 == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.text2));
        }
        // The root is cast only after all sixteen lookups pass. A root of another type throws
        // ClassCastException.
        return new LoginFormBinding((ConstraintLayout) view, buttonClear, callerPhoto, section2, callerNameInput, section3, section4, callerNumberInput, section5, buttonSave, icon1, icon2, imagePhoto, progressBar, section6, text1, text2);
    }
}
