package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binds a login form: email and password inputs, an actions container, an image and a progress
 * bar.
 */
public final class LoginFormBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout formBody;

    @NonNull
    public final ConstraintLayout formFooter;

    @NonNull
    public final EditText emailInput;

    @NonNull
    public final EditText passwordInput;

    @NonNull
    public final ConstraintLayout actions;

    @NonNull
    public final ImageView logo;

    @NonNull
    public final ProgressBar progress;

    /**
     * Seventeen arguments, eight kept. section2 to section6, icon1, icon2, text1 and text2 are
     * dropped.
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
        // emailInput and passwordInput take the arguments named email and password.
        this.emailInput = email;
        this.passwordInput = password;
        this.actions = actions;
        // logo is the thirteenth argument, errorIcon. icon1 and icon2 are not kept.
        this.logo = errorIcon;
        this.progress = progress;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
