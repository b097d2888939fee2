package app.di;

import ru.solritia.findphonebywhistle.view.DialogRatingFragment;

/**
 * Injector implementation
 */
public final class DialogRatingFragmentInjector implements gf.a_2 {

    public final ApplicationComponent component;

    public DialogRatingFragmentInjector(ApplicationComponent component, DialogRatingFragment fragment) {
        this.component = component;
    }

    /**
     * Sets only injector and analytics; unlike most fragment injectors here, viewModelFactory is
     * left untouched.
     */
    @Override
    public void a(Object target) {
        DialogRatingFragment instance = (DialogRatingFragment) target;
        instance.injector = component.fragmentInjectorMap();
        instance.analytics = component.soundPlayerProvider.get();
    }
}
