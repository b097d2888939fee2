/*
 * Fills three fields of a SaleRewardFragment from the ApplicationComponent: the fragment injector
 * map, analytics and viewModelFactory.
 */
package app.di;

import dagger.android.AndroidInjector;
import ru.solritia.findphonebywhistle.view.sale.SaleRewardFragment;

/**
 * Injector implementation
 */
public final class SaleRewardFragmentInjector implements AndroidInjector<Object> {

    public final ApplicationComponent component;

    public SaleRewardFragmentInjector(ApplicationComponent component, SaleRewardFragment fragment) {
        this.component = component;
    }

    @Override
    public void inject(Object target) {
        // The cast comes first, so a target of another type throws ClassCastException before any
        // field is assigned.
        SaleRewardFragment instance = (SaleRewardFragment) target;
        instance.injector = component.fragmentInjectorMap();
        instance.analytics = component.soundPlayerProvider.get();
        // viewModelFactory comes from the static helper ApplicationComponent.viewModelMap, which
        // is given the stored component.
        instance.viewModelFactory = ApplicationComponent.viewModelMap(component);
    }
}
