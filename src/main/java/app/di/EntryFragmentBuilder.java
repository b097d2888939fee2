/*
 * Builds an injector for each TutorialPage1Fragment: create casts and null-checks the target, then
 * passes the stored component to a new EntryFragmentInjector.
 */
package app.di;

import dagger.android.AndroidInjector;

import java.util.Objects;

import app.tutorial.ui.TutorialPage1Fragment;

/**
 * Injector factory
 */
public final class EntryFragmentBuilder implements AndroidInjector.Factory<Object> {

    public final ApplicationComponent component;

    public EntryFragmentBuilder(ApplicationComponent component, RecordFragmentModule module) {
        this.component = component;
    }

    @Override
    public AndroidInjector<Object> create(Object target) {
        TutorialPage1Fragment fragment = (TutorialPage1Fragment) target;
        // A null target gets past the cast above, so this call is what throws
        // NullPointerException; a target of another type has already failed with
        // ClassCastException.
        Objects.requireNonNull(fragment);
        return new EntryFragmentInjector(component, fragment);
    }
}
