/*
 * Each get call builds a new AdBlockInfoFragmentSubcomponentBuilder from the component's
 * applicationSelfModule field, passing null for the module argument.
 */
package app.di;

import javax.inject.Provider;

public class AdBlockInfoSubcomponentProvider implements Provider<Object> {
    public final ApplicationComponent appComponent;

    public AdBlockInfoSubcomponentProvider(final ApplicationComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public Object get() {
        return new AdBlockInfoFragmentSubcomponentBuilder(appComponent.applicationSelfModule, null);
    }
}
