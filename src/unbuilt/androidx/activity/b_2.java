/*
 * Adapts the context-available callback to one of two activity types. The constructor stores a tag
 * and the activity, and onContextAvailable uses the tag to pick the static handler that receives
 * the context.
 */
package androidx.activity;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import context.ContextListener;

public final class b_2 implements ContextListener {
    /**
     * The tag is 0 for a ComponentActivity and 1 for a FragmentActivity. Both fields are final and
     * set together, so the cast in onContextAvailable always matches the stored object.
     */
    public final int a;
    public final Object b;

    public b_2(FragmentActivity fragmentActivity) {
        this.a = 1;
        this.b = fragmentActivity;
    }

    public b_2(ComponentActivity componentActivity) {
        this.a = 0;
        this.b = componentActivity;
    }

    // Forwards the available context to the activity given at construction.
    @Override
    public final void onContextAvailable(Context context) {
        int i = this.a;
        Object obj = this.b;
        switch (i) {
            case 0:
                ComponentActivity.e((ComponentActivity) obj, context);
                return;
            default:
                FragmentActivity.i((FragmentActivity) obj, context);
                return;
        }
    }
}
