package app.di;

import java.util.Objects;

import ru.solritia.findphonebywhistle.view.SplashFragment;

public final class SplashFragmentSubcomponentBuilder implements gf.a_2.a_3 {

    public final ApplicationComponent appComponent;

    public SplashFragmentSubcomponentBuilder(final ApplicationComponent appComponent, final SplashFragmentSubcomponentModule splashFragmentSubcomponentModule) {
        this.appComponent = appComponent;
    }

    /**
     * Rejects null before building the injector; a target of another type fails the cast with
     * ClassCastException.
     */
    @Override
    public gf.a_2 a(final Object target) {
        SplashFragment instance = (SplashFragment) target;
        Objects.requireNonNull(instance);
        return new SplashFragmentMembersInjector(appComponent, instance);
    }
}
