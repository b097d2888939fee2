/*
 * Handles clicks on a DialogRatingFragment, with the action chosen by the kind fixed at
 * construction. Kinds 0 and 1 dismiss the dialog, and any other kind calls showThanksView on the
 * fragment. Several views can share this class, each with its own instance and kind.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import ru.solritia.findphonebywhistle.view.DialogRatingFragment;

public final class DialogRatingClickListener implements View.OnClickListener {
    public final DialogRatingFragment fragment;

    /**
     * kind never changes after construction. Only 0 and 1 are matched by the switch, so any other
     * value, negative ones included, shows the thanks view.
     */
    public DialogRatingClickListener(DialogRatingFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    public final int kind;

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                DialogFragment dialog = fragment;
                int initialRating = DialogRatingFragment.INITIAL_RATING;
                xh.m_2.f(dialog, "this$0");
                // dismissAllowingStateLoss does not throw when the fragment's state has already
                // been saved, which plain dismiss would.
                dialog.dismissAllowingStateLoss();
                break;
            case 1:
                DialogFragment dialog2 = fragment;
                int initialRating2 = DialogRatingFragment.INITIAL_RATING;
                xh.m_2.f(dialog2, "this$0");
                dialog2.dismissAllowingStateLoss();
                break;
            default:
                DialogRatingFragment dialogFragment = fragment;
                int initialRating3 = DialogRatingFragment.INITIAL_RATING;
                xh.m_2.f(dialogFragment, "this$0");
                dialogFragment.showThanksView();
                break;
        }
    }
}
