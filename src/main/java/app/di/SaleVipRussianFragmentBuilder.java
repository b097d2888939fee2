package app.di;

import java.util.Objects;

import ru.solritia.findphonebywhistle.view.sale.SaleVipFirstRussianFragment;

public final class SaleVipRussianFragmentBuilder implements gf.a_2.a_3 {

	public final ApplicationComponent component;

    public SaleVipRussianFragmentBuilder(ApplicationComponent component, SaleVipRussianFragmentBuilderModule module) {
        this.component = component;
    }

    /**
     * Builds the injector only for a non-null SaleVipFirstRussianFragment; other target types
     * throw ClassCastException at the cast.
     */
    @Override
	public gf.a_2 a(Object target) {
		SaleVipFirstRussianFragment fragment = (SaleVipFirstRussianFragment) target;
		Objects.requireNonNull(fragment);
        return new SaleVipRussianFragmentInjector(component, fragment);
	}
}
