/*
 * Builds an injector for each FakeCallFragment: create casts and null-checks the target, then
 * passes the stored component to a new FakeCallFragmentInjector.
 */
package app.di;

import dagger.android.AndroidInjector;

import java.util.Objects;

import ru.solritia.findphonebywhistle.view.FakeCallFragment;

/**
 * Injector factory
 */
public final class FakeCallFragmentBuilder implements AndroidInjector.Factory<Object> {

    public final ApplicationComponent component;

    public FakeCallFragmentBuilder(ApplicationComponent component, FakeCallFragmentModule module) {
        this.component = component;
    }

    @Override
    public AndroidInjector<Object> create(Object target) {
        FakeCallFragment fragment = (FakeCallFragment) target;
        // A null target gets past the cast above, so this call is what throws
        // NullPointerException; a target of another type has already failed with
        // ClassCastException.
        Objects.requireNonNull(fragment);
        return new FakeCallFragmentInjector(component, fragment);
    }
}
