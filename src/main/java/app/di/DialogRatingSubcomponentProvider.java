/*
 * Each get call builds a new DialogRatingFragmentBuilder from the component's
 * applicationSelfModule field, passing null for the module argument.
 */
package app.di;

import javax.inject.Provider;

public class DialogRatingSubcomponentProvider implements Provider<Object> {
    public final ApplicationComponent appComponent;

    public DialogRatingSubcomponentProvider(final ApplicationComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public Object get() {
        return new DialogRatingFragmentBuilder(appComponent.applicationSelfModule, null);
    }
}
