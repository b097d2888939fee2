/*
 * get() returns a new FakeCallFragmentBuilder on every call, built from component.self with a null
 * FakeCallFragmentModule.
 */
package app.di;

import javax.inject.Provider;

public class SaleVipFirstProvider implements Provider<Object> {

    public final ApplicationComponent component;

    public SaleVipFirstProvider(ApplicationComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new FakeCallFragmentBuilder(component.self, (FakeCallFragmentModule) null);
    }
}
