/*
 * Turns a target object into its injector: create checks that the target is a non-null
 * AdBlockInfoFragment and pairs it with the ApplicationComponent kept from construction.
 */
package app.di;

import dagger.android.AndroidInjector;
import java.util.Objects;

import ru.solritia.findphonebywhistle.view.AdBlockInfoFragment;

public final class AdBlockInfoFragmentSubcomponentBuilder implements AndroidInjector.Factory<Object> {

    public final ApplicationComponent appComponent;

    public AdBlockInfoFragmentSubcomponentBuilder(final ApplicationComponent appComponent, final AdBlockInfoSubcomponentModule adBlockInfoSubcomponentModule) {
        this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector<Object> create(final Object target) {
        AdBlockInfoFragment instance = (AdBlockInfoFragment) target;
        // A null target passes the cast above, so this call is what rejects it, with
        // NullPointerException, before any injector is built.
        Objects.requireNonNull(instance);
        return new AdBlockInfoFragmentMembersInjector(appComponent, instance);
    }
}
