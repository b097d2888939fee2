/*
 * Gives typed access to the rating dialog's views: the dial container, the rate and review layers,
 * the row of stars, the send button and the thanks text. Unlike the other bindings here, inflate
 * does the id lookups itself, and no separate bind exists for an already inflated view. Children
 * are found in a fixed order, and the first absent one ends binding with the exception built by
 * missing. getRoot returns the root ConstraintLayout typed as a plain View.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import ru.solritia.findphonebywhistle.R;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binds fragment_dialog_rating: dial holds the stars (layerRate) and the review layer; thanks replaces it after rating.
 */
public final class FragmentDialogRatingBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout dial;

    @NonNull
    public final LinearLayout layerRate;

    @NonNull
    public final LinearLayout layerReview;

    @NonNull
    public final LinearLayout linearLayoutStars;

    /**
     * The five stars are separate fields numbered 0 to 4 after their ids image_view_star0 to
     * image_view_star4, so code that maps a rating onto stars works by these indices.
     */
    @NonNull
    public final ImageView imageViewStar0;

    @NonNull
    public final ImageView imageViewStar1;

    @NonNull
    public final ImageView imageViewStar2;

    @NonNull
    public final ImageView imageViewStar3;

    @NonNull
    public final ImageView imageViewStar4;

    @NonNull
    public final ImageView imageViewT;

    @NonNull
    public final AppCompatTextView buttonSend;

    @NonNull
    public final AppCompatTextView thanks;

    /**
     * Only stores references and checks nothing, so a caller that passes views directly skips the
     * lookups done in inflate.
     */
    public FragmentDialogRatingBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout dial, @NonNull LinearLayout layerRate, @NonNull LinearLayout layerReview, @NonNull LinearLayout linearLayoutStars, @NonNull ImageView imageViewStar0, @NonNull ImageView imageViewStar1, @NonNull ImageView imageViewStar2, @NonNull ImageView imageViewStar3, @NonNull ImageView imageViewStar4, @NonNull ImageView imageViewT, @NonNull AppCompatTextView buttonSend, @NonNull AppCompatTextView thanks) {
        this.root = root;
        this.dial = dial;
        this.layerRate = layerRate;
        this.layerReview = layerReview;
        this.linearLayoutStars = linearLayoutStars;
        this.imageViewStar0 = imageViewStar0;
        this.imageViewStar1 = imageViewStar1;
        this.imageViewStar2 = imageViewStar2;
        this.imageViewStar3 = imageViewStar3;
        this.imageViewStar4 = imageViewStar4;
        this.imageViewT = imageViewT;
        this.buttonSend = buttonSend;
        this.thanks = thanks;
    }

    /** Inflates fragment_dialog_rating; a missing view throws NullPointerException naming its id. */
    @NonNull
    public static FragmentDialogRatingBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent is false here so the inflater returns the layout root itself, which the
        // final cast needs; attaching is done by hand on the next line.
        View view = inflater.inflate(R.layout.fragment_dialog_rating, parent, false);
        // parent carries no annotation but must be non-null when attachToParent is true, since
        // addView is called on it.
        if (attachToParent) parent.addView(view);
        // Lookups follow field order and each null throws immediately: a layout lacking both dial
        // and thanks reports only dial.
        ConstraintLayout dial = ViewBindings.findChildViewById(view, R.id.dial);
        if (dial == null) throw missing(view, R.id.dial);
        LinearLayout layerRate = ViewBindings.findChildViewById(view, R.id.layer_rate);
        if (layerRate == null) throw missing(view, R.id.layer_rate);
        LinearLayout layerReview = ViewBindings.findChildViewById(view, R.id.layer_review);
        if (layerReview == null) throw missing(view, R.id.layer_review);
        LinearLayout linearLayoutStars = ViewBindings.findChildViewById(view, R.id.linear_layout_stars);
        if (linearLayoutStars == null) throw missing(view, R.id.linear_layout_stars);
        ImageView imageViewStar0 = ViewBindings.findChildViewById(view, R.id.image_view_star0);
        if (imageViewStar0 == null) throw missing(view, R.id.image_view_star0);
        ImageView imageViewStar1 = ViewBindings.findChildViewById(view, R.id.image_view_star1);
        if (imageViewStar1 == null) throw missing(view, R.id.image_view_star1);
        ImageView imageViewStar2 = ViewBindings.findChildViewById(view, R.id.image_view_star2);
        if (imageViewStar2 == null) throw missing(view, R.id.image_view_star2);
        ImageView imageViewStar3 = ViewBindings.findChildViewById(view, R.id.image_view_star3);
        if (imageViewStar3 == null) throw missing(view, R.id.image_view_star3);
        ImageView imageViewStar4 = ViewBindings.findChildViewById(view, R.id.image_view_star4);
        if (imageViewStar4 == null) throw missing(view, R.id.image_view_star4);
        ImageView imageViewT = ViewBindings.findChildViewById(view, R.id.image_view_t);
        if (imageViewT == null) throw missing(view, R.id.image_view_t);
        AppCompatTextView buttonSend = ViewBindings.findChildViewById(view, R.id.button_send);
        if (buttonSend == null) throw missing(view, R.id.button_send);
        AppCompatTextView thanks = ViewBindings.findChildViewById(view, R.id.thanks);
        if (thanks == null) throw missing(view, R.id.thanks);
        // Reached only when all twelve lookups succeeded; the cast requires the inflated root to
        // be a ConstraintLayout.
        return new FragmentDialogRatingBinding((ConstraintLayout) view, dial, layerRate, layerReview, linearLayoutStars, imageViewStar0, imageViewStar1, imageViewStar2, imageViewStar3, imageViewStar4, imageViewT, buttonSend, thanks);
    }

    /**
     * Returns the exception rather than throwing it, so each call site reads throw missing(...)
     * and the compiler sees that branch end; getResourceName turns the numeric id into its full
     * resource name for the message.
     */
    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    @Override
    @NonNull
    public View getRoot() {
        // Declared as View, so callers needing ConstraintLayout methods use the root field
        // instead.
        return root;
    }
}
