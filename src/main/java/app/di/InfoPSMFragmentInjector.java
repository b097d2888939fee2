/*
 * Fills three fields of an InfoPSMFragment from the ApplicationComponent; InfoPSMFragmentBuilder
 * creates one injector per fragment.
 */
package app.di;

import dagger.android.AndroidInjector;

import ru.solritia.findphonebywhistle.view.InfoPSMFragment;

/**
 * Injector implementation
 */
public final class InfoPSMFragmentInjector implements AndroidInjector<Object> {

    public final ApplicationComponent component;

    public InfoPSMFragmentInjector(ApplicationComponent component, InfoPSMFragment fragment) {
        this.component = component;
    }

    @Override
    public void inject(Object target) {
        // The cast comes first, so a target of another type throws ClassCastException before any
        // field is assigned.
        InfoPSMFragment instance = (InfoPSMFragment) target;
        instance.injector = component.fragmentInjectorMap();
        instance.analytics = component.soundPlayerProvider.get();
        // viewModelFactory comes from the static helper ApplicationComponent.viewModelMap, which
        // is given the stored component.
        instance.viewModelFactory = ApplicationComponent.viewModelMap(component);
    }
}
