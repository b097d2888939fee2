package app.di;

import java.util.Objects;

import app.tutorial.ui.TutorialPage1Fragment;

/**
 * Injector factory
 */
public final class EntryFragmentBuilder implements gf.a_2.a_3 {

    public final ApplicationComponent component;

    public EntryFragmentBuilder(ApplicationComponent component, RecordFragmentModule module) {
        this.component = component;
    }

    /**
     * Accepts only a non-null TutorialPage1Fragment; anything else throws before an
     * EntryFragmentInjector exists.
     */
    @Override
    public gf.a_2 a(Object target) {
        TutorialPage1Fragment fragment = (TutorialPage1Fragment) target;
        Objects.requireNonNull(fragment);
        return new EntryFragmentInjector(component, fragment);
    }
}
