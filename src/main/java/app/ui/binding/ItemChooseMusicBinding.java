/*
 * Wraps one inflated item_choose_music row with typed references to its icon, its name text and
 * its status icon. inflate creates the row, then checks the three required children in nested
 * order. It builds the binding only when all three exist; otherwise one shared throw names the
 * missing id. getRoot returns the row's ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.solritia.findphonebywhistle.R;

/**
 * Binds a row of item_choose_music (a content list item): its icon, its name and its status icon.
 */
public final class ItemChooseMusicBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView iconImageView;

    @NonNull
    public final AppCompatTextView itemNameTextView;

    @NonNull
    public final ImageView statusImageView;

    public ItemChooseMusicBinding(@NonNull ConstraintLayout root, @NonNull ImageView iconImageView,
            @NonNull AppCompatTextView itemNameTextView, @NonNull ImageView statusImageView) {
        this.root = root;
        this.iconImageView = iconImageView;
        this.itemNameTextView = itemNameTextView;
        this.statusImageView = statusImageView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ItemChooseMusicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent goes straight to the inflater: with false it returns the row itself, as
        // the cast below needs, while with true and a non-null parent it returns parent.
        View view = inflater.inflate(R.layout.item_choose_music, parent, attachToParent);
        // id is reassigned before every lookup so that, when one fails, the single throw at the
        // end names the view that was absent.
        int id = R.id.icon_image_view;
        ImageView icon = ViewBindings.findChildViewById(view, id);
        if (icon != null) {
            id = R.id.item_name_text_view;
            AppCompatTextView name = ViewBindings.findChildViewById(view, id);
            if (name != null) {
                id = R.id.status_image_view;
                ImageView status = ViewBindings.findChildViewById(view, id);
                if (status != null) {
                    return new ItemChooseMusicBinding((ConstraintLayout) view, icon, name, status);
                }
            }
        }
        // Reached only when a lookup returned null; id then still holds that lookup's id.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
