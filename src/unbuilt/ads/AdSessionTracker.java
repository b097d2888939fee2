/*
 * Keeps the tracking-enabled flag given at construction, next to an OMID ad session and a started
 * flag.
 */
package ads;

import com.iab.omid.library.vungle.adsession.AdSession;

import java.util.concurrent.TimeUnit;

/**
 * Holds an OMID ad session.
 */
public class AdSessionTracker implements AdSessionListener {

    public final boolean trackingEnabled;
    public AdSession session;
    public boolean started;

    /**
     * One second in milliseconds, which is 1000.
     */
    public static final long ONE_SECOND_MILLIS = TimeUnit.SECONDS.toMillis(1);

    public AdSessionTracker(
            boolean trackingEnabled,
            AdSessionTrackerAccess access) {
        this.trackingEnabled = trackingEnabled;
    }

    public static class AdSessionConfig{

    }
}
