/*
 * Fills three fields of a SaleVipFirstRussianFragment from the ApplicationComponent;
 * SaleVipRussianFragmentBuilder creates one injector per fragment.
 */
package app.di;

import dagger.android.AndroidInjector;
import ru.solritia.findphonebywhistle.view.sale.SaleVipFirstRussianFragment;

public final class SaleVipRussianFragmentInjector implements AndroidInjector<Object> {

    public final ApplicationComponent component;

    public SaleVipRussianFragmentInjector(ApplicationComponent component, SaleVipFirstRussianFragment fragment) {
        this.component = component;
    }

    @Override
    public void inject(Object target) {
        // The cast comes first, so a target of another type throws ClassCastException before any
        // field is assigned.
        SaleVipFirstRussianFragment instance = (SaleVipFirstRussianFragment) target;
        instance.injector = component.fragmentInjectorMap();
        instance.analytics = component.soundPlayerProvider.get();
        // viewModelFactory comes from the static helper ApplicationComponent.viewModelMap, which
        // is given the stored component.
        instance.viewModelFactory = ApplicationComponent.viewModelMap(component);
    }
}
