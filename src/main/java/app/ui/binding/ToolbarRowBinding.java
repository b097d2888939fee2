/*
 * Inflates the fragment_dialog_fakecall_timer layout, binds seventeen child views by id, and keeps
 * ten of them plus the root. inflate builds the tree and hands it to bind. bind looks up the ids
 * in a fixed order, throws a NullPointerException at the first one missing, and passes the views
 * by position to the constructor. Because of that order, the row fields do not follow the timer
 * durations in ascending order, and the field names do not say which button each holds.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import ru.solritia.findphonebywhistle.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ToolbarRowBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * When built through bind, this holds button_accept; rowTwo holds button_close.
     */
    @NonNull
    public final ConstraintLayout rowOne;

    @NonNull
    public final ConstraintLayout rowTwo;

    /**
     * rowThree to rowSix hold the 0-second, 10-second, 1-minute and 30-second timer buttons, in
     * that order.
     */
    @NonNull
    public final ConstraintLayout rowThree;

    @NonNull
    public final ConstraintLayout rowFour;

    @NonNull
    public final ConstraintLayout rowFive;

    @NonNull
    public final ConstraintLayout rowSix;

    /**
     * Holds half_minute_frame, which is not the first image that bind looks up.
     */
    @NonNull
    public final AppCompatImageView iconOne;

    /**
     * Holds one_minute_frame; iconThree holds ten_secs_frame.
     */
    @NonNull
    public final AppCompatImageView iconTwo;

    @NonNull
    public final AppCompatImageView iconThree;

    /**
     * Holds zero_secs_frame, which bind passes as the last constructor argument.
     */
    @NonNull
    public final AppCompatImageView iconFour;

    /**
     * Positional mapping: leftGroup receives icon_panel, icon2 and icon3 receive icon_close and
     * icon_timer, and text2 to text5 receive the four timer texts. Those seven are required but
     * not stored, while iconOne, iconTwo, iconThree and iconFour sit apart in the list and each
     * takes a frame image.
     */
    public ToolbarRowBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout rowOne,
            @NonNull ConstraintLayout rowTwo, @NonNull ConstraintLayout rowThree,
            @NonNull ConstraintLayout rowFour, @NonNull ConstraintLayout rowFive,
            @NonNull ConstraintLayout rowSix, @NonNull ConstraintLayout leftGroup,
            @NonNull AppCompatImageView iconOne, @NonNull AppCompatImageView icon2,
            @NonNull AppCompatImageView icon3, @NonNull AppCompatImageView iconTwo,
            @NonNull AppCompatImageView iconThree, @NonNull AppCompatTextView text2,
            @NonNull AppCompatTextView text3, @NonNull AppCompatTextView text4,
            @NonNull AppCompatTextView text5, @NonNull AppCompatImageView iconFour) {
        this.root = root;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.rowFour = rowFour;
        this.rowFive = rowFive;
        this.rowSix = rowSix;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    /**
     * attachToParent true needs a non-null parent, because the view is attached with
     * parent.addView after inflation.
     */
    @NonNull
    public static ToolbarRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with parent and attach set to false lets the inflater use parent for layout
        // parameters. It still returns the inflated root, which bind needs as the view to search
        // and cast.
        View view = inflater.inflate(R.layout.fragment_dialog_fakecall_timer, parent, false);
        if (attachToParent) {
            // Attachment happens before bind, so a failed lookup leaves the view in parent.
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Expects the root of this layout, which must be a ConstraintLayout; each id is searched for
     * among its children.
     */
    @NonNull
    public static ToolbarRowBinding bind(@NonNull View view) {
        // Each lookup is checked at once. The first missing id throws with its resource name and
        // stops all later lookups.
        ConstraintLayout buttonAccept = ViewBindings.findChildViewById(view, R.id.button_accept);
        if (buttonAccept == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.button_accept));
        }
        ConstraintLayout buttonClose = ViewBindings.findChildViewById(view, R.id.button_close);
        if (buttonClose == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.button_close));
        }
        ConstraintLayout buttonTimer0Seconds = ViewBindings.findChildViewById(view, R.id.button_timer_0_seconds);
        if (buttonTimer0Seconds == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.button_timer_0_seconds));
        }
        ConstraintLayout buttonTimer10Seconds = ViewBindings.findChildViewById(view, R.id.button_timer_10_seconds);
        if (buttonTimer10Seconds == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.button_timer_10_seconds));
        }
        // The 1-minute button is looked up before the 30-second one, so it becomes rowFive and the
        // 30-second button becomes rowSix.
        ConstraintLayout buttonTimer1Minute = ViewBindings.findChildViewById(view, R.id.button_timer_1_minute);
        if (buttonTimer1Minute == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.button_timer_1_minute));
        }
        ConstraintLayout buttonTimer30Seconds = ViewBindings.findChildViewById(view, R.id.button_timer_30_seconds);
        if (buttonTimer30Seconds == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.button_timer_30_seconds));
        }
        ConstraintLayout iconPanel = ViewBindings.findChildViewById(view, R.id.icon_panel);
        if (iconPanel == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.icon_panel));
        }
        // The images come in the order half minute, close icon, timer icon, one minute, ten
        // seconds, with zero seconds last. This order feeds iconOne, icon2, icon3, iconTwo,
        // iconThree and then iconFour.
        AppCompatImageView halfMinuteFrame = ViewBindings.findChildViewById(view, R.id.half_minute_frame);
        if (halfMinuteFrame == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.half_minute_frame));
        }
        AppCompatImageView iconClose = ViewBindings.findChildViewById(view, R.id.icon_close);
        if (iconClose == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.icon_close));
        }
        AppCompatImageView iconTimer = ViewBindings.findChildViewById(view, R.id.icon_timer);
        if (iconTimer == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.icon_timer));
        }
        AppCompatImageView oneMinuteFrame = ViewBindings.findChildViewById(view, R.id.one_minute_frame);
        if (oneMinuteFrame == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.one_minute_frame));
        }
        AppCompatImageView tenSecsFrame = ViewBindings.findChildViewById(view, R.id.ten_secs_frame);
        if (tenSecsFrame == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.ten_secs_frame));
        }
        // The four timer texts follow the same order as the buttons and fill text2 to text5, none
        // of which is stored.
        AppCompatTextView textTimer0Seconds = ViewBindings.findChildViewById(view, R.id.text_timer_0_seconds);
        if (textTimer0Seconds == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.text_timer_0_seconds));
        }
        AppCompatTextView textTimer10Seconds = ViewBindings.findChildViewById(view, R.id.text_timer_10_seconds);
        if (textTimer10Seconds == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.text_timer_10_seconds));
        }
        AppCompatTextView textTimer1Minute = ViewBindings.findChildViewById(view, R.id.text_timer_1_minute);
        if (textTimer1Minute == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.text_timer_1_minute));
        }
        AppCompatTextView textTimer30Seconds = ViewBindings.findChildViewById(view, R.id.text_timer_30_seconds);
        if (textTimer30Seconds == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.text_timer_30_seconds));
        }
        AppCompatImageView zeroSecsFrame = ViewBindings.findChildViewById(view, R.id.zero_secs_frame);
        if (zeroSecsFrame == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.zero_secs_frame));
        }
        // The root cast runs only after all seventeen lookups succeed. A root of another type
        // throws ClassCastException.
        return new ToolbarRowBinding((ConstraintLayout) view, buttonAccept, buttonClose, buttonTimer0Seconds, buttonTimer10Seconds, buttonTimer1Minute, buttonTimer30Seconds, iconPanel, halfMinuteFrame, iconClose, iconTimer, oneMinuteFrame, tenSecsFrame, textTimer0Seconds, textTimer10Seconds, textTimer1Minute, textTimer30Seconds, zeroSecsFrame);
    }
}
