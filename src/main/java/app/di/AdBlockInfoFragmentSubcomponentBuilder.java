package app.di;

import java.util.Objects;

import ru.solritia.findphonebywhistle.view.AdBlockInfoFragment;

public final class AdBlockInfoFragmentSubcomponentBuilder implements gf.a_2.a_3 {

    public final ApplicationComponent appComponent;

    /**
     * Only the component is kept, so providers can pass null for the module.
     */
    public AdBlockInfoFragmentSubcomponentBuilder(final ApplicationComponent appComponent, final AdBlockInfoSubcomponentModule adBlockInfoSubcomponentModule) {
        this.appComponent = appComponent;
    }

    /**
     * Each call returns a new injector.
     */
    @Override
    public gf.a_2 a(final Object target) {
        AdBlockInfoFragment instance = (AdBlockInfoFragment) target;
        Objects.requireNonNull(instance);
        return new AdBlockInfoFragmentMembersInjector(appComponent, instance);
    }
}
