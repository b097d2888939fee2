/*
 * Turns a target object into its injector: create requires a non-null SplashFragment and wraps it
 * with the stored ApplicationComponent in a SplashFragmentMembersInjector.
 */
package app.di;

import dagger.android.AndroidInjector;

import java.util.Objects;

import ru.solritia.findphonebywhistle.view.SplashFragment;

public final class SplashFragmentSubcomponentBuilder implements AndroidInjector.Factory<Object> {

    public final ApplicationComponent appComponent;

    public SplashFragmentSubcomponentBuilder(final ApplicationComponent appComponent, final SplashFragmentSubcomponentModule splashFragmentSubcomponentModule) {
        this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector<Object> create(final Object target) {
        SplashFragment instance = (SplashFragment) target;
        // The cast lets null through, so this call is what throws NullPointerException before any
        // injector is built.
        Objects.requireNonNull(instance);
        return new SplashFragmentMembersInjector(appComponent, instance);
    }
}
