package app.di;

import ru.solritia.findphonebywhistle.view.FakeCallFragment;

/**
 * Injector implementation
 */
public final class FakeCallFragmentInjector implements gf.a_2 {

    public final ApplicationComponent component;

    public FakeCallFragmentInjector(ApplicationComponent component, FakeCallFragment fragment) {
        this.component = component;
    }

    /**
     * Sets six fields. contactStorage comes from component.createHelper() rather than a provider,
     * so that call runs on every injection.
     */
    @Override
    public void a(Object target) {
        FakeCallFragment instance = (FakeCallFragment) target;
        instance.injector = component.fragmentInjectorMap();
        instance.analytics = component.soundPlayerProvider.get();
        instance.viewModelFactory = ApplicationComponent.viewModelMap(component);
        instance.fakeCallNotifier = component.themeRepositoryProvider.get();
        instance.contactStorage = component.createHelper();
        instance.adapter = component.alarmRepositoryProvider.get();
    }
}
