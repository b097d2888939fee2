/*
 * Each get call builds a new ThemesFragmentSubcomponentBuilder from the component's
 * applicationSelfModule field, passing null for the module argument.
 */
package app.di;

import javax.inject.Provider;

public class ThemesFragmentSubcomponentProvider implements Provider<Object> {
    public final ApplicationComponent appComponent;

    public ThemesFragmentSubcomponentProvider(final ApplicationComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public Object get() {
        return new ThemesFragmentSubcomponentBuilder(appComponent.applicationSelfModule, null);
    }
}
