package app.di;

import ru.solritia.findphonebywhistle.view.NewContactFragment;

/**
 * Injector implementation
 */
public final class NewContactFragmentInjector implements gf.a_2 {

    public final ApplicationComponent component;

    public NewContactFragmentInjector(ApplicationComponent component, NewContactFragment fragment) {
        this.component = component;
    }

    /**
     * Besides injector, analytics and viewModelFactory, this also sets prefsHelper from
     * themeRepositoryProvider, as ContactChooseFragmentInjector does.
     */
    @Override
    public void a(Object target) {
        NewContactFragment instance = (NewContactFragment) target;
        instance.injector = component.fragmentInjectorMap();
        instance.analytics = component.soundPlayerProvider.get();
        instance.viewModelFactory = ApplicationComponent.viewModelMap(component);
        instance.prefsHelper = component.themeRepositoryProvider.get();
    }
}
