package app.di;

import java.util.Objects;

import ru.solritia.findphonebywhistle.view.ThemesFragment;

public final class ThemesFragmentSubcomponentBuilder implements gf.a_2.a_3 {

    public final ApplicationComponent appComponent;

    public ThemesFragmentSubcomponentBuilder(final ApplicationComponent appComponent, final ThemesFragmentSubcomponentModule themesFragmentSubcomponentModule) {
        this.appComponent = appComponent;
    }

    /**
     * Requires a non-null ThemesFragment; each call returns a new ThemesFragmentInjector bound to
     * this builder's component.
     */
    @Override
    public gf.a_2 a(final Object target) {
        ThemesFragment instance = (ThemesFragment) target;
        Objects.requireNonNull(instance);
        return new ThemesFragmentInjector(appComponent, instance);
    }
}
