/*
 * Fills three fields of a TutorialPage1Fragment from the ApplicationComponent;
 * EntryFragmentBuilder creates one injector per fragment.
 */
package app.di;

import dagger.android.AndroidInjector;

import app.tutorial.ui.TutorialPage1Fragment;

/**
 * Injector implementation
 */
public final class EntryFragmentInjector implements AndroidInjector<Object> {

    public final ApplicationComponent component;

    public EntryFragmentInjector(ApplicationComponent component, TutorialPage1Fragment fragment) {
        this.component = component;
    }

    @Override
    public void inject(Object target) {
        // The cast comes first, so a target of another type throws ClassCastException before any
        // field is assigned.
        TutorialPage1Fragment instance = (TutorialPage1Fragment) target;
        instance.injector = component.fragmentInjectorMap();
        instance.analytics = component.soundPlayerProvider.get();
        // viewModelFactory comes from the static helper ApplicationComponent.viewModelMap, which
        // is given the stored component.
        instance.viewModelFactory = ApplicationComponent.viewModelMap(component);
    }
}
