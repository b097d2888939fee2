package app.di;

import java.util.Objects;

import app.tutorial.ui.ServiceTutorialFragment;

/**
 * Injector factory
 */
public final class RecordFragmentBuilder implements gf.a_2.a_3 {

    public final ApplicationComponent component;

    public RecordFragmentBuilder(ApplicationComponent component, RecordFragmentBuilderModule module) {
        this.component = component;
    }

    /**
     * Accepts only a ServiceTutorialFragment; another type throws ClassCastException, and null
     * throws NullPointerException before an injector is built.
     */
    @Override
    public gf.a_2 a(Object target) {
        ServiceTutorialFragment fragment = (ServiceTutorialFragment) target;
        Objects.requireNonNull(fragment);
        return new RecordFragmentInjector(component, fragment);
    }
}
