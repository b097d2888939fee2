// Stand-in for ironSource's mediation SDK (com.ironsource.mediationsdk), which the registry does
// not serve: only the member the app calls. It keeps the user's consent for the mediation to read.
package com.ironsource.mediationsdk;

public final class IronSource {

    private static volatile boolean consent;

    private IronSource() {
    }

    public static void setConsent(boolean consent) {
        IronSource.consent = consent;
    }
}
