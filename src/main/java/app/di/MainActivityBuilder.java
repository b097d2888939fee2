/*
 * Builds an injector for each MainActivity: create casts and null-checks the target, then passes
 * the stored component to a new MainActivityInjector.
 */
package app.di;

import dagger.android.AndroidInjector;

import java.util.Objects;

import ru.solritia.findphonebywhistle.view.activity.MainActivity;

/**
 * Injector factory
 */
public final class MainActivityBuilder implements AndroidInjector.Factory<Object> {

    public final ApplicationComponent component;

    public MainActivityBuilder(ApplicationComponent component, MainActivityModule module) {
        this.component = component;
    }

    @Override
    public AndroidInjector<Object> create(Object target) {
        MainActivity activity = (MainActivity) target;
        // A null target gets past the cast above, so this call is what throws
        // NullPointerException; a target of another type has already failed with
        // ClassCastException.
        Objects.requireNonNull(activity);
        return new MainActivityInjector(component, activity);
    }
}
