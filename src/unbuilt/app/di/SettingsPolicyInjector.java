package app.di;

import app.whistle.ServiceControlReceiver;

public final class SettingsPolicyInjector implements gf.a_2 {

    public final ApplicationComponent component;

    public SettingsPolicyInjector(ApplicationComponent component, ServiceControlReceiver receiver) {
        this.component = component;
    }

    /**
     * Only servicePreferences is set on the ServiceControlReceiver; a wrong target type throws
     * ClassCastException.
     */
    @Override
    public void a(Object target) {
        ((ServiceControlReceiver) target).servicePreferences = component.vipViewModelProvider.get();
    }
}
