/*
 * Each get call builds a new PranksFragmentSubcomponentBuilder from the component's
 * applicationSelfModule field, passing null for the PranksModule argument.
 */
package app.di;

import javax.inject.Provider;

public class PranksFragmentSubcomponentProvider implements Provider<Object> {
    public final ApplicationComponent appComponent;

    public PranksFragmentSubcomponentProvider(final ApplicationComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public Object get() {
        return new PranksFragmentSubcomponentBuilder(appComponent.applicationSelfModule, null);
    }
}
