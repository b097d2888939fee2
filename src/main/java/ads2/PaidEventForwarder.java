/*
 * Adapts one Kotlin Function1 to two callback shapes. AdMob paid-event reports are turned into a
 * float price in whole currency units, and lifecycle Observer changes are passed through
 * unchanged. Each instance holds one callback and an integer type, both fixed at construction.
 * Every branch of both switches forwards to the same callback in the same way, so in the shown
 * code the type changes nothing about what is delivered.
 */
package ads2;

import androidx.lifecycle.Observer;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

import kotlin.jvm.functions.Function1;

public final class PaidEventForwarder implements OnPaidEventListener, Observer {
    /** Selects which ad price callback or observer this instance serves. */
    public final int type;
    /**
     * Receives a Float from onPaidEvent or the raw observed object from onChanged. It is an
     * untyped Function1, so the compiler cannot check that the value's type matches what the
     * callback expects.
     */
    public final Function1 callback;

    /**
     * Both arguments are stored as given, and nothing is validated here.
     */
    public PaidEventForwarder(Function1 floatCallback, int i) {
        this.type = i;
        this.callback = floatCallback;
    }

    @Override
    public final void onPaidEvent(AdValue it) {
        // Cases 1 to 4 and the default branch are identical, so any type value, including the
        // observer types 6 to 20, yields the same price delivery.
        switch (this.type) {
            case 1:
                Function1 floatCallback = this.callback;
                // getValueMicros is a long count of millionths of the currency unit. It is cast to
                // float and divided by one million, so 1,250,000 micros becomes 1.25f.
                floatCallback.invoke(((float) it.getValueMicros()) / 1000000.0f);
                return;
            case 2:
                Function1 floatCallback2 = this.callback;
                floatCallback2.invoke(((float) it.getValueMicros()) / 1000000.0f);
                return;
            case 3:
                Function1 floatCallback3 = this.callback;
                floatCallback3.invoke(((float) it.getValueMicros()) / 1000000.0f);
                return;
            case 4:
                Function1 floatCallback4 = this.callback;
                floatCallback4.invoke(((float) it.getValueMicros()) / 1000000.0f);
                return;
            // This branch handles 0, negative values and every type above 4.
            default:
                Function1 floatCallback5 = this.callback;
                floatCallback5.invoke(((float) it.getValueMicros()) / 1000000.0f);
                return;
        }
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 6:
                Function1 floatCallback2 = this.callback;
                floatCallback2.invoke(obj);
                return;
            case 7:
                Function1 floatCallback3 = this.callback;
                floatCallback3.invoke(obj);
                return;
            case 8:
                Function1 floatCallback4 = this.callback;
                floatCallback4.invoke(obj);
                return;
            case 9:
                Function1 floatCallback5 = this.callback;
                floatCallback5.invoke(obj);
                return;
            case 10:
                Function1 floatCallback6 = this.callback;
                floatCallback6.invoke(obj);
                return;
            case 11:
                Function1 floatCallback7 = this.callback;
                floatCallback7.invoke(obj);
                return;
            case 12:
                Function1 floatCallback8 = this.callback;
                floatCallback8.invoke(obj);
                return;
            case 13:
                Function1 floatCallback9 = this.callback;
                floatCallback9.invoke(obj);
                return;
            case 14:
                Function1 floatCallback10 = this.callback;
                floatCallback10.invoke(obj);
                return;
            case 15:
                Function1 floatCallback11 = this.callback;
                floatCallback11.invoke(obj);
                return;
            case 16:
                Function1 floatCallback12 = this.callback;
                floatCallback12.invoke(obj);
                return;
            case 17:
                Function1 floatCallback13 = this.callback;
                floatCallback13.invoke(obj);
                return;
            case 18:
                Function1 floatCallback14 = this.callback;
                floatCallback14.invoke(obj);
                return;
            case 19:
                Function1 floatCallback15 = this.callback;
                floatCallback15.invoke(obj);
                return;
            case 20:
                Function1 floatCallback16 = this.callback;
                floatCallback16.invoke(obj);
                return;
            // This branch handles types below 6 and above 20, which behave like every listed case.
            default:
                Function1 floatCallback17 = this.callback;
                floatCallback17.invoke(obj);
                return;
        }
    }
}
