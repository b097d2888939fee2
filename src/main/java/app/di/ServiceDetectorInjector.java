/*
 * Fills three fields of a TutorialPage2Fragment from the ApplicationComponent;
 * ServiceDetectorBuilder creates one injector per fragment.
 */
package app.di;

import dagger.android.AndroidInjector;

import app.tutorial.ui.TutorialPage2Fragment;

/**
 * Injector implementation
 */
public final class ServiceDetectorInjector implements AndroidInjector<Object> {

    public final ApplicationComponent component;

    public ServiceDetectorInjector(ApplicationComponent component, TutorialPage2Fragment fragment) {
        this.component = component;
    }

    @Override
    public void inject(Object target) {
        // The cast comes first, so a target of another type throws ClassCastException before any
        // field is assigned.
        TutorialPage2Fragment instance = (TutorialPage2Fragment) target;
        instance.injector = component.fragmentInjectorMap();
        instance.analytics = component.soundPlayerProvider.get();
        // viewModelFactory comes from the static helper ApplicationComponent.viewModelMap, which
        // is given the stored component.
        instance.viewModelFactory = ApplicationComponent.viewModelMap(component);
    }
}
