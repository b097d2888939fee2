package app.di;

import ru.solritia.findphonebywhistle.view.InfoPSMFragment;

/**
 * Injector implementation
 */
public final class InfoPSMFragmentInjector implements gf.a_2 {

    public final ApplicationComponent component;

    public InfoPSMFragmentInjector(ApplicationComponent component, InfoPSMFragment fragment) {
        this.component = component;
    }

    /**
     * Assigns injector, analytics and viewModelFactory on the InfoPSMFragment; no field is set if
     * the cast to InfoPSMFragment fails.
     */
    @Override
    public void a(Object target) {
        InfoPSMFragment instance = (InfoPSMFragment) target;
        instance.injector = component.fragmentInjectorMap();
        instance.analytics = component.soundPlayerProvider.get();
        instance.viewModelFactory = ApplicationComponent.viewModelMap(component);
    }
}
