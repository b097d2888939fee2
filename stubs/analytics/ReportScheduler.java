// Stand-in for the session-report listener SoundApp hands to Flurry's init (analytics.ReportScheduler),
// which the registry does not serve: SoundApp reads INSTANCE and passes it to r8.a_2.b(...).
package analytics;

public final class ReportScheduler {

    public static final ReportScheduler INSTANCE = new ReportScheduler();

    private ReportScheduler() {
    }
}
