package bindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

/**
 * The tutorial's main screen: its pages sit in viewPager (FragmentClickListener's next button
 * advances it one page).
 */
public final class TutorialMainBinding implements ViewBinding {
    @NonNull
    public final View root;

    @NonNull
    public final ViewPager2 viewPager;

    public TutorialMainBinding(@NonNull View root, @NonNull ViewPager2 viewPager) {
        this.root = root;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
