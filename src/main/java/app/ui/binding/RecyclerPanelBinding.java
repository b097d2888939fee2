/*
 * Inflates the fragment_choose_prank_sound layout and binds its RecyclerView, list, under a
 * ConstraintLayout root. inflate builds the tree and delegates to bind, which throws a
 * NullPointerException naming the id when list is absent.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import ru.solritia.findphonebywhistle.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RecyclerPanelBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final RecyclerView list;

    public RecyclerPanelBinding(@NonNull ConstraintLayout root, @NonNull RecyclerView list) {
        this.root = root;
        this.list = list;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static RecyclerPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with parent but attach set to false returns the inflated root for bind.
        // attachToParent true then needs a non-null parent for addView.
        View view = inflater.inflate(R.layout.fragment_choose_prank_sound, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static RecyclerPanelBinding bind(@NonNull View view) {
        RecyclerView list = ViewBindings.findChildViewById(view, R.id.list);
        if (list == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.list));
        }
        // The root cast runs after the list lookup, so a missing list is reported first; a wrong
        // root type then throws ClassCastException.
        return new RecyclerPanelBinding((ConstraintLayout) view, list);
    }
}
