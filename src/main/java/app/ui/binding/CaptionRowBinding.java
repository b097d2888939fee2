/*
 * Inflates a layout whose root is a ConstraintLayout and binds its single required text view,
 * button_next, as caption. Only inflate looks views up; the public constructor accepts views that
 * were already found.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class CaptionRowBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatTextView caption;

    public CaptionRowBinding(@NonNull ConstraintLayout root, @NonNull AppCompatTextView caption) {
        this.root = root;
        this.caption = caption;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    /** Inflates fragment_sale_vip_first_russian (SaleVipFirstRussianFragment); caption is button_next. */
    @NonNull
    public static CaptionRowBinding inflate(@NonNull android.view.LayoutInflater inflater,
            android.view.ViewGroup parent, boolean attachToParent) {
        // The attachToParent flag goes straight to the inflater, so any attaching happens inside
        // this inflate call. The sibling bindings instead attach with a later addView.
        View view = inflater.inflate(ru.solritia.findphonebywhistle.R.layout.fragment_sale_vip_first_russian, parent, attachToParent);
        AppCompatTextView caption = androidx.viewbinding.ViewBindings.findChildViewById(view, ru.solritia.findphonebywhistle.R.id.button_next);
        // findChildViewById returns null when the id is absent. The exception message carries the
        // resource name, so the missing view can be located in the layout.
        if (caption == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(ru.solritia.findphonebywhistle.R.id.button_next));
        }
        // The inflated view is cast directly, so a root of any other type throws
        // ClassCastException here.
        return new CaptionRowBinding((ConstraintLayout) view, caption);
    }
}
