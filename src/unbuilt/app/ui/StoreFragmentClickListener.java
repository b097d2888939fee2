/*
 * Handles clicks on a StoreFragment. Whatever kind it was built with, a click ends in
 * checkStatusAndRefresh on the fragment: through refreshForFirstKind for kind 0 and through
 * refreshForOtherKinds for any other value.
 */
package app.ui;

import android.view.View;

import ru.solritia.findphonebywhistle.view.StoreFragment;

public final class StoreFragmentClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: refreshForFirstKind(v); return;
            default: refreshForOtherKinds(v); return;
        }
    }

    public final StoreFragment fragment;
    /**
     * kind only chooses which private helper runs. Both helpers make the same fragment call.
     */
    public final int kind;

    public StoreFragmentClickListener(StoreFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    private void refreshForFirstKind(View v) {
        StoreFragment fragment = this.fragment;
        fi.c_2 parenthesesPattern = StoreFragment.PARENTHESES_PATTERN;
        xh.m_2.f(fragment, "this$0");
        // The clicked view v is not used. Only the fragment decides what is refreshed.
        fragment.checkStatusAndRefresh();
    }

    private void refreshForOtherKinds(View v) {
        StoreFragment fragment = this.fragment;
        fi.c_2 parenthesesPattern = StoreFragment.PARENTHESES_PATTERN;
        xh.m_2.f(fragment, "this$0");
        fragment.checkStatusAndRefresh();
    }
}
