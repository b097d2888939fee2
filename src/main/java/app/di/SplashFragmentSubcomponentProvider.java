/*
 * Each get call builds a new SplashFragmentSubcomponentBuilder from the component's
 * applicationSelfModule field, passing null for the module argument.
 */
package app.di;

import javax.inject.Provider;

public class SplashFragmentSubcomponentProvider implements Provider<Object> {
    public final ApplicationComponent appComponent;

    public SplashFragmentSubcomponentProvider(final ApplicationComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public Object get() {
        return new SplashFragmentSubcomponentBuilder(appComponent.applicationSelfModule, null);
    }
}
