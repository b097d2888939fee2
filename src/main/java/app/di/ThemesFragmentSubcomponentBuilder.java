/*
 * Turns a target object into its injector: create requires a non-null ThemesFragment and returns a
 * ThemesFragmentInjector built from it and the stored ApplicationComponent.
 */
package app.di;

import dagger.android.AndroidInjector;

import java.util.Objects;

import ru.solritia.findphonebywhistle.view.ThemesFragment;

public final class ThemesFragmentSubcomponentBuilder implements AndroidInjector.Factory<Object> {

    public final ApplicationComponent appComponent;

    public ThemesFragmentSubcomponentBuilder(final ApplicationComponent appComponent, final ThemesFragmentSubcomponentModule themesFragmentSubcomponentModule) {
        this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector<Object> create(final Object target) {
        ThemesFragment instance = (ThemesFragment) target;
        // The cast lets null through, so this call is what throws NullPointerException before an
        // injector is built.
        Objects.requireNonNull(instance);
        return new ThemesFragmentInjector(appComponent, instance);
    }
}
