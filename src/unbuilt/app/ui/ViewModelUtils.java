/*
 * Returns the ViewModelStore of the activity that hosts fragment, passing it with expression to
 * xh.m_2.e before returning it.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

public final class ViewModelUtils {

    public static ViewModelStore requireActivityViewModelStore(Fragment fragment, String expression) {
        // requireActivity throws IllegalStateException when the fragment is not attached to an
        // activity, so call this only while it is attached.
        ViewModelStore viewModelStore = fragment.requireActivity().getViewModelStore();
        xh.m_2.e(viewModelStore, expression);
        return viewModelStore;
    }
}
