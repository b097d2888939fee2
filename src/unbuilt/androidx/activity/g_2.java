/*
 * Extends u_2 with a getter for an OnBackPressedDispatcher.
 */
package androidx.activity;

import androidx.lifecycle.u_2;

public interface g_2 extends u_2 {
    OnBackPressedDispatcher getOnBackPressedDispatcher();
}
