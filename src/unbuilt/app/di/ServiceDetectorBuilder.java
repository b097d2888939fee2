package app.di;

import java.util.Objects;

import app.tutorial.ui.TutorialPage2Fragment;

/**
 * Injector factory
 */
public final class ServiceDetectorBuilder implements gf.a_2.a_3 {

    public final ApplicationComponent component;

    public ServiceDetectorBuilder(ApplicationComponent component, SaleVipRussianFragmentModule module) {
        this.component = component;
    }

    /**
     * Casts to TutorialPage2Fragment and returns a ServiceDetectorInjector for it; a null target
     * throws NullPointerException first.
     */
    @Override
    public gf.a_2 a(Object target) {
        TutorialPage2Fragment fragment = (TutorialPage2Fragment) target;
        Objects.requireNonNull(fragment);
        return new ServiceDetectorInjector(component, fragment);
    }
}
