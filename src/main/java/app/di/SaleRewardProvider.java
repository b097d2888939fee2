/*
 * get() returns a new SettingsPolicyBuilder on every call, built from component.self with a null
 * SettingsPolicyModule.
 */
package app.di;

import javax.inject.Provider;

public class SaleRewardProvider implements Provider<Object> {

    public final ApplicationComponent component;

    public SaleRewardProvider(ApplicationComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new SettingsPolicyBuilder(component.self, (SettingsPolicyModule) null);
    }
}
