/*
 * Fills five fields of a FakeCallFragment from the ApplicationComponent, two more than most
 * fragment injectors here: contactStorage and adapter.
 */
package app.di;

import dagger.android.AndroidInjector;

import ru.solritia.findphonebywhistle.view.FakeCallFragment;

/**
 * Injector implementation
 */
public final class FakeCallFragmentInjector implements AndroidInjector<Object> {

    public final ApplicationComponent component;

    public FakeCallFragmentInjector(ApplicationComponent component, FakeCallFragment fragment) {
        this.component = component;
    }

    @Override
    public void inject(Object target) {
        // A target of another type throws ClassCastException here, before any field changes.
        FakeCallFragment instance = (FakeCallFragment) target;
        instance.injector = component.fragmentInjectorMap();
        instance.analytics = component.soundPlayerProvider.get();
        instance.viewModelFactory = ApplicationComponent.viewModelMap(component);
        // contactStorage comes from calling createHelper() on the component, not from a provider's
        // get().
        instance.contactStorage = component.createHelper();
        instance.adapter = component.alarmRepositoryProvider.get();
    }
}
