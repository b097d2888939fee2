/*
 * Builds an injector for each ServiceControlReceiver: create casts and null-checks the target,
 * then passes the stored component to a new SettingsPolicyInjector.
 */
package app.di;

import dagger.android.AndroidInjector;

import java.util.Objects;

import app.whistle.ServiceControlReceiver;

public final class SettingsPolicyBuilder implements AndroidInjector.Factory<Object> {

	public final ApplicationComponent component;

    public SettingsPolicyBuilder(ApplicationComponent component, SettingsPolicyModule module) {
        this.component = component;
    }

    @Override
	public AndroidInjector<Object> create(Object target) {
		ServiceControlReceiver receiver = (ServiceControlReceiver) target;
		// A null target gets past the cast above, so this call is what throws
		// NullPointerException; another type has already failed with ClassCastException.
		Objects.requireNonNull(receiver);
        return new SettingsPolicyInjector(component, receiver);
	}
}
