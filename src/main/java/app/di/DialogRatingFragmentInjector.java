/*
 * Fills two fields of a DialogRatingFragment, injector and analytics, from the
 * ApplicationComponent, and sets no viewModelFactory.
 */
package app.di;

import dagger.android.AndroidInjector;

import ru.solritia.findphonebywhistle.view.DialogRatingFragment;

/**
 * Injector implementation
 */
public final class DialogRatingFragmentInjector implements AndroidInjector<Object> {

    public final ApplicationComponent component;

    public DialogRatingFragmentInjector(ApplicationComponent component, DialogRatingFragment fragment) {
        this.component = component;
    }

    @Override
    public void inject(Object target) {
        // A target of another type throws ClassCastException here, before either field changes.
        DialogRatingFragment instance = (DialogRatingFragment) target;
        instance.injector = component.fragmentInjectorMap();
        instance.analytics = component.soundPlayerProvider.get();
    }
}
