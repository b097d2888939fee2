/*
 * Activates the OMID SDK with a context from the provider, then reports the result. The report is
 * an OM SDK session event carrying two boolean flags, sent through w_2.b().
 */
package ads;

import android.content.Context;

import com.iab.omid.library.vungle.Omid;
import com.vungle.warren.w_2;

import events.AdPartner;

import keys.EventKeys;

import params.EventParams;

import session.OmidSessionEvent;

public class OmidActivator implements Runnable {
    public final ContextProvider contextProvider;

    public OmidActivator(ContextProvider contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public void run() {
        // Does nothing when OMID is already active, so running it more than once activates only
        // once.
        if (!Omid.isActive()) {
            Context context = contextProvider.contextReference.get();
            Omid.activate(context);
            w_2 sessionTracker = w_2.b();
            EventParams eventParams = new EventParams();
            AdPartner adPartner = AdPartner.OM_SDK;
            eventParams.putString("event", adPartner.toString());
            eventParams.putBoolean(EventKeys.nameOf(10), true);
            // Read after the call to activate, so the event records whether activation actually
            // took effect.
            boolean active = Omid.isActive();
            eventParams.putBoolean(EventKeys.nameOf(3), active);
            sessionTracker.d(new OmidSessionEvent(adPartner, eventParams, null));
        }
    }
}
