package app.di;

import java.util.Objects;

import ru.solritia.findphonebywhistle.view.activity.MainActivity;

/**
 * Injector factory
 */
public final class MainActivityBuilder implements gf.a_2.a_3 {

    public final ApplicationComponent component;

    public MainActivityBuilder(ApplicationComponent component, MainActivityModule module) {
        this.component = component;
    }

    /**
     * Casts the target to MainActivity; null is rejected with NullPointerException before a
     * MainActivityInjector is built.
     */
    @Override
    public gf.a_2 a(Object target) {
        MainActivity activity = (MainActivity) target;
        Objects.requireNonNull(activity);
        return new MainActivityInjector(component, activity);
    }
}
