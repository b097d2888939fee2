/*
 * Each get call builds a new SaleRewardFragmentSubcomponentBuilder from the component's
 * applicationSelfModule field, passing null for the module argument.
 */
package app.di;

import javax.inject.Provider;

public class SaleRewardSubcomponentProvider implements Provider<Object> {
    public final ApplicationComponent appComponent;

    public SaleRewardSubcomponentProvider(final ApplicationComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public Object get() {
        return new SaleRewardFragmentSubcomponentBuilder(appComponent.applicationSelfModule, null);
    }
}
