package app.di;

import dagger.android.AndroidInjector;

import java.util.Objects;

import ru.solritia.findphonebywhistle.view.StoreFragment;

/**
 * Turns a target object into its injector: create requires a non-null StoreFragment and wraps it
 * with the stored ApplicationComponent in a StoreFragmentMembersInjector.
 */
public final class StoreFragmentSubcomponentBuilder implements AndroidInjector.Factory<Object> {

    public final ApplicationComponent appComponent;

    public StoreFragmentSubcomponentBuilder(final ApplicationComponent appComponent, final StoreFragmentSubcomponentModule storeFragmentSubcomponentModule) {
        this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector<Object> create(final Object target) {
        StoreFragment instance = (StoreFragment) target;
        // The cast lets null through, so this call is what throws NullPointerException before an
        // injector is built.
        Objects.requireNonNull(instance);
        return new StoreFragmentMembersInjector(appComponent, instance);
    }
}
