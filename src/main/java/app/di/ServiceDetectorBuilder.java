/*
 * Builds an injector for each TutorialPage2Fragment: create casts and null-checks the target, then
 * passes the stored component to a new ServiceDetectorInjector.
 */
package app.di;

import dagger.android.AndroidInjector;

import java.util.Objects;

import app.tutorial.ui.TutorialPage2Fragment;

/**
 * Injector factory
 */
public final class ServiceDetectorBuilder implements AndroidInjector.Factory<Object> {

    public final ApplicationComponent component;

    public ServiceDetectorBuilder(ApplicationComponent component, SaleVipRussianFragmentModule module) {
        this.component = component;
    }

    @Override
    public AndroidInjector<Object> create(Object target) {
        TutorialPage2Fragment fragment = (TutorialPage2Fragment) target;
        // A null target gets past the cast above, so this call is what throws
        // NullPointerException; a target of another type has already failed with
        // ClassCastException.
        Objects.requireNonNull(fragment);
        return new ServiceDetectorInjector(component, fragment);
    }
}
