/*
 * Returns the ViewModelStore of the fragment's host activity, so view models kept there are shared
 * by that activity's fragments. requireActivity throws when the fragment is detached.
 */
package app.clicklisteners;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

public final class ActivityViewModelStoreKt {
    public static ViewModelStore getActivityViewModelStore(Fragment fragment, String message) {
        ViewModelStore viewModelStore = fragment.requireActivity().getViewModelStore();
        y7.c_2.g(viewModelStore, message);
        return viewModelStore;
    }
}
