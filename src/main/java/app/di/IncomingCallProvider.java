/*
 * Supplies the injector factory that injectorMap registers for both IncomingCallActivity and
 * IncomingCallFragment. The returned injector chooses which fields to set by the runtime type of
 * the instance.
 */
package app.di;

import app.clicklisteners.IncomingCallFragment;
import dagger.android.AndroidInjector;
import javax.inject.Provider;
import ru.solritia.findphonebywhistle.view.activity.IncomingCallActivity;

/**
 * Builds the injector factory of IncomingCallActivity and of its content, IncomingCallFragment
 * (IncomingCallActivitySubcomponentBuilder was never written).
 */
public class IncomingCallProvider implements Provider<Object> {
    public final ApplicationComponent component;

    public IncomingCallProvider(ApplicationComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return (AndroidInjector.Factory<Object>) target -> instance -> {
            // The activity takes only the dispatcher; analytics and the view model factory are set
            // on the fragment alone.
            if (instance instanceof IncomingCallActivity) {
                ((IncomingCallActivity) instance).injector = component.fragmentInjectorMap();
            } else {
                // Any instance that is not the activity is cast to the fragment, so registering
                // this provider under a third class would throw ClassCastException at injection.
                IncomingCallFragment fragment = (IncomingCallFragment) instance;
                fragment.injector = component.fragmentInjectorMap();
                fragment.analytics = component.soundPlayerProvider.get();
                fragment.viewModelFactory = ApplicationComponent.viewModelMap(component);
            }
        };
    }
}
