package app.di;

import app.tutorial.ui.TutorialPage1Fragment;

/**
 * Injector implementation
 */
public final class EntryFragmentInjector implements gf.a_2 {

    public final ApplicationComponent component;

    public EntryFragmentInjector(ApplicationComponent component, TutorialPage1Fragment fragment) {
        this.component = component;
    }

    /**
     * Assigns three fields of the TutorialPage1Fragment; a target of another type throws
     * ClassCastException before any field changes.
     */
    @Override
    public void a(Object target) {
        TutorialPage1Fragment instance = (TutorialPage1Fragment) target;
        instance.injector = component.fragmentInjectorMap();
        instance.analytics = component.soundPlayerProvider.get();
        instance.viewModelFactory = ApplicationComponent.viewModelMap(component);
    }
}
