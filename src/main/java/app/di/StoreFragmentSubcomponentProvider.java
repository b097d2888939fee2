/*
 * Each get call builds a new StoreFragmentSubcomponentBuilder from the component's
 * applicationSelfModule field, passing null for the module argument.
 */
package app.di;

import javax.inject.Provider;

public class StoreFragmentSubcomponentProvider implements Provider<Object> {
    public final ApplicationComponent appComponent;

    public StoreFragmentSubcomponentProvider(final ApplicationComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public Object get() {
        return new StoreFragmentSubcomponentBuilder(appComponent.applicationSelfModule, null);
    }
}
