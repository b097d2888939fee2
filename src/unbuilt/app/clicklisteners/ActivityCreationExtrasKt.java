/*
 * Returns the host activity's default view-model creation extras for a fragment, after passing
 * them and message to y7.c_2.g. requireActivity throws IllegalStateException when the fragment is
 * not attached.
 */
package app.clicklisteners;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;

public final class ActivityCreationExtrasKt {
    public static CreationExtras getActivityCreationExtras(Fragment fragment, String message) {
        CreationExtras defaultViewModelCreationExtras = fragment.requireActivity().getDefaultViewModelCreationExtras();
        y7.c_2.g(defaultViewModelCreationExtras, message);
        return defaultViewModelCreationExtras;
    }
}
