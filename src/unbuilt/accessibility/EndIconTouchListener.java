/*
 * Wraps a touch-exploration callback so it can be registered with the accessibility manager.
 * Equality and hashing follow the wrapped delegate, so a new wrapper around the same delegate
 * matches the registered one when removing it. When touch exploration changes, it reaches the text
 * field through the delegate. If that field has no key listener, it updates the accessibility
 * importance of the delegate's c.
 */
package accessibility;

import android.text.method.KeyListener;
import android.view.accessibility.AccessibilityManager;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import androidx.core.view.ViewCompat;

import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textfield.h_2$g;

public final class EndIconTouchListener implements AccessibilityManager.TouchExplorationStateChangeListener {

    public final TouchExplorationCallback delegate;

    // Constructors
    public EndIconTouchListener(final TouchExplorationCallback delegate) {
        super();
        this.delegate = delegate;
    }

    /**
     * Two wrappers are equal when their delegates are equal, which lets a fresh wrapper find and
     * remove the registered one.
     */
    @Override
    public boolean equals(Object obj) {

        boolean bool;
        if (this != obj) {
            if (obj instanceof EndIconTouchListener) {
                final EndIconTouchListener other = (EndIconTouchListener) obj;
                if (this.delegate.equals(other.delegate)) {
                    bool = true;
                    return bool;
                }
            }

            bool = false;
        } else {
            bool = true;
        }

        return bool;
    }

    @Override
    public int hashCode() {
        return delegate.hashCode();
    }

    @Override
    public void onTouchExplorationStateChanged(final boolean enabled) {

            // Throws ClassCastException if the delegate is not an h_2$g.
            final h_2$g endIconDelegate = (h_2$g) this.delegate;
            final TextInputLayout textInputLayout = endIconDelegate.this$0.a;
            if (textInputLayout != null) {
                final EditText editText = textInputLayout.getEditText();
                // The cast throws if the edit text is an EditText that is not an
                // AutoCompleteTextView.
                final AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView) editText;
                if (autoCompleteTextView != null) {
                    final KeyListener keyListener = autoCompleteTextView.getKeyListener();
                    // Importance is changed only when the field has no key listener.
                    if (!(keyListener != null)) {
                        // 2 is IMPORTANT_FOR_ACCESSIBILITY_NO and 1 is
                        // IMPORTANT_FOR_ACCESSIBILITY_YES, so c is hidden from accessibility while
                        // touch exploration is on.
                        ViewCompat.setImportantForAccessibility(endIconDelegate.this$0.c, enabled ? 2 : 1);
                        return;
                    }
                }
            }
    }
}
