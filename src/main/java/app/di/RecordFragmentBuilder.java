package app.di;

import dagger.android.AndroidInjector;

import java.util.Objects;

import app.tutorial.ServicePageFragment;

/**
 * Injector factory
 */
public final class RecordFragmentBuilder implements AndroidInjector.Factory<Object> {

    public final ApplicationComponent component;

    public RecordFragmentBuilder(ApplicationComponent component, RecordFragmentBuilderModule module) {
        this.component = component;
    }

    /**
     * Accepts only a ServicePageFragment; another type throws ClassCastException, and null
     * throws NullPointerException before an injector is built.
     */
    @Override
    public AndroidInjector<Object> create(Object target) {
        ServicePageFragment fragment = (ServicePageFragment) target;
        Objects.requireNonNull(fragment);
        return new RecordFragmentInjector(component, fragment);
    }
}
