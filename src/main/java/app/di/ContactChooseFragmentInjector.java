/*
 * Copies dependencies from the ApplicationComponent into a ContactChooseFragment's fields;
 * ContactChooseFragmentBuilder creates one injector per fragment.
 */
package app.di;

import dagger.android.AndroidInjector;

import ru.solritia.findphonebywhistle.view.ContactChooseFragment;

/**
 * Injector implementation
 */
public final class ContactChooseFragmentInjector implements AndroidInjector<Object> {

    public final ApplicationComponent component;

    public ContactChooseFragmentInjector(ApplicationComponent component, ContactChooseFragment fragment) {
        this.component = component;
    }

    @Override
    public void inject(Object target) {
        // The cast comes first, so a target of another type throws ClassCastException before any
        // field is assigned.
        ContactChooseFragment instance = (ContactChooseFragment) target;
        // fragmentInjectorMap() and the providers are called again on every inject call, because
        // nothing is cached here.
        instance.injector = component.fragmentInjectorMap();
        instance.analytics = component.soundPlayerProvider.get();
        instance.viewModelFactory = ApplicationComponent.viewModelMap(component);
    }
}
