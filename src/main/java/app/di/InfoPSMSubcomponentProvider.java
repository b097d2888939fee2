/*
 * Each get call builds a new InfoPSMFragmentBuilder from the component's applicationSelfModule
 * field, passing null for the module argument.
 */
package app.di;

import javax.inject.Provider;

public class InfoPSMSubcomponentProvider implements Provider<Object> {
    public final ApplicationComponent appComponent;

    public InfoPSMSubcomponentProvider(final ApplicationComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public Object get() {
        return new InfoPSMFragmentBuilder(appComponent.applicationSelfModule, null);
    }
}
