/*
 * Builds an injector for each SaleVipFirstRussianFragment: create casts and null-checks the
 * target, then passes the stored component to a new SaleVipRussianFragmentInjector.
 */
package app.di;

import dagger.android.AndroidInjector;
import java.util.Objects;

import ru.solritia.findphonebywhistle.view.sale.SaleVipFirstRussianFragment;

public final class SaleVipRussianFragmentBuilder implements AndroidInjector.Factory<Object> {

	public final ApplicationComponent component;

    public SaleVipRussianFragmentBuilder(ApplicationComponent component, SaleVipRussianFragmentModule module) {
        this.component = component;
    }

    @Override
	public AndroidInjector<Object> create(Object target) {
		SaleVipFirstRussianFragment fragment = (SaleVipFirstRussianFragment) target;
		// A null target gets past the cast above, so this call is what throws
		// NullPointerException; a target of another type has already failed with
		// ClassCastException.
		Objects.requireNonNull(fragment);
        return new SaleVipRussianFragmentInjector(component, fragment);
	}
}
