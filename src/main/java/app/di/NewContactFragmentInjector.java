/*
 * Fills three fields of a NewContactFragment from the ApplicationComponent;
 * NewContactFragmentBuilder, reached through DialogRatingProvider, creates the injector.
 */
package app.di;

import dagger.android.AndroidInjector;

import ru.solritia.findphonebywhistle.view.NewContactFragment;

/**
 * Injector implementation
 */
public final class NewContactFragmentInjector implements AndroidInjector<Object> {

    public final ApplicationComponent component;

    public NewContactFragmentInjector(ApplicationComponent component, NewContactFragment fragment) {
        this.component = component;
    }

    @Override
    public void inject(Object target) {
        // The cast comes first, so a target of another type throws ClassCastException before any
        // field is assigned.
        NewContactFragment instance = (NewContactFragment) target;
        // fragmentInjectorMap() and the provider are called again on every inject call, because
        // nothing is cached here.
        instance.injector = component.fragmentInjectorMap();
        instance.analytics = component.soundPlayerProvider.get();
        instance.viewModelFactory = ApplicationComponent.viewModelMap(component);
    }
}
