// Stand-in for Flurry Analytics' internal agent (obfuscated r8.a_2), which the registry does not serve:
// SoundApp takes the agent from a_2.l(), builds its init tasks with the static d/b/h/e/g, runs each
// through the instance d(task), and marks the end of init in j.
package r8;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class a_2 {

    /** Set once init has finished. */
    public static final AtomicBoolean j = new AtomicBoolean(false);

    private static a_2 instance;

    // What the init tasks set
    public Context context;
    public final List<Object> modules = new ArrayList<>();
    public long continueSessionMillis;
    public Object sessionListener;
    public boolean captureUncaughtExceptions;
    public boolean includeBackgroundSessions;
    public boolean commerceEnabled;
    public boolean performanceMetrics;

    private a_2() {
    }

    /** The one agent of the process. */
    public static synchronized a_2 l() {
        if (instance == null) {
            instance = new a_2();
        }
        return instance;
    }

    /** Runs an init task on the calling thread. */
    public void d(Runnable task) {
        task.run();
    }

    /** Task: keep the application context and the extra modules. */
    public static Runnable d(final a_2 agent, final Context context, final List<?> extraModules) {
        return () -> {
            agent.context = context.getApplicationContext();
            agent.modules.clear();
            agent.modules.addAll(extraModules);
        };
    }

    /** Task: keep the time a session lasts in the background and the session listener. */
    public static Runnable b(final a_2 agent, final long continueSessionMillis, final Object listener) {
        return () -> {
            agent.continueSessionMillis = continueSessionMillis;
            agent.sessionListener = listener;
        };
    }

    /** Task: crash capture and background sessions in the metrics. */
    public static Runnable h(final a_2 agent, final boolean captureUncaughtExceptions,
            final boolean includeBackgroundSessions) {
        return () -> {
            agent.captureUncaughtExceptions = captureUncaughtExceptions;
            agent.includeBackgroundSessions = includeBackgroundSessions;
        };
    }

    /** Task: revenue tracking on or off. */
    public static Runnable e(final a_2 agent, final boolean enabled, final Context context) {
        return () -> {
            agent.commerceEnabled = enabled;
            if (agent.context == null) {
                agent.context = context.getApplicationContext();
            }
        };
    }

    /** Task: performance metrics on or off. */
    public static Runnable g(final a_2 agent, final boolean enabled) {
        return () -> agent.performanceMetrics = enabled;
    }
}
