package bindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.rd.PageIndicatorView;

/**
 * The tutorial's main screen: its pages sit in viewPager (FragmentClickListener's next button
 * advances it one page), indicator follows the page, btnSkip and btnNext (finish on the last page).
 */
public final class TutorialMainBinding implements ViewBinding {
    @NonNull
    public final View root;

    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final PageIndicatorView indicator;

    @NonNull
    public final AppCompatTextView btnSkip;

    @NonNull
    public final AppCompatTextView btnNext;

    public TutorialMainBinding(@NonNull View root, @NonNull ViewPager2 viewPager,
            @NonNull PageIndicatorView indicator, @NonNull AppCompatTextView btnSkip,
            @NonNull AppCompatTextView btnNext) {
        this.root = root;
        this.viewPager = viewPager;
        this.indicator = indicator;
        this.btnSkip = btnSkip;
        this.btnNext = btnNext;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
