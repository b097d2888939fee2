/*
 * Factory that checks its target is a non-null SaleRewardFragment and returns a
 * SaleRewardFragmentInjector bound to the component; the module argument is ignored.
 */
package app.di;

import dagger.android.AndroidInjector;

import java.util.Objects;

import ru.solritia.findphonebywhistle.view.sale.SaleRewardFragment;

/** Builds the SaleRewardFragment injector (SaleRewardSubcomponentProvider builds this). */
public final class SaleRewardFragmentSubcomponentBuilder implements AndroidInjector.Factory<Object> {

    public final ApplicationComponent appComponent;

    public SaleRewardFragmentSubcomponentBuilder(final ApplicationComponent appComponent, final SaleRewardFragmentSubcomponentModule module) {
        this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector<Object> create(final Object target) {
        // A target of another class fails here with ClassCastException; null passes the cast and
        // is stopped on the next line.
        SaleRewardFragment instance = (SaleRewardFragment) target;
        Objects.requireNonNull(instance);
        return new SaleRewardFragmentInjector(appComponent, instance);
    }
}
