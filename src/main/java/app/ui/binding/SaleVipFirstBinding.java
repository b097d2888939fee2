/*
 * Holds typed references to the sale offer screen: its pager and page indicator, the price text, a
 * progress bar and three button views. inflate finds all seven children from one id table in a
 * loop and fails on the first absent id. It then casts each found view by its position in that
 * table. The buttons stay typed as plain View, so only View methods such as setting a click
 * listener are available on them without a cast.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.rd.PageIndicatorView;

import ru.solritia.findphonebywhistle.R;

/** View binding of fragment_sale_vip_first (SaleVipFirstFragment): the offer pager and its buttons. */
public final class SaleVipFirstBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;
    @NonNull public final ViewPager2 pager;
    @NonNull public final PageIndicatorView pageIndicator;
    @NonNull public final AppCompatTextView salePrice;
    @NonNull public final ProgressBar progressBar;
    @NonNull public final View btnBuy;
    @NonNull public final View btnNo;
    @NonNull public final View btnClose;

    public SaleVipFirstBinding(@NonNull ConstraintLayout root, @NonNull ViewPager2 pager,
            @NonNull PageIndicatorView pageIndicator, @NonNull AppCompatTextView salePrice,
            @NonNull ProgressBar progressBar, @NonNull View btnBuy, @NonNull View btnNo,
            @NonNull View btnClose) {
        this.root = root;
        this.pager = pager;
        this.pageIndicator = pageIndicator;
        this.salePrice = salePrice;
        this.progressBar = progressBar;
        this.btnBuy = btnBuy;
        this.btnNo = btnNo;
        this.btnClose = btnClose;
    }

    @NonNull
    public static SaleVipFirstBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is passed through, so with true and a non-null parent the inflater
        // returns parent instead of the layout root.
        View view = inflater.inflate(R.layout.fragment_sale_vip_first, parent, attachToParent);
        // The order of this table fixes the indices used in the casts below: 0 pager, 1 indicator,
        // 2 price, 3 progress bar, then 4 to 6 for buy, no and close; reordering one side without
        // the other casts the wrong view.
        int[] ids = {R.id.pager, R.id.page_indicator, R.id.sale_price, R.id.progress_bar, R.id.btn_buy,
                R.id.btn_no, R.id.btn_close};
        View[] views = new View[ids.length];
        // Each missing id throws at once, so views is fully filled whenever the loop ends
        // normally.
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(view, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: "
                        + view.getResources().getResourceName(ids[i]));
            }
        }
        // Casts rely on each id naming a view of the expected class in the layout; a mismatch
        // throws ClassCastException.
        return new SaleVipFirstBinding((ConstraintLayout) view, (ViewPager2) views[0],
                (PageIndicatorView) views[1], (AppCompatTextView) views[2], (ProgressBar) views[3],
                views[4], views[5], views[6]);
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
