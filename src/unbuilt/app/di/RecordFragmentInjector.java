package app.di;

import app.tutorial.ui.ServiceTutorialFragment;

/**
 * Injector implementation
 */
public final class RecordFragmentInjector implements gf.a_2 {

    public final ApplicationComponent component;

    public RecordFragmentInjector(ApplicationComponent component, ServiceTutorialFragment fragment) {
        this.component = component;
    }

    /**
     * Assigns three fields of the ServiceTutorialFragment; a target of another type throws
     * ClassCastException before any field changes.
     */
    @Override
    public void a(Object target) {
        ServiceTutorialFragment instance = (ServiceTutorialFragment) target;
        instance.injector = component.fragmentInjectorMap();
        instance.analytics = component.soundPlayerProvider.get();
        instance.viewModelFactory = ApplicationComponent.viewModelMap(component);
    }
}
