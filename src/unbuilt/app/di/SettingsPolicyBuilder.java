package app.di;

import java.util.Objects;

import app.whistle.ServiceControlReceiver;

public final class SettingsPolicyBuilder implements gf.a_2.a_3 {

	public final ApplicationComponent component;

    public SettingsPolicyBuilder(ApplicationComponent component, SettingsPolicyModule module) {
        this.component = component;
    }

    /**
     * Casts the target to ServiceControlReceiver; null throws NullPointerException before a
     * SettingsPolicyInjector is created.
     */
    @Override
	public gf.a_2 a(Object target) {
		ServiceControlReceiver receiver = (ServiceControlReceiver) target;
		Objects.requireNonNull(receiver);
        return new SettingsPolicyInjector(component, receiver);
	}
}
