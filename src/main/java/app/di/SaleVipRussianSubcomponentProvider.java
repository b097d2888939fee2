/*
 * Each get call builds a new SaleVipRussianFragmentBuilder from the component's
 * applicationSelfModule field, passing null for the module argument.
 */
package app.di;

import javax.inject.Provider;

public class SaleVipRussianSubcomponentProvider implements Provider<Object> {
    public final ApplicationComponent appComponent;

    public SaleVipRussianSubcomponentProvider(final ApplicationComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public Object get() {
        return new SaleVipRussianFragmentBuilder(appComponent.applicationSelfModule, null);
    }
}
