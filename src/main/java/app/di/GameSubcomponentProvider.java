/*
 * Each get call builds a new GameFragmentSubcomponentBuilder from the component's
 * applicationSelfModule field, passing null for the module argument.
 */
package app.di;

import javax.inject.Provider;

public class GameSubcomponentProvider implements Provider<Object> {
    public final ApplicationComponent appComponent;

    public GameSubcomponentProvider(final ApplicationComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public Object get() {
        return new GameFragmentSubcomponentBuilder(appComponent.applicationSelfModule, null);
    }
}
