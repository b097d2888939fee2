/*
 * Builds an injector for each SaleVipFirstFragment: create casts and null-checks the target, then
 * passes the stored component to a new SaleVipFirstFragmentInjector.
 */
package app.di;

import dagger.android.AndroidInjector;
import java.util.Objects;

import ru.solritia.findphonebywhistle.view.sale.SaleVipFirstFragment;

public final class SaleVipFirstFragmentBuilder implements AndroidInjector.Factory<Object> {

	public final ApplicationComponent component;

    public SaleVipFirstFragmentBuilder(ApplicationComponent component, SaleVipFirstFragmentModule module) {
        this.component = component;
    }

    @Override
	public AndroidInjector<Object> create(Object target) {
		SaleVipFirstFragment fragment = (SaleVipFirstFragment) target;
		// A null target gets past the cast above, so this call is what throws
		// NullPointerException; a target of another type has already failed with
		// ClassCastException.
		Objects.requireNonNull(fragment);
        return new SaleVipFirstFragmentInjector(component, fragment);
	}
}
