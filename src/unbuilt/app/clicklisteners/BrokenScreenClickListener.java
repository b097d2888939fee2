/*
 * Click listener for BrokenScreenFragment. Actions 0 to 3 each call showCrack with action plus
 * one, and any other value calls closePrank. Each branch first passes the fragment and a label to
 * y7.c_2.h.
 */
package app.clicklisteners;

import android.view.View;

import ru.solritia.findphonebywhistle.view.BrokenScreenFragment;

public final class BrokenScreenClickListener implements View.OnClickListener {
    public final BrokenScreenFragment fragment;
    /**
     * Maps a tap to a crack index: action 0 gives 1 and action 3 gives 4, so action 2 calls
     * showCrack(3). Values below 0 or above 3 close the prank instead.
     */
    public final int action;

    public BrokenScreenClickListener(BrokenScreenFragment brokenScreenFragment, int action) {
        this.action = action;
        this.fragment = brokenScreenFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                BrokenScreenFragment fragment = this.fragment;
                int defaultValue = BrokenScreenFragment.DEFAULT_VALUE;
                y7.c_2.h(fragment, "this$0");
                // The index passed starts at 1, not 0, so it is always one more than action.
                fragment.showCrack(1);
                return;
            }
            case 1: {
                BrokenScreenFragment fragment = this.fragment;
                int defaultValue = BrokenScreenFragment.DEFAULT_VALUE;
                y7.c_2.h(fragment, "this$0");
                fragment.showCrack(2);
                return;
            }
            case 2: {
                BrokenScreenFragment fragment = this.fragment;
                int defaultValue = BrokenScreenFragment.DEFAULT_VALUE;
                y7.c_2.h(fragment, "this$0");
                fragment.showCrack(3);
                return;
            }
            case 3: {
                BrokenScreenFragment fragment = this.fragment;
                int defaultValue = BrokenScreenFragment.DEFAULT_VALUE;
                y7.c_2.h(fragment, "this$0");
                fragment.showCrack(4);
                return;
            }
            default: {
                BrokenScreenFragment fragment = this.fragment;
                int defaultValue = BrokenScreenFragment.DEFAULT_VALUE;
                y7.c_2.h(fragment, "this$0");
                // closePrank is also what BrokenScreenDialogListener calls for every action other
                // than 0.
                fragment.closePrank();
                return;
            }
        }
    }
}
