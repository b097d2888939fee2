package app.di;

import java.util.Objects;

import ru.solritia.findphonebywhistle.view.StoreFragment;

public final class StoreFragmentSubcomponentBuilder implements gf.a_2.a_3 {

    public final ApplicationComponent appComponent;

    public StoreFragmentSubcomponentBuilder(final ApplicationComponent appComponent, final StoreFragmentSubcomponentModule storeFragmentSubcomponentModule) {
        this.appComponent = appComponent;
    }

    /**
     * Returns a new StoreFragmentMembersInjector per call after rejecting null; a target of
     * another type fails the cast first.
     */
    @Override
    public gf.a_2 a(final Object target) {
        StoreFragment instance = (StoreFragment) target;
        Objects.requireNonNull(instance);
        return new StoreFragmentMembersInjector(appComponent, instance);
    }
}
