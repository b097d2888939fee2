/*
 * Routes callbacks from many listener interfaces to one object chosen at construction, so one
 * instance can stand in for a different listener in each place it is registered. Each constructor
 * fixes `kind` and `target`, and every method casts `target` to the type its branch expects. An
 * instance that receives a callback meant for another target type fails with ClassCastException.
 * c(), d() and invoke() branch on `kind`, while the other methods each serve a single kind.
 * insertContent turns content committed from the keyboard into a ClipData payload for the View
 * target and reports whether that payload was handled.
 */
package app.input;

import ab.r_2;

import ac.h_2;
import ac.p_2;

import android.content.ClipData;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputContentInfo;
import android.widget.FrameLayout;

import bc.j_2;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.navigation.NavigationBarView;
import com.my.target.a0_2;
import com.my.target.c0_2;
import com.my.target.c1_2;
import com.my.target.common.MyTargetActivity;
import com.my.target.d0_2;
import com.my.target.d1_2;
import com.my.target.f2_2;
import com.my.target.g2_2;
import com.my.target.i2_2;
import com.my.target.k1_2;
import com.my.target.m2_2;
import com.my.target.m7_2;
import com.my.target.p0_2;
import com.my.target.s0_2;
import com.my.target.s1_2;
import com.my.target.t_2;
import com.my.target.u2_2;
import com.my.target.w6_2;
import com.my.target.y6_2;
import com.my.tracker.obfuscated.m_2;
import com.my.tracker.obfuscated.q0_2;
import com.yandex.mobile.ads.impl.a40;
import com.yandex.mobile.ads.impl.gk;

import hf.j0_2;
import hf.k2_2;
import hf.p3_2;

import ib.w_2;

import java.util.List;
import java.util.Objects;

import ka.f0_2;
import ka.g1_2;
import ka.n0_2;
import ka.o_2;
import ka.u0_2;

import m0.e0_2;

import ads.BillingActivity;

import oi.n_2;

import app.input.e_2;
import app.input.f_2;

import ru.solritia.findphonebywhistle.view.activity.MainActivity;

import model.BillingState;

import app.viewmodel.StateViewModel;

/**
 * One callback object for many listener interfaces; {@code kind} tells which
 * target the instance was created for and so which branch handles a call.
 */
public final class CallbackDispatcher implements e_2, p_2.a_2, h_2, pa.a_2.d_2, r_2.g_2, w_2.a_2, na.h_2.a_2, bc.e_2.b_2.a_2, SuccessContinuation, d0_2.a_2, t_2.e_2.a_2, com.my.target.f_2.b_2, g2_2.d_2, c1_2.b_2.a_2, m7_2.a_2, i2_2.b_2, c0_2.b_2, w6_2.a_2, OnCompleteListener, m_2.b_2, a40.a_2, n_2.b_2, ProductDetailsResponseListener, NavigationBarView.c_2 {
    /**
     * Set once by the constructor and never changed, so an instance serves one target and one
     * branch for its whole life.
     */
    public final int kind;
    /**
     * Typed as Object so one field holds any target; each method casts it back to the type its
     * constructor accepted.
     */
    public final Object target;

    @Override
    public void a(Context context) {
        // The view's d() runs only when owner.i is set, but l() and the listener call run every
        // time; the listener gets its context from owner.j() rather than from the context
        // argument.
        m2_2 owner = (m2_2) this.target;
        k2_2 view = owner.i;
        if (view != null) {
            ((f2_2) view).d();
        }
        owner.l();
        ((u2_2.a_2) owner.c).c(owner.b, owner.j().getContext());
    }

    /**
     * Hands the Exception held as target to each listener object passed in.
     */
    @Override
    public void accept(Object obj) {
        ((com.google.android.exoplayer2.drm.e_2.a_2) obj).e((Exception) this.target);
    }

    @Override
    public void b(ef.a_2 result, String message) {
        s0_2 engine = (s0_2) this.target;
        p3_2 ad = (p3_2) result;
        // A null target throws NullPointerException here, before the result is checked.
        Objects.requireNonNull(engine);
        if (ad != null) {
            engine.b(ad);
        } else {
            hf.d0_2.a("StandardAdMasterEngine: No new ad");
            engine.f();
        }
    }

    /**
     * Kinds 15, 17, 18 and 19 have their own cases; every other kind reaches the default, which
     * assumes a y6_2 target and throws ClassCastException for any other type.
     */
    public void c() {
        switch (this.kind) {
            case 15:
                ((t_2) this.target).e = true;
                return;
            case 17:
                ((MyTargetActivity) this.target).finish();
                return;
            case 18:
                ((c1_2) this.target).e = true;
                return;
            case 19:
                ((d1_2) this.target).f();
                return;
            default:
                {
                    y6_2 cardView = (y6_2) this.target;
                    com.my.target.d_2.a_2 listener = cardView.f;
                    // With no listener set, the visible card numbers are never computed and the
                    // call does nothing.
                    if (listener != null) {
                        int[] visibleCardNumbers = cardView.getVisibleCardNumbers();
                        Context context = cardView.getContext();
                        ((a0_2.a_2) listener).b.b(visibleCardNumbers, context);
                    }
                    return;
                }
        }
    }

    @Override
    public void d() {
        // Kind 14 handles closing; every other kind falls to the default, which assumes an s1_2
        // target.
        switch (this.kind) {
            case 14:
                {
                    com.my.target.h_2.f_2 closeHandler = (com.my.target.h_2.f_2) this.target;
                    com.my.target.h_2 presenter = closeHandler.this$0;
                    FrameLayout container = presenter.q;
                    // The detach steps run only while the container is still attached to a parent,
                    // but listener m is told in either case once q and j are both set.
                    if (container != null && presenter.j != null) {
                        if (container.getParent() != null) {
                            ((ViewGroup) closeHandler.this$0.q.getParent()).removeView(closeHandler.this$0.q);
                            closeHandler.this$0.q.removeAllViews();
                            com.my.target.h_2 owner = closeHandler.this$0;
                            owner.b(owner.j);
                            closeHandler.this$0.f("default");
                            closeHandler.this$0.q.setOnCloseListener(null);
                            // Clearing q last means a repeated call fails the q != null check and
                            // skips both the detach and the listener.
                            closeHandler.this$0.q = null;
                        }
                        com.my.target.h_2.d_2 listener = closeHandler.this$0.m;
                        if (listener != null) {
                            ((p0_2.d_2) listener).a();
                        }
                    }
                    return;
                }
            default:
                ((s1_2) this.target).m();
                return;
        }
    }

    /**
     * Kind 21 only; it acts only when controller k is set and leaves k null, so a second call does
     * nothing.
     */
    public void e() {
        i2_2 owner = (i2_2) this.target;
        k1_2 controller = owner.k;
        if (controller != null) {
            j0_2 section = owner.b;
            // c.d() runs before c.d(section), so the section is passed on only after the
            // no-argument call.
            controller.c.d();
            controller.c.d(section);
            owner.k.a();
            owner.k = null;
        }
    }

    /**
     * Returns true when the view handled the content, and false when the permission request failed
     * or the view gave the payload back; ContentInputConnection then falls back to the wrapped
     * connection.
     */
    public final boolean insertContent(f_2 content, int flags, Bundle bundle) {
        View view = (View) this.target;
        // flag 1 asks for a read permission grant on the content URI
        if (Build.VERSION.SDK_INT >= 25 && (flags & 1) != 0) {
            try {
                content.a.b();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                // Returning false here leaves the commit to the wrapped connection rather than
                // passing on content that lacks the grant.
                return false;
            }
            InputContentInfo info = (InputContentInfo) content.a.d();
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                // The caller's bundle is copied, not changed, before the content info is added
                // under the extras key.
                bundle = new Bundle(bundle);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", info);
        }
        ClipData clipData = new ClipData(content.a.getDescription(), new ClipData.Item(content.a.a()));
        // API 31 and later use a different builder class; both get the same ClipData and source
        // value.
        m0.c_2.b_2 builder = Build.VERSION.SDK_INT >= 31 ? new m0.c_2.a_2(clipData, 2) : new m0.c_2.c_3(clipData, 2);
        builder.a(content.a.c());
        builder.setExtras(bundle);
        // Handled means e0_2.u gave back null for the built payload.
        return e0_2.u(view, builder.build()) == null;
    }

    /**
     * Kind 12. At 60 Hz, k = (long)(1e9 / 60) = 16,666,666 ns and l = 16,666,666 × 80 / 100 =
     * 13,333,332 ns, since integer division truncates.
     */
    public void g(Display display) {
        bc.e_2 releaseHelper = (bc.e_2) this.target;
        Objects.requireNonNull(releaseHelper);
        if (display != null) {
            double refreshRate = display.getRefreshRate();
            Double.isNaN(refreshRate);
            releaseHelper.k = (long) (1.0E9d / refreshRate);
            releaseHelper.l = releaseHelper.k * 80L / 100L;
            return;
        }
        Log.w("VideoFrameReleaseHelper", "Unable to query display refresh rate");
        // With no display, both fields get the same value, -9223372036854775807, instead of a
        // computed period.
        releaseHelper.k = -9223372036854775807L;
        releaseHelper.l = -9223372036854775807L;
    }

    @Override
    public void invoke(Object obj) {
        // Kinds 1 to 5 have their own cases; every other kind reaches the default, which assumes a
        // j_2 target.
        switch (this.kind) {
            case 1:
                ((g1_2.d_2) obj).onMediaMetadataChanged((u0_2) this.target);
                return;
            case 2:
                ((g1_2.d_2) obj).onDeviceInfoChanged((o_2) this.target);
                return;
            case 3:
                ((g1_2.d_2) obj).onMediaMetadataChanged(((f0_2.c_2) this.target).this$0.O);
                return;
            case 4:
                ((g1_2.d_2) obj).onMetadata((Metadata) this.target);
                return;
            case 5:
                ((g1_2.d_2) obj).onCues((List) this.target);
                return;
            default:
                ((g1_2.d_2) obj).onVideoSizeChanged((j_2) this.target);
                return;
        }
    }

    @Override
    public void onProductDetailsResponse(BillingResult result, List list) {
        BillingActivity activity = (BillingActivity) this.target;
        // Response code 0 is the billing library's OK value; any other code only logs the debug
        // message.
        if (result.getResponseCode() == 0) {
            Log.d("Billing", "querySkuDetailsAsync = " + list);
            for (ProductDetails details : (List<ProductDetails>) list) {
                // Only the product id "vipversion_new" with a one-time offer is used; if the list
                // holds it twice, the later entry overwrites the price, currency and details.
                if (xh.m_2.b(details.getProductId(), "vipversion_new")) {
                    ProductDetails.OneTimePurchaseOfferDetails offerDetails = details.getOneTimePurchaseOfferDetails();
                    if (offerDetails != null) {
                        StateViewModel viewModel = activity.getViewModel();
                        String formattedPrice = offerDetails.getFormattedPrice();
                        String title = details.getTitle();
                        String description = details.getDescription();
                        BillingState billingState = new BillingState(formattedPrice, title, description);
                        Objects.requireNonNull(viewModel);
                        viewModel.billingState.k(billingState);
                        activity.currencyCode = offerDetails.getPriceCurrencyCode();
                        // Price is in micros, so 1,990,000 stands for 1.99 in currencyCode.
                        activity.priceMicros = offerDetails.getPriceAmountMicros();
                        activity.productDetails = details;
                    }
                }
            }
        } else {
            Log.e("Billing", result.getDebugMessage());
        }
    }

    @Override
    public Task then(Object response) {
        // Ignores the incoming response and returns an already-completed task holding the target.
        return Tasks.forResult((com.google.firebase.remoteconfig.internal.c_2.a_2) this.target);
    }

    @Override
    public int d(Object obj) {
        // Kind 9 scores a codec for the target format: 1 if e() accepts it, 0 if it does not, and
        // -1 if e() throws r_2.c_2; any other exception propagates.
        n0_2 format = (n0_2) this.target;
        ab.m_2 codecInfo = (ab.m_2) obj;
        int score = -1;
        try {
            score = codecInfo.e(format) ? 1 : 0;
        } catch (r_2.c_2 e) {
            // the score stays -1 when the query fails
        }
        return score;
    }

    /**
     * The overload is picked at compile time from the argument's static type, so a reference typed
     * as View always yields kind 0, the kind that insertContent expects.
     */
    public CallbackDispatcher(View target) {
        this.kind = 0;
        this.target = target;
    }

    public CallbackDispatcher(bc.e_2 target) {
        this.kind = 12;
        this.target = target;
    }

    public CallbackDispatcher(j_2 target) {
        this.kind = 6;
        this.target = target;
    }

    public CallbackDispatcher(Metadata target) {
        this.kind = 4;
        this.target = target;
    }

    public CallbackDispatcher(com.google.firebase.remoteconfig.internal.c_2.a_2 target) {
        this.kind = 13;
        this.target = target;
    }

    public CallbackDispatcher(c1_2 target) {
        this.kind = 18;
        this.target = target;
    }

    public CallbackDispatcher(MyTargetActivity target) {
        this.kind = 17;
        this.target = target;
    }

    public CallbackDispatcher(d1_2 target) {
        this.kind = 19;
        this.target = target;
    }

    public CallbackDispatcher(com.my.target.h_2.f_2 target) {
        this.kind = 14;
        this.target = target;
    }

    public CallbackDispatcher(i2_2 target) {
        this.kind = 21;
        this.target = target;
    }

    public CallbackDispatcher(m2_2 target) {
        this.kind = 22;
        this.target = target;
    }

    public CallbackDispatcher(s0_2 target) {
        this.kind = 16;
        this.target = target;
    }

    public CallbackDispatcher(s1_2 target) {
        this.kind = 20;
        this.target = target;
    }

    public CallbackDispatcher(t_2 target) {
        this.kind = 15;
        this.target = target;
    }

    public CallbackDispatcher(y6_2 target) {
        this.kind = 23;
        this.target = target;
    }

    public CallbackDispatcher(com.my.tracker.obfuscated.o_2.c_2 target) {
        this.kind = 24;
        this.target = target;
    }

    public CallbackDispatcher(q0_2 target) {
        this.kind = 25;
        this.target = target;
    }

    /**
     * Any argument statically typed as List selects kind 5, the onCues branch of invoke().
     */
    public CallbackDispatcher(List target) {
        this.kind = 5;
        this.target = target;
    }

    public CallbackDispatcher(f0_2.c_2 target) {
        this.kind = 3;
        this.target = target;
    }

    public CallbackDispatcher(n0_2 target) {
        this.kind = 9;
        this.target = target;
    }

    public CallbackDispatcher(o_2 target) {
        this.kind = 2;
        this.target = target;
    }

    public CallbackDispatcher(u0_2 target) {
        this.kind = 1;
        this.target = target;
    }

    public CallbackDispatcher(BillingActivity target) {
        this.kind = 28;
        this.target = target;
    }

    public CallbackDispatcher(ob.d_2 target) {
        this.kind = 11;
        this.target = target;
    }

    public CallbackDispatcher(n_2 target) {
        this.kind = 27;
        this.target = target;
    }

    public CallbackDispatcher(pa.n_2 target) {
        this.kind = 10;
        this.target = target;
    }

    public CallbackDispatcher(pa.r_2 target) {
        this.kind = 8;
        this.target = target;
    }

    public CallbackDispatcher(MainActivity target) {
        this.kind = 29;
        this.target = target;
    }

    @Override
    public long a(long value) {
        // Kind 8; the value is passed to f() on the target unchanged.
        return ((pa.r_2) this.target).f(value);
    }

    @Override
    public void a(Object obj) {
        // Passes the target and the gk argument to a static method, so this method keeps no state
        // of its own.
        com.yandex.mobile.ads.exo.drm.b_2.b((com.yandex.mobile.ads.exo.drm.b_2.c_2) this.target, (gk) obj);
    }

    @Override
    public void a(List list) {
        ((q0_2) this.target).b(list);
    }

    /**
     * Kind 24; the finished task is forwarded with the target to a static handler.
     */
    @Override
    public void onComplete(Task task) {
        com.my.tracker.obfuscated.o_2.b_2.b((com.my.tracker.obfuscated.o_2.c_2) this.target, task);
    }
}
