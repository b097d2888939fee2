/*
 * Click listener for DialogRatingFragment. Actions 0 and 1 both close the dialog with
 * dismissAllowingStateLoss, and any other action calls showThanksLayer and leaves the dialog open.
 */
package app.clicklisteners;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import ru.solritia.findphonebywhistle.view.DialogRatingFragment;

public final class RatingDialogClickListener implements View.OnClickListener {
    public final DialogRatingFragment fragment;
    /**
     * 0 and 1 behave the same; only values outside them reach showThanksLayer.
     */
    public final int action;

    public RatingDialogClickListener(DialogRatingFragment dialogRatingFragment, int action) {
        this.action = action;
        this.fragment = dialogRatingFragment;
    }

    @Override
    public final void onClick(View view) {
        DialogRatingFragment dialog;
        switch (this.action) {
            case 0: {
                dialog = this.fragment;
                int defaultRating = DialogRatingFragment.defaultRating;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // Allowed after the dialog's state has been saved, where dismiss would throw
                // IllegalStateException.
                dialog.dismissAllowingStateLoss();
                return;
            }
            case 1: {
                dialog = this.fragment;
                int defaultRating = DialogRatingFragment.defaultRating;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.dismissAllowingStateLoss();
                return;
            }
            default: {
                DialogRatingFragment ratingFragment = this.fragment;
                int defaultRating = DialogRatingFragment.defaultRating;
                Intrinsics.checkNotNullParameter(ratingFragment, "this$0");
                // The dialog is not dismissed in this branch, only switched to the thanks layer.
                ratingFragment.showThanksLayer();
                return;
            }
        }
    }
}
