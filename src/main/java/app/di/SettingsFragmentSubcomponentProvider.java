/*
 * Each get call builds a new SettingsFragmentBuilder from the component's applicationSelfModule
 * field, passing null for the module argument.
 */
package app.di;

import javax.inject.Provider;

public class SettingsFragmentSubcomponentProvider implements Provider<Object> {
    public final ApplicationComponent appComponent;

    public SettingsFragmentSubcomponentProvider(final ApplicationComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public Object get() {
        return new SettingsFragmentBuilder(appComponent.applicationSelfModule, null);
    }
}
