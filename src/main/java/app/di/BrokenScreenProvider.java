/*
 * Supplies, on each get(), a new injector factory for BrokenScreenFragment;
 * ApplicationComponent.injectorMap registers it under that class. The factory ignores its target,
 * and the injector it returns casts the instance and fills the dispatcher, analytics and view
 * model factory from the component.
 */
package app.di;

import dagger.android.AndroidInjector;
import javax.inject.Provider;
import ru.solritia.findphonebywhistle.view.BrokenScreenFragment;

/** Builds the injector factory of BrokenScreenFragment (its builder and injector were never written). */
public class BrokenScreenProvider implements Provider<Object> {
    public final ApplicationComponent component;

    public BrokenScreenProvider(ApplicationComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return (AndroidInjector.Factory<Object>) target -> instance -> {
            BrokenScreenFragment fragment = (BrokenScreenFragment) instance;
            fragment.injector = component.fragmentInjectorMap();
            fragment.analytics = component.soundPlayerProvider.get();
            fragment.viewModelFactory = ApplicationComponent.viewModelMap(component);
        };
    }
}
