/*
 * Holds the root layout, a RecyclerView and a text view for one screen. There is no inflate or
 * bind, so the caller must supply all three views already resolved.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ListWithTitleBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final RecyclerView list;

    /**
     * Stored exactly as given; this class never changes its visibility or its text.
     */
    @NonNull
    public final AppCompatTextView emptyText;

    public ListWithTitleBinding(@NonNull ConstraintLayout root, @NonNull RecyclerView list,
            @NonNull AppCompatTextView emptyText) {
        this.root = root;
        this.list = list;
        this.emptyText = emptyText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
