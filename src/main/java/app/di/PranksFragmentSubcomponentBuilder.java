/*
 * Turns a target object into its injector: create requires a non-null PranksFragment and wraps it
 * with the stored ApplicationComponent in a PranksFragmentMembersInjector.
 */
package app.di;

import dagger.android.AndroidInjector;

import java.util.Objects;

import ru.solritia.findphonebywhistle.view.PranksFragment;

public final class PranksFragmentSubcomponentBuilder implements AndroidInjector.Factory<Object> {

    public final ApplicationComponent appComponent;

    public PranksFragmentSubcomponentBuilder(final ApplicationComponent appComponent, final PranksModule pranksModule) {
        this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector<Object> create(final Object target) {
        PranksFragment instance = (PranksFragment) target;
        // The cast lets null through, so this call is what throws NullPointerException before an
        // injector is built.
        Objects.requireNonNull(instance);
        return new PranksFragmentMembersInjector(appComponent, instance);
    }
}
