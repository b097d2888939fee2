package app.di;

import dagger.android.AndroidInjector;

import java.util.Objects;

import ru.solritia.findphonebywhistle.view.content.MinoFenFragment;

/**
 * Injector factory
 */
public final class MinoFenFragmentBuilder implements AndroidInjector.Factory<Object> {

    public final ApplicationComponent component;

    public MinoFenFragmentBuilder(ApplicationComponent component, MinoFenFragmentModule module) {
        this.component = component;
    }

    /**
     * Requires a MinoFenFragment target; a null one throws NullPointerException before the
     * MinoFenFragmentInjector is constructed.
     */
    @Override
    public AndroidInjector<Object> create(Object target) {
        MinoFenFragment fragment = (MinoFenFragment) target;
        Objects.requireNonNull(fragment);
        return new MinoFenFragmentInjector(component, fragment);
    }
}
