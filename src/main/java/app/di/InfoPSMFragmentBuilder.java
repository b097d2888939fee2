/*
 * Builds an injector for each InfoPSMFragment: create casts and null-checks the target, then
 * passes the stored component to a new InfoPSMFragmentInjector.
 */
package app.di;

import dagger.android.AndroidInjector;

import java.util.Objects;

import ru.solritia.findphonebywhistle.view.InfoPSMFragment;

/**
 * Injector factory
 */
public final class InfoPSMFragmentBuilder implements AndroidInjector.Factory<Object> {

	public final ApplicationComponent component;

    public InfoPSMFragmentBuilder(ApplicationComponent component, InfoPSMFragmentModule module) {
        this.component = component;
    }

    @Override
	public AndroidInjector<Object> create(Object target) {
		InfoPSMFragment fragment = (InfoPSMFragment) target;
		// A null target gets past the cast above, so this call is what throws
		// NullPointerException; a target of another type has already failed with
		// ClassCastException.
		Objects.requireNonNull(fragment);
        return new InfoPSMFragmentInjector(component, fragment);
	}
}
