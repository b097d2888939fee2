/*
 * Supplies a saved-state Bundle on behalf of one of three owners. The constructor stores an int
 * tag and the owner, and saveState routes by that tag to the matching static helper.
 */
package androidx.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import state.StateRegistry;

public final class d_2 implements StateRegistry.StateProvider {
    /**
     * The tag is 0 for ComponentActivity, 1 for FragmentActivity and 2 for FragmentManager. Tag 2
     * falls to the default branch.
     */
    public final int a;
    public final Object b;

    public d_2(FragmentManager fragmentManager) {
        this.a = 2;
        this.b = fragmentManager;
    }

    public d_2(FragmentActivity fragmentActivity) {
        this.a = 1;
        this.b = fragmentActivity;
    }

    public d_2(ComponentActivity componentActivity) {
        this.a = 0;
        this.b = componentActivity;
    }

    // Returns the saved state of the owner given at construction.
    @Override
    public final Bundle saveState() {
        int i = this.a;
        Object obj = this.b;
        switch (i) {
            case 0:
                return ComponentActivity.f((ComponentActivity) obj);
            case 1:
                return FragmentActivity.j((FragmentActivity) obj);
            default:
                return FragmentManager.e((FragmentManager) obj);
        }
    }
}
