/*
 * Packs eighteen unrelated deferred actions into one Runnable type. Each constructor stores a
 * fixed tag in b and its argument in c. run switches on that tag, casts c back to the type that
 * constructor took, and performs the matching action. Both fields are final and set together, so
 * the tag and the object's run-time type always agree and the casts hold. Most branches make a
 * single call on the target. The longer ones recreate an activity, deliver a final analytics
 * event, tear down a texture surface, or loop over a connection pool evicting idle connections.
 */
package androidx.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.os.Build;
import android.os.Handler;
import android.view.Surface;

import androidx.appcompat.widget.Toolbar;

import analytics.AnalyticsCollector;
import analytics.AnalyticsListener;
import analytics.ListenerEvent;

import com.my.tracker.campaign.CampaignService;
import com.my.tracker.obfuscated.a0_2;
import com.my.tracker.obfuscated.v_2;
import com.my.tracker.recsys.OfferRequest;

import connection.ConnectionPool;
import connection.PooledConnection;

import event.ListenerSet;

import java.lang.reflect.Method;
import java.util.Objects;
import java.util.concurrent.Executor;

import playback.PlaybackController;

import recreate.ActivityRecreator;
import recreate.CaptureTokenTask;
import recreate.UnregisterCallbacksTask;

import ru.solritia.findphonebywhistle.view.service.ServiceDetector;

import surface.TextureSurfaceOwner;

import util.Closeables;

// Runnable whose action is chosen by the constructor that was used.
public final class c_2 implements Runnable {

    /**
     * The tag runs from 0 to 17. Tag 17, set by the ServiceDetector constructor, is handled by the
     * default branch.
     */
    public final int b;
    public final Object c;

    /**
     * run takes no lock of its own; only the connection-pool branch synchronizes, on the pool.
     */
    @Override
    public final void run() {
        int type = this.b;
        Object target = this.c;
        // Stays 1 while the reflective relaunch path succeeds. Any missing handle or thrown error
        // sets it to 0, which sends control to the plain activity.recreate() call at the end.
        int recreated = 1;
        switch (type) {
            case 0:
                ((ComponentActivity) target).invalidateMenu();
                return;
            case 1:
                e_2.a((e_2) target);
                return;
            case 2:
                ((Toolbar) target).o();
                return;
            case 3:
                {
                    // Recreates the activity; below API 28 it tries a relaunch through the activity thread first.
                    Activity activity = (Activity) target;
                    int value = androidx.core.app.a_2.b;
                    // A finishing activity is left alone, so no branch below runs for it.
                    if (!activity.isFinishing()) {
                        Class<?> activityThreadClass = ActivityRecreator.activityThreadClass;
                        // API 28 and later skip the reflection entirely.
                        if (Build.VERSION.SDK_INT >= 28) {
                            activity.recreate();
                        } else if ((!ActivityRecreator.needsRelaunchCall() || ActivityRecreator.relaunchMethod != null)
                                && (ActivityRecreator.stopMethodCompat != null || ActivityRecreator.stopMethod != null)) {
                            try {
                                // Both the token and the activity thread are read through
                                // reflective fields; if either is null, recreated becomes 0.
                                Object token = ActivityRecreator.tokenField.get(activity);
                                if (token != null) {
                                    Object activityThread = ActivityRecreator.activityThreadField.get(activity);
                                    if (activityThread != null) {
                                        Application application = activity.getApplication();
                                        // The lifecycle callbacks are registered before the
                                        // relaunch request. They are removed afterwards by a task
                                        // posted to the main handler, never inline.
                                        ActivityRecreator.LifecycleCallbacks callbacks = new ActivityRecreator.LifecycleCallbacks(activity);
                                        application.registerActivityLifecycleCallbacks(callbacks);
                                        Handler handler = ActivityRecreator.mainHandler;
                                        // The token is handed to the callbacks by a posted task,
                                        // so it runs when the main handler reaches it rather than
                                        // before the relaunch call.
                                        handler.post(new CaptureTokenTask(callbacks, token));
                                        try {
                                            if (ActivityRecreator.needsRelaunchCall()) {
                                                Method relaunchMethod = ActivityRecreator.relaunchMethod;
                                                // The nine reflective arguments are the token
                                                // followed by nulls, a zero and three false values,
                                                // in the exact order the target method expects.
                                                Object[] args = new Object[9];
                                                args[0] = token;
                                                args[1] = null;
                                                args[2] = null;
                                                args[3] = 0;
                                                Boolean falseValue = Boolean.FALSE;
                                                args[4] = falseValue;
                                                args[5] = null;
                                                args[6] = null;
                                                args[7] = falseValue;
                                                args[8] = falseValue;
                                                // The method is invoked on the activity thread
                                                // object, not on the activity itself.
                                                relaunchMethod.invoke(activityThread, args);
                                            } else {
                                                activity.recreate();
                                            }
                                        } catch (Throwable e) {
                                            // Even on failure the callbacks are unregistered
                                            // through the main handler. The throwable is then
                                            // rethrown to the outer catch, which sets recreated to
                                            // 0.
                                            ActivityRecreator.mainHandler.post(new UnregisterCallbacksTask(application, callbacks));
                                            throw e;
                                        }
                                        // On success the unregister task is queued on the same
                                        // handler after the token-capture task, so it runs after
                                        // it.
                                        handler.post(new UnregisterCallbacksTask(application, callbacks));
                                    } else {
                                        recreated = 0;
                                    }
                                } else {
                                    recreated = 0;
                                }
                            } catch (Throwable e) {
                                recreated = 0;
                            }
                        } else {
                            recreated = 0;
                        }
                        if (recreated == 0) {
                            activity.recreate();
                        }
                    }
                    return;
                }
            case 4:
                {
                    PlaybackController controller = (PlaybackController) target;
                    int flags = PlaybackController.Defaults.flags;
                    controller.update();
                    return;
                }
            case 5:
                {
                    AnalyticsCollector collector = (AnalyticsCollector) target;
                    // Creates one event time and records it under key 1028. It then queues a
                    // ListenerEvent with that time under the same key and flushes, so listeners
                    // receive it. The listener set is released only after the flush, so the event
                    // is delivered first.
                    AnalyticsListener.EventTime eventTime = collector.createEventTime();
                    ListenerEvent listenerEvent = new ListenerEvent(eventTime, 6);
                    collector.eventTimes.put(1028, eventTime);
                    ListenerSet listeners = collector.listeners;
                    listeners.queueEvent(1028, listenerEvent);
                    listeners.flushEvents();
                    collector.listeners.release();
                    return;
                }
            case 6:
                {
                    com.google.android.exoplayer2.drm.b_2.e_2 reference = (com.google.android.exoplayer2.drm.b_2.e_2) target;
                    // Flag e makes this release happen at most once; a repeated run does nothing.
                    if (!reference.e) {
                        com.google.android.exoplayer2.drm.d_2 dispatcher = reference.d;
                        if (dispatcher != null) {
                            dispatcher.b(reference.c);
                        }
                        // The reference is removed from the enclosing instance's collection n, and
                        // e is set only after the dispatcher call.
                        reference.this$0.n.remove(reference);
                        reference.e = true;
                    }
                    return;
                }
            case 7:
                ((com.google.android.exoplayer2.drm.a_2) target).b(null);
                return;
            case 8:
                {
                    com.google.android.exoplayer2.ui.b_2 view = (com.google.android.exoplayer2.ui.b_2) target;
                    int count = com.google.android.exoplayer2.ui.b_2.O;
                    view.g(false);
                    return;
                }
            case 9:
                {
                    TextureSurfaceOwner owner = (TextureSurfaceOwner) target;
                    Surface surface = owner.surface;
                    // Listeners hear about the surface before the texture and surface are
                    // released, so they can stop using it first.
                    if (surface != null) {
                        for (TextureSurfaceOwner.SurfaceListener listener : owner.listeners) {
                            listener.onSurfaceReleased(surface);
                        }
                    }
                    SurfaceTexture surfaceTexture = owner.surfaceTexture;
                    if (surfaceTexture != null) {
                        surfaceTexture.release();
                    }
                    if (surface != null) {
                        surface.release();
                    }
                    // Both fields are cleared, so a second run skips every release.
                    owner.surfaceTexture = null;
                    owner.surface = null;
                    return;
                }
            case 10:
                {
                    com.google.firebase.installations.a_2 installations = (com.google.firebase.installations.a_2) target;
                    Object lock = com.google.firebase.installations.a_2.m;
                    installations.b(false);
                    return;
                }
            case 11:
                ((CampaignService) target).stopSelf();
                return;
            case 12:
                a0_2.e((Context) target);
                return;
            case 13:
                ((v_2) target).a();
                return;
            case 14:
                com.my.tracker.obfuscated.x_2.a((com.my.tracker.obfuscated.x_2) target);
                return;
            case 15:
                OfferRequest.c((OfferRequest) target);
                return;
            case 16:
                {
                    // Closes idle connections until nothing is left to clean up.
                    ConnectionPool pool = (ConnectionPool) target;
                    Executor executor = ConnectionPool.executor;
                    Objects.requireNonNull(pool);
                    // Each pass scans the pool once and then either evicts one connection and
                    // rescans, waits, or returns.
                    while (true) {
                        long nanoTime = System.nanoTime();
                        long waitNanos;
                        cleanup: {
                            PooledConnection longestIdle;
                            // The scan and the removal both hold the pool's monitor.
                            synchronized (pool) {
                                long longestIdleDuration = Long.MIN_VALUE;
                                longestIdle = null;
                                int idleCount = 0;
                                int inUseCount = 0;
                                for (PooledConnection connection : pool.connections) {
                                    // A connection with allocations counts as in use and is never
                                    // evicted. Among the idle ones, the connection idle the
                                    // longest is remembered.
                                    if (pool.countAllocations(connection, nanoTime) > 0) {
                                        inUseCount++;
                                        continue;
                                    }
                                    idleCount++;
                                    // Idle time is now minus idleAtNanos. For example, a
                                    // connection idle since 2 s ago gives 2,000,000,000 ns.
                                    long idleDuration = nanoTime - connection.idleAtNanos;
                                    if (idleDuration > longestIdleDuration) {
                                        longestIdle = connection;
                                        longestIdleDuration = idleDuration;
                                    }
                                }
                                waitNanos = pool.keepAliveNanos;
                                // Nothing is evicted while the longest idle time is under
                                // keepAliveNanos and the idle count is within maxIdleConnections.
                                // Exceeding either limit evicts the longest-idle connection.
                                if (longestIdleDuration < waitNanos && idleCount <= pool.maxIdleConnections) {
                                    if (idleCount > 0) {
                                        // The wait lasts until the longest-idle connection would
                                        // reach keep-alive. For example, keep-alive 300 s with
                                        // longest idle 120 s gives a 180 s wait.
                                        waitNanos -= longestIdleDuration;
                                        break cleanup;
                                    }
                                    // When only busy connections remain, the loop waits a full
                                    // keep-alive before scanning again.
                                    if (inUseCount > 0) {
                                        break cleanup;
                                    }
                                    // With an empty pool, cleanupRunning is cleared and -1 makes
                                    // the loop return.
                                    pool.cleanupRunning = false;
                                    waitNanos = -1L;
                                    break cleanup;
                                }
                                pool.connections.remove(longestIdle);
                            }
                            // The socket is closed after the lock is released. A wait of 0 then
                            // sends the loop straight into another scan, so stale connections are
                            // removed one per pass.
                            Closeables.closeQuietly(longestIdle.socket);
                            waitNanos = 0L;
                        }
                        if (waitNanos == -1L) {
                            return;
                        }
                        if (waitNanos > 0L) {
                            // Splits the wait for Object.wait(millis, nanos). For example,
                            // 1,500,000 ns becomes 1 ms and 500,000 ns.
                            long millis = waitNanos / 1000000L;
                            long remainder = waitNanos - 1000000L * millis;
                            synchronized (pool) {
                                int nanos = (int) remainder;
                                try {
                                    // Waiting on the pool releases its monitor, and a notify on
                                    // the pool ends the wait early. An interrupt is ignored and
                                    // simply leads to the next scan.
                                    pool.wait(millis, nanos);
                                } catch (InterruptedException ignored) {
                                }
                            }
                        }
                    }
                }
            default:
                {
                    ServiceDetector serviceDetector = (ServiceDetector) target;
                    int defaultIndex = ServiceDetector.DEFAULT_INDEX;
                    // Releases the camera support held for this detector, then marks the detector
                    // as not started.
                    serviceDetector.getCameraSupport().release(serviceDetector);
                    serviceDetector.isStarted = false;
                    return;
                }
        }
    }

    /**
     * Java picks the overload from the argument's static type. So an activity passed as a
     * ComponentActivity gets tag 0, not tag 3.
     */
    public c_2(ComponentActivity componentActivity) {
        this.b = 0;
        this.c = componentActivity;
    }

    public c_2(e_2 reporter) {
        this.b = 1;
        this.c = reporter;
    }

    public c_2(Toolbar toolbar) {
        this.b = 2;
        this.c = toolbar;
    }

    public c_2(Activity activity) {
        this.b = 3;
        this.c = activity;
    }

    public c_2(PlaybackController controller) {
        this.b = 4;
        this.c = controller;
    }

    public c_2(AnalyticsCollector collector) {
        this.b = 5;
        this.c = collector;
    }

    public c_2(com.google.android.exoplayer2.drm.b_2.e_2 reference) {
        this.b = 6;
        this.c = reference;
    }

    public c_2(com.google.android.exoplayer2.drm.a_2 session) {
        this.b = 7;
        this.c = session;
    }

    public c_2(com.google.android.exoplayer2.ui.b_2 view) {
        this.b = 8;
        this.c = view;
    }

    public c_2(TextureSurfaceOwner owner) {
        this.b = 9;
        this.c = owner;
    }

    public c_2(com.google.firebase.installations.a_2 installations) {
        this.b = 10;
        this.c = installations;
    }

    public c_2(CampaignService campaignService) {
        this.b = 11;
        this.c = campaignService;
    }

    /**
     * Context is the least specific overload: a value typed as Activity picks tag 3, and only a
     * value typed as plain Context gets tag 12.
     */
    public c_2(Context context) {
        this.b = 12;
        this.c = context;
    }

    public c_2(v_2 tracker) {
        this.b = 13;
        this.c = tracker;
    }

    public c_2(com.my.tracker.obfuscated.x_2 tracker) {
        this.b = 14;
        this.c = tracker;
    }

    public c_2(OfferRequest offerRequest) {
        this.b = 15;
        this.c = offerRequest;
    }

    public c_2(ConnectionPool pool) {
        this.b = 16;
        this.c = pool;
    }

    public c_2(ServiceDetector serviceDetector) {
        this.b = 17;
        this.c = serviceDetector;
    }
}
