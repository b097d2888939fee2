/*
 * get() returns a new ServiceDetectorBuilderFactory on every call, built from component.self with
 * a null ServiceDetectorModule.
 */
package app.di;

import javax.inject.Provider;

public class SaleVipProvider implements Provider<Object> {

    public final ApplicationComponent component;

    public SaleVipProvider(ApplicationComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new ServiceDetectorBuilderFactory(component.self, (ServiceDetectorModule) null);
    }
}
