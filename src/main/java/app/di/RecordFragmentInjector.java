package app.di;

import dagger.android.AndroidInjector;

import app.tutorial.ServicePageFragment;

/**
 * Injector implementation
 */
public final class RecordFragmentInjector implements AndroidInjector<Object> {

    public final ApplicationComponent component;

    public RecordFragmentInjector(ApplicationComponent component, ServicePageFragment fragment) {
        this.component = component;
    }

    /**
     * Assigns three fields of the ServicePageFragment; a target of another type throws
     * ClassCastException before any field changes.
     */
    @Override
    public void inject(Object target) {
        ServicePageFragment instance = (ServicePageFragment) target;
        instance.injector = component.fragmentInjectorMap();
        instance.analytics = component.soundPlayerProvider.get();
        instance.viewModelFactory = ApplicationComponent.viewModelMap(component);
    }
}
