package app.di;

import app.tutorial.ui.TutorialPage2Fragment;

/**
 * Injector implementation
 */
public final class ServiceDetectorInjector implements gf.a_2 {

    public final ApplicationComponent component;

    public ServiceDetectorInjector(ApplicationComponent component, TutorialPage2Fragment fragment) {
        this.component = component;
    }

    /**
     * Assigns three fields of the TutorialPage2Fragment; a target of another type throws
     * ClassCastException before any field changes.
     */
    @Override
    public void a(Object target) {
        TutorialPage2Fragment instance = (TutorialPage2Fragment) target;
        instance.injector = component.fragmentInjectorMap();
        instance.analytics = component.soundPlayerProvider.get();
        instance.viewModelFactory = ApplicationComponent.viewModelMap(component);
    }
}
