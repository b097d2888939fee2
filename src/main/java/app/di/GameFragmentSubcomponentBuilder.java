/*
 * Turns a target object into its injector: create requires a non-null GameFragment and wraps it
 * with the stored ApplicationComponent in a GameFragmentMembersInjector.
 */
package app.di;

import dagger.android.AndroidInjector;

import java.util.Objects;

import ru.solritia.findphonebywhistle.view.GameFragment;

public final class GameFragmentSubcomponentBuilder implements AndroidInjector.Factory<Object> {

    public final ApplicationComponent appComponent;

    public GameFragmentSubcomponentBuilder(final ApplicationComponent appComponent, final GameFragmentSubcomponentModule gameFragmentSubcomponentModule) {
        this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector<Object> create(final Object target) {
        GameFragment instance = (GameFragment) target;
        // The cast lets null through, so this call is what throws NullPointerException before an
        // injector is built.
        Objects.requireNonNull(instance);
        return new GameFragmentMembersInjector(appComponent, instance);
    }
}
