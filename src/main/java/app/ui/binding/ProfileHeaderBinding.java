/*
 * Binds one of two layouts that share a ConstraintLayout root, with variant recording which
 * constructor ran. inflate resolves the views of activity_main one after another and builds
 * variant 0; the other constructor, variant 1, takes views of different types under the same field
 * names. avatar, header, navigation and title are typed Object because their classes differ
 * between the variants, so each must be cast according to variant.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.imageview.ShapeableImageView;

import ru.solritia.findphonebywhistle.R;

public final class ProfileHeaderBinding implements ViewBinding {
    // Which of the two constructors built this binding; both layouts share the fields below.
    public final int variant;

    @NonNull
    public final ConstraintLayout root;

    /**
     * A FrameLayout (ad_view_container) in variant 0, a ShapeableImageView in variant 1.
     */
    @NonNull
    public final Object avatar;

    @NonNull
    public final ImageView icon;

    /**
     * An ImageView in variant 0, a ConstraintLayout in variant 1.
     */
    @NonNull
    public final Object header;

    @NonNull
    public final ConstraintLayout body;

    /**
     * A BottomNavigationView in variant 0, a TextView in variant 1.
     */
    @NonNull
    public final Object navigation;

    /**
     * An AppCompatTextView in variant 0, a plain TextView in variant 1.
     */
    @NonNull
    public final Object title;

    @NonNull
    public final ConstraintLayout footer;

    /**
     * Variant 1: the section argument is required but not stored. The argument order differs from
     * the variant-0 constructor, with body second and header sixth.
     */
    public ProfileHeaderBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout body,
            @NonNull ImageView icon, @NonNull ConstraintLayout footer, @NonNull ShapeableImageView avatar,
            @NonNull ConstraintLayout header, @NonNull ConstraintLayout section, @NonNull TextView navigation,
            @NonNull TextView title) {
        variant = 1;
        this.root = root;
        this.body = body;
        this.icon = icon;
        this.footer = footer;
        this.avatar = avatar;
        this.header = header;
        this.navigation = navigation;
        this.title = title;
    }

    /**
     * Variant 0: navHost is required but not stored, so the fragment container cannot be reached
     * through this binding.
     */
    public ProfileHeaderBinding(@NonNull ConstraintLayout root, @NonNull FrameLayout avatar,
            @NonNull ImageView icon, @NonNull ImageView header, @NonNull ConstraintLayout body,
            @NonNull FragmentContainerView navHost, @NonNull BottomNavigationView navigation,
            @NonNull AppCompatTextView title, @NonNull ConstraintLayout footer) {
        variant = 0;
        this.root = root;
        this.avatar = avatar;
        this.icon = icon;
        this.header = header;
        this.body = body;
        this.navigation = navigation;
        this.title = title;
        this.footer = footer;
    }

    /**
     * Inflates activity_main without attaching it and binds it as variant 0. Every listed id must
     * be present, or a NullPointerException names the first missing one.
     */
    @NonNull
    public static ProfileHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root is inflated without a parent, so the inflater does not
        // apply the root's layout parameters from the layout file.
        View view = inflater.inflate(R.layout.activity_main, null, false);
        // id always holds the last id tried. When a lookup fails, control falls out of the nested
        // ifs and reports exactly that id.
        int id = R.id.ad_view_container;
        FrameLayout avatar = ViewBindings.findChildViewById(view, id);
        if (avatar != null) {
            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(view, id);
            if (icon != null) {
                id = R.id.header;
                ImageView header = ViewBindings.findChildViewById(view, id);
                if (header != null) {
                    id = R.id.body;
                    ConstraintLayout body = ViewBindings.findChildViewById(view, id);
                    if (body != null) {
                        id = R.id.main_container;
                        FragmentContainerView navHost = ViewBindings.findChildViewById(view, id);
                        if (navHost != null) {
                            id = R.id.navigation;
                            BottomNavigationView navigation = ViewBindings.findChildViewById(view, id);
                            if (navigation != null) {
                                id = R.id.title;
                                AppCompatTextView title = ViewBindings.findChildViewById(view, id);
                                if (title != null) {
                                    id = R.id.footer;
                                    ConstraintLayout footer = ViewBindings.findChildViewById(view, id);
                                    if (footer != null) {
                                        // Reached only when all eight lookups succeed. The root
                                        // cast throws ClassCastException if the layout's root is
                                        // another type.
                                        return new ProfileHeaderBinding((ConstraintLayout) view, avatar, icon,
                                                header, body, navHost, navigation, title, footer);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup. For example, if title is missing, id is R.id.title
        // and footer is never looked up.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }

    @Override
    @NonNull
    public View getRoot() {
        // Both branches give the same root, so getRoot and getRootLayout return one view for any
        // variant.
        switch (variant) {
            case 0:
                return getRootLayout();
            default:
                return getRootLayout();
        }
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        // Returns the root typed as ConstraintLayout, for callers that need the layout type rather
        // than View.
        switch (variant) {
            case 0:
                return root;
            default:
                return root;
        }
    }
}
