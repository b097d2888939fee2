/*
 * Binds one of two layouts that share a ConstraintLayout root but differ in the types of their
 * child views. The chosen constructor records the variant. content and label are typed Object so
 * that either pair fits, which means code reading them must check variant before casting.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class EmptyStateBinding implements ViewBinding {
    // Which of the two constructors built this binding; both layouts share the fields below.
    public final int variant;

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final Object content;

    @NonNull
    public final Object label;

    /**
     * Variant 0: content is a ConstraintLayout and label is an AppCompatTextView.
     */
    public EmptyStateBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout content,
            @NonNull AppCompatTextView label) {
        variant = 0;
        this.root = root;
        this.content = content;
        this.label = label;
    }

    /**
     * Variant 1: content is an ImageView and label is a ProgressBar, so casting label to a text
     * view for this variant throws ClassCastException.
     */
    public EmptyStateBinding(@NonNull ConstraintLayout root, @NonNull ImageView content,
            @NonNull ProgressBar label) {
        variant = 1;
        this.root = root;
        this.content = content;
        this.label = label;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Every branch of both switches assigns this.root. The result is therefore the same root
        // for variant 0, variant 1 and any other value, which falls into the default branches.
        int variant = this.variant;
        switch (variant) {
            case 0: {
                ConstraintLayout root;
                switch (variant) {
                    case 0:
                        root = this.root;
                        break;
                    default:
                        root = this.root;
                        break;
                }
                return root;
            }
            default: {
                ConstraintLayout root;
                switch (variant) {
                    case 0:
                        root = this.root;
                        break;
                    default:
                        root = this.root;
                        break;
                }
                return root;
            }
        }
    }
}
