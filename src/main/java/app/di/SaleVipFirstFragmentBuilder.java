package app.di;

import java.util.Objects;

import ru.solritia.findphonebywhistle.view.sale.SaleVipFirstFragment;

public final class SaleVipFirstFragmentBuilder implements gf.a_2.a_3 {

	public final ApplicationComponent component;

    public SaleVipFirstFragmentBuilder(ApplicationComponent component, SaleVipFirstFragmentModule module) {
        this.component = component;
    }

    /**
     * Only a non-null SaleVipFirstFragment yields an injector; other types throw
     * ClassCastException, and null throws NullPointerException.
     */
    @Override
	public gf.a_2 a(Object target) {
		SaleVipFirstFragment fragment = (SaleVipFirstFragment) target;
		Objects.requireNonNull(fragment);
        return new SaleVipFirstFragmentInjector(component, fragment);
	}
}
