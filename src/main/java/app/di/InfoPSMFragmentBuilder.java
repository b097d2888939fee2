package app.di;

import java.util.Objects;

import ru.solritia.findphonebywhistle.view.InfoPSMFragment;

/**
 * Injector factory
 */
public final class InfoPSMFragmentBuilder implements gf.a_2.a_3 {

	public final ApplicationComponent component;

    public InfoPSMFragmentBuilder(ApplicationComponent component, InfoPSMFragmentModule module) {
        this.component = component;
    }

    /**
     * Casts the target to InfoPSMFragment; a null target is rejected here rather than inside the
     * injector.
     */
    @Override
	public gf.a_2 a(Object target) {
		InfoPSMFragment fragment = (InfoPSMFragment) target;
		Objects.requireNonNull(fragment);
        return new InfoPSMFragmentInjector(component, fragment);
	}
}
