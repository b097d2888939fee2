/*
 * Turns a target object into its injector: create requires a non-null PrankSoundChooseFragment and
 * wraps it with the stored ApplicationComponent in a PrankSoundChooseFragmentMembersInjector.
 */
package app.di;

import dagger.android.AndroidInjector;

import java.util.Objects;

import ru.solritia.findphonebywhistle.view.PrankSoundChooseFragment;

public final class PrankSoundChooseFragmentSubcomponentBuilder implements AndroidInjector.Factory<Object> {

    public final ApplicationComponent appComponent;

    public PrankSoundChooseFragmentSubcomponentBuilder(final ApplicationComponent appComponent, final PrankSoundChooseFragmentSubcomponentModule prankSoundChooseFragmentSubcomponentModule) {
        this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector<Object> create(final Object target) {
        PrankSoundChooseFragment instance = (PrankSoundChooseFragment) target;
        // The cast lets null through, so this call is what throws NullPointerException before any
        // injector is built.
        Objects.requireNonNull(instance);
        return new PrankSoundChooseFragmentMembersInjector(appComponent, instance);
    }
}
