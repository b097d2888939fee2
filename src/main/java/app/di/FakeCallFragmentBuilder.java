package app.di;

import java.util.Objects;

import ru.solritia.findphonebywhistle.view.FakeCallFragment;

/**
 * Injector factory
 */
public final class FakeCallFragmentBuilder implements gf.a_2.a_3 {

    public final ApplicationComponent component;

    public FakeCallFragmentBuilder(ApplicationComponent component, FakeCallFragmentModule module) {
        this.component = component;
    }

    /**
     * Casts the target to FakeCallFragment; a null target throws NullPointerException before a
     * FakeCallFragmentInjector is built.
     */
    @Override
    public gf.a_2 a(Object target) {
        FakeCallFragment fragment = (FakeCallFragment) target;
        Objects.requireNonNull(fragment);
        return new FakeCallFragmentInjector(component, fragment);
    }
}
