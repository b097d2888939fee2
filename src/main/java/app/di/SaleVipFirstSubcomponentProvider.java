/*
 * Each get call builds a new SaleVipFirstFragmentBuilder from the component's
 * applicationSelfModule field, passing null for the module argument.
 */
package app.di;

import javax.inject.Provider;

public class SaleVipFirstSubcomponentProvider implements Provider<Object> {
    public final ApplicationComponent appComponent;

    public SaleVipFirstSubcomponentProvider(final ApplicationComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public Object get() {
        return new SaleVipFirstFragmentBuilder(appComponent.applicationSelfModule, null);
    }
}
