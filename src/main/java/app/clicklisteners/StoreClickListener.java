/*
 * Click listener for StoreFragment whose two branches are the same. For action 0 and for any other
 * value it checks the fragment and calls refreshBilling, so action does not change the outcome.
 */
package app.clicklisteners;

import android.view.View;

import ru.solritia.findphonebywhistle.view.StoreFragment;

public final class StoreClickListener implements View.OnClickListener {
    public final StoreFragment fragment;
    public final int action;

    public StoreClickListener(StoreFragment storeFragment, int action) {
        this.action = action;
        this.fragment = storeFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                StoreFragment fragment = this.fragment;
                // checkNotNullParameter throws before refreshBilling if the fragment is null.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.refreshBilling();
                return;
            }
            default: {
                StoreFragment fragment = this.fragment;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.refreshBilling();
                return;
            }
        }
    }
}
