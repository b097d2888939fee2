/*
 * Builds an injector for each SettingsFragment: create casts and null-checks the target, then
 * passes the stored component to a new SettingsFragmentMembersInjector.
 */
package app.di;

import dagger.android.AndroidInjector;

import java.util.Objects;

import ru.solritia.findphonebywhistle.view.SettingsFragment;

/**
 * Injector factory
 */
public final class SettingsFragmentBuilder implements AndroidInjector.Factory<Object> {

    public final ApplicationComponent component;

    public SettingsFragmentBuilder(ApplicationComponent component, SettingsFragmentModule module) {
        this.component = component;
    }

    @Override
    public AndroidInjector<Object> create(Object target) {
        SettingsFragment receiver = (SettingsFragment) target;
        // A null target gets past the cast above, so this call is what throws
        // NullPointerException; a target of another type has already failed with
        // ClassCastException.
        Objects.requireNonNull(receiver);
        return new SettingsFragmentMembersInjector(component, receiver);
    }
}
