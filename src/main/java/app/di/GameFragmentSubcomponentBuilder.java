package app.di;

import java.util.Objects;

import ru.solritia.findphonebywhistle.view.GameFragment;

public final class GameFragmentSubcomponentBuilder implements gf.a_2.a_3 {

    public final ApplicationComponent appComponent;

    public GameFragmentSubcomponentBuilder(final ApplicationComponent appComponent, final GameFragmentSubcomponentModule gameFragmentSubcomponentModule) {
        this.appComponent = appComponent;
    }

    /**
     * requireNonNull rejects null targets, because the cast alone accepts null; a target that is
     * not a GameFragment throws ClassCastException.
     */
    @Override
    public gf.a_2 a(final Object target) {
        GameFragment instance = (GameFragment) target;
        Objects.requireNonNull(instance);
        return new GameFragmentMembersInjector(appComponent, instance);
    }
}
