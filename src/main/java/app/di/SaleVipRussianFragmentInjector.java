package app.di;

import ru.solritia.findphonebywhistle.view.sale.SaleVipFirstRussianFragment;

public final class SaleVipRussianFragmentInjector implements gf.a_2 {

    public final ApplicationComponent component;

    public SaleVipRussianFragmentInjector(ApplicationComponent component, SaleVipFirstRussianFragment fragment) {
        this.component = component;
    }

    /**
     * Sets injector, analytics and viewModelFactory on the SaleVipFirstRussianFragment; a wrong
     * target type throws ClassCastException before any field is assigned.
     */
    @Override
    public void a(Object target) {
        SaleVipFirstRussianFragment instance = (SaleVipFirstRussianFragment) target;
        instance.injector = component.fragmentInjectorMap();
        instance.analytics = component.soundPlayerProvider.get();
        instance.viewModelFactory = ApplicationComponent.viewModelMap(component);
    }
}
